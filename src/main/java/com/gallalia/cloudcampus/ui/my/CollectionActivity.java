/*
 * Shows the user's saved items as two swipeable tabs, saved articles and saved topics, on a
 * ViewPager with a sliding tab strip. The fragment list and the title list are filled in the same
 * order. Index 0 pairs the article fragment with its title, and index 1 pairs the topic fragment
 * with its title.
 */
package com.gallalia.cloudcampus.ui.my;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseActivity;
import com.gallalia.cloudcampus.ui.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
@Route(value = "U2")
public class CollectionActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.collection_vp_pages)
    ViewPager mCollectionVpPages;
    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    public void initView() {

        fragments.add(CollectionArticleFragment.newInstance());
        fragments.add(CollectionThemeFragment.newInstance());
        titles.add("新闻");
        titles.add("话题");

        mCollectionVpPages.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));
        // The tab strip takes its tabs from the pager's adapter, so the adapter must be set first.
        mTabLayout.setViewPager(mCollectionVpPages);
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public String getTitleText() {
        return "我的收藏";
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }
}
