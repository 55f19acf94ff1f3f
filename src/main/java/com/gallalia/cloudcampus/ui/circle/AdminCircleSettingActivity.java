/*
 * Circle administration screen with three tabs over a ViewPager: members, posts and trajectory.
 * Each tab's fragment is built from the id of the ContentCircleEntity passed in the intent extras.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseActivity;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.ui.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdminCircleSettingActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.collection_vp_pages)
    ViewPager mVpPages;

    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_setting;
    }

    @Override
    public String getTitleText() {
        return "圈务管理";
    }

    @Override
    public void initView() {
        // Needs a ContentCircleEntity under "CreateCircleEntity"; missing extras or a missing key
        // throw a NullPointerException here.
        ContentCircleEntity contentCircleEntity = (ContentCircleEntity) getIntent().getExtras().get("CreateCircleEntity");
        fragments.add(AdminFriendFragment.newInstance(contentCircleEntity.id));
        fragments.add(AdminPostFragment.newInstance(contentCircleEntity.id));
        fragments.add(AdminTrajectoryFragment.newInstance(contentCircleEntity.id));
        // The titles are added in the same order as the fragments above, and both lists go to
        // FragmentTabAdapter together.
        titles.add("圈友");
        titles.add("帖子");
        titles.add("轨迹");
        mVpPages.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));
        // With three pages, a limit of 2 keeps every page alive from any tab; from page 0, pages 1
        // and 2 are both within 2.
        mVpPages.setOffscreenPageLimit(2);
        // The pager gets its adapter first, because the tab layout reads its pages from it.
        mTabLayout.setViewPager(mVpPages);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }
}
