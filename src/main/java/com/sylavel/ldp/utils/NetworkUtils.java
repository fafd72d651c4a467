/*
 * Helpers for building signed requests, a key=value string and its MD5 hex digest, and a check for
 * an active connected network.
 */
package com.sylavel.ldp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sylavel.ldp.APP;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class NetworkUtils {

    /**
     * k=v&k=v in the map's order, not URL-encoded: the signing plaintext.
     */
    public static String toQueryString(Map<String, String> params) {
        // Example: entries a=1 and b=2 give "a=1&b=2"; an empty map gives "", and a null value is
        // appended as "null".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * UTF-8 字节的 MD5, 小写十六进制
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, so -1 prints as "ff"; 16 bytes
                // give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this is not reached in normal
            // use.
            throw new RuntimeException(e);
        }
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) APP.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one still connecting, gives false.
        return info != null && info.isConnected();
    }
}
