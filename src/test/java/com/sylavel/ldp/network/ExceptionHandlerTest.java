/*
 * Checks how ExceptionHandler.toApiException turns any Throwable into an ApiException with a code
 * and a user message, and how ResultUnwrapFunc takes the data out of an HttpResult envelope. The
 * first test passes one sample of each error kind to assertMapped. That helper calls the mapper
 * and uses the error's toString as the failure text, so a failing case names its input. The second
 * test builds envelopes with Gson through the parse helper and runs them all through one
 * ResultUnwrapFunc.
 */
package com.sylavel.ldp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavel.ldp.mvp.entry.LoginData;
import com.sylavel.ldp.mvp.entry.base.HttpResult;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerTest {

    @Test
    public void eachExceptionKindMapsToItsCodeAndMessage() throws Exception {
        // Response.error with 502 gives an HttpException. The mapper keeps its HTTP code as the
        // ApiException code, uses the fixed network-error text as the message and keeps the
        // original exception as the cause.
        HttpException http = new HttpException(Response.error(502,
                ResponseBody.create(MediaType.parse("text/plain"), "bad gateway")));
        ApiException e = ExceptionHandler.toApiException(http);
        assertEquals(502, e.code);
        assertEquals("网络错误", e.message);
        assertSame(http, e.getCause());

        assertMapped(new ServerException(601, "登录信息已过期，请重新登录"), 601, "登录信息已过期，请重新登录");
        // A null or empty server message becomes the busy text with the status in brackets, so 500
        // gives "(500)" at the end. A non-empty message, like the 601 one, passes through
        // unchanged.
        assertMapped(new ServerException(500, null), 500, "服务器繁忙，请稍后重试(500)");
        assertMapped(new ServerException(403, ""), 403, "服务器繁忙，请稍后重试(403)");

        try {
            // The truncated JSON makes Gson throw. Catching it as RuntimeException means whichever
            // Gson subclass is thrown must map to 1001, the same code that JSONException and
            // ParseException get.
            new Gson().fromJson("{\"status\":", HttpResult.class);
            fail();
        } catch (RuntimeException gsonError) {
            assertMapped(gsonError, 1001, "解析错误");
        }
        assertMapped(new JSONException("bad"), 1001, "解析错误");
        try {
            new SimpleDateFormat("yyyy-MM-dd").parse("soon");
            fail();
        } catch (ParseException parse) {
            assertMapped(parse, 1001, "解析错误");
        }

        // A refused connection and an unknown host share 1002 and one message. A socket timeout
        // also gets 1002 but has its own message, and anything else, such as
        // IllegalStateException, falls to 1000.
        assertMapped(new ConnectException("refused"), 1002, "网络连接异常，请稍后重试");
        assertMapped(new UnknownHostException("server.example"), 1002, "网络连接异常，请稍后重试");
        assertMapped(new SocketTimeoutException("timeout"), 1002, "请求超时，请稍后尝试");
        assertMapped(new IllegalStateException("other"), 1000, "未知错误");
    }

    @Test
    public void unwrapGivesTheDataOnlyForStatus200() {
        ResultUnwrapFunc<LoginData> unwrap = new ResultUnwrapFunc<>();
        // With status 200 the data object comes back as it is, and a null data field gives null
        // rather than an error.
        assertEquals("abc", unwrap.call(parse("{\"status\":200,\"message\":\"登录成功\",\"data\":{\"session_token\":\"abc\"}}"))
                .getSession_token());
        assertNull(unwrap.call(parse("{\"status\":200,\"message\":\"ok\",\"data\":null}")));
        // A 402 envelope that still carries data must throw, and so must an envelope with no
        // status field at all. In each case the exception carries whatever status Gson left in the
        // envelope, along with the server message.
        for (String json : new String[]{"{\"status\":402,\"message\":\"验证码错误\",\"data\":{\"session_token\":\"abc\"}}",
                "{\"message\":\"验证码错误\"}"}) {
            HttpResult<LoginData> result = parse(json);
            try {
                unwrap.call(result);
                fail("status " + result.status + " was unwrapped");
            } catch (ServerException e) {
                assertEquals(result.status, e.code);
                assertEquals("验证码错误", e.message);
            }
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type HttpResult<LoginData>, so Gson
     * builds a LoginData for the data field and not a plain map.
     */
    private static HttpResult<LoginData> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<HttpResult<LoginData>>() {
        }.getType());
    }

    private static void assertMapped(Throwable error, int code, String message) {
        ApiException e = ExceptionHandler.toApiException(error);
        assertEquals(error.toString(), code, e.code);
        assertEquals(error.toString(), message, e.message);
    }
}
