/*
 * Holds app-wide static values: a mutable on/off flag and a fixed table of activity simple names,
 * both read directly by other code with no accessors.
 */
package com.welvozo.yyj.common;

import com.welvozo.yyj.ui.PayVipActivity;
import com.welvozo.yyj.ui.home.MyStudioActivity2;
import com.welvozo.yyj.ui.home.PayOrderActivity;
import com.welvozo.yyj.ui.home.PosterActivity;
import com.welvozo.yyj.ui.home.StudioActivity;
import com.welvozo.yyj.ui.mine.HouseViewRecordActivity;
import com.welvozo.yyj.ui.mine.MyAppointmentActivity;
import com.welvozo.yyj.ui.mine.MyCollectActivity;
import com.welvozo.yyj.ui.mine.MyFansActivity;
import com.welvozo.yyj.ui.mine.MyIncomeActivity;
import com.welvozo.yyj.ui.mine.MyInfoActivity;
import com.welvozo.yyj.ui.mine.MyOrderActivity;

public class AppConstants {

    /**
     * Starts false and is not final, so any code in the process can flip it and every later reader
     * sees the new value.
     */
    public static boolean enabled = false;

    public interface ActivityNames {
        /**
         * Filled from class literals when the interface is first initialised, so renaming one of
         * these activities changes its entry automatically; the twelve entries are unqualified
         * names, and the field is implicitly final while the array's slots can still be
         * reassigned.
         */
        String[] simpleNames = {
                PosterActivity.class.getSimpleName(),
                StudioActivity.class.getSimpleName(),
                PayOrderActivity.class.getSimpleName(),
                PayVipActivity.class.getSimpleName(),
                MyCollectActivity.class.getSimpleName(),
                MyAppointmentActivity.class.getSimpleName(),
                HouseViewRecordActivity.class.getSimpleName(),
                MyInfoActivity.class.getSimpleName(),
                MyOrderActivity.class.getSimpleName(),
                MyIncomeActivity.class.getSimpleName(),
                MyFansActivity.class.getSimpleName(),
                MyStudioActivity2.class.getSimpleName(),
        };
    }

}
