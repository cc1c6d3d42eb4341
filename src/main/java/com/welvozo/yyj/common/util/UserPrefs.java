/*
 * Stores the login token, user id, account, ad string and last location in shared preferences
 * through SPUtils, all under the application context from MyApp. Every getter returns
 * String.valueOf of the stored value, with "" as the default, and isLogin reads the login state
 * from the token.
 */
package com.welvozo.yyj.common.util;

import android.text.TextUtils;

import cn.net.prilanor.base.utils.SPUtils;
import com.welvozo.yyj.MyApp;

public class UserPrefs {

    /**
     * Only the token and user id are blanked, so isLogin turns false while the account, ad and
     * location values stay stored.
     */
    public static void clear() {
        setToken("");
        setUserId("");
    }

    public static String getAccount() {
        return String.valueOf(SPUtils.get(MyApp.getCtx(), "account", ""));
    }

    public static String getAd() {
        return String.valueOf(SPUtils.get(MyApp.getCtx(), "ad", ""));
    }

    public static String getCityName() { return String.valueOf(SPUtils.get(MyApp.getCtx(), "cityname", ""));}
    private static void saveCityName(String cityname) {
        SPUtils.put(MyApp.getCtx(), "cityname", cityname);
    }

    public static String getLatitude() { return String.valueOf(SPUtils.get(MyApp.getCtx(), "Latitude", "")); }
    private static void saveLatitude(String latitude) {
        SPUtils.put(MyApp.getCtx(), "Latitude", latitude);
    }

    /**
     * Reads and writes share the key spelled "Longtitude", so the getter and saveLongitude must
     * change together or stored values stop being found.
     */
    public static String getLongtitude() { return String.valueOf(SPUtils.get(MyApp.getCtx(), "Longtitude", "")); }
    private static void saveLongitude(String longitude) {
        SPUtils.put(MyApp.getCtx(), "Longtitude", longitude);
    }

    //保存位置信息
    public static void setLng_Lat_CityName(String longitude, String latitude, String cityname) {
        // Writes each value under its own key, with no check that all three are present.
        saveLongitude(longitude);
        saveLatitude(latitude);
        saveCityName(cityname);
    }

    public static String getToken() {
        return String.valueOf(SPUtils.get(MyApp.getCtx(), "user_token", ""));
    }

    public static String getUserId() {
        return String.valueOf(SPUtils.get(MyApp.getCtx(), "user_id", ""));
    }

    /**
     * A token that is null or empty counts as logged out, so clear() and setToken("") both log the
     * user out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static void setAccount(String account) {
        SPUtils.put(MyApp.getCtx(), "account", account);
    }

    public static void setAd(String ad) {
        SPUtils.put(MyApp.getCtx(), "ad", ad);
    }

    public static void setToken(String token) {
        SPUtils.put(MyApp.getCtx(), "user_token", token);
    }

    public static void setUserId(String userId) {
        SPUtils.put(MyApp.getCtx(), "user_id", userId);
    }

    public static void setUserIdAndToken(String id, String token) {
        setUserId(id);
        setToken(token);
    }

}
