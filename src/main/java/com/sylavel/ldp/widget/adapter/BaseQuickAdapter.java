/*
 * Adapts a list of items to RecyclerView rows: subclasses implement convert to fill one inflated
 * item layout, and the adapter adds an optional header row before the data and replaces every row
 * with one empty row while the data is empty and an empty view is set. getItemCount and
 * getItemViewType share that row plan, onCreateViewHolder picks a holder by type, and
 * onBindViewHolder and the click handler subtract the header count to reach a data index. Each
 * data change calls notifyDataSetChanged, so all rows are rebound.
 */
package com.sylavel.ldp.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One item layout bound through convert, with an optional header row and an optional empty view.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * The three values differ, so header and empty holders are not reused for item rows.
     */
    private static final int ITEM_VIEW = 0;
    private static final int HEADER_VIEW = 0x111;
    private static final int EMPTY_VIEW = 0x555;

    private final int layoutResId;
    private List<T> data;
    private View headerView;
    private View emptyView;
    /**
     * Set only by bindToRecyclerView; setEmptyView inflates against it.
     */
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * A null list starts empty.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // The given list is kept, not copied, so addData also grows the caller's list.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /**
     * The header is the first row, before the data rows.
     */
    public void addHeaderView(View header) {
        // A later call replaces the header, and null removes it, since getHeaderCount checks for
        // null.
        headerView = header;
        notifyDataSetChanged();
    }

    /**
     * Shown as the only row while the data is empty. bindToRecyclerView must have been called.
     */
    public void setEmptyView(int layoutResId) {
        emptyView = LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false);
        notifyDataSetChanged();
    }

    /**
     * A null list clears the data.
     */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        // Appends to the current list; a null argument throws from addAll.
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: a header and 3 items give 4 rows; 0 items with an empty view give 1 row and
        // hide the header; 0 items without one give only the header, if any.
        if (emptyView != null && data.isEmpty()) {
            return 1;
        }
        return getHeaderCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyView != null && data.isEmpty()) {
            return EMPTY_VIEW;
        }
        // With a header, position 0 is the header and positions from 1 on are items.
        return position < getHeaderCount() ? HEADER_VIEW : ITEM_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW || viewType == EMPTY_VIEW) {
            View view = viewType == HEADER_VIEW ? headerView : emptyView;
            // A view can have one parent only, so it leaves the holder it was in before.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Header and empty holders wrap the one stored view, not a fresh inflation.
            return (K) new BaseViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The data index: the header row is not counted.
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v,
                            holder.getLayoutPosition() - getHeaderCount());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == ITEM_VIEW) {
            // Header and empty rows have nothing to bind; example: with a header, position 2 binds
            // data.get(1).
            convert(holder, data.get(position - getHeaderCount()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
