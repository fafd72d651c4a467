/*
 * Maps an integer target code to an activity class, builds an explicit Intent carrying the extras
 * and starts it, for a result when requestCode is positive.
 */
package com.sylavel.ldp.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sylavel.ldp.mvp.ui.activity.LoginActivity;
import com.sylavel.ldp.mvp.ui.activity.MainActivity;
import com.sylavel.ldp.mvp.ui.activity.PromotionWebActivity;
import com.sylavel.ldp.mvp.ui.activity.WebViewActivity;
import com.sylavel.ldp.server.WebServerSettingActivity;

/**
 * 页面跳转: 1 登录, 2 推广页, 3 网页, 4 首页, 67 H5服务器设置
 */
public class ActivityNavigator {

    public static void navigate(Activity from, int target, Bundle extras, int requestCode, Bundle options) {
        Class<?> cls;
        switch (target) {
            case 1:
                cls = LoginActivity.class;
                break;
            case 2:
                cls = PromotionWebActivity.class;
                break;
            case 3:
                cls = WebViewActivity.class;
                break;
            case 4:
                cls = MainActivity.class;
                break;
            case 67:
                cls = WebServerSettingActivity.class;
                break;
            default:
                // An unknown code, for example 5, starts nothing and reports nothing.
                return;
        }
        Intent intent = new Intent(from, cls);
        // Always carries a Bundle: MainActivity reads getIntent().getExtras().
        intent.putExtras(extras == null ? new Bundle() : extras);
        // A requestCode of 0 or below starts the activity with no result expected.
        if (requestCode > 0) {
            from.startActivityForResult(intent, requestCode, options);
        } else {
            from.startActivity(intent, options);
        }
    }

    /**
     * 统计用页面名
     */
    public static String getPageName(Class<?> cls) {
        // Example: MainActivity.class gives "MainActivity"; the package name is dropped.
        return cls.getSimpleName();
    }
}
