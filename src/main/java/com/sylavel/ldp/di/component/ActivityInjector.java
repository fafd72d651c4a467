/*
 * Lists one injection entry point per screen. DaggerActivityComponent implements each one by
 * running a members injector it built once at construction, so a screen calls its matching method
 * to receive its fields.
 */
package com.sylavel.ldp.di.component;

import com.sylavel.ldp.mvp.ui.activity.LoginActivity;
import com.sylavel.ldp.mvp.ui.activity.MainActivity;
import com.sylavel.ldp.mvp.ui.activity.PromotionWebActivity;
import com.sylavel.ldp.mvp.ui.activity.SplashActivity;
import com.sylavel.ldp.server.ApiServerSettingActivity;
import com.sylavel.ldp.server.WebServerSettingActivity;

/**
 * 各个Activity需要收到注入依赖时，传递依赖到activity实例.
 */
public interface ActivityInjector {

    void injectApiServerSetting(ApiServerSettingActivity instance);

    void injectLogin(LoginActivity instance);

    void injectMain(MainActivity instance);

    void injectSplash(SplashActivity instance);

    void injectPromotionWeb(PromotionWebActivity instance);

    void injectWebServerSetting(WebServerSettingActivity instance);
}
