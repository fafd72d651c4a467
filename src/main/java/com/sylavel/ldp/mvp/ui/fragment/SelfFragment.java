/*
 * Shows the stored user's mobile number as the name and opens an about-us page or the settings
 * screen from two rows; the user store must be injected in initData before initView reads it.
 */
package com.sylavel.ldp.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.ldp.R;
import com.sylavel.ldp.config.ServerConfig;
import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;
import com.sylavel.ldp.mvp.ui.activity.SettingActivity;
import com.sylavel.ldp.mvp.ui.fragment.base.BaseFragment;
import com.sylavel.ldp.utils.ActivityNavigator;

public class SelfFragment extends BaseFragment {
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    SharedPrefUserStore userStore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_self;
    }

    @Override
    public void initData() {
        component.injectSelfFragment(this);
    }

    @Override
    public void initView(View view) {
        // getUser() is used directly, so this needs a stored user.
        String mobile = userStore.getUser().getMobile();
        tvUserName.setText(mobile);
    }

    @OnClick({R.id.rl_about_us, R.id.rl_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_about_us:
                Bundle bundle = new Bundle();
                bundle.putString("titleName", getString(R.string.about_us));
                // The page URL comes from ServerConfig.resolveUrl with a relative file name, and
                // the title comes from string resources.
                bundle.putString("webUrl", ServerConfig.resolveUrl("about-us.html"));
                ActivityNavigator.navigate(activity, 3, bundle, 0, null);
                break;
            // Settings opens by a plain Intent instead of ActivityNavigator; ids other than these
            // two do nothing.
            case R.id.rl_set:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
        }
    }
}
