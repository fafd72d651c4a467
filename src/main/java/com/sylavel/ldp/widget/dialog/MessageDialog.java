/*
 * Shows a themed dialog built from a layout with a title, content text and up to two buttons. Each
 * show builds a fresh Dialog and stores it in the field, which dismiss and the button handlers
 * use. A button whose text is null is hidden.
 */
package com.sylavel.ldp.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.sylavel.ldp.R;

/**
 * 标题、内容和一到两个按钮的提示框
 */
public class MessageDialog {

    private final Activity activity;
    private Dialog dialog;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null negativeText shows no negative button. A click on a button dismisses the dialog and then
     * runs its listener. cancelable covers both the back key and a touch outside.
     */
    public void show(String title, String content, String positiveText, View.OnClickListener positive,
                     String negativeText, View.OnClickListener negative, boolean cancelable) {
        // The field now points at this dialog, so a later dismiss closes the most recent one
        // shown.
        dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        ((TextView) dialog.findViewById(R.id.msg_dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.msg_dialog_content)).setText(content);
        setButton(R.id.msg_dialog_positive, positiveText, positive);
        setButton(R.id.msg_dialog_negative, negativeText, negative);
        dialog.show();
    }

    public void dismiss() {
        // Before any show the field is null and this does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void setButton(int id, String text, final View.OnClickListener listener) {
        TextView button = (TextView) dialog.findViewById(id);
        // Only null hides the button; an empty string still shows it, with no text.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs; a null listener just closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
