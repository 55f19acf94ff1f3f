/*
 * Shows one type of circles in a paginated pull-to-refresh list, with a follow or unfollow button
 * on each row. newInstance stores circleType both in a field and in the arguments, and onCreate
 * restores it, so the type survives the fragment being recreated. Row clicks go to the
 * ContentCirclePresenter. A successful follow or unfollow removes the clicked row, and a follow
 * also posts AddOrCancelCircle, which only circleType 0 instances listen for and reload on. A row
 * whose id is "0" is drawn with placeholders, uses circle_id for requests, and cannot be opened.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.api.ContentCirclePresenter;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventBusUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.gallalia.cloudcampus.contract.circle.focus.CCTFocusRecommendView;

import java.util.List;

public class CCTFocusRecommendFragment extends BaseMvpFragment<ContentCirclePresenter> implements OnRefreshLoadMoreListener, CCTFocusRecommendView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    BaseRecyclerAdapter<ContentCircleEntity> adapter;

    int pageIndex = 1;

    boolean isLoadMore = false;
    int selectedPosition = 0;
    int circleType = 0;

    public static CCTFocusRecommendFragment newInstance(int circleType) {
        CCTFocusRecommendFragment focusRecommendFragment = new CCTFocusRecommendFragment();
        // The field covers use before onCreate, and the arguments restore the value after the
        // system recreates the fragment.
        focusRecommendFragment.circleType = circleType;
        Bundle args = new Bundle();
        args.putInt("circleType", circleType);
        focusRecommendFragment.setArguments(args);
        return focusRecommendFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, which makes this the type-0 list that
            // listens for events.
            circleType = getArguments().getInt("circleType");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }

    @Override
    public void initListeners() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        mRecyclerView.setAdapter(adapter = new BaseRecyclerAdapter<ContentCircleEntity>(getHostContext(), R.layout.item_content_circle_content, this) {
            @Override
            public void convert(BaseViewHolder holder, final ContentCircleEntity item, int position) {
                ImageView tv_icon = holder.findView(R.id.tv_icon);
                TextView tv_title = holder.findView(R.id.tv_title);
                TextView tv_describe = holder.findView(R.id.tv_describe);
                TextView tv_person_num = holder.findView(R.id.tv_person_num);
                ImageView addOrCancle = holder.findView(R.id.iv_addOrCancle);
                tv_title.setText(item.title);
                // An id of "0" gets the default icon and blank description and counts instead of
                // the entity's data.
                if ("0".equals(item.id)) {
                    ImageLoaderUtils.getInstance().displayResourceImage(R.mipmap.default_head_pic, tv_icon);
                    tv_describe.setText("");
                    tv_person_num.setText("");
                } else {
                    ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(item.icon, R.mipmap.default_head_pic, tv_icon);
                    tv_describe.setText(item.describe);
                    tv_person_num.setText(item.focus_count + "个成员," + item.theme_count + "个话题数");
                }


                // is_focus "0" shows bg_pluso; any other value shows red_jian, and the click
                // handler below uses the same test to choose its request.
                if ("0".equals(item.is_focus)) {
                    addOrCancle.setImageResource(R.mipmap.bg_pluso);
                } else {
                    addOrCancle.setImageResource(R.mipmap.red_jian);
                }

                RxView.clicks(addOrCancle).subscribe(aVoid -> onFocusClick(position, item, aVoid));
            }

            // The position is recorded first because onFocusSuccess and onFocusCancelSuccess
            // remove the row at selectedPosition.
            private void onFocusClick(int position, ContentCircleEntity item, Object aVoid) throws Exception {
                selectedPosition = position;
                if ("0".equals(item.is_focus)) {
                    // Rows with id "0" send circle_id instead, e.g. id "0" and circle_id "42" call
                    // addContentToCircle("42").
                    presenter.addContentToCircle("0".equals(item.id) ? item.circle_id : item.id);
                } else {
                    presenter.removeContent("0".equals(item.id) ? item.circle_id : item.id);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                openCircleDetail((ContentCircleEntity) data, position);
            }

            public void openCircleDetail(ContentCircleEntity circleEntity, int position) {
                // Tapping a row with id "0" shows a toast and does not open the detail screen.
                if ("0".equals(circleEntity.id)) {

                    ActivityUtils.showToast(getHostContext(), "该圈子已下架，或被删除，如有疑问请联系管理员！");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("ContentCircleEntityId", circleEntity.id);
                ActivityUtils.startActivity(getHostContext(), ConentCircleTypeActivity.class, bundle);
            }
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Only the circleType 0 list receives events, so only that list reloads on
        // AddOrCancelCircle.
        return circleType == 0;
    }

    @Override
    public void onMessageEvent(EventMessage eventMessage) {
        if ("AddOrCancelCircle".equals(eventMessage.getTag())) {
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void loadData() {
        if (ActivityUtils.isNetworkAvailable()) {
            showLoading("正在加载...");
            loadCircles();
        }
    }

    @Override
    public void injectComponent() {
        getFragmentComponent().injectCCTFocusRecommendFragment(this);
    }

    @Override
    public void onDataLoaded(List<ContentCircleEntity> contentCircleEntities) {
        adapter.refreshItems(contentCircleEntities, isLoadMore, mRefreshLayout);
    }

    @Override
    public void onFocusCancelSuccess() {
        // The row is removed locally without reloading the page.
        adapter.removeItem(selectedPosition);
    }

    @Override
    public void onFocusSuccess() {
        // The event is posted before the row is removed, so any type-0 list reloads to show the
        // newly followed circle.
        EventBusUtils.post(new EventMessage("AddOrCancelCircle"));
        adapter.removeItem(selectedPosition);
    }

    private void loadCircles() {
        // Sends the page as a string together with circleType, e.g. page 2 of type 1 is sent as
        // ("2", 1).
        presenter.loadContentCirclesByType("" + pageIndex, circleType);

    }

    // loads the next page
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The flag is set before the request, so onDataLoaded appends the result.
        isLoadMore = true;
        pageIndex++;
        loadCircles();
    }

    // reloads from the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        pageIndex = 1;
        // Clears the no-more-data state so that load-more works again after the previous listing
        // reached its end.
        mRefreshLayout.setNoMoreData(false);
        loadCircles();
    }
}
