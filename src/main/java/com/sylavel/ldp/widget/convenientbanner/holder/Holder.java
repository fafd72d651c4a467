/*
 * Builds one banner page: createView makes the view, then updateUI fills it with an item and its
 * index.
 */
package com.sylavel.ldp.widget.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 一个 banner 页：createView 建页面，updateUI 填数据
 */
public interface Holder<T> {
    View createView(Context context);

    void updateUI(Context context, int position, T data);
}
