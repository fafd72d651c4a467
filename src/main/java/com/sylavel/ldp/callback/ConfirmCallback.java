package com.sylavel.ldp.callback;

/**
 * callback for both of confirm & cancel dialog
 */

public interface ConfirmCallback {
    boolean onResult(boolean confirm);

    void onDismiss();
}
