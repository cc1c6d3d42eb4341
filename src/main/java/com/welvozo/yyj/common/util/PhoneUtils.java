package com.welvozo.yyj.common.util;

import com.blankj.utilcode.util.RegexUtils;

public class PhoneUtils {

    /**
     * True for an 11-digit mainland mobile number of a known carrier prefix.
     */
    public static boolean isMobileExact(CharSequence phone) {
        return RegexUtils.isMobileExact(phone);
    }
}
