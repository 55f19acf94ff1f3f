/*
 * Hosts three pages in a TabViewPager: two CCTFocusRecommendFragment instances (created with 0 and
 * 1) and a CCTAdministrationFragment. Three text tabs switch between them. initData collects the
 * tabs in page order and highlights the first; initListeners adds the pages in the same order and
 * attaches the adapter. A tab's click reads its page index from the view tag, and a
 * "CreateChangeCircle" event jumps to the third page.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseStateFragment;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.ui.adapter.TabFragmentAdapter;
import com.gallalia.cloudcampus.view.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于放置 关注、推荐、管理 三个页面
 */
public class ContentCircleTypeFragment extends BaseStateFragment implements View.OnClickListener {
    @BindView(R.id.cct_focus)
    TextView mTvFouce;
    @BindView(R.id.cct_recommend)
    TextView mTvRecommend;
    @BindView(R.id.cct_administration)
    TextView mTvAdministration;
    @BindView(R.id.tabPage)
    TabViewPager mVpPage;

    /**
     * Tabs are stored in the same order as pages, so index i is both the tab to highlight and the
     * page to show.
     */
    List<TextView> tabViews = new ArrayList<>();
    List<Fragment> pages = new ArrayList<>();
    /**
     * The child pages are created together with this fragment and the same instances are reused
     * for the whole pager.
     */
    CCTFocusRecommendFragment focusFragment = CCTFocusRecommendFragment.newInstance(0);
    CCTFocusRecommendFragment recommendFragment = CCTFocusRecommendFragment.newInstance(1);
    CCTAdministrationFragment administrationFragment = CCTAdministrationFragment.newInstance();


    public static ContentCircleTypeFragment newInstance() {
        return new ContentCircleTypeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content_circle_type;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 接收事件
     */
    @Override
    public void onMessageEvent(EventMessage message) {
        if ("CreateChangeCircle".equals(message.getTag())) {//创建或修改了圈子
            // Index 2 is administrationFragment in pages. selectTab recolours the tabs because
            // setCurrentItem does not change them here.
            mVpPage.setCurrentItem(2);
            selectTab(2);
            com.orhanobut.logger.Logger.d("调到管理界面", new Object[0]);
        }
    }

    @Override
    public void initData() {
        tabViews.add(mTvFouce);
        tabViews.add(mTvRecommend);
        tabViews.add(mTvAdministration);
        mTvFouce.setOnClickListener(this);
        mTvRecommend.setOnClickListener(this);
        mTvAdministration.setOnClickListener(this);
        // The pager starts on page 0, so tab 0 is highlighted to match.
        selectTab(0);
    }

    @Override
    public void initListeners() {
        pages.add(focusFragment);
        pages.add(recommendFragment);
        pages.add(administrationFragment);
        // A limit of 2 keeps all three pages alive at once, so switching tabs does not rebuild a
        // page.
        mVpPage.setOffscreenPageLimit(2);
        mVpPage.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), pages));
    }

    /**
     * Asks all three child pages to load their data directly.
     */
    public void initViews() {
        //通知子页面加载
        focusFragment.loadData();
        recommendFragment.loadData();
        administrationFragment.loadData();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Each tab's tag must be a String holding its page index, e.g. "2" selects the
        // administration page; a non-numeric tag throws NumberFormatException. Passing false to
        // setCurrentItem switches without the slide animation.
        int index = Integer.valueOf((String) v.getTag());
        selectTab(index);
        mVpPage.setCurrentItem(index, false);
    }

    /**
     * The selected tab gets mainColor and the others col333. An index outside 0 to 2 leaves every
     * tab col333.
     */
    private void selectTab(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == index) {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.mainColor));
            } else {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.col333));
            }
        }
    }
}
