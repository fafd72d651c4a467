package com.sylavel.ldp.download;

import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity;

import java.io.File;

/**
 * Shows an ApkDownloadTask's progress in the activity's loading dialog and reports a failure
 * with a toast.
 */
public class DownloadProgressListener {
    private final BaseActivity activity;

    public DownloadProgressListener(BaseActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        activity.showLoading("正在下载...");
    }

    public void onProgress(int percent) {
        activity.showLoading("正在下载 " + percent + "%");
    }

    public void onFinish(File file) {
        activity.hideLoading();
    }

    public void onError(String message) {
        activity.hideLoading();
        activity.showToast("下载失败: " + message);
    }
}
