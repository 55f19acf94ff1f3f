/*
 * Shows news and notices as tabs. loadData asks NewsTitleListPresenter for the categories, and
 * showNewsList adds a title and a NewsFragment for each category, then connects the pager and the
 * tab strip. It uses the same view_common_tab layout as the digital welcome screen.
 */
package com.gallalia.cloudcampus.ui.home.news;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.news.NewsListContract;
import com.gallalia.cloudcampus.entity.NewsTitleEntity;
import com.gallalia.cloudcampus.news.presenter.NewsTitleListPresenter;
import com.gallalia.cloudcampus.ui.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

@Route("1")
public class NewsActivity extends BaseMvpActivity<NewsTitleListPresenter>
        implements NewsListContract.NewsListView {
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.collection_vp_pages)
    ViewPager        mVpPages;

    /**
     * This list runs parallel to titles: the fragment at index i shows the category named at index
     * i.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        presenter.loadNewsList();
    }

    @Override
    public void showNewsList(List<NewsTitleEntity> list) {
        for (NewsTitleEntity item : list) {
            titles.add(item.name);
            // Each fragment gets only its category id and loads its own articles.
            fragments.add(NewsFragment.newInstance(item.id));
        }
        // The adapter is set after the loop so it sees every category, and setViewPager then takes
        // the titles from it.
        mVpPages.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));
        mTabLayout.setViewPager(mVpPages);
    }

    @Override
    public void injectComponent() {
        getActivityComponent()
                .inject(this);
    }

    @Override
    public String getTitleText() {
        return "新闻公告";
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_tab;
    }

}
