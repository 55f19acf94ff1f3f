/*
 * Lets the user browse circle categories and join or leave circles. initData builds two
 * BaseRecyclerAdapter lists: category titles on one side and the circles of the selected category
 * on the other. loadData asks the presenter for categories; they arrive in showCircleList, which
 * selects the first one. Tapping a circle's icon stores its row in selectedIndex and calls the
 * presenter, and the reply in updateFollowState writes is_focus back to that row, redraws it and
 * posts an event. Tapping a row opens the circle screen, and the toolbar menu opens the create
 * screen.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.contract.circle.AddCircleContract.AddCircleView;
import com.gallalia.cloudcampus.api.AddCirclePresenter;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.entity.AddCircleEntity;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter.OnItemClickListener;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventBusUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 添加圈子
 */
public class AddCircleActivity extends BaseMvpActivity<AddCirclePresenter> implements AddCircleView {
    @BindView(R.id.rv_title)
    RecyclerView mRvTitle;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    /**
     * Raw types, so items read back from contentAdapter must be cast, as in updateFollowState.
     */
    BaseRecyclerAdapter titleAdapter;
    BaseRecyclerAdapter contentAdapter;
    /**
     * Assigned only by showCircleList for a non-empty response; selectCategory reads it.
     */
    List<AddCircleEntity> circles;
    /**
     * Row of the circle whose icon was tapped last; updateFollowState uses it to find the entity
     * the reply belongs to.
     */
    int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_circle;
    }

    @Override
    public String getTitleText() {
        return "添加圈子";
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        mRvTitle.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        getToolbar().inflateMenu(R.menu.menu_cirlce_create_circle);
        mRvTitle.setAdapter(titleAdapter = new BaseRecyclerAdapter<AddCircleEntity>(getContext(), R.layout.item_add_circle_title) {

            @Override
            public void convert(BaseViewHolder helper, AddCircleEntity item, int position) {
                TextView tvTitle = helper.findView(R.id.tv_title);
                // The highlight comes from isSel, which selectCategory sets for exactly one
                // category before it redraws the titles.
                if (item.isSel) {
                    tvTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    tvTitle.setTextColor(getResources().getColor(R.color.mainColor));
                } else {
                    tvTitle.setBackgroundColor(getResources().getColor(R.color.page_bg_color));
                    tvTitle.setTextColor(getResources().getColor(R.color.col333));
                }
                tvTitle.setText(item.name);
            }
        });
        titleAdapter.setOnItemClickListener(new OnItemClickListener<AddCircleEntity>() {
            @Override
            public void onItemClick(AddCircleEntity item, int position) {
                onTitleClick(item, position);
            }

            public void onTitleClick(AddCircleEntity addCircleEntity, int position) {
                selectCategory(position);
            }
        });
        mRvContent.setAdapter(contentAdapter = new BaseRecyclerAdapter<ContentCircleEntity>(getContext(), R.layout.item_add_circle_content) {

            @Override
            public void convert(BaseViewHolder holder, ContentCircleEntity item, int position) {
                ImageView ivIcon = holder.findView(R.id.iv_icon);
                TextView tvTitle = holder.findView(R.id.tv_title);
                ImageView iv_addOrCancel = holder.findView(R.id.iv_addOrCancle);
                // Only "0" shows the plus icon; any other value, null included, shows the minus
                // icon.
                if ("0".equals(item.is_focus)) {
                    iv_addOrCancel.setImageResource(R.mipmap.bg_pluso);
                } else {
                    iv_addOrCancel.setImageResource(R.mipmap.red_jian);
                }
                ImageLoaderUtils.getInstance().displayRoundHeadImage(item.icon, 6, ivIcon);
                tvTitle.setText(item.title);
                // Tapping the icon sends the circle id to presenter.joinOrLeaveCircle instead of
                // opening the circle, which is what the row click does.
                RxView.clicks(iv_addOrCancel)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(click -> {
                            // Set before the request, so the reply is applied to this row; a
                            // second tap before the reply moves the target.
                            selectedIndex = position;
                            presenter.joinOrLeaveCircle(item.id);
                        });
            }
        });
        contentAdapter.setOnItemClickListener(new OnItemClickListener<ContentCircleEntity>() {
            @Override
            public void onItemClick(ContentCircleEntity item, int position) {
                openCircle(item, position);
            }

            public void openCircle(ContentCircleEntity item, int position) {
                Bundle bundle = new Bundle();
                // Only the circle id is passed, under the key "ContentCircleEntityId".
                bundle.putSerializable("ContentCircleEntityId", item.id);
                ActivityUtils.startActivity(getContext(), ConentCircleTypeActivity.class, bundle);

            }
        });
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);
        // The item is not inspected, so any menu entry opens the create screen.
        ActivityUtils.startActivity(getContext(), CreateUpdateCircleActivity.class);
    }

    @Override
    public void loadData() {
        presenter.loadCategories();
    }

    @Override
    public void showCircleList(List<AddCircleEntity> circleList) {
        // An empty response leaves circles null and both lists empty. No title rows exist, so
        // selectCategory cannot be reached by a click.
        if (circleList.size() > 0) {
            circles = circleList;
            titleAdapter.addItems(circleList);
            // Selecting index 0 fills the content list with the first category's circles.
            selectCategory(0);
        }
    }

    /**
     * Walks all categories so exactly one is flagged. For example, position 2 of 4 sets isSel on
     * index 2 and clears 0, 1 and 3. The selected category's bbs_circle_list replaces the content
     * rows, and the notify inside addItems redraws them.
     */
    private void selectCategory(int position) {
        for (int i = 0; i < circles.size(); i++) {
            AddCircleEntity addCircleEntity = circles.get(i);
            if (position == i) {
                addCircleEntity.isSel = true;
                contentAdapter.clearItems();
                contentAdapter.addItems(addCircleEntity.bbs_circle_list);
            } else {
                addCircleEntity.isSel = false;
            }
        }
        // The titles are redrawn once after the loop, so the old and new highlights change
        // together.
        titleAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateFollowState(OneDataBackEntity oneDataBackEntity) {
        try {
            // The entity is found by position only, so the reply goes to whatever row sits at
            // selectedIndex when it arrives. Any exception, such as an index past the end after
            // switching to a shorter category, is printed and the toast is skipped.
            ContentCircleEntity contentCircleEntity = (ContentCircleEntity) contentAdapter.getItems().get(selectedIndex);
            contentCircleEntity.is_focus = oneDataBackEntity.is_focus;
            contentAdapter.notifyDataSetChanged();
            // Sent only after the local row has been updated.
            EventBusUtils.post(new EventMessage("AddOrCancelCircle"));
            ActivityUtils.showToast(getContext(), "操作成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
