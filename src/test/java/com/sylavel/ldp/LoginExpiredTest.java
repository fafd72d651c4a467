package com.sylavel.ldp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylavel.ldp.init.LoginExpiredHandler;
import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;
import com.sylavel.ldp.mvp.ui.activity.MainActivity;
import com.sylavel.ldp.network.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LoginExpiredTest extends AppTest {

    @Test
    public void unknownSessionShowsOneExpiryDialogWhoseButtonSignsOut() throws Exception {
        // With a home category cached, the home tab sends two requests (banners, products); both get 601.
        LocalStorage.getInstance().save("product_category_cache",
                new Gson().toJson(RetrofitClient.getInstance().getProductCategories().toBlocking().first()));
        saveUser("13800000002", "made-up-token");
        LoginExpiredHandler.getInstance().dialogShowing = false; // a singleton: no earlier test's dialog

        Intent intent = new Intent(APP.getContext(), MainActivity.class).putExtras(new Bundle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Waits until the first expiry dialog appears.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !expiryDialogs().isEmpty();
            }
        });
        // Gives the second request time to fail, so a second dialog would have shown up by the
        // count below.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> dialogs = expiryDialogs();
        assertEquals(1, dialogs.size());
        assertEquals("登录信息已过期，请重新登录",
                ((TextView) dialogs.get(0).findViewById(R.id.msg_dialog_content)).getText().toString());

        dialogs.get(0).findViewById(R.id.msg_dialog_positive).performClick();
        assertFalse(SharedPrefUserStore.getInstance().isLoggedIn());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The restarted main screen is asked for main_type 1, and the showing flag is cleared so a
        // later expiry can show again.
        assertEquals(1, next.getIntExtra("main_type", 0));
        assertFalse(LoginExpiredHandler.getInstance().dialogShowing);
    }

    /**
     * Dialogs without the title view give null and are skipped; only those titled 提示 count.
     */
    private static List<Dialog> expiryDialogs() {
        List<Dialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = (TextView) dialog.findViewById(R.id.msg_dialog_title);
            if (title != null && "提示".equals(title.getText().toString())) {
                found.add(dialog);
            }
        }
        return found;
    }
}
