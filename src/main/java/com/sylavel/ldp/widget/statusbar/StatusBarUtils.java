package com.sylavel.ldp.widget.statusbar;

import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.WindowManager;

import com.sylavel.ldp.R;

/**
 * 状态栏
 */
public class StatusBarUtils {

    /**
     * From Android 5.0 on, colours the status bar with the theme's colorPrimaryDark. Earlier versions
     * and themes without that colour keep the system status bar.
     */
    public static void setup(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue value = new TypedValue();
            if (activity.getTheme().resolveAttribute(R.attr.colorPrimaryDark, value, true)) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(value.data);
            }
        }
    }
}
