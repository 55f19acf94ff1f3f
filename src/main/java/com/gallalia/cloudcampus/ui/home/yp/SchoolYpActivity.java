/*
 * Shows a searchable, paged list of campus directory entries, narrowed by a keyword box, a
 * favourites-only toggle and a group chosen from a drop-down popup. Each filter change stores its
 * value in keyword, groupId or collectionFlag and restarts from page 1 through onRefresh, while
 * onLoadMore asks for the next page with the same filters. Groups are fetched only on the first
 * tap of the selector and are then cached, and the window is dimmed while the popup is open. Each
 * row can toggle its favourite, matched back through clickedPosition, or place a call after the
 * CALL_PHONE permission and a confirmation dialog.
 */
package com.gallalia.cloudcampus.ui.home.yp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.directory.SchoolYpContract;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.SchoolYpEntity;
import com.gallalia.cloudcampus.entity.YpGroupEntity;
import com.gallalia.cloudcampus.medicine.SchoolYpPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 校园黄页
 */
@Route("7")
public class SchoolYpActivity extends BaseMvpActivity<SchoolYpPresenter> implements OnRefreshLoadMoreListener, SchoolYpContract.SchoolYpView {


    @BindView(R.id.yp_search)
    TextView mYpSearch;
    @BindView(R.id.keyword)
    EditText mKeyword;
    @BindView(R.id.selCollection)
    ImageView mSelCollection;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * page counts from 1 and is sent as text. onRefresh resets it to 1 and onLoadMore advances it, so page 2
     * goes out as "2".
     */
    int page = 1;
    /**
     * This flag is passed to refreshItems with every list result. onLoadMore sets it and onRefresh clears it.
     */
    boolean loadingMore = false;
    String keyword = "";
    BaseRecyclerAdapter adapter;
    /** 当前所选的group */
    String groupId = "0";
    /** 是否只选收藏 */
    String collectionFlag = "0";
    /**
     * Index of the row whose favourite icon was tapped last; showActionResult updates that row.
     */
    int clickedPosition = 0;
    /**
     * Null until showYpGroups runs; showGroupPopup uses that null to choose between fetching
     * groups and opening the popup.
     */
    List<YpGroupEntity> groups;
    /**
     * Built once in initGroupPopup and reused for every opening.
     */
    PopupWindow groupPopup;
    RecyclerView groupRecyclerView;
    BaseRecyclerAdapter groupAdapter;

    @Override
    public String getTitleText() {
        return "校园黄页";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_yp;
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter = new BaseRecyclerAdapter<SchoolYpEntity>(getContext(), R.layout.iten_school_yp_info, this) {

            @Override
            public void convert(BaseViewHolder helper, SchoolYpEntity item, int position) {
                ImageView flag = helper.findView(R.id.iv_flag);
                ImageView headPic = helper.findView(R.id.iv_headPic);
                TextView nameTv = helper.findView(R.id.tv_name);
                TextView placeTv = helper.findView(R.id.tv_place);
                TextView phoneTv = helper.findView(R.id.tv_phone);
                TextView phonePlaceTv = helper.findView(R.id.tv_PhonePlace);
                ImageView call = helper.findView(R.id.iv_call);

                headPic.setVisibility(View.GONE);
                placeTv.setVisibility(View.VISIBLE);
                phonePlaceTv.setVisibility(View.VISIBLE);
                ImageLoaderUtils.getInstance().displayImage(item.thumbnail_icon, headPic);
                // Only "1" in is_collection shows yp_school_search; any other value, null
                // included, shows yp_school_search2.
                if ("1".equals(item.is_collection)) {
                    flag.setImageResource(R.mipmap.yp_school_search);
                } else {
                    flag.setImageResource(R.mipmap.yp_school_search2);
                }
                flag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is recorded before the toggle request so that
                        // showActionResult updates the same row.
                        clickedPosition = position;
                        presenter.toggleAddressBookCollection(item.id);
                    }
                });
                nameTv.setText(item.name);
                placeTv.setText(item.position);
                phoneTv.setText(item.tel);
                phonePlaceTv.setText(item.office_address);
                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onClick(View v) {
                        // RxPermissions asks for CALL_PHONE at runtime if it is not yet held and
                        // emits true only when it is granted; confirmCall handles both outcomes.
                        new RxPermissions((Activity) SchoolYpActivity.this.getContext()).request(Manifest.permission.CALL_PHONE)
                            .subscribe(granted -> confirmCall(item, granted));
                    }

                    private void confirmCall(SchoolYpEntity item, Boolean granted) throws Exception {
                            if (granted) { //拨打电话的相关服务
                                // A confirmation dialog stands between the grant and the call: the
                                // negative button only closes it, and only the positive button
                                // builds the call intent.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("拨号");
                                builder.setMessage("您确定拨打" + item.tel + "电话吗?");
                                //点击取消按钮监听事件
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                //点击确定按钮监听事件
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // ACTION_CALL dials the tel: number at once rather than
                                        // opening the dialer, which is why the CALL_PHONE grant is
                                        // checked first.
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.tel));
                                        context.startActivity(intent);
                                    }
                                });
                                builder.create().show();
                            } else {
                                // A refusal only shows a toast, and nothing is dialled.
                                ActivityUtils.showToast(SchoolYpActivity.this.getContext(), "请打开所需要的权限");
                            }
                    }
                });
            }
        });
        // The popup and its adapter are built here, so groupPopup and groupAdapter exist before a
        // selector tap or showYpGroups uses them.
        initGroupPopup();

        // Keystrokes less than 500 ms apart yield one search. The result is moved to the main
        // thread before onRefresh touches views.
        RxTextView.textChanges(mKeyword).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> onKeywordChanged(s));
        mSelCollection.setOnClickListener(v -> onCollectionFilterClick(v));
        // Tapping the group label opens the group selector.
        mYpSearch.setOnClickListener(v -> onGroupSelectorClick(v));
    }

    private void onKeywordChanged(String s) throws Exception {
        keyword = s;
        onRefresh(mRefreshLayout);
    }

    private void onCollectionFilterClick(View v) {
        if ("0".equals(collectionFlag)) {
            collectionFlag = "1";
            mSelCollection.setImageResource(R.mipmap.yp_school_search);
        } else {
            collectionFlag = "0";
            mSelCollection.setImageResource(R.mipmap.yp_school_search2);
        }
        onRefresh(mRefreshLayout);
    }

    private void onGroupSelectorClick(View v) {
        showGroupPopup();
    }

    private void showGroupPopup() {
        // The first tap only requests the groups; showYpGroups then caches them and opens the
        // popup. Until that happens groups stays null, so every tap requests again. Later taps
        // reuse the cached list.
        if (groups == null) {
            presenter.loadYpGroups();
        } else {
            // The window is dimmed to alpha 0.2 while the popup is open; onPopupDismiss sets it
            // back to 1.0.
            ActivityUtils.setBackgroundAlpha(getContext(), 0.2f);
            groupPopup.showAsDropDown(mYpSearch);
        }
    }

    private void initGroupPopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_pop_school_yp_selgroup, null);
        // The popup is half of BaseApplication's width and height values, so 1080 by 1920 gives
        // 540 by 960. Passing true makes the popup focusable, so it takes input while shown.
        groupPopup = new PopupWindow(view, BaseApplication.sWidthPixels / 2, BaseApplication.sHeightPixels / 2, true);
        groupPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // Every dismissal, by group choice or otherwise, restores the window alpha through
        // onPopupDismiss.
        groupPopup.setOnDismissListener(() -> onPopupDismiss());
        groupRecyclerView = view.findViewById(R.id.rv_yp_group);
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        groupRecyclerView.setAdapter(groupAdapter = new BaseRecyclerAdapter<YpGroupEntity>(getContext(), R.layout.item_one_text_show) {

            @Override
            public void convert(BaseViewHolder helper, YpGroupEntity item, int position) {
                helper.setText(R.id.tv_show_name, item.name);
            }
        });
        // A group tap stores its id, reloads page 1, shows the group name on the selector label
        // and closes the popup.
        groupAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                selectGroup((YpGroupEntity) item, position);
            }

            public void selectGroup(YpGroupEntity item, int position) {
                // groupId is set before onRefresh so the page-1 reload uses the new group.
                groupId = item.id;
                SchoolYpActivity.this.onRefresh(mRefreshLayout);
                mYpSearch.setText(item.name);
                groupPopup.dismiss();
            }
        });
    }

    private void onPopupDismiss() {
        ActivityUtils.setBackgroundAlpha(getContext(), 1.0f);
        ActivityUtils.setBackgroundAlpha(this, 1.0f);
    }

    @Override
    public void loadData() {
        // Only the first list page is requested, with keyword "", groupId "0" and collectionFlag
        // "0"; groups wait for a selector tap.
        showLoading("正在获取中...");
        searchSchoolYp();
    }

    @Override
    public void showSchoolYp(List<SchoolYpEntity> schoolYpInfo) {
        // loadingMore tells refreshItems whether this result answers onLoadMore or a refresh.
        adapter.refreshItems(schoolYpInfo, loadingMore, mRefreshLayout);
    }

    @Override
    public void showYpGroups(List<YpGroupEntity> groups) {
        // The cached list replaces the popup's items, cleared and then added, and the popup opens
        // with the dimmed background, which completes the first selector tap.
        this.groups = groups;
        groupAdapter.clearItems();
        groupAdapter.addItems(groups);
        ActivityUtils.setBackgroundAlpha(getContext(), 0.2f);
        groupPopup.showAsDropDown(mYpSearch);
    }

    /**
     * The returned is_collection goes into the row at clickedPosition, and the list redraws so
     * that row's icon follows.
     */
    @Override
    public void showActionResult(OneDataBackEntity data) {
        ((SchoolYpEntity) adapter.getItem(clickedPosition)).is_collection = data.is_collection;
        adapter.notifyDataSetChanged();
        ActivityUtils.showToast(getContext(), "操作成功");
    }

    private void searchSchoolYp() {
        // The argument order here is page, keyword, groupId, collectionFlag, with page sent as
        // text; NearYpActivity's search sends page last.
        presenter.searchSchoolYp(page + "", keyword, groupId, collectionFlag);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set before the request so the result is passed on as a further page; from page 3, the
        // request asks for "4".
        loadingMore = true;
        page++;
        searchSchoolYp();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // State is reset before searchSchoolYp so the request asks for page "1".
        loadingMore = false;
        page = 1;
        // Clears a no-more-data state left by an earlier last page, so load-more works for the new
        // search.
        mRefreshLayout.setNoMoreData(false);
        searchSchoolYp();
    }
}
