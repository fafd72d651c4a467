package com.sylavel.ldp.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.ui.activity.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * A refresh layout wrapping a vertical RecyclerView. No adapter is set in this class.
 */
public class ActiveMessageActivity extends BaseActivity {
    @BindView
    SmartRefreshLayout refreshLayout;
    @BindView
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

        // Both refresh handlers only pass 2000 back to the layout. No data is loaded here.
        refreshLayout.a(new com.scwang.smartrefresh.layout.d.c_2() {
            @Override
            public void a_(h refreshLayout) {
                refreshLayout.g(2000);
            }
        });
        refreshLayout.a(new com.scwang.smartrefresh.layout.d.a_2() {

            @Override
            public void a(h refreshLayout) {
                refreshLayout.f(2000);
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
