/*
 * Keeps the logged-in user as one JSON string under the key "user" in a private preferences file,
 * with a static in-memory copy in front of it. getUser fills the copy from disk on first use,
 * saveUser writes both, clearUser empties both, and isLoggedIn reads through getUser.
 */
package com.sylavel.ldp.mvp.api.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sylavel.ldp.APP;
import com.sylavel.ldp.mvp.api.UserStore;
import com.sylavel.ldp.mvp.entry.UserInfo;
import com.sylavel.ldp.utils.StringUtils;

public class SharedPrefUserStore implements UserStore {

    private static SharedPrefUserStore instance;
    /**
     * The cache is static, so every reference shares it, and it lasts until clearUser or reload
     * runs.
     */
    private static UserInfo cachedUser;
    private SharedPreferences preferences;
    private final com.google.gson.Gson gson;

    public static SharedPrefUserStore getInstance() {
        if (instance == null) {
            instance = new SharedPrefUserStore();
        }
        return instance;
    }


    private SharedPrefUserStore() {
        this.preferences = APP.getContext().getSharedPreferences("user_file", Context.MODE_PRIVATE);
        this.gson = new com.google.gson.Gson();
    }


    @Override
    public UserInfo getUser() {
        if (cachedUser != null) {
            return cachedUser;
        }

        String value = preferences.getString("user", null);
        if (!TextUtils.isEmpty(value)) {
            // If the stored text is missing or empty, cachedUser stays null, so later calls read
            // preferences again until a user is saved.
            cachedUser = gson.fromJson(value, UserInfo.class);
        }
        return cachedUser;
    }

    @Override
    public boolean saveUser(UserInfo userInfo) {
        if (userInfo != null) {
            cachedUser = userInfo;
            // commit writes synchronously, and its result is the return value. A null user writes
            // nothing and returns false.
            return preferences.edit().putString("user", gson.toJson(userInfo)).commit();
        }
        return false;
    }

    public void clearUser() {
        cachedUser = null;
        // clear() wipes every key in this file, not only the user entry.
        preferences.edit().clear().apply();
    }

    /**
     * Drops the cache and reads the stored user again.
     */
    public void reload() {
        cachedUser = null;
        getUser();
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in means a user exists and has a non-empty session token. The second getUser call
        // runs only after a non-null first result, so it is served from the cache.
        return StringUtils.isNotEmpty(getUser()) && StringUtils.isNotEmpty(getUser().getSession_token());
    }
}
