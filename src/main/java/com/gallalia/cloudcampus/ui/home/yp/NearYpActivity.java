/*
 * Shows a searchable, paged list of nearby directory entries, narrowed by a type menu, a keyword
 * box and a favourites-only toggle. initData wires up the list adapter, the type menu, a debounced
 * keyword stream and the toggle button. loadData then asks the presenter for the types and for
 * page 1. Each filter change stores its value in a field and reruns the search from page 1 through
 * onRefresh, while onLoadMore asks for the next page; keyword, typeId, collectionFlag and page are
 * the shared state that every request reads. Results arrive through the NearYpView callbacks, and
 * a favourite toggle finds its row through clickedPosition.
 */
package com.gallalia.cloudcampus.ui.home.yp;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.directory.NearYpContract;
import com.gallalia.cloudcampus.entity.NearYpInfoEntity;
import com.gallalia.cloudcampus.entity.NearYpTypeEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.medicine.NearYpPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.view.menuList.MenuListItem;
import com.gallalia.cloudcampus.view.menuList.MenuListView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 周边黄页
 */
@Route("6")
public class NearYpActivity extends BaseMvpActivity<NearYpPresenter> implements OnRefreshLoadMoreListener, NearYpContract.NearYpView {


    @BindView(R.id.keyword)
    EditText mKeyword;
    @BindView(R.id.selCollection)
    ImageView mSelCollection;
    @BindView(R.id.mv_nearyp_type)
    MenuListView mMvNearypType;
    @BindView(R.id.tv_nearyp_info)
    RecyclerView mTvNearypInfo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * page counts from 1 and goes out as text. onRefresh puts it back to 1 and onLoadMore advances it, so the
     * third page is sent as "3".
     */
    int page = 1;
    /**
     * This flag is handed to refreshItems with every result. onLoadMore sets it and onRefresh clears it before
     * each request.
     */
    boolean loadingMore = false;
    String keyword = "";
    /** 当前的类型Id */
    String typeId = "0";
    /** 是否是收藏 */
    String collectionFlag = "0";
    /**
     * Raw-typed, so rows read back through getItem need a cast, as in showActionResult.
     */
    BaseRecyclerAdapter adapter;
    /**
     * Row index of the favourite icon tapped last; showActionResult writes the returned
     * is_collection into that row.
     */
    int clickedPosition = 0;
    List<NearYpTypeEntity> ypTypes;

    @Override
    public String getTitleText() {
        return "周边黄页";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_near_yp;
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // The activity handles both pull-to-refresh and load-more for this layout.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Nested scrolling is off, so the list does not pass nested-scroll events to its parents.
        mTvNearypInfo.setNestedScrollingEnabled(false);
        mTvNearypInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        mTvNearypInfo.setAdapter(adapter = new BaseRecyclerAdapter<NearYpInfoEntity>(getContext(), R.layout.item_near_info) {

            @Override
            public void convert(BaseViewHolder helper, NearYpInfoEntity item, int position) {
                ImageView iconIv = helper.findView(R.id.iv_icon);
                TextView titleTv = helper.findView(R.id.tv_title);
                TextView phoneTv = helper.findView(R.id.tv_phone);
                TextView addressTv = helper.findView(R.id.tv_address);
                ImageView flag = helper.findView(R.id.flag);

                // Phone and address get fixed labels in front; by Java string concatenation a null
                // tel or address prints as the label followed by "null".
                ImageLoaderUtils.getInstance().displayImage(item.icon, iconIv);
                titleTv.setText(item.name);
                phoneTv.setText("电话:" + item.tel);
                addressTv.setText("地址:" + item.address);
                // Only "1" shows yp_school_search; "0", null or any other value shows
                // yp_school_search2, the same icon pair the favourites button uses.
                if ("1".equals(item.is_collection)) {
                    flag.setImageResource(R.mipmap.yp_school_search);
                } else {
                    flag.setImageResource(R.mipmap.yp_school_search2);
                }
                // The listener is set again on every bind, so after recycling the captured
                // position and item match the row the view now shows.
                flag.setOnClickListener(v -> onFlagClick(position, item, v));
            }

            private void onFlagClick(int position, NearYpInfoEntity item, View v) {
                // The position is stored before the request so that showActionResult can find the
                // row when the toggle result comes back.
                clickedPosition = position;
                presenter.toggleMerchantCollection(item.id);
            }
        });
        // The id from a menu tap becomes typeId, and the list reloads.
        mMvNearypType.setOnItemClickListener((position, id) -> onTypeSelected(position, id));

        // Keystrokes less than 500 ms apart collapse into one search. debounce emits off the main
        // thread, so observeOn must stay ahead of the subscriber, which reaches the views through
        // onRefresh.
        RxTextView.textChanges(mKeyword).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> onKeywordChanged(s));

        mSelCollection.setOnClickListener(v -> onCollectionFilterClick(v));
    }

    private void onTypeSelected(int position, String id) {
        typeId = id;
        // autoRefresh plays the layout's refresh animation and then calls onRefresh on this
        // listener, so a type change shows the refresh header, while keyword and favourite changes
        // call onRefresh directly.
        mRefreshLayout.autoRefresh();
    }

    /**
     * The keyword is stored first so that the page-1 reload in onRefresh searches with it.
     */
    private void onKeywordChanged(String s) throws Exception {
        keyword = s;
        onRefresh(mRefreshLayout);
    }

    private void onCollectionFilterClick(View v) {
        // The flag alternates between "0" and "1", and the button icon follows the rows' pairing:
        // yp_school_search for "1", yp_school_search2 for "0".
        if ("0".equals(collectionFlag)) {
            collectionFlag = "1";
            mSelCollection.setImageResource(R.mipmap.yp_school_search);
        } else {
            collectionFlag = "0";
            mSelCollection.setImageResource(R.mipmap.yp_school_search2);
        }
        onRefresh(mRefreshLayout);
    }

    @Override
    public void loadData() {
        // Two requests go out: loadNearYp, and the first search with the defaults keyword "",
        // typeId "0", collectionFlag "0" and page "1".
        presenter.loadNearYp();
        searchYpInfo();
    }

    @Override
    public void showYpTypes(List<NearYpTypeEntity> ypTypes) {
        // The list is kept in ypTypes, and each type becomes one MenuListItem carrying its id,
        // name and icon, in list order.
        this.ypTypes = ypTypes;
        List<MenuListItem> menuItems = new ArrayList<>();
        for (NearYpTypeEntity ypType : ypTypes) {
            menuItems.add(new MenuListItem(ypType.id, ypType.name, false, 0, ypType.icon));
        }
        mMvNearypType.setData(menuItems);
    }

    @Override
    public void showNearYp(List<NearYpInfoEntity> nearYpInfos) {
        // loadingMore tells refreshItems whether this result answers onLoadMore or a refresh, and
        // the refresh layout is handed over with it.
        adapter.refreshItems(nearYpInfos, loadingMore, mRefreshLayout);
    }

    /**
     * The returned is_collection goes into the row at clickedPosition, and the whole list redraws
     * so that row's icon changes.
     */
    @Override
    public void showActionResult(OneDataBackEntity data) {
        ((NearYpInfoEntity) adapter.getItem(clickedPosition)).is_collection = data.is_collection;
        adapter.notifyDataSetChanged();
        ActivityUtils.showToast(getContext(), "操作成功");
    }

    private void searchYpInfo() {
        // Page goes as text, and the argument order is keyword, typeId, collectionFlag, page;
        // SchoolYpActivity sends page first.
        presenter.searchYpInfo(keyword, typeId, collectionFlag, page + "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // loadingMore is set before the request so the result is passed on as a further page; with
        // page at 2, the call asks for "3".
        loadingMore = true;
        page++;
        searchYpInfo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // State is reset before searchYpInfo so the request always asks for page "1".
        loadingMore = false;
        page = 1;
        // Clears any no-more-data state left by an earlier last page, so load-more works again for
        // the new search.
        mRefreshLayout.setNoMoreData(false);
        searchYpInfo();
    }
}
