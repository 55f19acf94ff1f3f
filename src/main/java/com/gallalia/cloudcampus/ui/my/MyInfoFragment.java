/*
 * Drives the personal-center screen. Name, level, avatar and background are always drawn from
 * values cached in SpUtils by refreshUserInfo, while the upload callbacks and the edit result
 * write new values into that cache and then redraw. Changing the avatar or background runs click,
 * permission request, a two-option dialog, ImageGridActivity under request code 100, upload by the
 * presenter, then onHeadPicUpdated or onBgImageUpdated; isHeadPicMode, set at the first step,
 * decides which crop size and upload apply. The menu list holds five fixed entries plus app
 * entries from onUserInfoAppLoaded, and each row opens its path through Router.
 */
package com.gallalia.cloudcampus.ui.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.chenenyu.router.Router;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.miveza.imagepicker.bean.ImageItem;
import com.miveza.imagepicker.ImagePickerConfig;
import com.miveza.imagepicker.ui.ImageGridActivity;
import com.miveza.imagepicker.view.CropImageView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.base.BaseMvpFragment;
import com.gallalia.cloudcampus.contract.content.UserInfoContract;
import com.gallalia.cloudcampus.di.main.UserInfoEditPresenter;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.entity.UserInfoAppEntity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.ScreenUtils;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.view.SelectDialog;
import com.gallalia.cloudcampus.view.menuList.MenuListItem;
import com.gallalia.cloudcampus.view.menuList.MenuListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 个人中心界面
 */
public class MyInfoFragment extends BaseMvpFragment<UserInfoEditPresenter> implements UserInfoContract.UserInfoView {
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.tvUserLevel)
    TextView mTvUserLevel;
    @BindView(R.id.tvCommentCount)
    TextView mTvCommentCount;
    @BindView(R.id.tvReplyCount)
    TextView mTvReplyCount;
    @BindView(R.id.tvThemeCount)
    TextView mTvThemeCount;
    @BindView(R.id.tvCollectionCount)
    TextView mTvCollectionCount;
    @BindView(R.id.ivBgImage)
    ImageView mIvBgImage;
    @BindView(R.id.ivUserHeadPic)
    ImageView mIvUserHeadPic;
    @BindView(R.id.ll_with_theme)
    LinearLayout mLlWithTheme;
    @BindView(R.id.ll_send_theme)
    LinearLayout mLlSendTheme;
    @BindView(R.id.ll_commit)
    LinearLayout mLlCommit;
    @BindView(R.id.ll_collection)
    LinearLayout mLlCollection;
    @BindView(R.id.mlvUserInfoApp)
    MenuListView mMenuListView;
    @BindView(R.id.iv_editUserInfo)
    ImageView mIvEditUserInfo;
    @BindView(R.id.ll_top_ope)
    LinearLayout mLlTopOpe;
    @BindView(R.id.tv_sign)
    ImageView mIvSign;

    //用户的实体类的赋值
    UserEntity userEntity;
    //列表的的信息显示
    List<MenuListItem> menuItems = new ArrayList<>();

    @Override
    public String getTitleText() {
        return "个人中心";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * 是否接收事件消息
     */
    @Override
    protected boolean isEventBusEnabled() {
        // Returning true opts the fragment into the event messages that onMessageEvent handles;
        // only the UpdateUserInfo tag leads to a fresh loadUserInfo.
        return true;
    }

    /**
     * 事件消息
     */
    @Override
    public void onMessageEvent(EventMessage message) {
        super.onMessageEvent(message);
        if ("UpdateUserInfo".equals(message.getTag())) {
            presenter.loadUserInfo();
        }
    }

    @Override
    public void initListeners() {
        // The top action row gets a top margin equal to the status bar height so it sits below the
        // status bar; the cast assumes the row's parent is a RelativeLayout.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getHostContext());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLlTopOpe.getLayoutParams();
        lp.topMargin = statusBarHeight;
        mLlTopOpe.setLayoutParams(lp);

        // Draws cached values right away so the header is filled before any network result
        // arrives.
        refreshUserInfo();

        // throttleFirst lets the first tap through and drops further taps on the same view for two
        // seconds, so a double tap opens one screen or dialog, not two.
        RxView.clicks(mIvSign).throttleFirst(2L, TimeUnit.SECONDS).subscribe(this::openSign);
        RxView.clicks(mIvEditUserInfo).throttleFirst(2L, TimeUnit.SECONDS).subscribe(this::openEditUserInfo);
        RxView.clicks(mIvUserHeadPic).throttleFirst(2L, TimeUnit.SECONDS).subscribe(this::chooseHeadPic);
        RxView.clicks(mIvBgImage).throttleFirst(2L, TimeUnit.SECONDS).subscribe(this::chooseBgImage);
        RxView.clicks(mLlCollection).throttleFirst(2L, TimeUnit.SECONDS).subscribe(this::openCollection);
        RxView.clicks(mLlCommit).throttleFirst(2L, TimeUnit.SECONDS).subscribe(this::openCommit);
        RxView.clicks(mLlSendTheme).throttleFirst(2L, TimeUnit.SECONDS).subscribe(this::openSendTheme);
        RxView.clicks(mLlWithTheme).throttleFirst(2L, TimeUnit.SECONDS).subscribe(this::openWithTheme);

        // The fixed menu is built before setData; onUserInfoAppLoaded later rebuilds it and calls
        // setData again.
        initMenuItems();
        mMenuListView.setData(menuItems);
        mMenuListView.setOnItemClickListener((position, path) -> MyInfoFragment.this.openRouterPage(position, path));
    }

    private void openSign(Object o) throws Exception {
        ActivityUtils.startActivity(getHostContext(), SignActivity.class);
    }

    //打开本地进行信息编辑
    private void openEditUserInfo(Object o) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserEntity", userEntity);
        Intent intent = new Intent(getHostContext(), EditUserInfoActivity.class);
        intent.putExtras(bundle);
        // Request code 101 marks this launch, but the edit result is recognised by resultCode 201
        // in onActivityResult, which does not look at the request code.
        startActivityForResult(intent, 101);
    }

    //1 更改头像
    boolean isHeadPicMode = true;

    private void chooseHeadPic(Object o) throws Exception {
        // The mode flag must be set before the permission request, because it is read only later,
        // in pickImageSource and onActivityResult.
        isHeadPicMode = true;
        requestCameraPermission();
    }

    //1更改背景
    private void chooseBgImage(Object o) throws Exception {
        isHeadPicMode = false;
        requestCameraPermission();
    }

    private void openCollection(Object o) throws Exception {
        // Same route name as the U2 menu row, so this opens the same page as 我的收藏.
        Router.build("U2").go(getHostContext());
    }

    private void openCommit(Object o) throws Exception {
        // openCommit, openSendTheme and openWithTheme all route to U1, the path of the 我的话题 menu
        // row.
        Router.build("U1").go(getHostContext());
    }

    private void openSendTheme(Object o) throws Exception {
        Router.build("U1").go(getHostContext());
    }

    private void openWithTheme(Object o) throws Exception {
        Router.build("U1").go(getHostContext());
    }

    //列表的打开的页面的地址
    private void openRouterPage(int position, String path) {
        Router.build(path).go(getHostContext());
    }

    //列表的数据显示的信息
    private void initMenuItems() {
        // Clearing first means each rebuild starts from the same five fixed rows, so repeated
        // loads do not pile up entries.
        menuItems.clear();
        menuItems.add(new MenuListItem("U1", "我的话题", true, R.mipmap.user_wodehuati));
        menuItems.add(new MenuListItem("U2", "我的收藏", true, R.mipmap.user_wodeshoucang));
        menuItems.add(new MenuListItem("U3", "我的相册", true, R.mipmap.user_wodexiangce));
        menuItems.add(new MenuListItem("U4", "我的关注/粉丝", true, R.mipmap.user_wodeguanzhu));
        menuItems.add(new MenuListItem("U5", "设置", true, R.mipmap.user_shezhi));
    }

    //配置图片的选择器
    private void configImagePicker() {
        // pickImageSource sets setFocusWidth and setFocusHeight again for each mode, so the sizes
        // set here are replaced at pick time.
        ImagePickerConfig imagePicker = ImagePickerConfig.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // A width of 1080 pixels gives a 1080 by 675 crop area here.
        imagePicker.setFocusWidth(BaseApplication.sWidthPixels);
        imagePicker.setFocusHeight((int) (BaseApplication.sWidthPixels / 1.6));
    }

    //这里也要做动态的权限设置
    private void requestCameraPermission() {
        // The cast assumes the host context is an Activity; request emits one Boolean, true only
        // when both camera and storage permissions are granted.
        new RxPermissions((Activity) getHostContext())
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> MyInfoFragment.this.onPermissionResult(aBoolean));
    }

    //动态权限获取成功的的处理
    private void onPermissionResult(Boolean approved) throws Exception {
        // A grant leads to the 拍照/相册 dialog; the list order sets the positions 0 and 1 that
        // pickImageSource switches on.
        if (approved) {
            List<String> lists = new ArrayList<>();
            lists.add("拍照");
            lists.add("相册");
            showPickerDialog((parent, view, position, id) -> MyInfoFragment.this.onPickOptionClick(parent, view, position, id), lists);
        } else {
            ActivityUtils.showToast(getHostContext(),"请打开所需要的权限");
        }
    }

    //这个就是点击的监听
    private void onPickOptionClick(AdapterView parent, View view, int position, long id) {
        pickImageSource(position);
    }

    //图片的选择的处理
    private void pickImageSource(int position) {
        ImagePickerConfig imagePicker = ImagePickerConfig.getInstance();
        imagePicker.setCrop(true);
        // With a screen width of 1080, the avatar gets a 540 by 540 square crop and the background
        // a 1080 by 666 one, since 1080 / 1.62 ≈ 666.7 and the int cast drops the fraction.
        if (isHeadPicMode) {
            imagePicker.setFocusWidth(BaseApplication.sWidthPixels / 2);
            imagePicker.setFocusHeight(BaseApplication.sWidthPixels / 2);
        } else {
            imagePicker.setFocusWidth(BaseApplication.sWidthPixels);
            imagePicker.setFocusHeight((int) (BaseApplication.sWidthPixels / 1.62));
        }
        Intent intent = null;
        switch (position) {
            case 0://拍照
                intent = new Intent(getHostContext(), ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, 100);
                break;
            case 1://相册
                // Without the TAKE extra the picker opens on the album; any position other than 0
                // or 1 launches nothing.
                intent = new Intent(getHostContext(), ImageGridActivity.class);
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //这个是图片的处理
        if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS) {
            // The first returned item is uploaded; isHeadPicMode, still holding the value from the
            // tap, decides between avatar and background upload.
            if ((data != null) && (requestCode == 100)) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (isHeadPicMode) {
                    presenter.uploadAvatar(images.get(0).path);
                } else {
                    presenter.uploadBackground(images.get(0).path);
                }

            }
        }

        //下面的页面的更新
        if (resultCode == 201) {
            if (data != null) {
                userEntity = (UserEntity) data.getExtras().getSerializable("EditUserBackData");

                SpUtils.getInstance().put("username", userEntity.name);
                SpUtils.getInstance().put("UserInfoHeadPic", userEntity.icon);
                refreshUserInfo();

            }
        }


    }

    private SelectDialog showPickerDialog(SelectDialog.OnItemClickCallback pickOptionItemClick, List<String> nameArray) {
        SelectDialog fragment = new SelectDialog((Activity) getHostContext(), R.style.transparentFrameWindowStyle, pickOptionItemClick, nameArray);
        // The dialog is shown only while the host activity is not finishing, but it is returned
        // either way.
        if (!((Activity) getHostContext()).isFinishing()) {
            fragment.show();
        }
        return fragment;
    }

    private void refreshUserInfo() {
        // UserInfoBjImage, UserInfoHeadPic and username are written by the callbacks and the edit
        // result in this class; UserInfoLevel is only read here.
        ImageLoaderUtils.getInstance().displayImage(SpUtils.getInstance().getString("UserInfoBjImage", ""), mIvBgImage);
        ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(SpUtils.getInstance().getString("UserInfoHeadPic", ""), R.mipmap.default_head_pic, mIvUserHeadPic);
        mTvUserName.setText(SpUtils.getInstance().getString("username", ""));
        mTvUserLevel.setText(SpUtils.getInstance().getString("UserInfoLevel", ""));
    }

    @Override
    public void loadData() {
        // App menu entries are fetched only for a logged-in user, while the cached header is
        // redrawn in every case.
        if (ActivityUtils.isLoggedIn()) {
            presenter.loadAppUserInfo();
        }
        refreshUserInfo();
    }

    //成功的回调的数据显示的方法
    @Override
    public void onBgImageUpdated(UserEntity entity) {
        // The new background URL is cached before the redraw, because refreshUserInfo reads only
        // from SpUtils.
        SpUtils.getInstance().put("UserInfoBjImage", entity.bj_img);
        refreshUserInfo();
    }

    @Override
    public void onHeadPicUpdated(UserEntity entity) {
        SpUtils.getInstance().put("UserInfoHeadPic", entity.icon);
        // userEntity is updated too, so the next openEditUserInfo passes the new icon.
        userEntity.icon = entity.icon;
        refreshUserInfo();
    }

    @Override
    public void onUserInfoAppLoaded(List<UserInfoAppEntity> appEntities) {
        initMenuItems();
        for (UserInfoAppEntity entity : appEntities) {
            // Server entries carry no local icon resource (0) and use entity.icon instead; an
            // entry equal, by MenuListItem's equals, to one already in the list is skipped.
            MenuListItem item = new MenuListItem(entity.id, entity.name, false, 0, entity.icon);
            if (!menuItems.contains(item)) {
                menuItems.add(item);
            }
        }
        mMenuListView.setData(menuItems);
    }

    //更新用户功能的数据
    public void prepareUploadFlow() {
        // Reloads the profile and app menu, then sets the picker to single-image cropped rectangle
        // mode, which pickImageSource later adjusts per mode.
        presenter.loadUserInfo();
        presenter.loadAppUserInfo();
        configImagePicker();
    }

    //显示用户信息
    @Override
    public void showUserInfo(UserEntity entity) {
        userEntity = entity;
        // An is_auth of "1" or "2" counts as authenticated; any other value, including null,
        // stores false, since equals is called on the literal.
        if ("1".equals(entity.is_auth) || "2".equals(entity.is_auth)) {
            SpUtils.getInstance().put("UserAuthOk", true);
        } else {
            SpUtils.getInstance().put("UserAuthOk", false);
        }

        mTvCollectionCount.setText(entity.collection_count);
        mTvCommentCount.setText(entity.comment_count);
        mTvThemeCount.setText(entity.theme_count);
        mTvReplyCount.setText(entity.reply_count);
    }

    @Override
    public void injectComponent() {
        getFragmentComponent().injectMyInfoFragment(this);
    }


    public static MyInfoFragment newInstance() {
        return new MyInfoFragment();
    }
}
