/*
 * Runs a 60-second countdown on a verification-code TextView. A click is passed on to the listener
 * from setClickListener, which calls start(). start disables the view and schedules a task that
 * lowers secondsLeft once a second. The task posts messages to CountdownHandler, which rewrites
 * the text (what 1) or restores the button (what 0). resetButton and release drop everything still
 * pending on the shared handler.
 */
package com.sylavel.ldp.init;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylavel.ldp.R;

import java.lang.ref.WeakReference;

/**
 * 验证码等倒计时按钮
 */

public class CountdownButton implements View.OnClickListener {
    private TextView textView;
    private int secondsLeft = 60;
    /**
     * It is created without a Looper argument, so it binds to the Looper of the thread that builds
     * the button, and every tick and text update runs on that thread.
     */
    private Handler handler = new CountdownHandler(this);
    private OnCountdownClickListener clickListener;

    public CountdownButton(TextView textView) {
        this.textView = textView;
        this.textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // setClickListener must be called before the first click, or the click throws. The click
        // alone never starts the countdown.
        if (clickListener == null) {
            throw new RuntimeException("未设置OnButtonClickListener");
        }
        clickListener.onCountdownClick();
    }

    public void start() {
        textView.setEnabled(false);
        secondsLeft = 60;
        tick();
    }

    public void resetButton() {
        handler.removeCallbacksAndMessages(null);
        textView.setText(textView.getContext().getString(R.string.get_verify_code));
        textView.setEnabled(true);
    }

    private void tick() {
        // A countdown starts only when secondsLeft is 60, so calling start again mid-run does
        // nothing. Trace: 60 becomes 59 and shows at once, then one value per second shows 58 down
        // to 0, and the run after 0 sets 60 and sends what 0.
        if (secondsLeft == 60) {
            secondsLeft -= 1;

            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(1);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (secondsLeft > 0) {
                        secondsLeft -= 1;
                        handler.sendEmptyMessage(1);
                        handler.postDelayed(this, 1000);
                    } else {
                        secondsLeft = 60;
                        handler.sendEmptyMessage(0);
                    }
                }
            }, 1000);
        }
    }

    public void setClickListener(OnCountdownClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Cancels pending ticks before clearing the fields, so no later message touches the null
     * textView.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        this.textView = null;
        this.clickListener = null;
    }

    public static interface OnCountdownClickListener {
        void onCountdownClick();
    }

    private static class CountdownHandler extends Handler {
        private final WeakReference<CountdownButton> buttonRef;

        public CountdownHandler(CountdownButton button) {
            buttonRef = new WeakReference<>(button);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the button has been collected, stray messages are ignored.
            CountdownButton btn = buttonRef.get();
            if (btn == null) {
                return;
            }

            if (msg.what == 0) {
                btn.resetButton();
            } else if (msg.what == 1) {
                btn.textView.setText(btn.textView.getContext().getString(R.string.repeat_post, btn.secondsLeft + ""));
            }
        }
    }
}
