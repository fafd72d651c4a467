/*
 * Reads device and app details through APP.getContext(), which is null until APP.onCreate has set
 * the instance.
 */
package com.sylavel.ldp.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.sylavel.ldp.APP;

public class AppUtils {

    /**
     * 设备号, 需要 READ_PHONE_STATE; 失败时抛出异常
     */
    public static String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) APP.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Throws when the permission is missing, as the comment above says.
        return tm.getDeviceId();
    }

    /**
     * 网络类型: WIFI, MOBILE 或 NONE
     */
    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) APP.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getTypeName gives the network's type name, for example "WIFI" or "MOBILE".
        return info == null ? "NONE" : info.getTypeName();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getVersionName() {
        Context context = APP.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands in when the package is not found.
            return "";
        }
    }

    /**
     * 逐段比较版本号, "1.0.10" 新于 "1.0.9", 缺少的段按 0 计
     */
    public static boolean isNewerVersion(String remote, String local) {
        String[] r = remote.split("\\.");
        String[] l = local.split("\\.");
        // Example: "1.0" against "1.0.0" compares 1=1, 0=0, 0=0 and returns false; a segment such
        // as "0-beta" makes parseInt throw NumberFormatException.
        for (int i = 0; i < Math.max(r.length, l.length); i++) {
            int rv = i < r.length ? Integer.parseInt(r[i]) : 0;
            int lv = i < l.length ? Integer.parseInt(l[i]) : 0;
            if (rv != lv) {
                return rv > lv;
            }
        }
        return false;
    }
}
