/*
 * Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
 */
package com.sylavel.ldp.utils;

import android.content.Context;

public class DimenUtil {

    /**
     * dp 转 px
     */
    public static int toPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
