/*
 * Row holder that caches child views by id in a SparseArray, so repeated binds of the same row
 * skip findViewById, and adds shortcuts for setting text and loading images.
 */
package com.gallalia.cloudcampus.ui.adapter2;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallalia.cloudcampus.utils.ImageLoaderUtils;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views;

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int res) {
        View view = views.get(res);
        // An id that is not found is cached as null and looked up again next time. The cast is
        // unchecked, so a wrong type fails with ClassCastException where the caller assigns the
        // result.
        if (view == null) {
            view = itemView.findViewById(res);
            views.put(res, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
    }

    public void loadImage(int viewId, String url) {
        ImageView view = findView(viewId);
        // Loading goes through the shared ImageLoaderUtils instance.
        ImageLoaderUtils.getInstance().displayImage(url, view);
    }
}
