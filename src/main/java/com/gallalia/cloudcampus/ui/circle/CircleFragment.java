/*
 * Hosts a two-tab pager, GoodSelectedFragment then ContentCircleTypeFragment, under a toolbar that
 * is extended beneath the status bar. The toolbar carries a search navigation icon and an
 * add-circle menu. initData sets up the toolbar and initListeners builds the pages. A
 * CreateChangeCircle event switches to the second tab, and refreshCurrentPage asks both children
 * to reload.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseStateFragment;
import com.gallalia.cloudcampus.ui.adapter.FragmentTabAdapter;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends BaseStateFragment {


    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.collection_vp_pages)
    ViewPager mCollectionVpPages;
    ArrayList<Fragment> fragments = new ArrayList<>();

    List<String> titles = new ArrayList<>();
    GoodSelectedFragment goodSelectedFragment;
    ContentCircleTypeFragment contentCircleTypeFragment;
    Toolbar toolbar;

    public static CircleFragment newInstance() {
        return new CircleFragment();
    }


    @Override
    public void initData() {
        toolbar = this.getToolbar();
        // The toolbar is made taller by the status-bar height and padded on top by the same
        // amount, e.g. a 168px toolbar with a 72px status bar becomes 240px with 72px of top
        // padding.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getHostContext());
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        // The cast requires the toolbar's parent to be a LinearLayout; any other parent would
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getToolbar().getLayoutParams();
        layoutParams.height = layoutParams.height + statusBarHeight;
        toolbar.setLayoutParams(layoutParams);
        toolbar.setNavigationIcon(R.mipmap.circle_search);
        toolbar.setNavigationOnClickListener(this::openSearch);
        toolbar.inflateMenu(R.menu.menu_cirlce_add_circle);
    }

    private void openSearch(View view) {

        ActivityUtils.startActivity(getHostContext(), SearchActivity.class);
    }

    /**
     * The clicked item is not checked, so every menu item opens AddCircleActivity.
     */
    @Override
    public void onMenuItemClick(MenuItem item) {
        super.onMenuItemClick(item);
        ActivityUtils.startActivity(getHostContext(), AddCircleActivity.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void initListeners() {
        // The order of the adds must match the order of the titles; index 1 is the circle-type
        // page that onMessageEvent selects.
        goodSelectedFragment = GoodSelectedFragment.newInstance();
        contentCircleTypeFragment = ContentCircleTypeFragment.newInstance();
        fragments.add(goodSelectedFragment);
        fragments.add(contentCircleTypeFragment);
        titles.add("精选");
        titles.add("圈子");

        mCollectionVpPages.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments, titles));

        mTabLayout.setViewPager(mCollectionVpPages);

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onMessageEvent(EventMessage eventMessage) {
        if ("CreateChangeCircle".equals(eventMessage.getTag())) {
            // Switches to index 1, the ContentCircleTypeFragment tab.
            mCollectionVpPages.setCurrentItem(1);
        }
    }

    /**
     * The null checks are needed because both children are created only in initListeners; the
     * circle-type child is refreshed through initViews rather than loadData.
     */
    public void refreshCurrentPage() {
        if (goodSelectedFragment != null) {
            goodSelectedFragment.loadData();
        }
        if (contentCircleTypeFragment != null) {
            contentCircleTypeFragment.initViews();
        }
    }


    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "校园圈";
    }

    @Override
    public void loadData() {

    }
}
