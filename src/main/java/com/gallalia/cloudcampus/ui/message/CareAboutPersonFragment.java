package com.gallalia.cloudcampus.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.contract.care.CareContract;
import com.gallalia.cloudcampus.entity.CareAboutMyEntity;
import com.gallalia.cloudcampus.di.care.CareAboutMyPresenter;
import com.gallalia.cloudcampus.ui.adapter.CareAboutMyAdapter;
import com.gallalia.cloudcampus.ui.circle.CircleInfoActivity;
import com.gallalia.cloudcampus.ui.circle.SecondCommentActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventBusUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.ScreenUtils;

import java.util.List;

/**
 * Paged list of care notifications. The page counter and isLoadingMore decide whether a response
 * replaces the list or extends it.
 */
public class CareAboutPersonFragment extends BaseMvpFragment<CareAboutMyPresenter> implements OnRefreshLoadMoreListener, CareContract.CareView {

    /**
     * Page numbers start at 1 and are sent as text, so page 3 is requested as "3".
     */
    int page = 1;
    boolean isLoadingMore = false;
    /**
     * Index of the item whose delete is in flight. A second delete issued before the first returns
     * overwrites it.
     */
    int position;
    CareAboutMyAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    public static CareAboutPersonFragment newInstance() {
        return new CareAboutPersonFragment();
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "通知";
    }

    @Override
    public void initListeners() {
        // The toolbar sits under the status bar. Its height grows by the padding so the content
        // area keeps its size, e.g. 56 + 24 = 80.
        int height = ScreenUtils.getStatusBarHeight(getHostContext());
        getToolbar().setPadding(0, height, 0, 0);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getToolbar().getLayoutParams();
        lp.height += height;
        getToolbar().setLayoutParams(lp);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        adapter = new CareAboutMyAdapter(getHostContext(), R.layout.item_care_about_my, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change drops the adapter's pending menu.
                adapter.setPendingMenu(null);
            }
        });
        adapter.setListener(new CareAboutMyAdapter.OnItemActionListener() {
            @Override
            public void onFirstAction(CareAboutMyEntity item, int position) {
                CareAboutPersonFragment.this.position = position;
                presenter.deleteCare(item.id, item.type);
            }

            @Override
            public void onSecondAction(CareAboutMyEntity item, int position) {
                Bundle bundle = new Bundle();
                // Types "1" and "3" always open the topic view. Other types open it only when
                // is_er is "0", and otherwise open the second-level comment view.
                if ("1".equals(item.type) || "3".equals(item.type)) {
                    bundle.putString("CircleEnterReplyId", item.reply_id);
                    bundle.putString("CircleEnterTopicId", item.theme_id);
                    ActivityUtils.startActivity(getHostContext(), CircleInfoActivity.class, bundle);
                } else {
                    if ("0".equals(item.is_er)) {
                        bundle.putString("CircleEnterReplyId", item.reply_id);
                        bundle.putString("CircleEnterTopicId", item.theme_id);
                        ActivityUtils.startActivity(getHostContext(), CircleInfoActivity.class, bundle);
                    } else {
                        bundle.putString("TopicMsgReplyId", item.reply_id);
                        ActivityUtils.startActivity(getHostContext(), SecondCommentActivity.class, bundle);
                    }
                }
                // Only unread items are marked. The list updates at once and the server is told
                // afterwards, so repeat taps send nothing.
                if ("0".equals(item.is_read)) {
                    item.is_read = "1";
                    adapter.notifyDataSetChanged();
                    presenter.cancelCare(item.id, item.type);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    @Override
    public void injectComponent() {
        getFragmentComponent().injectCareAboutPersonFragment(this);
    }

    @Override
    public void loadData() {
        // With no network, nothing is requested and no loading indicator is shown.
        if (ActivityUtils.isNetworkAvailable()) {
            showLoading("正在获取...");
            requestPage();
        }
    }

    private void requestPage() {
        presenter.loadCareList("" + page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent, and the response is appended.
        isLoadingMore = true;
        page++;
        requestPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadingMore = false;
        // A refresh restarts at page 1, and the response replaces the list.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestPage();
    }

    public void triggerRefresh() {
        // The layout is null until the views are bound, so an early call does nothing.
        if (mRefreshLayout != null) {
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void showEntities(List<CareAboutMyEntity> list) {
        adapter.refreshItems(list, isLoadingMore, mRefreshLayout);
        // Unread items are recounted over everything loaded after each list change.
        EventBusUtils.post(new EventMessage("UnReadMsg", countUnread()));
    }

    /**
     * Counts only items loaded so far, not those on pages not yet fetched.
     */
    public int countUnread() {
        int n = 0;
        for (CareAboutMyEntity item : adapter.getItems()) {
            if ("0".equals(item.is_read)) n++;
        }
        return n;
    }

    @Override
    public void postUnreadCount() {
        EventBusUtils.post(new EventMessage("UnReadMsg", countUnread()));
    }

    @Override
    public void onDeleteSuccess() {
        adapter.removeItem(position);
        EventBusUtils.post(new EventMessage("UnReadMsg", countUnread()));
    }
}
