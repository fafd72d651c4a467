/*
 * Declares the Retrofit endpoints, each returning an RxJava Observable of the server's HttpResult
 * envelope. GET calls send the parameter map as query parameters through QueryMap. The
 * FormUrlEncoded POST calls send it as a form body through FieldMap. Paths are relative to the
 * base URL that RetrofitClient supplies. Callers pass maps that already hold the session id and
 * digest, and the verify-code and feedback calls use a raw HttpResult with no typed payload.
 */
package com.sylavel.ldp.network;

import com.sylavel.ldp.mvp.entry.ActiveProductResult;
import com.sylavel.ldp.mvp.entry.BannerResult;
import com.sylavel.ldp.mvp.entry.CheckUpdateResult;
import com.sylavel.ldp.mvp.entry.LoginData;
import com.sylavel.ldp.mvp.entry.ProductCategory;
import com.sylavel.ldp.mvp.entry.ProductInfo;
import com.sylavel.ldp.mvp.entry.UrlMode;
import com.sylavel.ldp.mvp.entry.base.HttpResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * api 定义
 */

public interface ApiService {

    // 用户相关

    /**
     * 获取验证码
     */
    @GET("api/user/acquire/verify_code")
    Observable<HttpResult> requestVerifyCode(@QueryMap Map<String, String> params);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("api/user/verify_code_login")
    Observable<HttpResult<LoginData>> loginByCode(@FieldMap Map<String, String> params);

    // 业务逻辑相关

    /**
     * 获取banner
     */
    @GET("api/advertisement/get_advertisement_list")
    Observable<HttpResult<BannerResult>> getBanners(@QueryMap Map<String, String> params);

    /**
     * 获取指定分类下产品列表
     */
    @GET("api/products")
    Observable<HttpResult<ProductInfo>> getProducts(@QueryMap Map<String, String> params);

    /**
     * 获取产品分类列表
     */
    @GET("api/product/category/list")
    Observable<HttpResult<ProductCategory>> getProductCategories(@QueryMap Map<String, String> params);

    /**
     * 检查更新
     */
    @GET("api/query_client_update")
    Observable<HttpResult<CheckUpdateResult>> checkUpdate(@QueryMap Map<String, String> params);

    /**
     * 产品使用反馈
     */
    @FormUrlEncoded
    @POST("api/platform/promote/feedback")
    Observable<HttpResult> submitFeedback(@FieldMap Map<String, String> params);

    /**
     * 获取活动列表
     */
    @GET("api/activity/get_activity_list")
    Observable<HttpResult<ActiveProductResult>> getActivities(@QueryMap Map<String, String> params);

    /**
     * Returns a UrlMode in the same envelope and, like the other GET calls, takes the signed map
     * as query parameters.
     */
    @GET("api/home/url_clickable")
    Observable<HttpResult<UrlMode>> getUrlClickable(@QueryMap Map<String, String> params);
}
