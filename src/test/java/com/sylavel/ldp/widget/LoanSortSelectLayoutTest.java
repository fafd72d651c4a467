/*
 * Checks LoanSortSelectLayout, a row of category tabs filled from LoanPageBean items, and the data
 * index it reports to its OnItemSelectListener. The test records every reported index in picked.
 * It then drives selection both through setCheckPosition and by clicking child views, and finally
 * replaces the data.
 */
package com.sylavel.ldp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sylavel.ldp.mvp.entry.ProductCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoanSortSelectLayoutTest {

    @Test
    public void tabsSitBetweenDividersAndReportTheirDataIndex() {
        LoanSortSelectLayout layout = new LoanSortSelectLayout(RuntimeEnvironment.getApplication());
        final List<Integer> picked = new ArrayList<>();
        layout.setOnItemSelectListener(new LoanSortSelectLayout.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                picked.add(position);
            }
        });
        List<ProductCategory.LoanPageBean> data = Arrays.asList(bean("11", "全部"), bean("12", "小额急借"), bean("13", "大额分期"));
        layout.setData(data);
        // Three items give five children: a TextView per item with a non-text divider between
        // neighbours, so item i sits at child 2 * i.
        assertEquals(5, layout.getChildCount());
        assertEquals("全部", ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals("小额急借", ((TextView) layout.getChildAt(2)).getText().toString());
        assertEquals("大额分期", ((TextView) layout.getChildAt(4)).getText().toString());
        assertFalse(layout.getChildAt(1) instanceof TextView);
        assertFalse(layout.getChildAt(3) instanceof TextView);

        // setCheckPosition takes a data index: index 2 selects child 4 and reports 2, which maps
        // back through getData to id 13.
        layout.setCheckPosition(2);
        assertTrue(layout.getChildAt(4).isSelected());
        assertEquals(Arrays.asList(2), picked);
        assertEquals("13", layout.getData().get(picked.get(0)).id);

        // Two clicks on child 2 report data index 1 only once. setCheckPosition(3), past the last
        // item, reports nothing and leaves child 2 selected.
        layout.getChildAt(2).performClick();
        layout.getChildAt(2).performClick();
        layout.setCheckPosition(3);
        assertEquals(Arrays.asList(2, 1), picked);
        assertTrue(layout.getChildAt(2).isSelected());
        assertFalse(layout.getChildAt(4).isSelected());

        // Both null and an empty list are ignored, so the five children and the earlier list stay
        // in place.
        layout.setData(null);
        layout.setData(Collections.<ProductCategory.LoanPageBean>emptyList());
        assertEquals(5, layout.getChildCount());
        assertSame(data, layout.getData());

        // A single item gives one child with no divider, and selecting index 0 reports 0.
        layout.setData(Arrays.asList(bean("11", "全部")));
        assertEquals(1, layout.getChildCount());
        layout.setCheckPosition(0);
        assertEquals(Arrays.asList(2, 1, 0), picked);
    }

    private static ProductCategory.LoanPageBean bean(String id, String name) {
        ProductCategory.LoanPageBean bean = new ProductCategory.LoanPageBean();
        bean.id = id;
        bean.name = name;
        return bean;
    }
}
