/*
 * Lists semesters and opens the grade screen for the one tapped. loadData shows a loading message
 * and asks SemesterPresenter for semesters, passing the value SpUtils holds under "UserXh".
 * Results arrive through showSemesters and go to the adapter. Tapping a row puts that
 * SemesterEntity into a bundle and starts AchievementActivity. The refresh and load-more callbacks
 * reset or advance page and request again, but initData switches both gestures off.
 */
package com.gallalia.cloudcampus.ui.home.searchAchievement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.achievement.SemesterContract;
import com.gallalia.cloudcampus.entity.SemesterEntity;
import com.gallalia.cloudcampus.achievement.presenter.SemesterPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.SpUtils;

import java.util.List;

@Route("9")
public class SemesterListActivity extends BaseMvpActivity<SemesterPresenter>
    implements OnRefreshLoadMoreListener, SemesterContract.SemesterView {

  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

  BaseRecyclerAdapter<SemesterEntity> adapter;

  /**
   * page starts at 1; onLoadMore adds one and onRefresh resets it to 1. isLoadingMore records
   * which gesture issued the last request, and showSemesters passes it to refreshItems.
   */
  int page = 1;
  boolean isLoadingMore = false;

  @Override public int getLayoutId() {
    return R.layout.view_common_fresh_list;
  }

  @Override public String getTitleText() {
    return "成绩查询";
  }

  @Override public void injectComponent() {
    getActivityComponent().inject(this);
  }

  @Override public void initData() {
    mRefreshLayout.setOnRefreshLoadMoreListener(this);
    // With both gestures disabled, only loadData fills the list unless something enables them
    // again; the listener stays registered for that case.
    mRefreshLayout.setEnableRefresh(false);
    mRefreshLayout.setEnableLoadMore(false);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(
        adapter = new BaseRecyclerAdapter<SemesterEntity>(getContext(), R.layout.item_semester_list) {
          @Override public void convert(BaseViewHolder holder, SemesterEntity entity,
              int position) {
            holder.setText(R.id.semester_name, entity.display_info);
          }
        });

    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override public void onItemClick(Object o, int position) {
        // The item arrives as Object, and the cast holds because this adapter only holds
        // SemesterEntity items.
        openAchievement((SemesterEntity) o, position);
      }
    });
  }

  private void openAchievement(SemesterEntity semester, int position) {
    Bundle bundle = new Bundle();
    // The key must match the one AchievementActivity.initView reads, and putSerializable requires
    // SemesterEntity to be Serializable.
    bundle.putSerializable("SemesterEntity",semester);
    ActivityUtils.startActivity(getContext(), AchievementActivity.class, bundle);
  }

  @Override public void loadData() {
    showLoading("正在获取学年信息...");
    requestSemesters();
  }

  @Override public void showSemesters(List<SemesterEntity> entities) {
    adapter.refreshItems(entities, isLoadingMore, mRefreshLayout);
  }

  private void requestSemesters() {
    // If nothing is stored under "UserXh", the request is still sent with an empty string.
    presenter.loadSemesters(SpUtils.getInstance().getString("UserXh", ""));
  }

  // Load more
  @Override public void onLoadMore(RefreshLayout refreshLayout) {
    // The flag is set before the request, so the response is handled as a load-more.
    isLoadingMore = true;
    page++;
    requestSemesters();
  }

  // Refresh
  @Override public void onRefresh(RefreshLayout refreshLayout) {
    isLoadingMore = false;
    page = 1;
    // Clears any earlier no-more-data state so load-more can trigger again after a refresh.
    mRefreshLayout.setNoMoreData(false);
    requestSemesters();
  }
}
