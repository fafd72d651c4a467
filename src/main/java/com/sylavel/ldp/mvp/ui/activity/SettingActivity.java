/*
 * Shows the settings screen with a title bar, the version text and a logout button. Confirming
 * logout clears the stored user and brings MainActivity to the front with main_type 1, which
 * MainActivity.onNewIntent handles.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity;
import com.sylavel.ldp.widget.TitleBar;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleBar.setTitle(R.string.setting).setBackListener(backListener);
        // The version is the fixed string "1.0.1", formatted into the set_current_version
        // resource.
        tvCurrentVersion.setText(getString(R.string.set_current_version, "1.0.1"));
    }

    @OnClick({R.id.bt_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_logout:
                // The user is cleared only after the ensure button is pressed. The cancel button
                // has a null listener.
                showDialog(getString(R.string.prompt), getString(R.string.is_logout),
                        getString(R.string.ensure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharedPrefUserStore.getInstance().clearUser();
                                Intent intent = new Intent(SettingActivity.this,MainActivity.class);
                                // CLEAR_TOP together with SINGLE_TOP reuses an existing
                                // MainActivity and delivers the intent to its onNewIntent, instead
                                // of creating a second instance.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                // MainActivity.onNewIntent reacts only to the value 1.
                                intent.putExtra("main_type",1);
                                startActivity(intent);

                            }
                        }, getString(R.string.cancel), null);
                break;
        }
    }
}
