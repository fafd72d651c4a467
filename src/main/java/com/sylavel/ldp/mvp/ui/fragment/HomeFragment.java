/*
 * Drives the home tab: a pull-to-refresh product list whose header holds a banner carousel, a hot
 * recommend entry and the name of the current product category. initView builds the list and its
 * header first. It then reads the category from local storage and asks the presenter for banners
 * and, when a category is known, for its products; refresh and retry repeat the same two loads.
 * Results come back through showBanners and showProducts. Taps on banners and products open a page
 * only when the host's ConfirmCallback agrees, and a category refresh event on RxBus rereads the
 * cached category.
 */
package com.sylavel.ldp.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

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
import com.sylavel.ldp.mvp.presenter.HomePresenter;
import com.sylavel.ldp.mvp.presenter.impl.HomePresenterImpl;
import com.sylavel.ldp.mvp.ui.adapter.ProductListAdapter;
import com.sylavel.ldp.mvp.ui.fragment.base.BaseFragment;
import com.sylavel.ldp.mvp.view.BannerProductView;
import com.sylavel.ldp.utils.ActivityNavigator;
import com.sylavel.ldp.utils.RxBus;
import com.sylavel.ldp.utils.ScreenUtil;
import com.sylavel.ldp.utils.StringUtils;
import com.sylavel.ldp.widget.TitleBar;
import com.sylavel.ldp.widget.adapter.BaseQuickAdapter;
import android.support.v7.widget.DividerItemDecoration;
import com.sylavel.ldp.widget.convenientbanner.ConvenientBanner;
import com.sylavel.ldp.widget.convenientbanner.holder.BannerHolderCreator;
import com.sylavel.ldp.widget.convenientbanner.listener.BannerItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import rx.functions.Action1;

public class HomeFragment
        extends BaseFragment<HomePresenter>
        implements
        View.OnClickListener,
        BannerProductView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.content_view)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Injected in initData through injectHomeFragment and copied into presenter in initView.
     */
    @Inject
    HomePresenterImpl homePresenterImpl;
    @Inject
    LocalStorage cache;

    private ProductListAdapter adapter;
    private View headerView;
    private ConvenientBanner banner;
    private View loadingView;
    private TextView categoryNameView;
    private ConfirmCallback listener;
    /**
     * The category whose products are listed; it stays null until a cached category is read, and
     * while it is null no products are requested.
     */
    private ProductCategory.HomePageBean category;
    // Cleared once the page is ready; product clicks are ignored afterwards.
    private boolean isClickable = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        component.injectHomeFragment(this);
    }

    @Override
    public void initView(View view) {
        presenter = homePresenterImpl;
        presenter.attachView(this);

        titleBar.setTitle(R.string.home_index)
                .setTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        // initRecyclerView must run first: it inflates headerView, which initBanner,
        // initHotRecommend and the lookups below search.
        initRecyclerView();
        initRefresh();
        initBanner();
        initHotRecommend();
        loadingView = ButterKnife.findById(headerView, R.id
                .list_loading);
        categoryNameView = ButterKnife.findById(headerView, R.id.tv_category_name);
        // Runs after categoryNameView is found because it writes the category name into it.
        loadCategoryCache();

        // Banners are requested on every start; products only once a category is known.
        presenter.loadBanners("1");
        if (category != null) {
            presenter.loadProducts(category.id, 1, 10);
        }

    }

    // Takes the first home page category from the cached category JSON.
    private void loadCategoryCache() {
        // With no cached JSON the category stays as it was, so on a first start no products are
        // requested; otherwise the cached home_page list must hold at least one entry, or get(0)
        // throws.
        String cacheJson = cache.load("product_category_cache");
        if (StringUtils.isNotEmpty(cacheJson)) {
            Gson gson = new Gson();
            category = gson.fromJson(cacheJson, ProductCategory.class).home_page.get(0);
            categoryNameView.setText(category.name);
        }
    }

    private void initHotRecommend() {
        ButterKnife.findById(headerView, R.id.rl_hot_recommand).setOnClickListener(this);
        // A CategoryRefreshEvent only rereads the cache and updates the shown name; products for
        // the new category are loaded on the next refresh or retry.
        addSubscription(RxBus.getInstance()
                .toObservable(CategoryRefreshEvent.class)
                .subscribe(new Action1<CategoryRefreshEvent>() {
                    @Override
                    public void call(CategoryRefreshEvent event) {
                        onCategoryRefresh(event);
                    }

                    public void onCategoryRefresh(CategoryRefreshEvent event) {
                        loadCategoryCache();
                    }
                }));
    }

    private void initBanner() {
        banner = ButterKnife.findById(headerView, R.id.banner);
        // The banner keeps a 2.7 to 1 width to height ratio: a screen width of 1080 gives a height
        // of 1080 / 2.7 = 400.
        int expectedHeight = (int) (ScreenUtil.getScreenWidth() / 2.7f);
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, expectedHeight));

    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadBanners("1");
                if (category != null) {
                    presenter.loadProducts(category.id, 1, 10);
                }
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(activity,
                LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable
                .divider_normal_drawable));
        mRecyclerView.addItemDecoration(divider);
        // The adapter receives the value isClickable has at this moment, which is true, so
        // onPageReady later has to switch the adapter off separately.
        adapter = new ProductListAdapter(activity, null, isClickable);
        // Inflated with the RecyclerView as parent so it gets fitting layout params, but not
        // attached, because addHeaderView places it in the list.
        headerView = LayoutInflater.from(activity).inflate(R.layout.home_list_header, mRecyclerView, false);

        adapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a confirmed tap opens a product page, and only before onPageReady; product
                // pages are sent with promote_type 1.
                if (listener.onResult(true)) {
                    if (isClickable) {
                        ProductInfo.DataBean product = HomeFragment.this.adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("titleName", product.product_name);
                        bundle.putString("webUrl", product.bottom_url);
                        bundle.putString("promote_id", product.product_id);
                        bundle.putString("promote_type", "1");
                        ActivityNavigator.navigate(activity, 2, bundle, 0, null);
                    }
                }

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the hot recommend row is registered with this listener; any other id falls to the
        // default branch and is ignored.
        switch (v.getId()) {
            case R.id.rl_hot_recommand:
                // Tapping the hot recommend entry asks the host to dismiss through
                // ConfirmCallback.onDismiss.
                listener.onDismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown through the host activity with an empty message.
        activity.showLoading("");
    }

    @Override
    public void hideLoading() {
        activity.hideLoading();
    }

    @Override
    public void showMessage(Object msg) {
        activity.showMessage(msg);
    }

    @Override
    public void showBanners(final BannerResult bannerResult) {
        // A reply without a list leaves the banner as it is. Looping is turned off only for exactly
        // one banner; other counts keep the banner's current loop setting.
        if (bannerResult == null || bannerResult.list == null) {
            return;
        }
        if (bannerResult.list.size() == 1) {
            banner.setCanLoop(false);
        }
        // Each page gets a new BannerViewHolder, and the click listener reads from the
        // bannerResult passed to this call, so positions index the list shown with it; banner
        // pages are sent with promote_type 3.
        banner.setPages(new BannerHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createHolder() {
                return new BannerViewHolder();
            }
        }, bannerResult.list).setPageIndicator(new int[]{R.drawable.banner_oval_normal, R
                .drawable.banner_oval_select}).setOnItemClickListener(new BannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Unlike product clicks, banner clicks do not check isClickable.
                if (listener.onResult(true)) {
                    BannerResult.ListBean item = bannerResult.list.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("titleName", item.title);
                    bundle.putString("webUrl", item.bottom_url);
                    bundle.putString("promote_id", item.id);
                    bundle.putString("promote_type", "3");
                    ActivityNavigator.navigate(activity, 2, bundle, 0, null);
                }
            }
        });
        // Automatic turning starts with an interval of 3000 after each new set of pages.
        banner.startTurning(3000);
    }

    @Override
    public void showProducts(ProductInfo result) {
        showContent();
        // The header's own loading indicator is hidden once products arrive.
        loadingView.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        adapter.setNewData(result.data);
    }

    @Override
    public void showError(String errorCodeName) {
        showErrorView(errorCodeName);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        presenter.loadBanners("1");
        if (category != null) {
            presenter.loadProducts(category.id, 1, 10);
        }
    }

    @Override
    public void onPageReady() {
        // The adapter kept its own copy of the flag when it was built, so it is switched off as
        // well; before initView the adapter is still null and only the flag changes.
        isClickable = false;
        if (adapter != null) {
            adapter.disableItemClick();
        }
    }
}
