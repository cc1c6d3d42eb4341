package com.welvozo.yyj.common.util;

import java.util.regex.Pattern;

public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /**
     * True for an 11-digit mainland mobile number: 1, then 3 to 9, then nine more digits.
     */
    public static boolean isMobileExact(CharSequence phone) {
        return MOBILE.matcher(phone).matches();
    }
}
