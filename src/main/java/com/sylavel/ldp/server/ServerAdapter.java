/*
 * Backs a ListView with a mutable list of ServerEntry objects; every mutator calls
 * notifyDataSetChanged so the list redraws.
 */
package com.sylavel.ldp.server;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists server entries, one row per entry showing its name and URL.
 */
public class ServerAdapter extends BaseAdapter {
    private List<ServerEntry> data = new ArrayList<>();

    public ServerAdapter() {
    }

    public void setData(List<ServerEntry> data) {
        // The given list is kept, not copied, so add and remove then change the caller's list too.
        this.data = data;
        notifyDataSetChanged();
    }

    public List<ServerEntry> getData() {
        return data;
    }

    public void add(ServerEntry entry) {
        data.add(entry);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // List.remove by index; later entries shift down one position.
        data.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when an earlier entry is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused when offered; only a missing one is inflated from the
            // platform's two-line layout.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // text1 gets the name and text2 the URL.
        ServerEntry entry = data.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(entry.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(entry.getUrl());
        return convertView;
    }
}
