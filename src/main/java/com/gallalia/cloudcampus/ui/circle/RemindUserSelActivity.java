/*
 * Lists users who can be chosen for a reminder and returns the tapped user to the calling screen.
 * initData builds a list whose rows show each user's avatar and name. loadData asks the presenter
 * for the users, which arrive in onUsersLoaded. A tap ends the screen with result code 202.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.module.RemindUserSelContract.RemindUserSelView;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.api.RemindUserPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 选择要提醒的用户，选中后通过 BackRemindUser 返回
 */
public class RemindUserSelActivity extends BaseMvpActivity<RemindUserPresenter> implements RemindUserSelView {

    @BindView(R.id.rv_remind_user_list)
    RecyclerView mRvRemindUserList;

    BaseRecyclerAdapter<UserEntity> adapter;

    @Override
    public String getTitleText() {
        return "选择用户";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_user_sel;
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        mRvRemindUserList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created before loadData's results can arrive, because onUsersLoaded adds
        // to it.
        mRvRemindUserList.setAdapter(adapter = new BaseRecyclerAdapter<UserEntity>(getContext(), R.layout.item_search_user) {
            @Override
            public void convert(BaseViewHolder holder, UserEntity item, int position) {
                ImageView ivIcon = holder.findView(R.id.iv_icon);
                TextView tvName = holder.findView(R.id.tv_name);
                // Users without an icon show default_head_pic as a placeholder.
                ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(item.icon, R.mipmap.default_head_pic, ivIcon);
                tvName.setText(item.name);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<UserEntity>() {
            @Override
            public void onItemClick(UserEntity item, int position) {
                selectUser(item, position);
            }
        });
    }

    /**
     * The entity travels in the result intent, so callers must check for result code 202 rather
     * than RESULT_OK.
     */
    private void selectUser(UserEntity entity, int position) {
        Intent intent = new Intent();
        intent.putExtra("BackRemindUser", entity);
        setResult(202, intent);
        finish();
    }

    @Override
    public void loadData() {
        presenter.loadRemindUsers();
    }

    @Override
    public void onUsersLoaded(List<UserEntity> userEntities) {
        // New users are added to whatever the adapter already holds rather than replacing it.
        adapter.addItems(userEntities);
    }
}
