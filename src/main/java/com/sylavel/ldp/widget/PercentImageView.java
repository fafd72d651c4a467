/*
 * An ImageView that keeps a fixed aspect ratio taken from its aspectX and aspectY attributes. When
 * one side is measured EXACTLY, the other side is computed from it. If either attribute is
 * missing, both sizes are taken from the measure specs as given.
 */
package com.sylavel.ldp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.sylavel.ldp.R;

/**
 *  用百分比设置ImageView的width和height
 */
public class PercentImageView extends AppCompatImageView {
    private float ratioWidth = -1;
    private float ratioHeight = -1;

    public PercentImageView(Context context) {
        this(context, null);
    }

    public PercentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentImageView, 0, 0);
            ratioWidth = a.getFloat(R.styleable.PercentImageView_aspectX, -1);
            ratioHeight = a.getFloat(R.styleable.PercentImageView_aspectY, -1);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        if (ratioWidth != -1 && ratioHeight != -1) {
            // Width takes priority: if both sides are EXACTLY, the height is still replaced by the
            // computed value.
            if (wMode == MeasureSpec.EXACTLY) {
                // e.g. aspectX 16, aspectY 9 and an exact width of 320 give a height of 9*320/16 =
                // 180, with any fraction truncated.
                hSize = (int) (ratioHeight * wSize / ratioWidth);
            }
            else if (hMode == MeasureSpec.EXACTLY) {
                wSize = (int) (ratioWidth * hSize / ratioHeight);
            }
        }

        setMeasuredDimension(wSize, hSize);
    }
}
