/*
 * A screen with a pull-to-refresh layout around a vertical list. getLayoutId supplies the layout,
 * and the generated binder fills the two view fields. initView does nothing, and initData then
 * connects the refresh and load-more gestures and sets up the list. Neither gesture fetches
 * anything; each indicator is only closed after a delay.
 */
package com.sylavel.ldp.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActiveMessageActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.active_recycler_view)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_message;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // Runs on a pull-down. The lambda parameter shadows the field, so the call goes to the
        // layout passed in by the library.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 2000 ms. No data is reloaded, so the list stays
                // the same.
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends the load-more animation after 2000 ms without appending any rows.
                refreshLayout.finishLoadMore(2000);
            }
        });
// 使用线性布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        LayoutInflater.from(this).inflate(R.layout.home_list_header, mRecyclerView, false);

        // 模拟数据
        List<String> datas = new ArrayList<String>();
        for (int i = 0; i < 20; i++) {
            datas.add("" + i);
        }
    }

}
