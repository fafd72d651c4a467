package com.sylavel.ldp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;
import com.sylavel.ldp.mvp.ui.activity.LoginActivity;
import com.sylavel.ldp.mvp.ui.activity.MainActivity;
import com.sylavel.ldp.mvp.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {
    private static final String MOBILE = "13800000000";

    @Test
    public void sentCodeLogsInAndClosesWrongCodeShowsMessage() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final TextView send = (TextView) login.findViewById(R.id.tv_send_code);
        ((EditText) login.findViewById(R.id.et_mobile)).setText(MOBILE);
        send.performClick();
        // Runs the first countdown tick posted by the click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.repeat_post, "59"), send.getText().toString());
        assertFalse(send.isEnabled());
        // Waits for the server's reply to the send request, shown as a toast.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.getString(R.string.verifycode_send_success).equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // One second later the countdown has moved one step, to 58.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(login.getString(R.string.repeat_post, "58"), send.getText().toString());
        // Well past the 60 s countdown the button is back to its normal text and enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(login.getString(R.string.get_verify_code), send.getText().toString());
        assertTrue(send.isEnabled());

        EditText code = (EditText) login.findViewById(R.id.et_verify_code);
        code.setText("0" + backend.lastCode(MOBILE));
        login.findViewById(R.id.bt_login).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The error text from the server is shown as a toast.
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A rejected code keeps the screen open and stores no user.
        assertFalse(login.isFinishing());
        assertFalse(SharedPrefUserStore.getInstance().isLoggedIn());

        code.setText(backend.lastCode(MOBILE));
        login.findViewById(R.id.bt_login).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // A successful login finishes the screen with RESULT_OK and saves the user with this
        // mobile.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(SharedPrefUserStore.getInstance().isLoggedIn());
        assertEquals(MOBILE, SharedPrefUserStore.getInstance().getUser().getMobile());
    }

    @Test
    public void badNumberAndUncheckedAgreementAreRefusedWithoutRequest() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView send = (TextView) login.findViewById(R.id.tv_send_code);
        ((EditText) login.findViewById(R.id.et_mobile)).setText("23800000000");
        send.performClick();
        assertEquals(login.getString(R.string.mobile_error), ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());
        ((EditText) login.findViewById(R.id.et_verify_code)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        // Two toasts, one per click, both the mobile error.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(login.getString(R.string.mobile_error), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_mobile)).setText(MOBILE);
        shadowOf(Looper.getMainLooper()).idle();
        // The click turns the agreement mark off, which disables the login button.
        login.findViewById(R.id.iv_read).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.findViewById(R.id.bt_login).isEnabled());
        // performClick still runs the click handler on a disabled view, which is what brings up
        // the agreement toast.
        login.findViewById(R.id.bt_login).performClick();
        assertEquals(login.getString(R.string.please_agree_agreement), ShadowToast.getTextOfLatestToast());
        // No dialog appeared at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsShowVersionAndConfirmedLogoutReturnsToHomeTab() throws Exception {
        signIn(MOBILE);
        Intent start = new Intent(APP.getContext(), MainActivity.class).putExtras(new Bundle());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, start).setup();
        // Moves off the first tab so the return to it after logout can be seen.
        main.get().findViewById(R.id.tab2).performClick();
        assertTrue(main.get().findViewById(R.id.tab2).isSelected());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("当前版本 1.0.1", ((TextView) setting.findViewById(R.id.tv_current_version)).getText().toString());
        setting.findViewById(R.id.bt_logout).performClick();
        // The logout confirmation uses the MessageDialog layout; the positive button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_dialog_positive).performClick();
        Intent back = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Delivers the intent from settings to the existing main screen, which should select the
        // first tab.
        main.newIntent(back);
        assertTrue(main.get().findViewById(R.id.tab1).isSelected());
        assertFalse(main.get().findViewById(R.id.tab2).isSelected());
        assertFalse(SharedPrefUserStore.getInstance().isLoggedIn());
    }
}
