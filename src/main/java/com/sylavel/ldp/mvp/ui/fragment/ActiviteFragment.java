/*
 * Shows a pull-to-refresh list of active products and opens a page for a tapped item. initView
 * wires the injected presenter, the refresh listener and the adapter, then starts a refresh whose
 * listener asks the presenter to load. The presenter answers through showActiveProducts or
 * showError, and both end the refresh. A tap goes through only when the host's ConfirmCallback
 * agrees and isClickable is still set. The host is bound in onAttach and released in onDetach.
 */
package com.sylavel.ldp.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import javax.inject.Inject;

import butterknife.BindView;

import com.sylavel.ldp.R;
import com.sylavel.ldp.callback.ConfirmCallback;
import com.sylavel.ldp.mvp.entry.ActiveProductResult;
import com.sylavel.ldp.mvp.presenter.ActiveProductPresenter;
import com.sylavel.ldp.mvp.presenter.impl.ActiveProductPresenterImpl;
import com.sylavel.ldp.mvp.ui.adapter.ActiveProductAdapter;
import com.sylavel.ldp.mvp.ui.fragment.base.BaseFragment;
import com.sylavel.ldp.mvp.view.ActiveProductView;
import com.sylavel.ldp.utils.ActivityNavigator;
import com.sylavel.ldp.widget.TitleBar;
import com.sylavel.ldp.widget.adapter.BaseQuickAdapter;
import android.support.v7.widget.DividerItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ActiviteFragment extends BaseFragment<ActiveProductPresenter> implements
        ActiveProductView {

    /**
     * Filled by injectActiviteFragment in initData; initView copies it into presenter, so it
     * relies on initData having run first.
     */
    @Inject
    ActiveProductPresenterImpl activeProductPresenter;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.content_view)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ActiveProductAdapter adapter;
    // Cleared once the page is ready; list clicks are ignored afterwards.
    private boolean isClickable = true;
    /**
     * The host activity, set in onAttach and cleared in onDetach; item clicks call it directly, so
     * they rely on the fragment being attached.
     */
    private ConfirmCallback listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    public void initData() {
        component.injectActiviteFragment(this);
    }

    @Override
    public void initView(View view) {
        presenter = activeProductPresenter;
        presenter.attachView(this);
        mTitleBar.setTitle(R.string.activity);
        // The listener is set before autoRefresh so that the refresh it starts goes through
        // loadActiveProducts.
        initRefresh();
        mRefreshLayout.autoRefresh(0, 300, 0.5f, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager
                .VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(activity, LinearLayoutManager
                .VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable
                .divider_transparent_drawable));
        mRecyclerView.addItemDecoration(divider);
        adapter = new ActiveProductAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter
                .OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                // The host's confirmation is checked first, and the item is opened only when it
                // returns true and onPageReady has not yet run; activity items are sent with
                // promote_type 2.
                if (listener.onResult(true)) {
                    if (isClickable) {
                        ActiveProductResult.ListBean item = ActiviteFragment.this.adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("titleName", item.title);
                        bundle.putString("webUrl", item.bottom_url);
                        bundle.putString("promote_id", item.id);
                        bundle.putString("promote_type", "2");
                        ActivityNavigator.navigate(activity, 2, bundle, 0, null);
                    }
                }
            }
        });
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadActiveProducts();
            }
        });
        // Only pull-down refresh is used; there is no paging.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(Object msg) {
        activity.showMessage(msg);
    }

    @Override
    public void showActiveProducts(ActiveProductResult activeProducts) {
        showContent();
        mRefreshLayout.finishRefresh();
        // A null or empty list switches the adapter to the empty layout before the data, which may
        // itself be null, is handed over.
        if (activeProducts.list == null || activeProducts.list.size() == 0) {
            adapter.setEmptyView(R.layout.empty_layout);
        }
        adapter.setNewData(activeProducts.list);

    }

    @Override
    public void showError(String errorCodeName) {
        // The refresh is ended before the error view is shown, so the refresh header is released
        // even when loading fails.
        mRefreshLayout.finishRefresh();
        showErrorView(errorCodeName);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry reloads through the presenter directly rather than by starting the refresh layout.
        presenter.loadActiveProducts();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ConfirmCallback fails at once with a RuntimeException, so
        // the click handlers can assume the callback exists while the fragment is attached.
        if (context instanceof ConfirmCallback) {
            listener = (ConfirmCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPageReady() {
        isClickable = false;
    }
}
