/*
 * Shows a paged product list for a chosen loan category under a header that holds a banner
 * carousel and a category selector. It asks the presenter for data through loadFirstPage, loadPage
 * and loadBanners, and gets replies through the HomeView callbacks: showFeaturedProducts replaces
 * the list and ends a refresh, while showProducts appends a page and ends a load-more. pageNo and
 * categoryId are shared by the selector, the refresh layout and these callbacks, so each request
 * continues from the last reply. initView needs the fields injected in initData, and the header
 * view must exist before the banner, loading view and selector are looked up in it.
 */
package com.sylavel.ldp.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylavel.ldp.R;
import com.sylavel.ldp.banner.BannerViewHolder;
import com.sylavel.ldp.callback.ConfirmCallback;
import com.sylavel.ldp.event.CategoryRefreshEvent;
import com.sylavel.ldp.mvp.api.impl.LocalStorage;
import com.sylavel.ldp.mvp.entry.BannerResult;
import com.sylavel.ldp.mvp.entry.ProductCategory;
import com.sylavel.ldp.mvp.entry.ProductInfo;
import com.sylavel.ldp.mvp.presenter.ProductPresenter;
import com.sylavel.ldp.mvp.presenter.impl.ProductPresenterImpl;
import com.sylavel.ldp.mvp.ui.adapter.ProductListAdapter;
import com.sylavel.ldp.mvp.ui.fragment.base.BaseFragment;
import com.sylavel.ldp.mvp.view.HomeView;
import com.sylavel.ldp.utils.ActivityNavigator;
import com.sylavel.ldp.utils.RxBus;
import com.sylavel.ldp.utils.ScreenUtil;
import com.sylavel.ldp.utils.StringUtils;
import com.sylavel.ldp.widget.LoanSortSelectLayout;
import com.sylavel.ldp.widget.TitleBar;
import com.sylavel.ldp.widget.convenientbanner.ConvenientBanner;
import com.sylavel.ldp.widget.convenientbanner.holder.BannerHolderCreator;
import com.sylavel.ldp.widget.convenientbanner.listener.BannerItemClickListener;
import com.sylavel.ldp.widget.adapter.BaseQuickAdapter;
import android.support.v7.widget.DividerItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import rx.functions.Action1;

public class LoanFragment extends BaseFragment<ProductPresenter> implements HomeView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.content_view)
    SmartRefreshLayout refreshLayout;

    /**
     * Injected; holds the JSON cache that the category list is read from.
     */
    LocalStorage localStorage;

    /**
     * Injected presenter, copied into the base class presenter field at the start of initView.
     */
    ProductPresenterImpl presenterHolder;
    private LoanSortSelectLayout sortSelectLayout;
    private ProductListAdapter adapter;
    private ConfirmCallback listener;
    /**
     * Page number of the last reply; load-more asks for pageNo + 1, so after page 2 it requests
     * page 3.
     */
    private int pageNo;
    /**
     * Goes false for good once onPageReady runs; it is read when the adapter is built and on each
     * item click.
     */
    private boolean clickEnabled = true;

    private View headerView;
    private View loadingView;
    private ConvenientBanner bannerView;

    /**
     * Null until a category is selected, so a refresh or retry before that sends null.
     */
    private String categoryId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loan;
    }

    @Override
    public void initData() {
        component.injectLoanFragment(this);
    }

    @Override
    public void initView(View view) {
        presenter = presenterHolder;
        presenter.attachView(this);

        titleBar.setTitle(R.string.loan);

        // setupRecyclerView inflates headerView, so it has to run before setupBanner and the
        // findById calls below, which look inside that header.
        setupRecyclerView();
        setupRefreshLayout();
        setupBanner();
        subscribeCategoryRefresh();


        loadingView = ButterKnife.findById(headerView, R.id.list_loading);
        sortSelectLayout = ButterKnife.findById(headerView, R.id.loan_list_layout);

        sortSelectLayout.setOnItemSelectListener(new LoanSortSelectLayout.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Switching category starts over: page 1, load-more off until showFeaturedProducts
                // turns it back on, the list cleared and the spinner shown.
                pageNo = 1;
                refreshLayout.setEnableLoadMore(false);
                loadingView.setVisibility(View.VISIBLE);
                adapter.setNewData(null);

                // The id is read by position from the selector's data, which loadCategoryCache
                // set.
                LoanFragment.this.categoryId = sortSelectLayout.getData().get(position).id;
                presenter.loadFirstPage(categoryId, 10);

            }
        });

        // The categories are put in before position 0 is checked, so the selector has data for
        // onItemSelected to read.
        loadCategoryCache();
        sortSelectLayout.setCheckPosition(0);
        // Banners load once here, then again on each refresh and retry.
        presenter.loadBanners("2");
    }

    private void loadCategoryCache() {
        // An empty or missing cache leaves the selector's data as it was; otherwise the JSON is
        // parsed and only its loan_page list is used.
        String categoryCache = localStorage.load("product_category_cache");
        if (StringUtils.isNotEmpty(categoryCache)) {
            ProductCategory category = new Gson().fromJson(categoryCache, ProductCategory.class);
            sortSelectLayout.setData(category.loan_page);
        }
    }

    private void subscribeCategoryRefresh() {
        // Re-reads the cache on each CategoryRefreshEvent, and the subscription is passed to
        // addSubscription.
        addSubscription(RxBus.getInstance().toObservable(CategoryRefreshEvent.class)
                .subscribe(new Action1<CategoryRefreshEvent>() {
                    @Override
                    public void call(CategoryRefreshEvent event) {
                        loadCategoryCache();
                    }
                }));
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_normal_drawable));
        mRecyclerView.addItemDecoration(divider);

        // The adapter starts empty and takes the current clickEnabled value.
        adapter = new ProductListAdapter(activity, null, clickEnabled);

        // Inflated with the list as parent for its layout params but not attached, since
        // addHeaderView places it.
        headerView = LayoutInflater.from(activity).inflate(R.layout.loan_fragment_header, mRecyclerView, false);
        adapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The host's ConfirmCallback can veto the click; clickEnabled is checked after it,
                // so the callback still runs once clicks are off.
                if (!listener.onResult(true))
                    return;
                if (clickEnabled) {
                    // Item data is taken at the position the adapter reports; products are sent
                    // with promote_type 1 and banners with 4.
                    ProductInfo.DataBean productInfo = adapter.getData().get(position);

                    Bundle bundle = new Bundle();
                    bundle.putString("titleName", productInfo.product_name);
                    bundle.putString("webUrl", productInfo.bottom_url);
                    bundle.putString("promote_id", productInfo.product_id);
                    bundle.putString("promote_type", "1");
                    ActivityNavigator.navigate(activity, 2, bundle, 0, null);
                }
            }
        });

    }


    private void setupRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh resets paging and clears the no-more flag before reloading page
                // one and the banners; showFeaturedProducts ends the refresh.
                pageNo = 1;
                refreshlayout.setNoMoreData(false);
                presenter.loadFirstPage(categoryId, 10);
                presenter.loadBanners("2");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Continues from the last page shown; showProducts records the new pageNo and ends
                // the load.
                presenter.loadPage(categoryId, pageNo + 1, 10);
            }
        });
    }

    private void setupBanner() {
        bannerView = ButterKnife.findById(headerView, R.id.banner);
        // Height is width / 2.7 truncated to int: a 1080 px wide screen gives 400 px.
        int imageHeight = (int) (ScreenUtil.getScreenWidth() / 2.7f);
        bannerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
    }

    /**
     * Left empty; this screen shows progress with loadingView and the refresh layout.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(Object message) {
        activity.showMessage(message);
    }

    @Override
    public void showBanners(final BannerResult result) {
        // Replaces all banner pages with result.list. This runs on open, on refresh and on retry.
        // A reply without a list leaves the pages as they are.
        if (result == null || result.list == null) {
            return;
        }
        bannerView.setPages(
                new BannerHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return newHolder();
                    }

                    public BannerViewHolder newHolder() {
                        return new BannerViewHolder();
                    }
                },
                result.list)
                .setPageIndicator(new int[]{R.drawable.banner_oval_normal, R.drawable.banner_oval_select})
                .setOnItemClickListener(new BannerItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // The host can veto a banner tap the same way as a list tap.
                        if (!listener.onResult(true))
                            return;

                        // Reads from the list this listener was built with; each showBanners call
                        // installs a new listener over its own list.
                        BannerResult.ListBean item = result.list.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("titleName", item.title);
                        bundle.putString("webUrl", item.bottom_url);
                        bundle.putString("promote_id", item.id);
                        bundle.putString("promote_type", "4");
                        ActivityNavigator.navigate(activity, 2, bundle, 0, null);
                    }
                });
        bannerView.startTurning(3000);
    }

    @Override
    public void showProducts(ProductInfo info) {
        // Paging follows the reply: with pageNo 3 and totalPage 3, load-more is switched off; the
        // page is then appended and the load-more ends.
        pageNo = info.pageNo;
        refreshLayout.setNoMoreData(info.pageNo == info.totalPage);
        adapter.addData(info.data);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String message) {
        activity.showMessage(message);

    }

    @Override
    public void showFeaturedProducts(ProductInfo info) {
        // Re-enables the load-more that onItemSelected turned off; setNewData replaces the list
        // rather than appending, unlike showProducts.
        loadingView.setVisibility(View.GONE);

        refreshLayout.setEnableLoadMore(true);

        pageNo = info.pageNo;
        refreshLayout.setNoMoreData(info.pageNo == info.totalPage);
        adapter.setNewData(info.data);
        refreshLayout.finishRefresh();

        showContent();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        presenter.loadBanners("2");
        presenter.loadFirstPage(categoryId, 10);
    }

    @Override
    public void showNotice(String message) {
        // Notices go to the base error view, while showError only shows a message.
        showErrorView(message);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ConfirmCallback; the click handlers call
        // listener.onResult before navigating.
        if (context instanceof ConfirmCallback) {
            listener = (ConfirmCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    // Drops the listener obtained in onAttach.
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPageReady() {
        // Turns off navigation on item clicks; the null check covers a call made before
        // setupRecyclerView has built the adapter.
        clickEnabled = false;
        if (adapter != null)
            adapter.disableItemClick();
    }
}
