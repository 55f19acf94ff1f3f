/*
 * Lists the circles the user administers in a paginated pull-to-refresh list, where each row shows
 * its audit state and offers edit, settings and a cancel or re-apply action. initListeners wires
 * the refresh layout to this fragment and builds the adapter, whose convert picks the visible
 * views from is_audit and routes clicks to the CircleContentPresenter. The presenter answers
 * through onDataLoaded, onCancelApplySuccess and onAuditSuccess. pageIndex and isLoadMore are
 * shared by onRefresh, onLoadMore and onDataLoaded, and selectedPosition links a row click to the
 * success callback that later patches that row.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.api.CircleContentPresenter;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.gallalia.cloudcampus.contract.circle.admin.CCTAdministrationView;

import java.util.List;

/**
 * Implements OnRefreshLoadMoreListener so pull and scroll gestures drive paging, and
 * CCTAdministrationView so the presenter can push results and action outcomes back.
 */
public class CCTAdministrationFragment extends BaseMvpFragment<CircleContentPresenter> implements OnRefreshLoadMoreListener, CCTAdministrationView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Assigned only in initListeners, so onDataLoaded and the success callbacks depend on
     * initListeners having run first.
     */
    BaseRecyclerAdapter<ContentCircleEntity> adapter;

    /**
     * One-based page number for the presenter. onRefresh resets it to 1 and onLoadMore advances it.
     */
    int pageIndex = 1;

    /**
     * Set true by onLoadMore and false by onRefresh, then passed to refreshItems so the arriving
     * page is treated as a load-more result or as a fresh first page.
     */
    boolean isLoadMore = false;
    /**
     * Row index of the most recent cancel or apply click; only one is tracked, so a success
     * callback patches whichever row was clicked last.
     */
    int selectedPosition = 0;

    public static CCTAdministrationFragment newInstance() {
        return new CCTAdministrationFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_common_fresh_list;
    }


    @Override
    public void initListeners() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        // The adapter is created inline with the admin row layout and kept in the field so the
        // presenter callbacks can reach it.
        mRecyclerView.setAdapter(adapter = new BaseRecyclerAdapter<ContentCircleEntity>(getHostContext(), R.layout.item_content_circle_admin, this) {

            @Override
            public void convert(BaseViewHolder holder, final ContentCircleEntity item, int position) {
                ImageView tv_icon = holder.findView(R.id.tv_icon);
                TextView tv_title = holder.findView(R.id.tv_title);
                TextView tv_describe = holder.findView(R.id.tv_describe);
                TextView tv_person_num = holder.findView(R.id.tv_person_num);

                ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(item.icon, R.mipmap.default_head_pic, tv_icon);
                final TextView examineResult = holder.findView(R.id.examineResult);
                final LinearLayout examineChange = holder.findView(R.id.examineChange);
                final ImageView edit = holder.findView(R.id.circel_edit);
                final ImageView setting = holder.findView(R.id.circel_settint);

                final TextView examineOp = holder.findView(R.id.examineOp);
                tv_title.setText(item.title);
                tv_describe.setText(item.describe);
                // Member count and topic count are joined into a single label, e.g. focus_count 12
                // and theme_count 3 give "12个成员,3个话题数".
                tv_person_num.setText(item.focus_count + "个成员," + item.theme_count + "个话题数");
                // Edit and settings icons each open a screen that receives this row's entity.
                RxView.clicks(edit).subscribe(aVoid -> openEditCircle(item, aVoid));
                RxView.clicks(setting).subscribe(aVoid -> openCircleSetting(item, aVoid));

                if ("0".equals(item.is_audit)) {
                    //"0":"审核中", "2":"已取消"，"-1":审核不通过
                    examineResult.setVisibility(View.VISIBLE);
                    examineChange.setVisibility(View.GONE);
                    examineOp.setVisibility(View.VISIBLE);
                    examineResult.setText("审核中");
                    examineResult.setTextColor(0xffB90014);
                    examineOp.setText("取消");
                    examineOp.setBackgroundColor(0xffC5C5C4);
                } else if ("1".equals(item.is_audit)) {
                    examineResult.setVisibility(View.GONE);
                    examineChange.setVisibility(View.VISIBLE);
                    examineOp.setVisibility(View.GONE);
                } else if ("2".equals(item.is_audit)) {

                    examineResult.setVisibility(View.VISIBLE);
                    examineChange.setVisibility(View.GONE);
                    examineOp.setVisibility(View.VISIBLE);
                    examineResult.setText("已取消");
                    examineResult.setTextColor(0xffB2B2B1);
                    examineOp.setText("申请");
                    examineOp.setBackgroundColor(0xffF08A2F);
                } else if ("-1".equals(item.is_audit)) {

                    examineResult.setVisibility(View.VISIBLE);
                    examineChange.setVisibility(View.GONE);
                    examineOp.setVisibility(View.GONE);
                    examineResult.setText("审核不通过");

                }

                // The click handler decides which request to send from the label that the state
                // branch above wrote, not from is_audit directly.
                RxView.clicks(examineOp).subscribe(aVoid -> onExamineOperationClick(position, examineOp, item, aVoid));
            }

            // Stores the position before the request because the presenter's success callbacks
            // carry no position.
            private void onExamineOperationClick(int position, TextView examineOp, ContentCircleEntity item, Object aVoid) throws Exception {
                selectedPosition = position;
                // Example: a row in state "0" shows "取消", so a click calls deleteContent(item.id);
                // onCancelApplySuccess then sets it to "2", the rebind shows "申请", and the next
                // click calls addContent, after which onAuditSuccess sets it back to "0".
                if ("取消".equals(examineOp.getText().toString())) {
                    presenter.deleteContent(item.id);
                } else {
                    presenter.addContent(item.id);
                }

            }

            // Opens CreateUpdateCircleActivity in edit mode by passing IsCreateCircle false
            // together with the whole entity.
            private void openEditCircle(ContentCircleEntity item, Object aVoid) throws Exception {
                Intent intent = new Intent(context, CreateUpdateCircleActivity.class);
                intent.putExtra("IsCreateCircle", false);
                intent.putExtra("CreateCircleEntity", item);
                CCTAdministrationFragment.this.startActivity(intent);
            }

            //圈子设置
            private void openCircleSetting(ContentCircleEntity item, Object aVoid) throws Exception {
                Bundle bundle = new Bundle();
                bundle.putSerializable("CreateCircleEntity", item);
                ActivityUtils.startActivity(context, AdminCircleSettingActivity.class, bundle);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                openCircleDetail((ContentCircleEntity) data, position);
            }

            // Taps on rows whose is_audit is not "1" do nothing; approved rows open
            // ConentCircleTypeActivity with only the circle id.
            public void openCircleDetail(ContentCircleEntity circleEntity, int position) {
                if ("1".equals(circleEntity.is_audit)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ContentCircleEntityId", circleEntity.id);
                    ActivityUtils.startActivity(getHostContext(), ConentCircleTypeActivity.class, bundle);
                }
            }
        });

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onMessageEvent(EventMessage eventMessage) {
        // A CreateChangeCircle event resets the list to page one through the same path as a manual
        // pull.
        if ("CreateChangeCircle".equals(eventMessage.getTag())) {
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void loadData() {
        // When offline, no loading indicator is shown and no request is made, so the list keeps
        // its current contents.
        if (ActivityUtils.isNetworkAvailable()) {
            showLoading("正在加载...");
            loadCircles();
        }
    }

    @Override
    public void injectComponent() {
        getFragmentComponent().injectCCTAdministrationFragment(this);
    }

    @Override
    public void onDataLoaded(List<ContentCircleEntity> contentCircleEntities) {
        // mRefreshLayout is passed along so the adapter can act on the refresh layout together
        // with the items.
        adapter.refreshItems(contentCircleEntities, isLoadMore, mRefreshLayout);
    }

    @Override
    public void onCancelApplySuccess() {
        // Marks the row as cancelled locally instead of reloading; notifyDataSetChanged rebinds
        // every row, so convert redraws the label as "申请".
        adapter.getItem(selectedPosition).is_audit = "2";
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAuditSuccess() {
        // Marks the row as under review again after a successful re-apply, so the next bind shows
        // "取消".
        adapter.getItem(selectedPosition).is_audit = "0";
        adapter.notifyDataSetChanged();
    }

    private void loadCircles() {
        // The page goes to the presenter as a string, e.g. pageIndex 3 is sent as "3".
        presenter.loadContentCircles("" + pageIndex);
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
