/*
 * A process-wide string key-value store over PreferenceHelper, built on the first getInstance call
 * with the application context from APP.
 */
package com.sylavel.ldp.mvp.api.impl;

import com.sylavel.ldp.APP;
import com.sylavel.ldp.prefs.PreferenceHelper;

public class LocalStorage {

    PreferenceHelper store;

    private static LocalStorage instance;
    private com.google.gson.Gson gson;

    public static LocalStorage getInstance() {
        if (instance == null) {
            instance = new LocalStorage();
        }
        return instance;
    }

    private LocalStorage() {
        this.store = PreferenceHelper.getInstance(APP.getContext());
        this.gson = new com.google.gson.Gson();
    }

    /**
     * Returns whatever saveString reports, while load returns getString's value for the key.
     */
    public boolean save(String k, String v) {
        return store.saveString(k, v);
    }

    public String load(String k) {
        return store.getString(k);
    }

}
