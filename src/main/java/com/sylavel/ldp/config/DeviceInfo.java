/*
 * Builds one semicolon-separated key=value line from android.os.Build, ending with the SDK level
 * and release joined by a dash, e.g. versionSdk=30-11.
 */
package com.sylavel.ldp.config;

import android.os.Build;

public class DeviceInfo {
    public static String describe(){
        return "manufacture=" + Build.MANUFACTURER +
                ";borad=" + Build.BOARD + ";model=" + Build.MODEL +
                ";hardware=" + Build.HARDWARE + ";versionSdk=" + Build.VERSION.SDK_INT
                + "-" + Build.VERSION.RELEASE;
    }
}
