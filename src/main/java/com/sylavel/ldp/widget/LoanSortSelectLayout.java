/*
 * A horizontal row of equal-width text tabs, one per LoanPageBean, separated by thin divider
 * views, with at most one tab selected at a time. setData rebuilds the children so that tabs sit
 * at even child indexes and dividers at odd ones. onClick and setCheckPosition both rely on that
 * layout to convert between a child index and a data position, and the chosen position is reported
 * to the listener.
 */
package com.sylavel.ldp.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavel.ldp.R;
import com.sylavel.ldp.mvp.entry.ProductCategory;
import com.sylavel.ldp.utils.DimenUtil;

import java.util.List;

/**
 * 标的分类点击subtab
 */
public class LoanSortSelectLayout extends LinearLayout implements View.OnClickListener {

    /**
     * The tab currently marked selected, or null before any click; onClick compares it by
     * identity.
     */
    private View                    selectedView;
    private OnItemSelectListener    listener;
    private List<ProductCategory.LoanPageBean> data;

    public LoanSortSelectLayout(Context context) {
        this(context, null);
    }

    public LoanSortSelectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoanSortSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<ProductCategory.LoanPageBean> data) {
        // A null or empty list is ignored, so the old tabs and data stay in place.
        if (data != null && data.size() > 0) {
            this.data = data;
            removeAllViews();
            if (data.size() == 1) {
                addTab(data.get(0).name);
            }
            else {
                // Adds a divider after every tab except the last, so n items give 2n-1 children;
                // e.g. 3 items give tab, divider, tab, divider, tab.
                for (int i = 0; i < data.size() - 1; i++) {
                    addTab(data.get(i).name);
                    addDivider();
                }
                addTab(data.get(data.size() - 1).name);
            }
        }
    }

    public void setCheckPosition(int index) {
        // Tab i lives at child 2i, and an index beyond the children is ignored. The programmatic
        // click goes through onClick, so the listener fires too unless that tab is already
        // selected.
        if (getChildCount() > index * 2) {
            getChildAt(index * 2).performClick();
        }
    }

    public List<ProductCategory.LoanPageBean> getData() {
        return data;
    }

    private void addTab(String name) {
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        TextView tabView = new TextView(getContext());
        tabView.setGravity(Gravity.CENTER);

        // Blue while pressed or selected, dark grey otherwise; the empty state set comes last
        // because ColorStateList uses the first entry that matches, so it acts as the default.
        ColorStateList colorStateList = new ColorStateList((new int[][] {
                new int[] {android.R.attr.state_pressed},
                new int[] {android.R.attr.state_selected}, new int[] {}}),
                new int[] {Color.rgb(40, 120, 218), Color.rgb(40, 120, 218), Color.rgb(51, 51, 51)
        });
        tabView.setTextColor(colorStateList);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tabView.setSelected(false);
        tabView.setText(name);
        tabView.setOnClickListener(this);
        addView(tabView, params);
    }

    private void addDivider() {
        LayoutParams params = new LayoutParams(DimenUtil.toPx(getContext(), 1),
                DimenUtil.toPx(getContext(), 26));
        View divider = new View(getContext());
        divider.setBackgroundResource(R.color.space_line_color);
        addView(divider, params);
    }

    @Override
    public void onClick(View v) {
        // Clicking the tab that is already selected does nothing and does not notify the listener.
        if (v != selectedView) {
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            selectedView = v;
            selectedView.setSelected(true);
            if (listener != null) {
                // Halving the child index maps a tab back to its data position; e.g. child 4 is
                // position 2.
                listener.onItemSelected(indexOfChild(v) / 2);
            }
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
