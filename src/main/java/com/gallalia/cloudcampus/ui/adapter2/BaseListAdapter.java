/*
 * Base class for ListView-style adapters that keep rows in their own list and leave the row layout
 * and the binding to subclasses. getView inflates a row only when no recycled view is passed in,
 * then hands it to buildItemView, so subclasses must set every field on each call.
 */
package com.gallalia.cloudcampus.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;

    public BaseListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void appendItems(List<T> cells) {
        items.addAll(cells);
        notifyDataSetChanged();
    }

    public void clearAll() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike clearAll, this does not notify, so the list keeps showing old rows until some later
     * change calls notifyDataSetChanged.
     */
    public void clearSilently() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end return null instead of throwing; negative positions still
        // throw from List.get.
        if (position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever rows are inserted or cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = convertView;

        if (contentView == null) {
            // getLayoutRes is consulted only on first inflation, and a recycled view keeps the
            // layout it was created with.
            contentView = LayoutInflater.from(context).inflate(getLayoutRes(position), null);
        }

        return buildItemView(position, contentView);
    }

    public abstract int getLayoutRes(int position);

    public abstract View buildItemView(int position, View contentView);
}
