/*
 * Base RecyclerView adapter that inflates one fixed layout for every row, owns its item list and
 * lets subclasses bind each row in convert. When it has an MvpView, taken from the three-argument
 * constructor or from a context that implements it, addItems shows the empty state for an empty
 * list and hides the state views otherwise. refreshItems builds on this for a SmartRefreshLayout:
 * it replaces the list on refresh or appends on load-more, then finishes both indicators. Row
 * clicks are throttled through RxView and passed to an optional listener.
 */
package com.gallalia.cloudcampus.ui.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.base.MvpView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private int layoutId;
    private List<T> items = new ArrayList();
    private OnItemClickListener itemClickListener;
    protected Context context;
    protected LayoutInflater inflater;
    private MvpView stateView;
    private boolean emptyEnabled = true;

    public BaseRecyclerAdapter(Context context,
                               int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.layoutId = layoutId;
        // Only a context that itself implements MvpView is picked up here; otherwise no empty or
        // state views are driven.
        if (context instanceof MvpView) {
            stateView = (MvpView) context;
        }
    }

    public BaseRecyclerAdapter(Context context,
                               int layoutId,
                               MvpView stateView) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.layoutId = layoutId;
        this.stateView = stateView;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final T item = items.get(position);
        // The listener is checked at bind time, so rows bound before setOnItemClickListener get no
        // click handling until they are bound again.
        if (itemClickListener != null) {
            // item clicks are throttled to one per two seconds
            RxView.clicks(holder.itemView)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(click -> notifyItemClick(item, position, click));
        }
        convert(holder, item, position);
    }

    private void notifyItemClick(T item, int position, Object click) throws Exception {
        itemClickListener.onItemClick(item, position);
    }

    public abstract void convert(BaseViewHolder helper, T item, int position);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void addItems(List<T> models) {
        items.addAll(models);
        // The check runs after appending, so the empty state appears only when the old list and
        // the new models are both empty. For example, adding [] to 3 rows hides the state views.
        // With emptyEnabled false, an empty list neither shows nor hides anything.
        if (items.size() == 0 && stateView != null) {
            if (emptyEnabled)
                stateView.showEmpty();
        } else if (stateView != null) {
            stateView.hideAll();
        }
        notifyDataSetChanged();
    }

    public void hideState() {
        if (stateView != null)
            stateView.hideAll();
    }

    public void setEmptyEnabled(boolean enabled) {
        emptyEnabled = enabled;
    }

    /**
     * 刷新加载集合数据,并给出加载状态
     */
    public void refreshItems(List<T> models, boolean isLoad, SmartRefreshLayout rl) {
        // On null models neither the list nor the refresh layout is touched, so finishRefresh and
        // finishLoadMore are not called.
        if (models == null) return;
        // isLoad false means a refresh, so the old rows are cleared first and the new page
        // replaces them. clearItems does not notify; the notify in addItems covers both steps.
        if (!isLoad) {
            clearItems();
        }
        addItems(models);
        rl.finishRefresh();
        // An empty page ends load-more in its no-more-data state, even when it comes from a
        // refresh.
        if (models.size() == 0) {
            rl.finishLoadMoreWithNoMoreData();
        } else {
            rl.finishLoadMore();
        }
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Throws for out-of-range positions, unlike BaseListAdapter.getItem.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it need a notify call afterwards.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Does not notify; callers follow this with addItems or notifyDataSetChanged.
     */
    public void clearItems() {
        items.clear();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The listener's T is separate from the adapter's T because setOnItemClickListener takes the
     * raw type.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
