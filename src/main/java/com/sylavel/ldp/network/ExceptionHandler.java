/*
 * Maps any throwable from a request chain to an ApiException with a numeric code and a user-facing
 * message. Types are checked in order.
 */
package com.sylavel.ldp.network;

import com.google.gson.JsonParseException;
import com.sylavel.ldp.utils.StringUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Used by http exception handling in one place
 */

public class ExceptionHandler {
    public static ApiException toApiException(Throwable e) {
        if (e != null) {
            android.util.Log.d("ExceptionHandler", "ExceptionEngine: code" + e.getCause() + "--" + e.getMessage());
        }

        ApiException exception;
        // HTTP failures keep the HTTP status as the code. The switch has only a default branch, so
        // every status gets the same network-error text.
        if (e instanceof HttpException) {
            HttpException exp = (HttpException) e;
            exception = new ApiException(e, exp.code());

            switch (exp.code()) {
                default:
                    exception.message = "网络错误";
            }

        } else if (e instanceof ServerException) {
            ServerException exp = (ServerException) e;
            exception = new ApiException(exp, exp.code);
            exception.message = exp.message;

            // Example: a ServerException with status 500 and an empty message gives code 500 and
            // the busy message ending in (500).
            if (StringUtils.isEmpty(exception.message)) {
                exception.message = "服务器繁忙，请稍后重试(" + exception.code + ")";
            }

        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and java.text parse failures share code 1001. The connection, timeout
            // and unknown-host failures below share code 1002.
            exception = new ApiException(e, 1001);
            exception.message = "解析错误";
        } else if (e instanceof ConnectException) {
            exception = new ApiException(e, 1002);
            exception.message = "网络连接异常，请稍后重试";
        } else if (e instanceof SocketTimeoutException) {
            exception = new ApiException(e, 1002);
            exception.message = "请求超时，请稍后尝试";
        } else if (e instanceof UnknownHostException) {
            exception = new ApiException(e, 1002);
            exception.message = "网络连接异常，请稍后重试";
        } else {
            // A null throwable also lands here, becoming code 1000 with a null cause.
            exception = new ApiException(e, 1000);
            exception.message = "未知错误";
        }

        return exception;
    }
}
