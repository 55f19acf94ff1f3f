/*
 * Builds the app's home screen from a single HomeDataEntity. initListeners creates the adapters
 * and views, and it must run before showHomeData, which fills them. loadData, pull-to-refresh and
 * an "AppChange" event all call presenter.loadHomeData. The result lands in showHomeData, which
 * stores it in homeData and fills the banner, the two message rows, the paged app grid, the two
 * recommended images, the circle carousel and the activity list. Click handlers read homeData
 * again later. Links from the banner, the messages and the recommended images go through
 * handleLinkType, which maps a link code string to a target screen; several targets send users who
 * are not logged in to LoginActivity instead.
 */
package com.gallalia.cloudcampus.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;
import com.chenenyu.router.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.contract.HomeDataContract;
import com.gallalia.cloudcampus.entity.HomeDataEntity;
import com.gallalia.cloudcampus.home.HomeDataPresenterImpl;
import com.gallalia.cloudcampus.ui.ViewListPagerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.ui.circle.CircleInfoActivity;
import com.gallalia.cloudcampus.ui.circle.ConentCircleTypeActivity;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.gallalia.cloudcampus.ui.home.news.NewsInfoActivity;
import com.gallalia.cloudcampus.ui.home.schoolActivity.ActivityInfoActivity;
import com.gallalia.cloudcampus.ui.login.LoginActivity;
import com.gallalia.cloudcampus.ui.my.SystemMessageActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.BannerImageHolder;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.ScreenUtils;
import com.gallalia.cloudcampus.view.homeCircle.CarouselScaleController;
import com.gallalia.cloudcampus.view.homeCircle.SpacingHelper;
import com.gallalia.cloudcampus.view.homeCircle.SpeedRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseMvpFragment<HomeDataPresenterImpl> implements OnRefreshListener, HomeDataContract.HomeDataView {

    @BindView(R.id.banner)
    ConvenientBanner mTopBanner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mVpHomeApp)
    ViewPager mVpHomeApp;
    @BindView(R.id.iv_tui1)
    ImageView mIvTui1;
    @BindView(R.id.iv_tui2)
    ImageView mIvTui2;
    @BindView(R.id.tv_msg_1)
    TextView mMsg1;
    @BindView(R.id.tv_msg_2)
    TextView mMsg2;
    @BindView(R.id.iv_msg_icon1)
    ImageView mIvMsg1;
    @BindView(R.id.iv_msg_icon2)
    ImageView mIvMsg2;
    @BindView(R.id.ll_msg1)
    LinearLayout mLlMsg1;
    @BindView(R.id.ll_msg2)
    LinearLayout mLlMsg2;
    @BindView(R.id.ll_dot)
    LinearLayout mLlDot;
    @BindView(R.id.srv_circle)
    SpeedRecyclerView mSrvCirecle;
    @BindView(R.id.rv_hot_activity)
    RecyclerView mRvHotActivity;


    /**
     * Latest data from the presenter, and null until the first load. Click handlers index into its
     * lists, so their order must match what was bound.
     */
    HomeDataEntity homeData;

    BaseRecyclerAdapter circleAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onMessageEvent(EventMessage messageEvent) {
        super.onMessageEvent(messageEvent);

        // "AppChange" is posted by EditHomeMenuActivity when it closes after a change, so the app
        // grid is rebuilt with the new selection.
        if ("AppChange".equals(messageEvent.getTag())) {
            presenter.loadHomeData();
        }

    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void injectComponent() {
        getFragmentComponent().injectHomeFragment(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public String getTitleText() {
        return "工商微校";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initListeners() {
        // The status bar height is added to both the top padding and the height, so the toolbar
        // background extends under the status bar and its content stays below it.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getHostContext());
        getToolbar().setPadding(0, statusBarHeight, 0, 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getToolbar().getLayoutParams();
        layoutParams.height += statusBarHeight;

        getToolbar().setLayoutParams(layoutParams);
        getToolbar().inflateMenu(R.menu.menu_home_sys_msg);

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        CBLoopViewPager viewPager = mTopBanner.getViewPager();
        viewPager.setClipChildren(false);
        // Keeping up to three pages on each side attached lets the neighbouring banner pages stay
        // visible while they peek in at the edges.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(ScreenUtils.dp2px(10));
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                    // Scales height by distance from centre: scaleY = 1 - 0.2 * |position|. The
                    // centred page gets 1.0, a page at -0.5 or 0.5 gets 0.9, and anything at or
                    // past ±1 stays at 0.8.
                    if (position < -1) {
                         page.setScaleY(0.8f);
                    } else if (position < 0) {
                        float scaleY = 1 + 0.2f * position;
                        page.setScaleY(scaleY);
                    } else if (position < 1) {
                        float scaleY = 1 + -0.2f * position;
                        page.setScaleY(scaleY);
                    } else {
                        page.setScaleY(0.8f);
                    }
            }
        });

        mTopBanner.setOnItemClickListener(position -> {
            onBannerClick(position);
        });
        // With clipping off on the pager and its parent, and 20dp side margins, the neighbouring
        // pages draw into the margins instead of being cut off.
        RelativeLayout parent = (RelativeLayout) viewPager.getParent();
        parent.setClipChildren(false);    // 禁止父类剪切子类
        parent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        RelativeLayout.LayoutParams pagerLayoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        pagerLayoutParams.rightMargin = ScreenUtils.dp2px(20);
        pagerLayoutParams.leftMargin = ScreenUtils.dp2px(20);
        viewPager.setLayoutParams(pagerLayoutParams);

        RelativeLayout.LayoutParams appPagerLayoutParams = (RelativeLayout.LayoutParams) mVpHomeApp.getLayoutParams();
        // Each grid cell is a quarter of the screen width, and the cell height is three quarters
        // of that, times the number of rows. With 1080 px: 1080/4 = 270, /4 = 67, *3 = 201, *2 =
        // 402 px. The integer division matches the item height set in createAppPage.
        appPagerLayoutParams.height = BaseApplication.sWidthPixels / 4 / 4 * 3 * appPageRows;
        mVpHomeApp.setLayoutParams(appPagerLayoutParams);
        appPagerAdapter = new ViewListPagerAdapter<>();
        mVpHomeApp.setAdapter(appPagerAdapter);

        mSrvCirecle.setLayoutManager(new LinearLayoutManager(getHostContext(), LinearLayoutManager.HORIZONTAL, false));
        mSrvCirecle.setNestedScrollingEnabled(false);
        // This raw adapter builds its own holders so that SpacingHelper can size each item from
        // the parent width at creation time and add spacing by position when bound.
        mSrvCirecle.setAdapter(circleAdapter = new BaseRecyclerAdapter(getHostContext(), R.layout.item_home_cricle_info) {
            SpacingHelper spacingHelper = new SpacingHelper();
            @Override
            public void convert(BaseViewHolder holder, Object o, int position) {
                bindCircle(holder, (HomeDataEntity.Circle) o, position);
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItemHolder(parent, viewType);
            }

            public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
                View itemView = inflater.inflate(R.layout.item_home_cricle_info, parent, false);
                spacingHelper.adjustItemWidth(parent, itemView);
                return new BaseViewHolder(itemView);
            }

            public void bindCircle(BaseViewHolder holder, HomeDataEntity.Circle dataBean, int position) {
                spacingHelper.applyItemSpacing(holder.itemView, position, getItemCount());
                ImageView ivIcon = holder.findView(R.id.tv_top_icon);
                TextView tvTitle = holder.findView(R.id.tv_title);
                TextView tvComment = holder.findView(R.id.tv_comment);

                ImageLoaderUtils.getInstance().displayImage(dataBean.pic, ivIcon);
                tvTitle.setText(dataBean.title);
                tvComment.setText(dataBean.c_theme_count);
            }
        });
        // Scales the carousel items as the horizontal list scrolls.
        circleDecoration = new CarouselScaleController();
        circleDecoration.attachToRecyclerView(mSrvCirecle);

        circleAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<HomeDataEntity.Circle>) (item, position) -> {
            onCircleClick(item, position);
        });
        circleAdapter.setEmptyEnabled(false);

        mRvHotActivity.setLayoutManager(new LinearLayoutManager(getHostContext()));
        mRvHotActivity.setNestedScrollingEnabled(false);
        // Reuses the circle item layout, but hides the comment count and shows the creation date
        // instead.
        mRvHotActivity.setAdapter(activityAdapter = new BaseRecyclerAdapter<HomeDataEntity.ActivityInfo>(getHostContext(), R.layout.item_home_cricle_info) {
            @Override
            public void convert(BaseViewHolder holder, HomeDataEntity.ActivityInfo data, int position) {
                ImageView ivIcon = holder.findView(R.id.tv_top_icon);
                TextView tvTitle = holder.findView(R.id.tv_title);
                TextView tvComment = holder.findView(R.id.tv_comment);
                TextView tvTime = holder.findView(R.id.tv_time);

                ImageLoaderUtils.getInstance().displayImage(data.pic, ivIcon);
                tvTitle.setText(data.title);
                tvComment.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(data.create_date);
            }
        });
        activityAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<HomeDataEntity.ActivityInfo>) (item, position) -> {
            onActivityClick(item, position);
        });
        activityAdapter.setEmptyEnabled(false);

        // throttleFirst passes the first tap and drops any further taps in the next 2 seconds, so
        // a double tap does not open two screens.
        RxView.clicks(mLlMsg1).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onMsg1Click);
        RxView.clicks(mLlMsg2).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onMsg2Click);
        RxView.clicks(mIvTui1).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onTui1Click);
        RxView.clicks(mIvTui2).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onTui2Click);
    }

    private void onBannerClick(int position) {
        // The banner position indexes homeData.pic directly, because setupBanner built the image
        // list in the same order.
        HomeDataEntity.PicInfo picInfo = homeData.pic.get(position);
        onPicClick(picInfo);
    }

    private void onCircleClick(HomeDataEntity.Circle item, int position) {
        // Only link codes "4" (content circle) and "5" (topic) open anything; other codes are
        // ignored.
        if ("4".equals(item.link)) {
            openContentCircle(item.id);
        } else if ("5".equals(item.link)) {
            openCircleTopic(item.id);
        }
    }

    private void onActivityClick(HomeDataEntity.ActivityInfo item, int position) {
        openActivityInfo(item.id);
    }

    private void onMsg1Click(Object o) throws Exception {
        openMsg(0);
    }

    private void onMsg2Click(Object o) throws Exception {
        openMsg(1);
    }

    private void onTui1Click(Object o) throws Exception {
        openTui(0);
    }

    private void onTui2Click(Object o) throws Exception {
        openTui(1);
    }

    private void openMsg(int index) {
        // Does nothing unless exactly two messages are loaded, so index 0 or 1 is always in range.
        if (homeData == null || homeData.msg == null || homeData.msg.size() != 2) {
            return;
        }

        HomeDataEntity.MsgInfo msgInfo = homeData.msg.get(index);

        handleLinkType(msgInfo.type, msgInfo.res_id, msgInfo.title, msgInfo.url);
    }

    @Override
    public void onMenuItemClick(MenuItem item) {
        super.onMenuItemClick(item);

        // Any toolbar menu item opens the system messages screen; the only menu inflated is
        // menu_home_sys_msg.
        ActivityUtils.startActivity(getHostContext(), SystemMessageActivity.class);

    }

    private void openTui(int index) {
        if (homeData == null || homeData.tui == null || homeData.tui.size() != 2) {
            return;
        }

        HomeDataEntity.TuiInfo tuiInfo = homeData.tui.get(index);

        // Recommended items pass their own id and n_url fields into the same link routing that
        // messages use.
        handleLinkType(tuiInfo.type, tuiInfo.id, tuiInfo.title, tuiInfo.n_url);
    }

    private void openActivityInfo(String id) {
        // Users who are not logged in are sent to the login screen, and the activity itself is not
        // opened.
        if (!ActivityUtils.isLoggedIn()) {
            ActivityUtils.startActivity(getHostContext(), LoginActivity.class);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("SchoolActivityInfoId", id);
        ActivityUtils.startActivity(getHostContext(), ActivityInfoActivity.class, bundle);

    }

    private void openContentCircle(String id) {
        if (!ActivityUtils.isLoggedIn()) {
            ActivityUtils.startActivity(getHostContext(), LoginActivity.class);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("ContentCircleEntityId", id);
        ActivityUtils.startActivity(getHostContext(), ConentCircleTypeActivity.class, bundle);
    }

    /**
     * Unlike the circle and activity targets, news opens without a login check.
     */
    private void openNews(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ArticleInfoId", id);
        ActivityUtils.startActivity(getHostContext(), NewsInfoActivity.class, bundle);
    }

    private void openCircleTopic(String id) {
        if (!ActivityUtils.isLoggedIn()) {
            ActivityUtils.startActivity(getHostContext(), LoginActivity.class);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("CircleEnterTopicId", id);
        ActivityUtils.startActivity(getHostContext(), CircleInfoActivity.class, bundle);
    }

    private void openWebPage(String title, String url) {
        Intent intent = new Intent(getHostContext(), WebPageActivity.class);
        intent.putExtra("WebPageTitle", title);
        intent.putExtra("WebPageUrl", url);
        startActivity(intent);
    }


    @Override
    public void loadData() {
        showLoading("正在加载首页数据...");
        presenter.loadHomeData();
    }

    CarouselScaleController circleDecoration = null;

    List<String> images = new ArrayList<>();

    @Override
    public void showHomeData(HomeDataEntity homeData) {
        // Stops the pull-to-refresh animation first; a refresh started by onRefresh ends only
        // here.
        mRefreshLayout.finishRefresh();

        // Must be assigned before the setup steps below, because each of them reads this.homeData.
        this.homeData = homeData;

        setupBanner();

        updateMsgViews();

        setupAppPages();

        loadTuiImages();

        refreshCircleList();

        refreshActivityList();

    }


    BaseRecyclerAdapter activityAdapter;

    private void refreshActivityList() {
        // Clearing first makes the list replace the old rows instead of appending to them.
        activityAdapter.clearItems();
        activityAdapter.addItems(homeData.activity);
    }

    private void refreshCircleList() {

        circleAdapter.clearItems();
        circleAdapter.addItems(homeData.circle);

    }

    private void loadTuiImages() {
        // Both images are set only when exactly two recommended entries exist; otherwise the old
        // images stay.
        if (homeData.tui == null || homeData.tui.size() != 2) {
            return;
        }

        // The 10 is the corner radius passed to the round-image loader.
        ImageLoaderUtils.getInstance().displayRoundHeadImage(homeData.tui.get(0).pic, 10, mIvTui1);
        ImageLoaderUtils.getInstance().displayRoundHeadImage(homeData.tui.get(1).pic, 10, mIvTui2);
    }

    /**
     * With the 4-column grid in createAppPage, 8 apps fill the 2 rows that appPageRows sizes the
     * pager for.
     */
    int appPageSize = 8;//一页多少个应用
    int appPageRows = 2;//行数
    List<RecyclerView> appPages = new ArrayList<>();
    ViewListPagerAdapter appPagerAdapter;


    private void setupAppPages() {
        appPages.clear();
        // Rounds up so that a partly filled last page still exists. For example, 17 apps give
        // ceil(17 / 8) = 3 pages, holding 8, 8 and 1 apps. An empty list gives 0 pages and no
        // dots.
        int pageCount = (int) Math.ceil((homeData.app.size() * 1.0 / appPageSize) * 1.0);

        for (int i = 0; i < pageCount; i++) {
            RecyclerView recyclerView = createAppPage(i);
            appPages.add(recyclerView);
        }

        // Removes the pages the pager is already showing, so that the old pages are not left in
        // place next to the new list.
        mVpHomeApp.removeAllViews();
        appPagerAdapter.setItems(appPages);
        appPagerAdapter.notifyDataSetChanged();

        setupDots(pageCount);
    }

    /**
     * Index of the dot that is drawn highlighted, kept in step with the pager's current page.
     */
    int currentDot = 0;
    private void setupDots(int pageCount) {
        // Keeps the highlight on the page the pager already shows when the data reloads.
        currentDot = mVpHomeApp.getCurrentItem();

        mLlDot.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView ivDot = new ImageView(getHostContext());
            ivDot.setImageResource(R.mipmap.diandiandian_g);
            ivDot.setPadding(ScreenUtils.dp2px(4), 0, ScreenUtils.dp2px(4), 0);

            mLlDot.addView(ivDot);
        }

        // After a reload with fewer pages, the old index can be past the end, so no dot is
        // highlighted.
        if (currentDot < pageCount) {
            ((ImageView) mLlDot.getChildAt(currentDot)).setImageResource(R.mipmap.diandiandian_w);
        }

        // When a new page is selected, the dot for the previous page turns grey, the dot for the
        // new page turns white, and the new index is stored.
        mVpHomeApp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                ((ImageView) mLlDot.getChildAt(currentDot)).setImageResource(R.mipmap.diandiandian_g);
                ((ImageView) mLlDot.getChildAt(position)).setImageResource(R.mipmap.diandiandian_w);

                currentDot = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    @NonNull
    private RecyclerView createAppPage(int page) {
        // Page p covers apps [p*8, p*8+8), with the end cut to the list size. For page 2 of 17
        // apps: start 16, end min(24, 17) = 17.
        int start = page * appPageSize;
        int end = page * appPageSize + appPageSize;

        end = end > homeData.app.size() ? homeData.app.size() : end;

        RecyclerView recyclerView = new RecyclerView(getHostContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getHostContext(), 4));
        BaseRecyclerAdapter<HomeDataEntity.AppInfo> appAdapter = new BaseRecyclerAdapter<HomeDataEntity.AppInfo>(getHostContext(), R.layout.menu_list) {
            @Override
            public void convert(BaseViewHolder holder, HomeDataEntity.AppInfo data, int position) {
                ImageView ivIcon = holder.findView(R.id.item_img);
                TextView tvName = holder.findView(R.id.item_text);

                // For the edit entry, icon holds a drawable resource id as a decimal string, which
                // is parsed with Integer.valueOf. Any other icon is passed to the image loader as
                // is.
                if ("HomeMenuEdit".equals(data.id)) {
                    ImageLoaderUtils.getInstance().displayResourceImage(Integer.valueOf(data.icon), ivIcon);
                } else {
                    ImageLoaderUtils.getInstance().displayImage(data.icon, ivIcon);
                }

                tvName.setText(data.name);

                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                // Same cell height as the pager height in initListeners (width/4/4*3), so two rows
                // fill one page exactly.
                layoutParams.height = (BaseApplication.sWidthPixels / 4 / 4 * 3);
                holder.itemView.setLayoutParams(layoutParams);
            }
        };
        recyclerView.setAdapter(appAdapter);

        // subList is a view into homeData.app, so this page shows its slice of that list.
        appAdapter.addItems(homeData.app.subList(start, end));

        appAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener<HomeDataEntity.AppInfo>) (item, position) -> {
            onAppClick(item, position);
        });

        return recyclerView;
    }

    private void onAppClick(HomeDataEntity.AppInfo data, int position) {
        // The app id is used as the router path. The id "HomeMenuEdit" matches the @Route of
        // EditHomeMenuActivity, so that entry opens the app editor.
        Router.build(data.id).go(getHostContext());
    }

    private void updateMsgViews() {
        // Titles need exactly two messages, but the icons come from homeData.img and are set on
        // their own whenever it is present.
        if (homeData.msg != null && homeData.msg.size() == 2) {
            mMsg1.setText(homeData.msg.get(0).title);
            mMsg2.setText(homeData.msg.get(1).title);
        }

        if (homeData.img != null) {
            ImageLoaderUtils.getInstance().displayImage(homeData.img.icon1, mIvMsg1);
            ImageLoaderUtils.getInstance().displayImage(homeData.img.icon2, mIvMsg2);
        }
    }

    private void setupBanner() {
        images.clear();
        // Collects the image sources in the order of homeData.pic, so that onBannerClick can map a
        // banner position back to its entry.
        for (HomeDataEntity.PicInfo picInfo : homeData.pic) {
            images.add(picInfo.src);
        }

        mTopBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return createImageHolder();
            }

            public BannerImageHolder createImageHolder() {
                return new BannerImageHolder(10);
            }
        }, images);
        // Turns to the next page automatically every 5000 ms.
        mTopBanner.startTurning(5000L);
        mTopBanner.notifyDataSetChanged();
    }

    private void onPicClick(HomeDataEntity.PicInfo picInfo) {
        handleLinkType(picInfo.link, picInfo.id, picInfo.title, picInfo.url);
    }

    private void handleLinkType(String link, String id, String title, String url) {
        // Codes "1" and "2" use only the title and url; every other code uses only the id. Codes
        // outside 1 to 6 do nothing.
        if ("2".equals(link) || "1".equals(link)) {
            //web page
            openWebPage(title, url);
        } else if ("3".equals(link)) {//news
            openNews(id);
        } else if ("4".equals(link)) {
            openContentCircle(id);
        } else if ("6".equals(link)) {//校内活动
            openActivityInfo(id);
        } else if ("5".equals(link)) {//话题内页
            openCircleTopic(id);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads without the loading dialog; the pull indicator is stopped in showHomeData.
        presenter.loadHomeData();
    }

}
