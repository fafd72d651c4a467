/*
 * Hosts four tab buttons, each paired with one fragment, and shows one fragment at a time by
 * hiding and showing fragments in a shared container. initData builds the parallel tab and
 * fragment lists, then selects the first tab. It applies the url_mode extra and keeps listening
 * for UrlMode events on RxBus. The fourth tab opens only after a login check. A new intent with
 * main_type 1, or an activity result for request 108, resets the Retrofit client and reloads the
 * user store. Back must be pressed twice within two seconds to finish.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.ldp.R;
import com.sylavel.ldp.callback.ConfirmCallback;
import com.sylavel.ldp.mvp.api.impl.SharedPrefUserStore;
import com.sylavel.ldp.mvp.entry.UrlMode;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity;
import com.sylavel.ldp.mvp.ui.fragment.ActiviteFragment;
import com.sylavel.ldp.mvp.ui.fragment.HomeFragment;
import com.sylavel.ldp.mvp.ui.fragment.LoanFragment;
import com.sylavel.ldp.mvp.ui.fragment.SelfFragment;
import com.sylavel.ldp.mvp.ui.fragment.base.BaseFragment;
import com.sylavel.ldp.network.RetrofitClient;
import com.sylavel.ldp.utils.RxBus;
import com.sylavel.ldp.widget.TabButton;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MainActivity extends BaseActivity implements ConfirmCallback {
    @BindView(R.id.tab1)
    TabButton tabButton1;
    @BindView(R.id.tab2)
    TabButton tabButton2;
    @BindView(R.id.tab3)
    TabButton tabButton3;
    @BindView(R.id.tab4)
    TabButton tabButton4;
    /**
     * Index i in tabButtons matches index i in fragments; selectTab relies on that pairing.
     */
    private List<TabButton> tabButtons;
    private List<Fragment> fragments;
    /**
     * All four fragments are created with the activity, so the fragment instance for a tab never
     * changes.
     */
    private BaseFragment homeFragment = new HomeFragment();
    private BaseFragment loanFragment = new LoanFragment();
    private BaseFragment activeFragment = new ActiviteFragment();
    private BaseFragment selfFragment = new SelfFragment();
    private FragmentManager fragmentManager = null;
    /**
     * The fragment now on screen; it is null until the first switch, so nothing is hidden then.
     */
    private Fragment currentFragment = null;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private long lastBackPressedTime = 0;
    /**
     * Nothing in this class assigns it; it is read after the injection in initView.
     */
    SharedPrefUserStore loginManager;
    @Override
    public int getLayoutId() {
        return  R.layout.activity_main;
    }

    @Override
    public void initView() {
        component.injectMain(this);
    }

    @Override
    public void initData() {
        fragmentManager  = getSupportFragmentManager();
        // initTabs must run before onClick, because selectTab indexes both lists it fills.
        initTabs();
        onClick(tabButton1);
        // A missing or null url_mode leaves the tabs as they are, because checkUrlMode ignores
        // null.
        UrlMode urlMode = (UrlMode)getIntent().getExtras().get("url_mode");
        checkUrlMode(urlMode);
        // A UrlMode posted later on RxBus, such as SplashActivity's, goes through the same check
        // while the subscription is held.
        addSubscription(RxBus.getInstance().toObservable(UrlMode.class)
                .subscribe(new Action1<UrlMode>() {
                    @Override
                    public void call(UrlMode urlMode) {
                        checkUrlMode(urlMode);
                    }
                }));
    }

    private void checkUrlMode(UrlMode urlMode) {
        // With allow_visit equal to 0, onPageReady is called on the first three fragments only;
        // selfFragment is left out.
        if (urlMode != null && urlMode.allow_visit == 0) {

            homeFragment.onPageReady();
            loanFragment.onPageReady();
            activeFragment.onPageReady();
        }
    }

    private void initTabs() {
        tabButtons = new ArrayList<>();
        tabButtons.add(tabButton1);
        tabButtons.add(tabButton2);
        tabButtons.add(tabButton3);
        tabButtons.add(tabButton4);

        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(loanFragment);
        fragments.add(activeFragment);
        fragments.add(selfFragment);

    }


    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4})
    public void onClick(View view) {
        // Maps each tab id to its list index, for example tab3 to 2. Ids that are not tabs do
        // nothing.
        switch (view.getId()) {
            case R.id.tab1:
                selectTab(0);
                break;
            case R.id.tab2:
                selectTab(1);
                break;
            case R.id.tab3:
                selectTab(2);
                break;
            case R.id.tab4:
                // The fourth tab is selected only when checkLogin returns true. Otherwise the
                // selection and fragment stay unchanged.
                if (checkLogin(loginManager, true)) {
                    selectTab(3);
                }
                break;
        }

    }

    /**
     * Marks only the tab at selectIndex as selected, then shows its paired fragment with no
     * arguments. selectIndex must be 0 to 3.
     */
    public void selectTab(int selectIndex) {
        for (int i = 0; i < tabButtons.size(); i++) {
            TabButton tabButton = tabButtons.get(i);
            tabButton.setSelected((i == selectIndex));
        }
        switchFragment(fragments.get(selectIndex), null);
    }


    /**
     * The first visit to a fragment adds it to fragmentContainer. Later visits toggle hide and
     * show, so each fragment keeps its state between tab switches.
     */
    private void switchFragment(Fragment targetFragment, Bundle bundle) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean isAdded = targetFragment.isAdded();
        if (isAdded) {
            // 已经添加过了
            if (targetFragment.isHidden()) {
                // A hidden target means some other fragment was added earlier, so currentFragment
                // is non-null here. When the target is already visible, nothing is committed.
                transaction.hide(currentFragment);
                transaction.show(targetFragment);
                transaction.commit();
            } else if (targetFragment instanceof BaseFragment) {
            }

            currentFragment = targetFragment;
        } else {
            // currentFragment is null only on the very first switch, when there is nothing to
            // hide.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            targetFragment.setArguments(bundle);
            transaction.add(R.id.fragmentContainer, targetFragment);
            currentFragment = targetFragment;
            transaction.commit();
        }
    }

    /**
     * 这里是接收跳转到首页的请求
     *
     * @param intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent ==null) {
            return;
        }
        // A missing main_type reads as 0 and does nothing. SettingActivity sends 1 after logout,
        // which returns to the first tab and resets the session state.
        switch (intent.getIntExtra("main_type",0)) {
            case 1:
                selectTab(0);
                hideLoading();
                refreshAfterLogin();
                break;
        }

    }



    /**
     * 双击返回键退出
     */
    @Override
    public void onBackPressed() {
        long backPressedTime = System.currentTimeMillis();
        // Example: a press at 10000 ms with the last press at 0 shows the toast and stores 10000.
        // A press at 11500 ms differs by 1500, which is not over 2000, so the activity finishes.
        if (backPressedTime - lastBackPressedTime > 2000) {
            lastBackPressedTime = backPressedTime;
            showToast(R.string.tip_exit_twice, Toast.LENGTH_SHORT);
            return;
        }
        finish();
    }

    @Override
    public void onDismiss() {
        // Switches to the second tab, the loan fragment.
        selectTab(1);
    }

    @Override
    public boolean onResult(boolean isSuccess) {
        // The confirm outcome goes to checkLogin as its second argument, and its answer is
        // returned unchanged.
        return checkLogin(loginManager,isSuccess);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 108 refreshes the session state.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            /** 登录 */
            case 108:
                refreshAfterLogin();
                break;
        }
    }

    /**
     * The Retrofit client is reset before the user store reloads, so later requests are built
     * anew.
     */
    private void refreshAfterLogin() {
        RetrofitClient.getInstance().reset();
        loginManager.reload();
    }
}
