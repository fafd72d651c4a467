package com.sylavel.ldp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.sylavel.ldp.config.ServerConfig;
import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;
import com.sylavel.ldp.mvp.entry.UserInfo;
import com.sylavel.ldp.network.RetrofitClient;
import com.sylavel.ldp.prefs.PreferenceHelper;

import org.junit.After;
import org.junit.Before;

import java.util.concurrent.Callable;

/**
 * Base of the tests that run the app: starts the backend stand-in on a free port and points the app
 * at it through the two keys the server-setting screens write, with no user and no cache.
 */
public abstract class AppTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(0);
        PreferenceHelper store = PreferenceHelper.getInstance(APP.getContext());
        store.saveString("api_server_url_using", "http://127.0.0.1:" + backend.getPort() + "/payday-loan-flow/");
        store.saveString("web_server_url_using", webBase());
        RetrofitClient.getInstance().reset();
        ServerConfig.clear();
        SharedPrefUserStore.getInstance().clearUser();
        LocalStorage.getInstance().save("product_category_cache", "");
        LocalStorage.getInstance().save("last_version_key", "");
    }

    @After
    public void stopBackend() {
        // Runs what the test left posted, e.g. ButterKnife re-arming its static click debounce.
        shadowOf(Looper.getMainLooper()).idle();
        RetrofitClient.getInstance().reset();
        backend.stop();
    }

    protected String webBase() {
        return "http://127.0.0.1:" + backend.getPort() + "/";
    }

    /** Signs a user in as the login screen does, with a session the stand-in issued. */
    protected void signIn(String mobile) {
        RetrofitClient client = RetrofitClient.getInstance();
        client.requestVerifyCode(mobile).toBlocking().first();
        saveUser(mobile, client.loginByCode(mobile, backend.lastCode(mobile)).toBlocking().first().getSession_token());
    }

    /** Stores the user with this mobile and session, as a successful login does. */
    protected static void saveUser(String mobile, String sessionToken) {
        UserInfo user = new UserInfo();
        user.setMobile(mobile);
        user.setSession_token(sessionToken);
        SharedPrefUserStore.getInstance().saveUser(user);
    }

    /** Runs the main looper until the condition holds, while the network threads work. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }
}
