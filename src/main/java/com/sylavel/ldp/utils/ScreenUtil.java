package com.sylavel.ldp.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.sylavel.ldp.APP;

/**
 * 屏幕设备相关工具类
 */
public final class ScreenUtil {

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        // Width in raw pixels of the default display, read through the application context from
        // APP.
        WindowManager wm = (WindowManager) APP.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
