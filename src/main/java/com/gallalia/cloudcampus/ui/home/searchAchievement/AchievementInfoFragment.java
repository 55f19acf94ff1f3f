/*
 * Lists each course result for one school year and term. newInstance stores year and term,
 * injectComponent has the fragment component supply the presenter, and initListeners builds the
 * list adapter. loadData asks the presenter for course details, and the results arrive through
 * showAchievementInfo and go to the adapter. The fragment shares the AchievementView contract with
 * the summary fragment, so the summary callback does nothing here.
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

public class AchievementInfoFragment extends BaseMvpFragment<AchievementPresenter> implements
    AchievementContract.AchievementView {
  @BindView(R.id.list) RecyclerView mRvList;

  String schoolYear;
  String term;
  /**
   * The adapter is created in initListeners and used by showAchievementInfo, so initListeners must
   * have run before results arrive.
   */
  BaseRecyclerAdapter<AchievementInfoEntity> adapter;

  /**
   * Year and term are kept in fields and in the fragment arguments. loadData reads them for the
   * presenter query.
   */
  public static AchievementInfoFragment newInstance(String schoolYear, String term) {
    AchievementInfoFragment fragment = new AchievementInfoFragment();
    fragment.schoolYear = schoolYear;
    fragment.term = term;
    Bundle args = new Bundle();
    args.putString("schoolYear", schoolYear);
    args.putString("term", term);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_achievement_info;
  }

  @Override public void injectComponent() {
    getFragmentComponent().injectAchievementInfoFragment(this);
  }

  @Override public void initListeners() {
    mRvList.setLayoutManager(new LinearLayoutManager(getHostContext()));
    mRvList.setAdapter(
        adapter = new BaseRecyclerAdapter<AchievementInfoEntity>(getHostContext(),
            R.layout.item_achievement_info, this) {
          @Override public void convert(BaseViewHolder holder, AchievementInfoEntity entity,
              int position) {
            // Each row copies four entity fields into the item layout: kcmc to name, xf to xuefen,
            // kscj to grade and kclb to type.
            holder.setText(R.id.name, entity.kcmc);
            holder.setText(R.id.xuefen, entity.xf);
            holder.setText(R.id.grade, entity.kscj);
            holder.setText(R.id.type, entity.kclb);
          }
        });
  }

  @Override public void loadData() {
    Bundle args = getArguments();
    // The arguments bundle overrides the fields, which is needed when the fragment is rebuilt
    // through its no-argument constructor and the fields start null. getString without a default
    // returns null for a missing key, so a bundle lacking "term" sets term to null.
    if (args != null) {
      schoolYear = args.getString("schoolYear");
      term = args.getString("term");
    }
    presenter.loadAchievementInfo(schoolYear, term);
  }

  @Override public void showAchievementInfo(List<AchievementInfoEntity> entities) {
    adapter.addItems(entities);
  }

  /**
   * Left empty because this fragment only requests course details and has no summary to show.
   */
  @Override public void showAchievementTotal(List<AchievementTotalEntity> entities) {
  }
}
