/*
 * Shows the credit summary for one school year and term as rows of course type and credits
 * obtained. The flow matches the detail fragment: newInstance stores year and term, initListeners
 * builds the adapter, and loadData calls presenter.loadAchievementTotal. Results reach
 * showAchievementTotal and go to the adapter. The detail callback of the shared contract does
 * nothing here.
 */
package com.gallalia.cloudcampus.ui.home.searchAchievement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.achievement.AchievementContract;
import com.gallalia.cloudcampus.entity.AchievementInfoEntity;
import com.gallalia.cloudcampus.entity.AchievementTotalEntity;
import com.gallalia.cloudcampus.achievement.presenter.AchievementPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;

import java.util.List;

public class AchievementTotalFragment extends BaseMvpFragment<AchievementPresenter>
    implements AchievementContract.AchievementView {


  @BindView(R.id.list) RecyclerView mRvList;
  /**
   * The adapter is created in initListeners and used by showAchievementTotal, so initListeners
   * must run before results arrive.
   */
  BaseRecyclerAdapter<AchievementTotalEntity> adapter;

  String schoolYear;
  String term;

  /**
   * Year and term are kept in fields and arguments for loadData's presenter query.
   */
  public static AchievementTotalFragment newInstance(String schoolYear, String term) {
    AchievementTotalFragment fragment = new AchievementTotalFragment();
    fragment.schoolYear = schoolYear;
    fragment.term = term;
    Bundle args = new Bundle();
    args.putString("schoolYear", schoolYear);
    args.putString("term", term);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_achievement_total;
  }

  @Override public void injectComponent() {
    getFragmentComponent().injectAchievementTotalFragment(this);
  }

  @Override public void initListeners() {
    mRvList.setLayoutManager(new LinearLayoutManager(getHostContext()));
    mRvList.setAdapter(
        adapter = new BaseRecyclerAdapter<AchievementTotalEntity>(getHostContext(),
            R.layout.item_achievement_total, this) {
          @Override public void convert(BaseViewHolder holder, AchievementTotalEntity entity,
              int position) {
            // Each row shows course_type in the type view and obtained_credit in the grade view.
            holder.setText(R.id.type, entity.course_type);
            holder.setText(R.id.grade, entity.obtained_credit);
          }
        });
  }

  @Override public void loadData() {
    Bundle args = getArguments();
    // Unlike AchievementInfoFragment, the current field values serve as defaults here. A bundle
    // that lacks a key keeps the value newInstance stored instead of becoming null. For example,
    // arguments holding only schoolYear leave term unchanged.
    if (args != null) {
      schoolYear = args.getString("schoolYear", schoolYear);
      term = args.getString("term", term);
    }
    presenter.loadAchievementTotal(schoolYear, term);
  }

  @Override public void showAchievementTotal(List<AchievementTotalEntity> entities) {
    adapter.addItems(entities);
  }

  /**
   * Left empty because this fragment only requests the summary.
   */
  @Override public void showAchievementInfo(List<AchievementInfoEntity> entities) {

  }
}
