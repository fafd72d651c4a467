package com.baidu.mobstat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

/**
 * Stand-in for Baidu Mobile Statistics' StatService, an analytics service that is not served here.
 * It has only the four calls the app makes and sends nothing: it logs each page event.
 */
public class StatService {
    private static final String TAG = "StatService";

    public static void onPageStart(Context context, String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "onPageEnd " + pageName);
    }

    public static void onResume(Fragment fragment) {
        Log.d(TAG, "onResume " + fragment.getClass().getSimpleName());
    }

    public static void onPause(Fragment fragment) {
        Log.d(TAG, "onPause " + fragment.getClass().getSimpleName());
    }
}
