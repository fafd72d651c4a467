/*
 * Drives the server-setting screens under Robolectric. The API server list is added to, edited,
 * deleted from and picked. A pick can go on to the web server list, and a shake picked up by
 * ShakeService opens the API list. The static helpers all read one list view (R.id.lv_server_show)
 * and its adapter rows. Each click helper idles the main looper, so posted UI work has run before
 * the next assertion. State passes between screens through PreferenceHelper keys such as
 * api_app_server_list and api_server_url_using, so the first two tests write the lists they rely
 * on before building a screen.
 */
package com.sylavel.ldp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import backend.BackendServer;

import com.google.gson.Gson;
import com.sylavel.ldp.config.ServerConfig;
import com.sylavel.ldp.mvp.ui.activity.SettingActivity;
import com.sylavel.ldp.network.RetrofitClient;
import com.sylavel.ldp.prefs.PreferenceHelper;
import com.sylavel.ldp.server.ApiServerSettingActivity;
import com.sylavel.ldp.server.ServerEntry;
import com.sylavel.ldp.server.ShakeService;
import com.sylavel.ldp.server.WebServerSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest extends AppTest {
    /**
     * Preferences are read through the app context, so values written here are the ones the
     * screens under test load when they are built.
     */
    private static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance(APP.getContext());
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.lv_server_show);
    }

    /**
     * Rows come back from the adapter as ServerEntry objects in list order, counting from 0, so
     * position 4 is the fifth row.
     */
    private static ServerEntry row(Activity screen, int position) {
        return (ServerEntry) list(screen).getAdapter().getItem(position);
    }

    /**
     * The click itself runs at once, but work posted to the main looper, such as toasts and
     * visibility changes, only happens once the paused looper is idled.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A long press on a row, then the 删除 (0) or 编辑 (1) item of its dialog. */
    private static void longPress(Activity screen, int position, int item) {
        // The listener is called directly with no row view, and the position doubles as the id;
        // the dialog it opens is then found as the latest alert, so no other alert may open
        // between these two steps.
        list(screen).getOnItemLongClickListener().onItemLongClick(list(screen), null, position, position);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /**
     * Only sets both form fields and does not submit; a click on R.id.bt_edit must follow.
     */
    private static void fill(Activity screen, String name, String url) {
        ((EditText) screen.findViewById(R.id.server_name)).setText(name);
        ((EditText) screen.findViewById(R.id.server_url)).setText(url);
    }

    @Test
    public void apiServersAddEditDeleteAndPickMoveTheRequests() throws Exception {
        // An empty saved list makes the screen show ServerConfig.getFlowServers(), which the next
        // lines compare with the rows one by one.
        prefs().saveString("api_app_server_list", "");
        // Built with 0 and asked for its port afterwards; it is stopped in finally, so a failed
        // assertion still stops it.
        BackendServer second = new BackendServer(0);
        try {
            // The base address ends in '/', which is the form the add screen accepts.
            String url = "http://127.0.0.1:" + second.getPort() + "/payday-loan-flow/";
            ApiServerSettingActivity screen = Robolectric.buildActivity(ApiServerSettingActivity.class).setup().get();
            List<ServerEntry> defaults = ServerConfig.getFlowServers();
            assertEquals(defaults.size(), list(screen).getCount());
            for (int i = 0; i < defaults.size(); i++) {
                assertEquals(defaults.get(i).getUrl(), row(screen, i).getUrl());
            }

            click(screen, R.id.iv_add);
            // The same address without its final '/' must be refused with a toast and leave the
            // list at its four default rows.
            fill(screen, "第二", url.substring(0, url.length() - 1));
            click(screen, R.id.bt_edit);
            assertEquals("服务器地址以 / 结尾", ShadowToast.getTextOfLatestToast());
            assertEquals(4, list(screen).getCount());
            fill(screen, "第二", url);
            click(screen, R.id.bt_edit);
            assertEquals(5, list(screen).getCount());
            // A successful add hides the form again.
            assertEquals(View.GONE, screen.findViewById(R.id.ll_add_server).getVisibility());

            // Long-press on the new fifth row and choose item 1, edit, which loads that row back
            // into the form.
            longPress(screen, 4, 1);
            assertEquals(url, ((EditText) screen.findViewById(R.id.server_url)).getText().toString());
            fill(screen, "备用", url);
            click(screen, R.id.bt_edit);
            // Item 0 deletes the first row. The screen is then rebuilt to prove the change was
            // saved and not only shown: five rows minus one gives four, with the old second
            // default now first and the renamed entry at index 3.
            longPress(screen, 0, 0);
            screen = Robolectric.buildActivity(ApiServerSettingActivity.class).setup().get();
            assertEquals(4, list(screen).getCount());
            assertEquals(defaults.get(1).getUrl(), row(screen, 0).getUrl());
            assertEquals("备用", row(screen, 3).getName());

            // Picking row 3 stores its URL as the server in use and shows a dialog; its negative
            // button finishes the screen with RESULT_OK instead of going on to the web list.
            shadowOf(list(screen)).performItemClick(3);
            assertEquals(url, prefs().getString("api_server_url_using"));
            ShadowDialog.getLatestDialog().findViewById(R.id.msg_dialog_negative).performClick();
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // A real request proves the switch: the verification code reaches the second server
            // and not the shared backend.
            RetrofitClient.getInstance().requestVerifyCode("13800000000").toBlocking().first();
            assertNotNull(second.lastCode("13800000000"));
            assertNull(backend.lastCode("13800000000"));
        } finally {
            second.stop();
        }
    }

    @Test
    public void switchingAlsoPicksTheWebServerAndBothScreensClose() {
        // Lists of this machine's stand-in only, so no pick points the app at an address the code names.
        String api = "http://127.0.0.1:" + backend.getPort() + "/payday-loan-flow/";
        // Each list is saved as the Gson JSON of a one-entry ServerEntry list, so row 0 is known
        // on each screen.
        prefs().saveString("api_app_server_list", new Gson().toJson(Collections.singletonList(new ServerEntry("本机", api))));
        prefs().saveString("web_app_server_list", new Gson().toJson(Collections.singletonList(new ServerEntry("本机", webBase()))));
        ApiServerSettingActivity apiScreen = Robolectric.buildActivity(ApiServerSettingActivity.class).setup().get();
        shadowOf(list(apiScreen)).performItemClick(0);
        // The positive button of the pick dialog starts the web server screen for a result instead
        // of finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_dialog_positive).performClick();
        Intent next = shadowOf(apiScreen).getNextStartedActivityForResult().intent;
        assertEquals(WebServerSettingActivity.class.getName(), next.getComponent().getClassName());

        // The web screen is built from the captured intent, so it gets whatever extras the API
        // screen put in it.
        WebServerSettingActivity web = Robolectric.buildActivity(WebServerSettingActivity.class, next).setup().get();
        shadowOf(list(web)).performItemClick(0);
        assertEquals(webBase(), prefs().getString("web_server_url_using"));
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // Robolectric does not hand results between activities by itself, so the web screen's
        // RESULT_OK is delivered by hand; only then does the API screen finish.
        shadowOf(apiScreen).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(apiScreen.isFinishing());
    }

    @Test
    public void aShakeOpensTheApiServerScreen() {
        // The shadow SensorManager has no accelerometer until one is added, and it is added before
        // the service is created.
        SensorManager sensors = (SensorManager) APP.getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ServiceController<ShakeService> service = Robolectric.buildService(ShakeService.class).create();
        SettingActivity current = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // A reading of about one g on two axes must start nothing, while the 30 on x below must
        // open the API server screen.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{9.8f, 0, 9.8f}).build());
        assertNull(shadowOf(current).getNextStartedActivity());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{30f, 0, 9.8f}).build());
        Intent next = shadowOf(current).getNextStartedActivity();
        assertEquals(ApiServerSettingActivity.class.getName(), next.getComponent().getClassName());
        // A second strong reading straight after the first starts nothing more, so back-to-back
        // shakes open the screen once.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{30f, 0, 9.8f}).build());
        assertNull(shadowOf(current).getNextStartedActivity());
        // Destroying the service must unregister its listener, leaving the sensor manager with
        // none.
        service.destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }
}
