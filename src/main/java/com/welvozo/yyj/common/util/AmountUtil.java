package com.welvozo.yyj.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Converts money between fen, the server's unit, and yuan, the unit shown and entered.
 */
public class AmountUtil {

    /**
     * Fen to yuan with two decimals, e.g. 1005 gives "10.05".
     */
    public static String changeF2Y(long amount) {
        return BigDecimal.valueOf(amount).movePointLeft(2).toPlainString();
    }

    /**
     * Yuan text to whole fen, e.g. "12.5" gives "1250"; a third decimal is rounded half up.
     * Text that is not a number throws NumberFormatException.
     */
    public static String changeY2F(String amount) {
        return new BigDecimal(amount).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
