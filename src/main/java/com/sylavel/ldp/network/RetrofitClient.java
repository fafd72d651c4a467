/*
 * Builds the API service as a singleton and wraps each endpoint in one request pipeline. The first
 * step collects parameters in a sorted map that starts with the session id. The map is then signed
 * with an MD5 digest and sent through ApiService. Finally, the HttpResult envelope is unwrapped,
 * and any failure is turned into an ApiException. The session id is cached in a static field,
 * loaded lazily from the injected user store, and sent both as a parameter and as a Cookie header
 * by the shared OkHttpClient's interceptor. reset() and logout() cancel in-flight calls and clear
 * that cache.
 */
package com.sylavel.ldp.network;

import android.os.Build;
import android.text.TextUtils;

import com.sylavel.ldp.config.ServerConfig;
import com.sylavel.ldp.di.component.DaggerServiceComponent;
import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;
import com.sylavel.ldp.mvp.entry.ActiveProductResult;
import com.sylavel.ldp.mvp.entry.BannerResult;
import com.sylavel.ldp.mvp.entry.CheckUpdateResult;
import com.sylavel.ldp.mvp.entry.LoginData;
import com.sylavel.ldp.mvp.entry.ProductCategory;
import com.sylavel.ldp.mvp.entry.ProductInfo;
import com.sylavel.ldp.mvp.entry.UrlMode;
import com.sylavel.ldp.utils.AppUtils;
import com.sylavel.ldp.utils.NetworkUtils;
import com.sylavel.ldp.utils.StringUtils;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Retrofit客户端
 */

public class RetrofitClient {

    /**
     * 将session_id存储起来多次使用
     */
    private static String sessionId = null;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile RetrofitClient instance;
    /**
     * Package-private so RetrofitClientInjector can assign it during the constructor, before
     * buildSessionParams reads it.
     */
    SharedPrefUserStore userSession;
    private ApiService apiService;
    /**
     * Static and never cleared by reset(), so a rebuilt instance reuses the same client,
     * dispatcher and interceptor.
     */
    private static volatile OkHttpClient okHttpClient;

    /**
     * Reassigned on every sign call.
     */
    private static String signKey;
    /**
     * Set from outside. When it is non-empty, every request carries it as a Location header.
     */
    public static String location = null;

    /**
     * Filled lazily by the interceptor. It becomes the empty string when the lookup throws.
     */
    private String deviceId;

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }

        return instance;
    }

    private RetrofitClient() {
        // Injection comes first so userSession is ready. getClient then creates the shared
        // OkHttpClient or returns it if it already exists.
        DaggerServiceComponent.builder().build().injectRetrofitClient(this);

        //创建Retrofit
        apiService = new Retrofit.Builder()
                .baseUrl(ServerConfig.getFlowBaseUrl())
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiService.class);
    }

    /**
     * dispatcher().cancelAll() cancels every queued and running call on the shared client, not
     * only those started through this instance.
     */
    public void cancelRequests() {
        getClient().dispatcher().cancelAll();
    }

    /**
     * Drops the singleton, so the next getInstance() builds a new Retrofit service and reads
     * ServerConfig.getFlowBaseUrl() again. The cached session id is cleared with it.
     */
    public void reset() {
        cancelRequests();
        ServerConfig.clear();

        instance = null;
        apiService = null;
        sessionId = null;
    }

    /**
     * cancel requests before logout
     */
    public void logout() {
        cancelRequests();
        // The next buildSessionParams call reloads the token from the user store.
        sessionId = null;
    }

    /**
     * Timeouts are 15 s to connect and 45 s to read or write. The interceptor belongs to the
     * instance that first built the client, and later instances reuse it along with its deviceId
     * cache.
     */
    private OkHttpClient getClient() {
        if (okHttpClient == null) {
            synchronized (RetrofitClient.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(45, TimeUnit.SECONDS)
                            .writeTimeout(45, TimeUnit.SECONDS)
                            //设置请求拦截器
                            .addInterceptor(headerInterceptor)
                            .build();
                }
            }
        }

        return okHttpClient;
    }

    /**
     * 动态头部信息
     */
    private final Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Copies the outgoing request so headers can be added without changing the original.
            Request.Builder requestBuilder = chain.request().newBuilder();
            if (StringUtils.isEmpty(deviceId)) {
                try {
                    deviceId = AppUtils.getDeviceId();
                } catch (Exception e) {
                    deviceId = "";
                }
            }

            // The network type is read on every request, so the header follows connection changes.
            String webkit = AppUtils.getNetworkType();
            // Format:
            // Android|<release>|<manufacturer>-<model>|<deviceId>|<network>|haijieqian-<versionName>|1.0.1.
            String userAgent = "Android|" + Build.VERSION.RELEASE + "|"
                    + Build.MANUFACTURER + "-" + AppUtils.getDeviceModel()
                    + "|" + deviceId + "|" + webkit + "|haijieqian-"
                    + AppUtils.getVersionName() + "|1.0.1";

            if (StringUtils.isNotEmpty(location)) {
                requestBuilder.header("Location", location);
            }

            // header() replaces any existing value of the same name. The Cookie is added only when
            // a session id is cached, which TextUtils.isEmpty checks for null or "".
            Request request = TextUtils.isEmpty(sessionId) ? requestBuilder
                    .header("User-Agent", userAgent)
                    .build()
                    : requestBuilder
                    .header("Cookie", "flow_platform_session_id=" + sessionId)
                    .header("User-Agent", userAgent)
                    .build();

            return chain.proceed(request);
        }
    };

    /**
     * 保存session参数
     */
    public TreeMap<String, String> buildSessionParams() {
        // TreeMap keeps keys sorted, so the same parameters always iterate in the same order when
        // they are turned into the signed query string.
        TreeMap<String, String> params = new TreeMap<>();
        if (TextUtils.isEmpty(sessionId)) {
            // Lazily loads the token from the stored user. It stays null when no user is stored,
            // so an anonymous request carries no session key.
            sessionId = (userSession.getUser() == null)
                    ? null : userSession.getUser().getSession_token();
        }

        if (StringUtils.isNotEmpty(sessionId)) {
            params.put("flow_platform_session_id", sessionId);
        }

        return params;
    }

    public Map<String, String> sign(TreeMap<String, String> params) {
        // The digest covers every key already in the map, so all request parameters must be added
        // before calling sign. The digest key is added afterwards and is never part of its own
        // input.
        String plain = NetworkUtils.toQueryString(params);
        signKey = "YOUR_SIGN_KEY";
        // The digest is the MD5 of the sign key, then the query string, then the sign key again.
        String finalSign = NetworkUtils.md5(signKey + plain + signKey);

        // Mutates and returns the same map that was passed in.
        params.put("flow_platform_digest", finalSign);
        return params;
    }

    /**
     * Every endpoint below follows the same pipeline: session params, then endpoint params, then
     * sign, then the call, then ResultUnwrapFunc, then ErrorResumeFunc. Subscribers therefore get
     * the envelope's data or an ApiException.
     */
    public Observable requestVerifyCode(String mobile) {
        TreeMap<String, String> params = buildSessionParams();
        params.put("mobile", mobile);

        return apiService.requestVerifyCode(sign(params))
                .map(new ResultUnwrapFunc())
                .onErrorResumeNext(new ErrorResumeFunc());
    }

    public Observable<LoginData> loginByCode(String mobile, String verifyCode) {
        TreeMap<String, String> params = buildSessionParams();
        params.put("mobile", mobile);
        params.put("verify_code", verifyCode);

        return apiService.loginByCode(sign(params))
                .map(new ResultUnwrapFunc())
                .onErrorResumeNext(new ErrorResumeFunc());
    }

    public Observable<BannerResult> getBanners(String logo_type) {
        TreeMap<String, String> params = buildSessionParams();
        params.put("type", logo_type);

        return apiService.getBanners(sign(params))
                .map(new ResultUnwrapFunc())
                .onErrorResumeNext(new ErrorResumeFunc());
    }

    /**
     * Paging values are passed as strings, exactly as the caller gives them.
     */
    public Observable<ProductInfo> getProducts(String category_id, String page_no, String page_size) {
        TreeMap<String, String> params = buildSessionParams();
        params.put("category_id", category_id);
        params.put("page_no", page_no);
        params.put("page_size", page_size);

        return apiService.getProducts(sign(params))
                .map(new ResultUnwrapFunc())
                .onErrorResumeNext(new ErrorResumeFunc());
    }

    public Observable<ProductCategory> getProductCategories() {
        TreeMap<String, String> params = buildSessionParams();

        return apiService.getProductCategories(sign(params))
                .map(new ResultUnwrapFunc())
                .onErrorResumeNext(new ErrorResumeFunc());
    }

    public Observable<CheckUpdateResult> checkUpdate() {
        TreeMap<String, String> params = buildSessionParams();

        return apiService.checkUpdate(sign(params))
                .map(new ResultUnwrapFunc())
                .onErrorResumeNext(new ErrorResumeFunc());
    }

    /**
     * Argument names differ from the wire keys. url is sent as visit_urls, name as platform_name,
     * platformUrl as platform_url and useType as type.
     */
    public Observable submitFeedback(String platform_id, String useType, String url, String name,
                                     String platformUrl) {
        TreeMap<String, String> params = buildSessionParams();

        params.put("platform_id", platform_id);
        params.put("visit_urls", url);
        params.put("platform_name", name);
        params.put("platform_url", platformUrl);
        params.put("type", useType);

        return apiService.submitFeedback(sign(params))
                .map(new ResultUnwrapFunc())
                .onErrorResumeNext(new ErrorResumeFunc());
    }

    public Observable<ActiveProductResult> getActivities() {
        TreeMap<String, String> params = buildSessionParams();

        return apiService.getActivities(sign(params))
                .map(new ResultUnwrapFunc())
                .onErrorResumeNext(new ErrorResumeFunc());
    }

    public Observable<UrlMode> getUrlClickable() {
        TreeMap<String, String> params = buildSessionParams();

        return apiService.getUrlClickable(sign(params))
                .map(new ResultUnwrapFunc())
                .onErrorResumeNext(new ErrorResumeFunc());
    }
}
