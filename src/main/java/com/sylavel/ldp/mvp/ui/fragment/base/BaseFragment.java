/*
 * Base for fragments that build a per-fragment injection component, inflate and bind their layout
 * once, and drive an optional status view that shows loading, message or content states. onCreate
 * builds the component and then calls initData. onCreateView inflates getLayoutId, binds views and
 * calls initView only on its first call, then starts any presenter and routes retry clicks to
 * onRetry. Subclasses assign presenter themselves; onDestroy unsubscribes it and releases the
 * subscriptions collected by addSubscription. Page statistics go to StatService on resume and
 * pause.
 */
package com.sylavel.ldp.mvp.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.sylavel.ldp.APP;
import com.sylavel.ldp.R;
import com.sylavel.ldp.di.component.DaggerFragmentComponent;
import com.sylavel.ldp.di.component.FragmentInjector;
import com.sylavel.ldp.di.module.FragmentModule;
import com.sylavel.ldp.mvp.presenter.base.Presenter;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity;
import com.sylavel.ldp.utils.ListUtils;
import com.sylavel.ldp.widget.multiplestatus.MultipleStatusView;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * fragment基类
 */
public abstract class BaseFragment<T extends Presenter> extends Fragment {

    protected T presenter;
    protected BaseActivity activity;

    private View rootView;
    private List<Subscription> subscriptions;//to handle rxjava

    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mMultipleStatusView;
    protected FragmentInjector component;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity != null && activity instanceof BaseActivity ? (BaseActivity) activity : (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built before initData runs, so initData and the later initView can
        // already use it for injection.
        component = DaggerFragmentComponent.builder()
                .contextProvider(((APP) getActivity().getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached, so when onCreateView is called again the same view comes back and
        // inflation, ButterKnife.bind and initView are not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            initView(rootView);
        }

        // The presenter start and the retry listener run on every onCreateView call, not only on
        // the first inflation.
        if (presenter != null) presenter.start();
        if (mMultipleStatusView != null) {
            mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseFragment.this.onRetry();
                }
            });
        }
        // Tags the root with the concrete class's simple name, so a subclass named HomeFragment
        // yields the tag "HomeFragment".
        rootView.setTag(R.id.fragment_tag, this.getClass().getSimpleName());
        return rootView;
    }

    public void onPageReady() {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView(View view);

    protected void onRetry() {

    }

    protected void showLoadingView() {
        if (mMultipleStatusView != null) mMultipleStatusView.showLoading();
    }

    protected void showErrorView(String msg) {
        if (mMultipleStatusView != null) mMultipleStatusView.showMessage(msg);
    }

    protected void showContent() {
        if (mMultipleStatusView != null) mMultipleStatusView.showContent();
    }

    /**
     * Kept until onDestroy, which releases it.
     */
    protected void addSubscription(Subscription subscription) {
        // The list is created lazily, so it stays null when no subscription is ever added.
        if (subscriptions == null) {
            subscriptions = new ArrayList<Subscription>();
        }
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubscribe();
        }
        // Runs after the presenter is unsubscribed; subscriptions may still be null here if
        // addSubscription was never called.
        ListUtils.release(subscriptions);
    }
}
