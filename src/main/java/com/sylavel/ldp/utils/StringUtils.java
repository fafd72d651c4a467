package com.sylavel.ldp.utils;

/**
 * 空值判断, null 视为空
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * A CharSequence is empty at length 0; any other object is empty only when null.
     */
    public static boolean isNotEmpty(Object obj) {
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        return obj != null;
    }
}
