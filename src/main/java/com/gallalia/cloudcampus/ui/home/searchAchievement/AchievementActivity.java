/*
 * Shows one semester's grades as two swipeable tabs. initView reads the SemesterEntity from the
 * launching intent's extras under the key "SemesterEntity". It builds a summary fragment and a
 * course list fragment for that entity's school_year and term, and attaches the pager to the tab
 * strip.
 */
package com.gallalia.cloudcampus.ui.home.searchAchievement;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseActivity;
import com.gallalia.cloudcampus.entity.SemesterEntity;
import com.gallalia.cloudcampus.ui.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class AchievementActivity extends BaseActivity {
  @BindView(R.id.tabLayout) SlidingTabLayout mTabLayout;
  @BindView(R.id.collection_vp_pages) ViewPager mVpPages;

  /**
   * fragments and titles are filled in the same order, so index 0 of each is the summary tab and
   * index 1 is the list tab.
   */
  ArrayList<Fragment> fragments = new ArrayList<>();
  List<String> titles = new ArrayList<>();
  SemesterEntity semester;

  @Override public int getLayoutId() {
    return R.layout.view_common_tab;
  }

  @Override public void initView() {
    semester = (SemesterEntity) getIntent().getExtras().get("SemesterEntity");
    fragments.add(AchievementTotalFragment.newInstance(semester.school_year, semester.term));
    fragments.add(AchievementInfoFragment.newInstance(semester.school_year, semester.term));
    titles.add("成绩汇总");
    titles.add("成绩列表");
    mVpPages.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));
    // This runs after setAdapter, so the tab strip receives a pager that already holds both pages
    // and titles.
    mTabLayout.setViewPager(mVpPages);
    setTitle(semester.display_info);
  }

  @Override public void initData() {

  }

  @Override public void loadData() {

  }

  /**
   * Returns an empty string, because initView sets the visible title from the semester's
   * display_info through setTitle.
   */
  @Override public String getTitleText() {
    return "";
  }
}
