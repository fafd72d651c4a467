/*
 * A vertical tab made of an icon centred in a RelativeLayout, placed above a text label. Both
 * child views are built with the tab's own AttributeSet, so XML attributes written on the tab also
 * apply to them. Selection is mirrored onto both children instead of being kept on the tab itself.
 */
package com.sylavel.ldp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavel.ldp.R;

/**
 * tabButton
 */
public class TabButton extends LinearLayout {

    public ImageView tabImage;
    public TextView tabText;
    /**
     * Mirrors window attachment: true between onAttachedToWindow and onDetachedFromWindow.
     */
    private  boolean attached = false;

    public TabButton(Context context) {
        super(context);
        initView(null);
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public TabButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {

        setOrientation(VERTICAL);
        RelativeLayout relativeLayout = new RelativeLayout(getContext());

        // initImage must run first, because initText adds the RelativeLayout holding the icon and
        // then the label, and that order fixes which one sits on top.
        initImage(attrs, relativeLayout);
        initText(attrs, relativeLayout);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!attached) {
            attached = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (attached) {
            attached = false;
        }
    }

    private void initImage(AttributeSet attrs, RelativeLayout relativeLayout) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TabButton);
        // tabIconSize gives the icon size in pixels. If it is missing, the size is 0, which makes
        // the image 0 by 0.
        float pxSize = a.getDimension(R.styleable.TabButton_tabIconSize, 0);
        a.recycle();

        params.width = (int) pxSize;
        params.height = (int) pxSize;
        // Passing attrs here lets attributes set on the TabButton tag, such as an image source,
        // apply to the icon.
        tabImage = new ImageView(getContext(), attrs);
        tabImage.setId(R.id.idForTabImage);
        tabImage.setSelected(false);

        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(tabImage, params);
    }

    private void initText(AttributeSet attrs, RelativeLayout relativeLayout) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // The same params object is used for the wrapper and the label, so both are wrap-content
        // and centred horizontally.
        addView(relativeLayout, params);
        tabText = new TextView(getContext(), attrs);
        // Menu.NONE is 0, so the label gets id 0 in place of any id taken from attrs.
        tabText.setId(Menu.NONE);
        addView(tabText, params);
    }

    @Override
    public void setSelected(boolean selected) {
        // Does not call super, so this method leaves the tab's own selected state alone and only
        // the children carry it.
        tabText.setSelected(selected);
        tabImage.setSelected(selected);
    }

    @Override
    public boolean isSelected() {
        // Reads the label's state as the tab's state, which matches setSelected setting both
        // children together.
        return tabText.isSelected();
    }

    public TextView getTabTV() {
        return tabText;
    }

    public ImageView getTabImage() {
        return tabImage;
    }
}
