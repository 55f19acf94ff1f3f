/*
 * Lists a circle's members page by page for an admin and lets the admin toggle each member's
 * blacklist, ban and admin state. loadData, refresh and load-more all call loadMembers with the
 * current page, and showFriendList hands each page to the adapter along with isLoadingMore.
 * Tapping a row's settings icon stores that row's index in selectedPosition and opens a dialog
 * whose choices send a presenter request. The matching success callback then edits the entity at
 * selectedPosition and redraws the list, so each callback must answer the most recent tap.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.contract.circle.AdminFriendContract;
import com.gallalia.cloudcampus.entity.AdminFriendEntity;
import com.gallalia.cloudcampus.entity.BannedEntity;
import com.gallalia.cloudcampus.api.AdminFriendPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;

public class AdminFriendFragment extends BaseMvpFragment<AdminFriendPresenter> implements
        OnRefreshLoadMoreListener, AdminFriendContract.FriendView
{

    /**
     * Set by newInstance and restored from the arguments in onCreate; sent with every member and
     * moderation request.
     */
    String circleId;

    /**
     * circleId is assigned on the new instance and kept in its arguments so it survives
     * recreation, and every request from this fragment sends it.
     */
    public static AdminFriendFragment newInstance(String circleId)
    {
        AdminFriendFragment fragment = new AdminFriendFragment();
        fragment.circleId = circleId;
        Bundle args = new Bundle();
        args.putString("circleId", circleId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A fragment built without arguments keeps whatever circleId already holds, which is null
        // unless newInstance set it.
        if (getArguments() != null)
        {
            circleId = getArguments().getString("circleId");
        }
    }

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public int getLayoutId()
    {
        return R.layout.view_common_fresh_list;
    }

    /**
     * Declared raw, so items read back through getItem need a cast to AdminFriendEntity.
     */
    BaseRecyclerAdapter adapter;

    @Override
    public void initListeners()
    {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView
                .setAdapter(adapter = new BaseRecyclerAdapter<AdminFriendEntity>(getActivity(),
                        R.layout.item_admin_friend,
                        this)
                {
                    @Override
                    public void convert(BaseViewHolder holder, final AdminFriendEntity entity,
                            final int position)
                    {
                        ImageView ivUserHead = holder.findView(R.id.ivUserHead);
                        TextView tvUserName = holder.findView(R.id.tvUserName);
                        TextView tvUserLevel = holder.findView(R.id.tvUserLevel);
                        TextView tvUserRose = holder.findView(R.id.tvUserRose);
                        TextView tvPostSize = holder.findView(R.id.tvPostSize);
                        ImageView ivPullBlack = holder.findView(R.id.ivPullBlack);
                        ImageView ivNoSpeek = holder.findView(R.id.ivNoSpeek);
                        ImageView ivSetting = holder.findView(R.id.ivSetting);

                        ImageLoaderUtils.getInstance()
                                .displayImage(entity.user_icon, ivUserHead);
                        tvUserName.setText(entity.user_name);
                        tvUserLevel.setText(entity.user_level);

                        // position "0" is shown as a member and "1" as an admin. Any other value,
                        // null included, is shown as the owner, whose settings icon is hidden, so
                        // the action dialog cannot be opened for that row.
                        if ("0".equals(entity.position))
                        {
                            tvUserRose.setText("成员");
                            ivSetting.setVisibility(View.VISIBLE);
                        } else if ("1".equals(entity.position))
                        {
                            tvUserRose.setText("管理员");
                            ivSetting.setVisibility(View.VISIBLE);
                        } else
                        {
                            tvUserRose.setText("群主");
                            ivPullBlack.setVisibility(View.GONE);
                            ivNoSpeek.setVisibility(View.GONE);
                            ivSetting.setVisibility(View.GONE);
                        }

                        // The blacklist badge shows only when is_backlist equals "1"; any other
                        // value, null included, hides it. The ban badge below follows is_banned in
                        // the same way.
                        if ("1".equals(entity.is_backlist))
                        {
                            ivPullBlack.setVisibility(View.VISIBLE);
                        } else
                        {
                            ivPullBlack.setVisibility(View.GONE);
                        }

                        if ("1".equals(entity.is_banned))
                        {
                            ivNoSpeek.setVisibility(View.VISIBLE);
                        } else
                        {
                            ivNoSpeek.setVisibility(View.GONE);
                        }

                        // theme_count is concatenated into the label, so a null count prints as
                        // "null" followed by the suffix.
                        tvPostSize.setText(entity.theme_count + "贴");

                        // Each tap stores this row's index before opening the dialog, because the
                        // later presenter callbacks find the entity only through selectedPosition.
                        RxView.clicks(ivSetting)
                                .subscribe(o -> onSettingClick(position, entity, o));
                    }

                    private void onSettingClick(int position, AdminFriendEntity entity,
                            Object o) throws Exception
                    {
                        selectedPosition = position;
                        showActionDialog(entity);
                    }
                });
    }

    /**
     * Builds a full-screen-styled dialog whose three labels offer the opposite of each current
     * flag: a value of "0" offers to set, and anything else offers to cancel.
     */
    private void showActionDialog(final AdminFriendEntity entity)
    {
        // 创建一个Dialog
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogFullScreen);
        // 赋予布局
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.alert_circle_friend, null);

        final TextView tvPullBlack = view.findViewById(R.id.tvPullBlack);
        final TextView tvNoSpeek = view.findViewById(R.id.tvNoSpeek);
        final TextView tvSetDelAdmin = view.findViewById(R.id.tvSetDelAdmin);

        if ("0".equals(entity.is_backlist))
        {
            tvPullBlack.setText("设置黑名单");
        } else
        {
            tvPullBlack.setText("取消黑名单");
        }

        if ("0".equals(entity.is_banned))
        {
            tvNoSpeek.setText("禁言");
        } else
        {
            tvNoSpeek.setText("取消禁言");
        }

        if ("0".equals(entity.position))
        {
            tvSetDelAdmin.setText("设置管理员");
        } else
        {
            tvSetDelAdmin.setText("取消管理员");
        }

        // Each handler dismisses the dialog first, then chooses the request from the entity's
        // flags as they stand at click time.
        RxView.clicks(tvPullBlack).subscribe(o -> toggleBlacklist(dialog, entity, o));

        RxView.clicks(tvNoSpeek).subscribe(o -> toggleBanned(dialog, entity, o));

        RxView.clicks(tvSetDelAdmin)
                .subscribe(o -> toggleAdmin(dialog, tvSetDelAdmin, entity, o));

        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.animation_third);
        // 获取对话框当前的参数值
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is the stored screen width minus 100 pixels, e.g. 1080 gives 980; y is set to the
        // stored screen height.
        wl.width = (BaseApplication.sWidthPixels - 100);// 宽度
        wl.y = BaseApplication.sHeightPixels;
        // 设置显示位置
        window.setAttributes(wl);

        dialog.show();
    }

    private void toggleBlacklist(Dialog dialog, AdminFriendEntity entity, Object o)
            throws Exception
    {
        dialog.dismiss();

        if ("0".equals(entity.is_backlist))
        {
            // Blacklisting sends a fixed reason string together with the circle and member ids.
            presenter.addToBlacklist(circleId, entity.uid, "系统默认");
        } else
        {
            presenter.removeFromBlacklist(circleId, entity.uid);
        }
    }

    private void toggleBanned(Dialog dialog, AdminFriendEntity entity, Object o) throws Exception
    {
        dialog.dismiss();

        if ("0".equals(entity.is_banned))
        {
            // Banning sends a fixed reason string and a fixed duration string.
            presenter.banUser(circleId, entity.uid, "系统默认", "100y");
        } else
        {
            presenter.unbanUser(circleId, entity.uid);
        }

    }

    private void toggleAdmin(Dialog dialog, TextView tvSetDelAdmin, AdminFriendEntity entity,
            Object o) throws Exception
    {
        dialog.dismiss();

        // Decides by the label text rather than by entity.position. The label got this text only
        // when position was "0", so both tests lead to the same choice.
        if ("设置管理员".equals(tvSetDelAdmin.getText().toString()))
        {
            presenter.addAdmin(circleId, entity.uid);
        } else
        {
            presenter.removeAdmin(circleId, entity.uid);
        }
    }

    @Override
    public void loadData()
    {
        // Shows the loading indicator, then requests the current page, which is 1 on first load.
        showLoading("正在加载...");
        loadMembers();
    }

    @Override
    public void injectComponent()
    {
        getFragmentComponent().injectAdminFriendFragment(this);
    }

    @Override
    public void showFriendList(List<AdminFriendEntity> list)
    {
        // isLoadingMore tells the adapter whether this page follows a load-more or a refresh, and
        // the refresh layout is passed along with it.
        adapter.refreshItems(list, isLoadingMore, mRefreshLayout);
    }

    /**
     * Index of the last row whose settings icon was tapped, 0 until then; read by all six state
     * callbacks below.
     */
    int selectedPosition = 0;

    @Override
    public void setAsAdmin()
    {
        // Assumes the list has not been replaced or reordered since the tap, because
        // selectedPosition is an index, not an id. Updates the local flag instead of reloading,
        // then redraws every row.
        AdminFriendEntity entity = (AdminFriendEntity) adapter.getItem(selectedPosition);
        entity.position = "1";
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeAdmin()
    {
        AdminFriendEntity entity = (AdminFriendEntity) adapter.getItem(selectedPosition);
        entity.position = "0";
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setBanned()
    {
        AdminFriendEntity entity = (AdminFriendEntity) adapter.getItem(selectedPosition);
        entity.is_banned = "1";
        adapter.notifyDataSetChanged();
    }

    @Override
    public void unsetBanned()
    {
        AdminFriendEntity entity = (AdminFriendEntity) adapter.getItem(selectedPosition);
        entity.is_banned = "0";
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setBlacklisted()
    {
        AdminFriendEntity entity = (AdminFriendEntity) adapter.getItem(selectedPosition);
        entity.is_backlist = "1";
        adapter.notifyDataSetChanged();
    }

    @Override
    public void unsetBlacklisted()
    {
        AdminFriendEntity entity = (AdminFriendEntity) adapter.getItem(selectedPosition);
        entity.is_backlist = "0";
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBannedList(List<BannedEntity> list)
    {

    }

    private void loadMembers()
    {
        // The page travels as a decimal string, e.g. page 3 becomes "3".
        presenter.loadMembers(circleId, page + "");
    }

    int page = 1;

    boolean isLoadingMore = false;

    // load more
    @Override
    public void onLoadMore(RefreshLayout refreshlayout)
    {
        // The flag is set before the request, so showFriendList sees it when this page arrives;
        // e.g. page 1 becomes 2.
        isLoadingMore = true;
        page++;

        loadMembers();
    }

    // refresh
    @Override
    public void onRefresh(RefreshLayout refreshlayout)
    {
        isLoadingMore = false;
        page = 1;

        // Clears the no-more-data state so load-more works again after an earlier page ran out.
        mRefreshLayout.setNoMoreData(false);
        loadMembers();
    }
}
