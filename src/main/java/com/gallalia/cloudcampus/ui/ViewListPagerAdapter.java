/*
 * Pager adapter whose pages are ready-made views. instantiateItem adds the stored view to the
 * container and returns it as the page key, isViewFromObject matches by identity, and destroyItem
 * removes it. Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged rebuilds
 * all pages.
 */
package com.gallalia.cloudcampus.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter<T extends View> extends PagerAdapter {

    private List<T> items = new ArrayList<>();

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not seen.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(items.get(position));
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // -2: position no longer known, pages are rebuilt on refresh
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
