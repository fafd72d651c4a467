package com.sylavel.ldp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.sylavel.ldp.init.UpdateChecker;
import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.ui.activity.MainActivity;
import com.sylavel.ldp.mvp.ui.activity.SettingActivity;
import com.sylavel.ldp.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest extends AppTest {

    @Test
    public void upgradeDownloadsTheApkAndOpensTheInstaller() throws Exception {
        Dialog dialog = launchUntilUpdateDialog();
        assertEquals("检测到新版本:1.0.2", text(dialog, R.id.msg_dialog_title));
        dialog.findViewById(R.id.msg_dialog_positive).performClick();
        final Intent[] installer = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                installer[0] = shadowOf(APP.getInstance()).getNextStartedActivity();
                return installer[0] != null;
            }
        });
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        File apk = new File(installer[0].getData().getPath());
        assertEquals(new File(APP.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "daikuanpingtai.apk"), apk);
        assertEquals("PK\u0003\u0004 stand-in apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void cancelKeepsTheVersionSoTheNextCheckIsSilent() throws Exception {
        Dialog dialog = launchUntilUpdateDialog();
        dialog.findViewById(R.id.msg_dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1.0.2", LocalStorage.getInstance().load("last_version_key"));
        assertACheckShowsNoDialog();
    }

    @Test
    public void theInstalledVersionIsNotOfferedWhenNoneWasCancelled() throws Exception {
        shadowOf(APP.getContext().getPackageManager()).getInternalMutablePackageInfo(APP.getContext().getPackageName()).versionName = "1.0.2";
        Robolectric.buildActivity(SettingActivity.class).setup();
        assertACheckShowsNoDialog();
    }

    private static void assertACheckShowsNoDialog() throws Exception {
        int shown = ShadowDialog.getShownDialogs().size();
        UpdateChecker.getInstance().checkUpdate();
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** Launches the app (splash, then the main screen it opens) until the update dialog shows. */
    private Dialog launchUntilUpdateDialog() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return splash.isFinishing();
            }
        });
        Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        final Dialog[] dialog = new Dialog[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog shown : ShadowDialog.getShownDialogs()) {
                    if (shown.findViewById(R.id.msg_dialog_title) != null && shown.isShowing()) {
                        dialog[0] = shown;
                    }
                }
                return dialog[0] != null;
            }
        });
        return dialog[0];
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
