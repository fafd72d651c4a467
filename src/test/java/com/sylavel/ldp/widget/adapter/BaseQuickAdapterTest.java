/*
 * Checks BaseQuickAdapter, through its ProductListAdapter subclass, inside a RecyclerView placed
 * in a Robolectric activity. A header is added after binding. The test then checks that rows shift
 * by one while click callbacks still give data indexes, that the empty view replaces everything
 * once the data is empty, and that new data brings back the header and rows. layOut runs after
 * each change so the RecyclerView has laid-out children to inspect.
 */
package com.sylavel.ldp.widget.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.entry.ProductInfo;
import com.sylavel.ldp.mvp.ui.adapter.ProductListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    @Test
    public void headerShiftsRowsButNotClickPositionsAndEmptyViewStandsAlone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        List<ProductInfo.DataBean> products = new ArrayList<>();
        for (String name : new String[]{"闪电借", "快易贷", "随心花"}) {
            ProductInfo.DataBean product = new ProductInfo.DataBean();
            product.product_name = name;
            products.add(product);
        }
        ProductListAdapter adapter = new ProductListAdapter(activity, products, true);
        final List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clicked.add(position);
            }
        });
        adapter.bindToRecyclerView(list);
        View header = new TextView(activity);
        adapter.addHeaderView(header);
        layOut(list);
        // Three products plus the header make four items, with the header as the first child.
        assertEquals(4, adapter.getItemCount());
        assertSame(header, list.getChildAt(0));
        // Layout position 2 holds the second product because the header takes position 0. Clicking
        // it reports 1, not 2, so each recorded position indexes getData directly.
        View second = list.findViewHolderForLayoutPosition(2).itemView;
        assertEquals("快易贷", ((TextView) second.findViewById(R.id.tv_project_title)).getText().toString());
        second.performClick();
        list.findViewHolderForLayoutPosition(1).itemView.performClick();
        assertEquals(2, clicked.size());
        assertEquals("快易贷", adapter.getData().get(clicked.get(0)).product_name);
        assertEquals("闪电借", adapter.getData().get(clicked.get(1)).product_name);

        // Setting the empty view leaves the count at four while products are present. Once
        // setNewData(null) empties the list, the count is one and the only child shows the
        // empty_activity string, with no header beside it.
        adapter.setEmptyView(R.layout.empty_layout);
        assertEquals(4, adapter.getItemCount());
        adapter.setNewData(null);
        layOut(list);
        assertEquals(1, adapter.getItemCount());
        assertEquals(1, list.getChildCount());
        assertEquals(activity.getString(R.string.empty_activity), ((TextView) list.getChildAt(0)).getText().toString());

        // Giving the products back restores the header plus three rows as four children.
        adapter.setNewData(products);
        layOut(list);
        assertEquals(4, list.getChildCount());
        assertSame(header, list.getChildAt(0));
    }

    /**
     * Idling the main looper runs tasks posted to it before the measure and layout passes. The
     * 4000-pixel height leaves room for every row to become a child.
     */
    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }
}
