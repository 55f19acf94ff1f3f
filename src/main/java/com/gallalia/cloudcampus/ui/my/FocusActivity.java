/*
 * Hosts two FocusFragment pages in a ViewPager under a sliding tab bar, one listing followed users
 * and one listing fans.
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

/*
 *描述：关注/粉丝页面
 */
@Route("U4")
public class FocusActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.collection_vp_pages)
    ViewPager mCollectionVpPages;
    /**
     * fragments and titles are parallel lists: the title at index i labels the page at index i, so
     * both must be filled in the same order.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    public String getTitleText() {
        return "我的关注/粉丝";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Type "1" pairs with the "关注" (following) tab and "2" with the "粉丝" (fans) tab; each
        // fragment loads its own list.
        fragments.add(FocusFragment.newInstance("1"));
        fragments.add(FocusFragment.newInstance("2"));
        titles.add("关注");
        titles.add("粉丝");

        mCollectionVpPages.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));
        // The tab bar is attached after the adapter is set because it reads page count and titles
        // from the pager's adapter.
        mTabLayout.setViewPager(mCollectionVpPages);
    }

    @Override
    public void loadData() {

    }
}
