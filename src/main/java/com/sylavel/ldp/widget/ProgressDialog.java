/*
 * A Dialog showing an optional message and a rotating loading image from the progress_dialog
 * layout. The message can be set before the dialog is created: it is stored and then applied in
 * onCreate. onCreate also starts the rotation with a linear interpolator, so the image spins at a
 * constant speed.
 */
package com.sylavel.ldp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavel.ldp.R;

public class ProgressDialog extends Dialog {
    private ImageView   loadingView;
    private Animation   rotateAnimation;
    private TextView    messageView;
    /**
     * Holds the text even while messageView is still null, so that onCreate can apply it.
     */
    private String      message;
    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog);
        messageView = (TextView)findViewById(R.id.message);
        loadingView = (ImageView)findViewById(R.id.loadingProgress);
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        // Must follow the findViewById calls, since setMessage and startLoading only touch views
        // that are non-null.
        setMessage(message);
        startLoading();
    }

    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            // An empty message hides the text, and a later non-empty one shows it again.
            if (message == null || "".equals(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing before onCreate has run, because loadingView is still null then.
     */
    public void startLoading() {
        if (loadingView != null)
            loadingView.startAnimation(rotateAnimation);
    }

    public void stopLoading() {
        if (loadingView != null)
            loadingView.clearAnimation();
    }
}
