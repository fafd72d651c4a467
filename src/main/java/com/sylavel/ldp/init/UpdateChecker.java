/*
 * Asks the update repository for the latest release. When that release is forced, or newer than
 * the baseline version, it shows a dialog offering to download the APK. The baseline is the last
 * dismissed version, or the installed version if none has been dismissed. Both repositories are
 * filled by Dagger in the constructor. Cancelling a non-forced update saves its version under
 * last_version_key, and later checks compare against that saved version.
 */
package com.sylavel.ldp.init;

import android.text.TextUtils;
import android.view.View;

import com.sylavel.ldp.APP;
import com.sylavel.ldp.callback.ResultCallback;
import com.sylavel.ldp.di.component.DaggerServiceComponent;
import com.sylavel.ldp.download.ApkDownloadTask;
import com.sylavel.ldp.download.DownloadProgressListener;
import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.api.impl.UpdateRepository;
import com.sylavel.ldp.mvp.entry.CheckUpdateResult;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity;
import com.sylavel.ldp.utils.AppUtils;
import com.sylavel.ldp.utils.StringUtils;
import com.sylavel.ldp.widget.dialog.MessageDialog;

/**
 * 更新检查
 */

public class UpdateChecker {
    private static UpdateChecker instance;

    /**
     * Package-private so UpdateCheckerInjector can assign it. Both fields are null until the
     * constructor's injection has run.
     */
    UpdateRepository updateRepository;

    LocalStorage localStore;

    public UpdateChecker() {
        DaggerServiceComponent.builder().build().injectUpdateChecker(this);
    }

    public static synchronized UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    public void checkUpdate() {
        // The start and error callbacks are empty, so a failed check shows nothing.
        updateRepository.checkUpdate(new ResultCallback<CheckUpdateResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(final CheckUpdateResult result) {
                // Example: the installed version is 1.0, nothing is saved, and the server offers
                // 1.1, so 1.1 is compared with 1.0. After the user cancels 1.1, the saved 1.1
                // becomes the baseline.
                String lastVersion = StringUtils.isEmpty(localStore.load("last_version_key"))
                        ? AppUtils.getVersionName() : localStore.load("last_version_key");
                boolean hasNewer = result.forceUpdate || AppUtils.isNewerVersion(result.version, lastVersion);
                if (hasNewer) {
                    final MessageDialog dialog = new MessageDialog(getActivity());
                    dialog.show("检测到新版本:" + result.version,
                            TextUtils.isEmpty(result.desc) ? "" : result.desc,
                            "升级", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The upgrade button starts a download of result.download into
                                    // the named APK file and does not dismiss the dialog.
                                    new ApkDownloadTask(APP.getInstance(), new DownloadProgressListener(getActivity()))
                                            .execute(result.download, "daikuanpingtai.apk");
                                }
                            }, result.forceUpdate ? null : "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    localStore.save("last_version_key", "" + result.version);
                                }
                            }, !result.forceUpdate);
                }
            }
        });
    }

    /**
     * Assumes the foreground activity is a BaseActivity; the cast throws otherwise.
     */
    private BaseActivity getActivity() {
        return (BaseActivity) APP.getInstance().getCurrentActivity();
    }
}
