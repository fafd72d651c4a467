/*
 * A FrameLayout that, when inflated from XML, fills itself with a single ImageView drawing a
 * ProgressDrawable, which is kept in a field.
 */
package com.sylavel.ldp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.scwang.smart.drawable.ProgressDrawable;

public class LoadingProgress extends FrameLayout {
    private ProgressDrawable drawable;
    /**
     * MATCH_PARENT for both sides, so the image fills the whole frame.
     */
    private LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    public LoadingProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both constructors reach initView through this one, so the image is added exactly once
        // per instance.
        initView(context);
    }

    public LoadingProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        ImageView  imageView = new ImageView(context);
        drawable = new ProgressDrawable();
        imageView.setImageDrawable(drawable);
        addView(imageView, layoutParams);
    }
}
