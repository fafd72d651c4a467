/*
 * Checks the crash info screen against the log the app's uncaught exception handler writes: empty
 * with no log, and after one exception exactly the file's text, starting with the exception and
 * its stack.
 */
package com.sylavel.ldp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sylavel.ldp.mvp.ui.activity.CrashInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashInfoActivityTest extends AppTest {

    @Test
    public void showsTheLogTheCrashHandlerWroteLineByLine() throws Exception {
        File log = new File(APP.getContext().getExternalCacheDir(), "daikuanpingtai.log");
        // Removes a log left by an earlier run so the first check sees no file.
        log.delete();
        // Without a log the screen opens empty.
        assertEquals("", text(Robolectric.buildActivity(CrashInfoActivity.class).setup().get()));

        // Calls the installed default handler directly, so it writes the log without the test
        // thread dying.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("boom"));
        String shown = text(Robolectric.buildActivity(CrashInfoActivity.class).setup().get());
        assertTrue(shown, shown.startsWith("java.lang.IllegalStateException: boom\n\tat "));
        // The screen must show the file's contents unchanged, read as UTF-8.
        assertEquals(new String(Files.readAllBytes(log.toPath()), "UTF-8"), shown);
    }

    private static String text(CrashInfoActivity activity) {
        return ((EditText) activity.findViewById(R.id.contentTx)).getText().toString();
    }
}
