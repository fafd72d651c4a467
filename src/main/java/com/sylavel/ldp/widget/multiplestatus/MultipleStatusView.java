/*
 * A FrameLayout whose XML children are the content; after inflation it adds a loading view and an
 * error view over them and switches between three states by showing at most one of those two. The
 * content is never hidden itself; the overlays cover it. showMessage sets the error text before
 * showing the error view, and a click on the error view calls whichever retry listener is set at
 * that moment. The show methods rely on onFinishInflate having created the views, as the fields
 * are null before it.
 */
package com.sylavel.ldp.widget.multiplestatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylavel.ldp.R;

/**
 * 内容、加载中、出错三种状态。XML 里的子 View 是内容，加载和出错的 View 盖在内容之上。
 */
public class MultipleStatusView extends FrameLayout {

    private View loadingView;
    private View errorView;
    private TextView errorTextView;
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The status views are added after the XML children, so they are drawn on top of the content.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching, so they can be added after the XML children and sit on top
        // of them.
        loadingView = inflater.inflate(R.layout.multiple_status_loading, this, false);
        errorView = inflater.inflate(R.layout.multiple_status_error, this, false);
        errorTextView = (TextView) errorView.findViewById(R.id.status_error_text);
        // The retry listener is looked up at click time, so setOnRetryClickListener may be called
        // before or after inflation.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRetryClickListener != null) {
                    onRetryClickListener.onClick(v);
                }
            }
        });
        addView(loadingView);
        addView(errorView);
        // Starts in the content state with both overlays gone.
        showContent();
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showContent() {
        showStatus(null);
    }

    public void showLoading() {
        showStatus(loadingView);
    }

    /**
     * The error state: shows msg, and a click on it calls the retry listener.
     */
    public void showMessage(String msg) {
        errorTextView.setText(msg);
        showStatus(errorView);
    }

    /**
     * A null argument hides both overlays; any other view shows only itself if it is one of the
     * two.
     */
    private void showStatus(View statusView) {
        loadingView.setVisibility(statusView == loadingView ? VISIBLE : GONE);
        errorView.setVisibility(statusView == errorView ? VISIBLE : GONE);
    }
}
