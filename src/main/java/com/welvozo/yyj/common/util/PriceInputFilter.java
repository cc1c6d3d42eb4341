package com.welvozo.yyj.common.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps an amount field to a yuan amount: digits, then at most one point with up to two digits
 * after it. An edit that would leave anything else is dropped.
 */
public class PriceInputFilter implements InputFilter {

    private static final Pattern PRICE = Pattern.compile("(\\d+(\\.\\d{0,2})?)?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return PRICE.matcher(result).matches() ? null : "";
    }
}
