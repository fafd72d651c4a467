/*
 * Shows at most one login-expired dialog at a time over the current activity. Its confirm button
 * clears the stored user and goes back to MainActivity. dialogShowing is set when the dialog opens
 * and cleared only by that button, so many 601 errors from parallel requests show a single dialog.
 */
package com.sylavel.ldp.init;

import android.content.Intent;
import android.view.View;

import com.sylavel.ldp.APP;
import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;
import com.sylavel.ldp.mvp.ui.activity.MainActivity;
import com.sylavel.ldp.mvp.ui.activity.SplashActivity;
import com.sylavel.ldp.widget.dialog.MessageDialog;

/**
 * 登录信息过期处理
 */

public class LoginExpiredHandler {

    private static LoginExpiredHandler instance;

    private final SharedPrefUserStore userSession = SharedPrefUserStore.getInstance();

    public boolean dialogShowing = false;

    public static synchronized LoginExpiredHandler getInstance() {
        if (instance == null) {
            instance = new LoginExpiredHandler();
        }
        return instance;
    }

    private LoginExpiredHandler() {

    }

    /**
     * 登录信息过期提示
     */
    public void showLoginExpiredDialog() {
        if (dialogShowing) {
            return;
        }
        // Does nothing when no user is stored or the splash screen is in front, and the flag then
        // stays false.
        if (userSession.isLoggedIn() && !(APP.getInstance().getCurrentActivity() instanceof SplashActivity)) {
            dialogShowing = true;
            new MessageDialog(APP.getInstance().getCurrentActivity()).show("提示", "登录信息已过期，请重新登录", "去登录", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userSession.clearUser();
                    Intent intent = new Intent(APP.getInstance().getCurrentActivity(), MainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing
                    // MainActivity and delivers this intent to it rather than creating a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("main_type", 1);
                    APP.getInstance().getCurrentActivity().startActivity(intent);
                    dialogShowing = false;
                }
            }, null, null, false);
        }
    }
}
