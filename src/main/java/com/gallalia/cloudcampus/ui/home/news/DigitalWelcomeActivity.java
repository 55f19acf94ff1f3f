/*
 * Builds a tabbed digital welcome screen. loadData asks NewsTitlePresenter for the category
 * titles, and showNewsTitles turns each one into a tab title and a DigitalWelcomeFragment for that
 * category's id. The pager gets a FragmentTabAdapter over both lists, and the tab strip follows
 * the pager. The toolbar menu opens AdmissionSearchActivity.
 */
package com.gallalia.cloudcampus.ui.home.news;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.news.NewsTitleContract;
import com.gallalia.cloudcampus.entity.NewsTitleEntity;
import com.gallalia.cloudcampus.news.presenter.NewsTitlePresenter;
import com.gallalia.cloudcampus.ui.adapter.FragmentTabAdapter;
import com.gallalia.cloudcampus.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

@Route("4")
public class DigitalWelcomeActivity extends BaseMvpActivity<NewsTitlePresenter>
        implements NewsTitleContract.NewsTitleView {
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.collection_vp_pages)
    ViewPager        mVpPages;

    /**
     * This list is kept in step with titles: entry i of each belongs to the same category.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    public void initData() {
        // The menu is added in initData, before any data has arrived.
        getToolbar()
                .inflateMenu(R.menu.menu_admission_search);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);
        // Any menu selection opens the admission search screen.
        ActivityUtils.startActivity(getContext(), AdmissionSearchActivity.class);
    }

    @Override
    public void loadData() {
        presenter.loadNewsTitles();
    }

    @Override
    public void showNewsTitles(List<NewsTitleEntity> list) {
        for (NewsTitleEntity item : list) {
            titles.add(item.name);
            fragments.add(DigitalWelcomeFragment.newInstance(item.id));
        }
        // The adapter is set only after both lists are complete. setViewPager comes after it, so
        // the tab strip takes the adapter's titles.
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
        return "数字迎新";
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_common_tab;
    }
}
