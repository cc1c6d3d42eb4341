package cn.net.prilanor.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text values kept in one private SharedPreferences file.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value's text; a null value removes the key.
     */
    public static void put(Context context, String key, Object object) {
        getSp(context).edit().putString(key, object == null ? null : object.toString()).apply();
    }

    /**
     * Reads the key's text; the default's text comes back when the key is absent.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return getSp(context).getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
