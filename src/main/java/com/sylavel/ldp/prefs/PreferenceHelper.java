/*
 * Lazy singleton over the private SharedPreferences file _temp_ that stores plain strings.
 */
package com.sylavel.ldp.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 临时信息
 */

public class PreferenceHelper {

    private SharedPreferences preferences;
    private static PreferenceHelper instance;

    // 私有化实例
    private PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("_temp_", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's context opens the file, and contexts passed later are ignored. The check
     * is not synchronized.
     */
    public static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }

        return instance;
    }

    public boolean saveString(String key, String value) {
        // commit writes synchronously and returns whether the write succeeded.
        return preferences.edit().putString(key, value).commit();
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return preferences.getString(key, "");
    }
}
