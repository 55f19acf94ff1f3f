package com.gallalia.cloudcampus.ui;

import android.support.v4.view.v;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewListPagerAdapter<T extends View> extends v {

    private List<T> items = new ArrayList<>();

    /**
     * Copies the entries into its own list, so later changes to the caller's list have no effect
     * until setItems is called again.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        c();
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object a(ViewGroup container, int position) {
        container.addView(items.get(position));
        return items.get(position);
    }

    @Override
    public int b() {
        return items == null ? 0 : items.size();
    }


    @Override
    public int a(Object object) {
        // -2: position no longer known, pages are rebuilt on refresh
        return -2;
    }

    @Override
    public boolean a(View view, Object object) {
        return view == object;
    }
}
