/*
 * Exercises RetrofitClient, the singleton that adds the stored session to request parameters and
 * signs parameter maps with an md5 digest. The class extends AppTest, which supplies saveUser and
 * signIn. The first test walks a stored user through no token, changed tokens, logout, reset and
 * clearing. The second test recomputes the digest with the local md5 helper, then sends a real
 * products request and a tampered copy of a signed map.
 */
package com.sylavel.ldp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.sylavel.ldp.AppTest;
import com.sylavel.ldp.config.ServerConfig;
import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;
import com.sylavel.ldp.mvp.entry.ProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest extends AppTest {
    private static final String SESSION = "flow_platform_session_id";

    @Test
    public void sessionParamsFollowTheStoredUserUntilLogoutOrReset() {
        RetrofitClient client = RetrofitClient.getInstance();
        // Both with no stored user and with a user whose token is null, the session parameter is
        // left out altogether rather than sent empty.
        assertFalse(client.buildSessionParams().containsKey(SESSION));
        saveUser("13800138000", null);
        assertFalse(client.buildSessionParams().containsKey(SESSION));
        saveUser("13800138000", "tokenA");
        assertEquals("tokenA", client.buildSessionParams().get(SESSION));
        // After logout the parameter still carries tokenB while the store holds that user. It only
        // disappears after clearUser followed by logout.
        saveUser("13800138000", "tokenB");
        client.logout();
        assertEquals("tokenB", client.buildSessionParams().get(SESSION));
        saveUser("13800138000", "tokenC");
        // reset replaces the singleton, so the check goes through getInstance again, and the new
        // instance reads tokenC from the store.
        client.reset();
        assertEquals("tokenC", RetrofitClient.getInstance().buildSessionParams().get(SESSION));
        SharedPrefUserStore.getInstance().clearUser();
        RetrofitClient.getInstance().logout();
        assertFalse(RetrofitClient.getInstance().buildSessionParams().containsKey(SESSION));
    }

    @Test
    public void signedRequestsPassAndTamperedOnesAreRefused() throws Exception {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page_size", "10");
        params.put("category_id", "11");
        params.put("page_no", "1");
        // Three parameters go in and four come out, because sign adds flow_platform_digest. The
        // digest is md5 of the key, then k=v pairs joined by & in key order (category_id, page_no,
        // page_size), then the key again.
        Map<String, String> signed = RetrofitClient.getInstance().sign(params);
        assertEquals(4, signed.size());
        assertEquals(md5("YOUR_SIGN_KEY" + "category_id=11&page_no=1&page_size=10" + "YOUR_SIGN_KEY"),
                signed.get("flow_platform_digest"));

        signIn("13800138000");
        // A signed-in call through getProducts comes back with 5 rows, which shows that a request
        // signed by the client is accepted.
        ProductInfo page = RetrofitClient.getInstance().getProducts("11", "3", "10").toBlocking().first();
        assertEquals(5, page.data.size());

        // Changing page_no after signing keeps the old digest. The plain Retrofit built here has
        // only the Gson and RxJava factories and sends the map unchanged, so the server answers
        // status 403, which ResultUnwrapFunc throws as ServerException.
        signed.put("page_no", "2");
        ApiService api = new Retrofit.Builder().baseUrl(ServerConfig.getFlowBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiService.class);
        try {
            api.getProducts(signed).map(new ResultUnwrapFunc<ProductInfo>()).toBlocking().first();
            fail("a tampered request was accepted");
        } catch (ServerException e) {
            assertEquals(403, e.code);
        }
    }

    /**
     * Hex-encodes the MD5 of the UTF-8 bytes as two lowercase digits per byte. The b & 0xff turns
     * each signed byte into 0–255, so %02x never prints a negative value.
     */
    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
