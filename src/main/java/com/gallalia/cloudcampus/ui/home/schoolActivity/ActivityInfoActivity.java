/*
 * Shows one school activity's detail page and lets the user sign up for it or comment on it.
 * initData reads the activity id from the launching intent, and loadData asks the presenter for
 * that activity's detail. Results arrive through the SchoolActivityView callbacks. showActivity
 * stores the entity, requests the first page of participants and fills the views, while
 * showParticipants, showActionResult and displayEmpty react to later results. The click handlers,
 * showActionResult and displayEmpty all read activityEntity, so they only work once showActivity
 * has run. Commenting goes through an ActionSheet whose send listener forwards the text to the
 * presenter.
 */
package com.gallalia.cloudcampus.ui.home.schoolActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.activity.SchoolActivityContract;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.SchoolActivityEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.activity.presenter.ActivityDetailPresenter;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.gallalia.cloudcampus.utils.ActionSheet;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.ScreenUtils;
import com.gallalia.cloudcampus.view.MyWebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityInfoActivity extends BaseMvpActivity<ActivityDetailPresenter> implements SchoolActivityContract.SchoolActivityView {

    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_is_finish)
    TextView mTvIsFinish;
    @BindView(R.id.tv_sign_time)
    TextView mTvSignTime;
    @BindView(R.id.tv_school_count)
    TextView mTvSchoolCount;
    @BindView(R.id.tv_department_count)
    TextView mTvDepartmentCount;
    @BindView(R.id.wv_activity_info)
    MyWebView mWvActivityInfo;
    @BindView(R.id.tv_more_signup)
    TextView mTvMoreSignup;
    @BindView(R.id.hsv_signup_user)
    HorizontalScrollView mHsvSignupUser;
    @BindView(R.id.ll_sign_up_user)
    LinearLayout mLlSignUpUser;
    @BindView(R.id.tv_more_common)
    TextView mTvMoreCommon;
    @BindView(R.id.wv_common_list)
    MyWebView mWvCommonList;
    @BindView(R.id.tv_sign_up)
    TextView mTvSignUp;
    @BindView(R.id.tv_common)
    TextView mTvCommon;

    /**
     * Set only by showActivity, so it is null until the detail result arrives.
     */
    SchoolActivityEntity activityEntity;
    /**
     * Read from the intent in initData and sent by loadData, so initData has to run before
     * loadData.
     */
    String activityId;

    @Override
    public void initData() {
        // Needs extras holding a String under "SchoolActivityInfoId", the key
        // SchoolActivityActivity uses; an intent with no extras at all makes getExtras() return
        // null and this line throw.
        activityId = getIntent().getExtras().getString("SchoolActivityInfoId");
    }

    /**
     * Fills every view from activityEntity, so it must run after that field is set, which
     * showActivity does just before calling it.
     */
    private void showActivityInfo() {
        setTitle(activityEntity.title);
        // Builds a new ActionSheet each time, before the comment button is wired to show it.
        initActionSheet();
        ImageLoaderUtils.getInstance().displayImage(activityEntity.pic, mIvPic);
        mTvTitle.setText(activityEntity.title);
        // Only the exact string "1" counts as ended; any other value, including null, shows the
        // ongoing state with the sign-up button.
        if ("1".equals(activityEntity.is_end)) {
            mTvIsFinish.setText("已结束");
            mTvSignUp.setVisibility(View.GONE);
            mTvCommon.setVisibility(View.VISIBLE);
        } else {
            mTvIsFinish.setText("进行中");
            mTvSignUp.setVisibility(View.VISIBLE);
            mTvCommon.setVisibility(View.GONE);
        }
        mTvSignTime.setText("报名时间:" + activityEntity.start_time + "到" + activityEntity.end_time);
        // Prints the counters as "signed/total"; for example, signup_num 12 and total_num 50 give
        // "学校已报名:12/50".
        mTvSchoolCount.setText("学校已报名:" + activityEntity.signup_num + "/" + activityEntity.total_num);
        mTvDepartmentCount.setText("院系已报名:" + activityEntity.yx_signup_num + "/" + activityEntity.yx_total_num);
        mWvActivityInfo.loadUrl(activityEntity.url);
        mWvCommonList.loadUrl(activityEntity.comment_url);
        // Stays hidden until showParticipants makes it visible.
        mLlSignUpUser.setVisibility(View.GONE);
        // Clicks are throttled to one per two seconds
        RxView.clicks(mTvMoreSignup).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> openSignUpList(o));
        RxView.clicks(mTvMoreCommon).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> openCommentList(o));
        // The outcome of the sign-up request comes back through showActionResult.
        RxView.clicks(mTvSignUp).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> signUp(o));
        // This button is visible only for an ended activity and opens the sheet built by
        // initActionSheet.
        RxView.clicks(mTvCommon).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> showActionSheet(o));
    }

    /**
     * The click event is ignored, and the throws clause lets it run as an RxJava Consumer. The
     * whole entity is serialized under "SchoolActivityInfo", which SignUserActivity reads back.
     */
    private void openSignUpList(Object o) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("SchoolActivityInfo", activityEntity);
        ActivityUtils.startActivity(getContext(), SignUserActivity.class, bundle);
    }

    /**
     * Opens comment_url in the generic web page screen under a fixed title.
     */
    private void openCommentList(Object o) throws Exception {
        Intent intent = new Intent(getContext(), WebPageActivity.class);
        intent.putExtra("WebPageTitle", "更多评论");
        intent.putExtra("WebPageUrl", activityEntity.comment_url);
        startActivity(intent);
    }

    private void signUp(Object o) throws Exception {
        presenter.signUpActivity(activityEntity.id);
    }

    /**
     * Built in initActionSheet and null until the detail has been shown.
     */
    ActionSheet actionSheet;

    private void showActionSheet(Object o) throws Exception {
        actionSheet.show(getContext());
    }

    private void initActionSheet() {
        actionSheet = new ActionSheet(getContext());
        actionSheet.setTitle("评论");
        actionSheet.init();
        // The sheet hands back the typed text and an int type.
        actionSheet.setOnSendListener((text, type) -> submitComment(text, type));
    }

    private void submitComment(String text, int type) {
        // The int type is sent as its decimal string, so 2 becomes "2"; the last argument is
        // always empty.
        presenter.submitComment(activityEntity.id, type + "", text, "");
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void loadData() {
        presenter.loadActivityDetail(activityId);
    }

    @Override
    public String getTitleText() {
        // Left empty because showActivityInfo sets the real title from the entity.
        return "";
    }

    @Override
    public void showParticipants(List<UserEntity> entityList) {
        mLlSignUpUser.setVisibility(View.VISIBLE);
        if (entityList.size() > 0) {
            mLlSignUpUser.removeAllViews();
            for (int i = 0; i < entityList.size(); i++) {
                UserEntity user = entityList.get(i);
                // Each item is inflated without a parent, then given 10dp of right padding to
                // space the heads apart.
                LinearLayout item = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_activity_sign_up, null);
                ImageView headImage = item.findViewById(R.id.ivUserHead);
                TextView nameText = item.findViewById(R.id.tvUserName);
                ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(user.icon, R.mipmap.default_head_pic, headImage);
                nameText.setText(user.name);
                item.setPadding(0, 0, ScreenUtils.dp2px(10), 0);
                mLlSignUpUser.addView(item);
            }
        }
    }

    @Override
    public void showActionResult(OneDataBackEntity entity) {
        // Only "1" counts as success. On success, page "1" of participants is requested again so
        // the strip can include the new sign-up.
        if ("1".equals(entity.is_signup)) {
            ActivityUtils.showToast(getContext(), "报名成功");
            presenter.loadParticipants("1", activityEntity.id);
        } else {
            ActivityUtils.showToast(getContext(), "报名失败");
        }
    }

    @Override
    public void displayEmpty() {
        ActivityUtils.showToast(getContext(), "评价成功");
        mWvCommonList.loadUrl(activityEntity.comment_url);
    }

    @Override
    public void showActivity(SchoolActivityEntity entity) {
        // The entity is stored first because both the participant request and showActivityInfo
        // read it.
        activityEntity = entity;
        presenter.loadParticipants("1", activityEntity.id);
        showActivityInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }
}
