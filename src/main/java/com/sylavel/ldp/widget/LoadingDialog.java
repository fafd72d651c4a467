/*
 * Wraps an activity's loading dialog, toasts and message dialogs.
 */
package com.sylavel.ldp.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.sylavel.ldp.R;
import com.sylavel.ldp.widget.dialog.MessageDialog;

/**
 * BaseActivity 的提示：加载框、Toast 和确认对话框
 */
public class LoadingDialog {

    private final Activity activity;
    private ProgressDialog progressDialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * One ProgressDialog is kept and reused, so a later call while it shows only updates the label.
     */
    public void showLoading(String label, boolean cancelOnTouchOutside, DialogInterface.OnCancelListener onCancel) {
        if (progressDialog == null) {
            // Created on the first showLoading with DialogTheme and kept for the life of this
            // object.
            progressDialog = new ProgressDialog(activity, R.style.DialogTheme);
        }
        progressDialog.setMessage(label);
        progressDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Each call sets the cancel listener and outside-touch flag again, so the last call's
        // values apply.
        progressDialog.setOnCancelListener(onCancel);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing before the first showLoading or when the dialog is already hidden.
     */
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String msg, int duration) {
        // duration is a Toast length such as Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        Toast.makeText(activity, msg, duration).show();
    }

    public void showDialog(String title, String content, String positiveText, View.OnClickListener positive,
                           String negativeText, View.OnClickListener negative, Boolean canceledOnTouchOutside) {
        // A new MessageDialog is built for every call; nothing is kept between calls.
        new MessageDialog(activity).show(title, content, positiveText, positive, negativeText, negative,
                canceledOnTouchOutside);
    }
}
