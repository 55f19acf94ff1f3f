/*
 * Shows the user's profile (avatar, name, sex, phone, signature) and lets each part be changed
 * through popups, other screens or the image picker. initData reads a UserEntity from the
 * launching Intent, sets up the image picker, builds four popup windows once and attaches
 * throttled click handlers that open them. Each save goes to the presenter, whose callbacks
 * replace userEntity, redraw the rows through refreshUserInfo and store the new entity as this
 * screen's result under code 201. Avatar picks come back through onActivityResult with request
 * code 100, and phone changes come back with result code 200.
 */
package com.gallalia.cloudcampus.ui.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.miveza.imagepicker.bean.ImageItem;
import com.miveza.imagepicker.ui.ImageGridActivity;
import com.miveza.imagepicker.view.CropImageView;
import com.miveza.views.MyEditText;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.content.UserDetailContract;
import com.gallalia.cloudcampus.di.main.UserInfoPresenter;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.ui.login.BindPhoneActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventBusUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.di.module.NetworkModule;
import com.gallalia.cloudcampus.utils.api.ApiService;
import com.gallalia.cloudcampus.view.SelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/*
 *描述：编辑个人信息
 */
public class EditUserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements UserDetailContract.UserDetailView {

    @BindView(R.id.ivUserHead)
    ImageView mIvUserHead;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.llChangeUserName)
    LinearLayout mLlChangeUserName;
    @BindView(R.id.tvSex)
    TextView mTvSex;
    @BindView(R.id.llChangeSex)
    LinearLayout mLlChangeSex;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.llChangePhone)
    LinearLayout mLlChangePhone;
    @BindView(R.id.llChangePwd)
    LinearLayout mLlChangePwd;
    @BindView(R.id.llMyCode)
    LinearLayout mLlMyCode;
    @BindView(R.id.llChangeSign)
    LinearLayout mLlChangeSign;
    @BindView(R.id.tvSign)
    TextView mTvSign;

    /**
     * Profile currently on screen; it stays null until it arrives in the Intent or from the
     * presenter, and the name, QR code and signature row handlers return early while it is null.
     */
    UserEntity userEntity;

    /**
     * Each popup is built once in initData and reused on every open; its dismiss listener sets the
     * window alpha back to 1.0.
     */
    PopupWindow userNamepopup, sexPopup, qrCodePopup, signPopup;

    //修改用户名控件集合
    MyEditText etChangeUsername;
    MyPressView pvChangeUserNameSave;
    //修改性别控件集合
    MyPressView pvChangeSexSave;
    RadioButton rbMan, rbWoman;
    //生成二维码控件集合
    private ImageView ivPopHeadPic;
    private TextView tvPopUserName;
    private ImageView ivPopQrCode;
    //修改签名控件集合
    MyEditText etChangeSign;
    MyPressView pvChangeSign;

    @Override
    public String getTitleText() {
        return "个人信息";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // The launcher passes the profile under the "UserEntity" key; if none is there, userEntity
        // stays null, refreshUserInfo draws nothing and loadData asks the presenter for it.
        userEntity = (UserEntity) getIntent().getExtras().getSerializable("UserEntity");
        refreshUserInfo();
        initImagePicker();
        //点击头像
        RxView.clicks(mIvUserHead)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Avatar change runs as a chain: permission request, then the photo/album
                    // dialog, then the image picker, whose result arrives in onActivityResult.
                    // throttleFirst(2, SECONDS) lets only the first tap in each two-second window
                    // through, so a double tap cannot open two dialogs.
                    requestCameraPermission();
                });
        //初始化修改用户名弹出框
        initUserNamePopup();
        //初始化修改性别弹出框
        initSexPopup();
        //初始化生成二维码弹出框
        initQrCodePopup();
        //初始化修改签名弹出框
        initSignPopup();
        //修改用户名
        RxView.clicks(mLlChangeUserName)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (userEntity == null) return;
                    // Prefilled with the current name, which the save handler also compares
                    // against to reject an unchanged name.
                    etChangeUsername.setText(userEntity.name);
                    // Dims the activity window to 0.2 alpha while the popup is up; the popup's
                    // dismiss listener puts it back to 1.0.
                    ActivityUtils.setBackgroundAlpha(getContext(), 0.2f);
                    userNamepopup.showAtLocation(mLlChangeUserName, Gravity.CENTER, 0, 0);
                });
        //修改性别
        RxView.clicks(mLlChangeSex)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    ActivityUtils.setBackgroundAlpha(getContext(), 0.2f);
                    sexPopup.showAtLocation(mLlChangeSex, Gravity.CENTER, 0, 0);

                });
        //生成二维码
        RxView.clicks(mLlMyCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (userEntity == null) return;
                    ActivityUtils.setBackgroundAlpha(getContext(), 0.2f);
                    ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(userEntity.icon,
                            R.mipmap.default_head_pic, ivPopHeadPic);
                    tvPopUserName.setText(userEntity.name);
                    // The base URL is the system property named by NetworkModule.BASE_URL_PROPERTY
                    // when set, otherwise ApiService.baseUrl; the path is appended with no
                    // separator, so the base must end with a slash. The stored token, or an empty
                    // string when none is stored, goes in the t query parameter.
                    String url = System.getProperty(NetworkModule.BASE_URL_PROPERTY, ApiService.baseUrl) + "api/personal/qrcode?t=" + SpUtils.getInstance().getString("token", "");
                    ImageLoaderUtils.getInstance().displayImage(url, ivPopQrCode);
                    qrCodePopup.showAtLocation(mLlMyCode, Gravity.CENTER, 0, 0);
                });
        //修改签名
        RxView.clicks(mLlChangeSign)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (userEntity == null) return;
                    // Prefills the current signature so the user edits it instead of retyping it.
                    etChangeSign.setText(userEntity.signature);
                    ActivityUtils.setBackgroundAlpha(getContext(), 0.2f);
                    signPopup.showAtLocation(mLlMyCode, Gravity.CENTER, 0, 0);
                });
        //修改密码
        RxView.clicks(mLlChangePwd)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The password screen is started without a result, so nothing here changes
                    // when it closes.
                    ActivityUtils.startActivity(getContext(), ChangePwdActivity.class);
                });
        //修改手机号码
        RxView.clicks(mLlChangePhone)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Request code 103; onActivityResult picks up the reply by its result code
                    // 200, not by this request code.
                    startActivityForResult(new Intent(getContext(), BindPhoneActivity.class), 103);
                });
    }

    private void initSignPopup() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.view_change_sign, null);
        etChangeSign = popView.findViewById(R.id.etChangeSign);
        pvChangeSign = popView.findViewById(R.id.pvChangeSign);

        RxView.clicks(pvChangeSign)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Only an empty signature is rejected; unlike the name, an unchanged signature
                    // is still sent.
                    String sign = etChangeSign.getText().toString();
                    if (TextUtils.isEmpty(sign)) {
                        ActivityUtils.showToast(getContext(), "内容不能为空");
                        return;
                    }
                    // Sends just the signature, with null for name and sex; onUserInfoUpdated
                    // later closes the popup.
                    presenter.updateUserInfo(null, null, sign);
                });
        // Width is three quarters of the screen, with the integer division done first: 1080 / 4 =
        // 270, then × 3 = 810; for 1079 it is 269 × 3 = 807. The last argument makes the popup
        // focusable so its edit text can take keyboard input.
        signPopup = new PopupWindow(popView, BaseApplication.sWidthPixels / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        signPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // Dismissal by any route, whether an outside touch, back or onUserInfoUpdated, runs
        // onSignPopupDismiss.
        signPopup.setOnDismissListener(() -> onSignPopupDismiss());
    }

    /**
     * Undoes what opening the popup did: restores full window alpha and hides the keyboard the
     * edit text may have raised.
     */
    private void onSignPopupDismiss() {
        ActivityUtils.setBackgroundAlpha(getContext(), 1.0f);
        ActivityUtils.hideSoftKeyboard(this);
    }

    private void initQrCodePopup() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.view_my_qrcode, null);
        ivPopHeadPic = popView.findViewById(R.id.ivPopHeadPic);
        tvPopUserName = popView.findViewById(R.id.tvPopUserName);
        ivPopQrCode = popView.findViewById(R.id.ivPopQrCode);
        ivPopHeadPic = popView.findViewById(R.id.ivPopHeadPic);
        qrCodePopup = new PopupWindow(popView, BaseApplication.sWidthPixels / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        qrCodePopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        qrCodePopup.setOnDismissListener(() -> onQrCodePopupDismiss());
    }

    /**
     * Same restore as the other popups, so closing the QR card also brings the window back to full
     * alpha.
     */
    private void onQrCodePopupDismiss() {
        ActivityUtils.setBackgroundAlpha(getContext(), 1.0f);
        ActivityUtils.hideSoftKeyboard(this);
    }

    private void initSexPopup() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.view_change_sex, null);
        rbMan = popView.findViewById(R.id.rbSelMan);
        rbWoman = popView.findViewById(R.id.rbSelWoman);
        pvChangeSexSave = popView.findViewById(R.id.pvChangeSexSave);

        RxView.clicks(pvChangeSexSave).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            // Sex is sent as "1" for man or "2" for woman; if neither button is checked, sex stays
            // null and a toast asks for a choice. If both were checked, "2" would win because it
            // is assigned last.
            String sex = null;
            if (rbMan.isChecked()) sex = "1";
            if (rbWoman.isChecked()) sex = "2";
            if (sex == null) {
                ActivityUtils.showToast(getContext(), "请选择性别");
                return;
            }
            // Sends just the sex code, with null for the other two fields.
            presenter.updateUserInfo(null, sex, null);
        });
        sexPopup = new PopupWindow(popView, BaseApplication.sWidthPixels / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sexPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        sexPopup.setOnDismissListener(() -> onSexPopupDismiss());
    }

    private void onSexPopupDismiss() {
        ActivityUtils.setBackgroundAlpha(getContext(), 1.0f);
        ActivityUtils.hideSoftKeyboard(this);
    }

    private void initUserNamePopup() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.view_change_username, null);
        etChangeUsername = popView.findViewById(R.id.etChangeUsername);
        pvChangeUserNameSave = popView.findViewById(R.id.pvChangeUserNameSave);

        RxView.clicks(pvChangeUserNameSave).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            String userName = etChangeUsername.getText().toString();
            if (TextUtils.isEmpty(userName)) {
                ActivityUtils.showToast(getContext(), "修改名字不能为空");
                return;
            }
            // Rejects a name equal to the one currently held, so a save needs both a non-empty and
            // a changed value.
            if (userName.equals(userEntity.name)) {
                ActivityUtils.showToast(getContext(), "修改名字不能和原来的相同");
                return;
            }
            // Sends just the name, with null for sex and signature.
            presenter.updateUserInfo(userName, null, null);
        });
        userNamepopup = new PopupWindow(popView, BaseApplication.sWidthPixels / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        userNamepopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        userNamepopup.setOnDismissListener(() -> onUserNamePopupDismiss());
    }

    private void onUserNamePopupDismiss() {
        ActivityUtils.setBackgroundAlpha(getContext(), 1.0f);
        ActivityUtils.hideSoftKeyboard(this);
    }

    private void refreshUserInfo() {
        // Safe to call before the profile arrives; the rows simply keep their layout defaults.
        if (userEntity == null) return;
        ImageLoaderUtils.getInstance().displayHeadImageWithPlaceholder(userEntity.icon,
                R.mipmap.default_head_pic, mIvUserHead);
        mTvUserName.setText(userEntity.name);
        mTvPhone.setText(userEntity.phone);
        // The sex row shows the entity's sex value exactly as stored, with no mapping.
        mTvSex.setText(userEntity.sex);
        mTvSign.setText(userEntity.signature);
    }

    /******************************* 相机相关权限调用 ***********************************/
    //手动获取相机权限
    private void requestCameraPermission() {
        // Asks for camera and external storage write together; RxPermissions emits a single true
        // only when every requested permission is granted.
        new RxPermissions((Activity) getContext())
                .request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    showPhotoChoice(granted);
                });
    }

    private void showPhotoChoice(Boolean granted) throws Exception {
        // If either permission is refused, only a toast is shown and no picker opens.
        if (granted) {
            List<String> choices = new ArrayList<>();
            choices.add("拍照");
            choices.add("相册");
            createPhotoDialog(
                    (parent, view, position, id) -> {
                        // The position is the index into choices, so 0 is "拍照" (take a photo) and
                        // 1 is "相册" (album); openImagePicker relies on that order.
                        openImagePicker(position);
                    },
                    choices);
        } else {
            ActivityUtils.showToast(getContext(), "请打开所需要的权限");
        }
    }


    private SelectDialog createPhotoDialog(SelectDialog.OnItemClickCallback listener, List<String> strings) {
        SelectDialog mSelectPhotoDialog = new SelectDialog(((Activity) getContext()), R.style.transparentFrameWindowStyle, listener, strings);
        // Skips showing when the activity is finishing, since the permission callback can arrive
        // after the user has left and showing then would leak the window.
        if (!((Activity) getContext()).isFinishing()) {
            mSelectPhotoDialog.show();
        }
        return mSelectPhotoDialog;
    }


    //初始化图片相关操作工具类
    private void initImagePicker() {
        // Configures the shared picker for one image, with no camera tile in the grid, cropped to
        // a rectangle and saved as one. The crop box is a square half the screen width, e.g. 1080
        // px gives 540 × 540.
        com.miveza.imagepicker.ImagePickerConfig config = com.miveza.imagepicker.ImagePickerConfig.getInstance();
        config.setMultiMode(false);
        config.setShowCamera(false);
        config.setCrop(true);
        config.setSaveRectangle(true);
        config.setStyle(CropImageView.Style.RECTANGLE);//裁剪矩形框
        config.setFocusWidth(BaseApplication.sWidthPixels / 2);
        config.setFocusHeight(BaseApplication.sWidthPixels / 2);
    }

    private void openImagePicker(int position) {
        switch (position) {
            case 0:
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                // The camera choice adds the "TAKE" extra; both choices use request code 100, so
                // their results are handled alike.
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 100);
                break;
            case 1:
                startActivityForResult(new Intent(getContext(), ImageGridActivity.class), 100);
                break;
        }
    }

    /******************************* 回调 ****************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result code is checked first and this branch always returns, so a picker
        // result never reaches the phone branch below. Only request 100 with data uploads, and it
        // uses the first item, which is the sole item in single-select mode.
        if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                presenter.uploadAvatar(images.get(0).path);
            }
            return;
        }
        // Any other result with code 200 and data is taken as a phone binding: the number is shown
        // directly and an "UpdateUserInfo" event is posted for other screens.
        if (resultCode == 200 && data != null) {
            String phoneNum = data.getStringExtra("BindPhoneNun");
            mTvPhone.setText(phoneNum);
            EventBusUtils.post(new EventMessage("UpdateUserInfo"));
        }
    }


    /*************************************************View实现**********************************************************/
    @Override
    public void loadData() {
        // Fetches only when no profile came with the Intent or has already been loaded.
        if (userEntity == null) presenter.loadUserInfo();
    }

    @Override
    public void onUserInfoLoaded(UserEntity userEntity) {
        this.userEntity = userEntity;
        refreshUserInfo();
    }

    @Override
    public void onAvatarUploaded(UserEntity userEntity) {
        this.userEntity = userEntity;
        //保存头像信息至本地
        SpUtils.getInstance().put("UserInfoHeadPic", userEntity.icon);
        refreshUserInfo();
        // Puts the updated entity in the result so the caller sees the new avatar when this screen
        // closes.
        setResultData();
    }

    @Override
    public void onUserInfoUpdated(UserEntity userEntity) {
        this.userEntity = userEntity;
        refreshUserInfo();
        setResultData();
        // Closes whichever edit popup is showing; each dismiss runs its listener, which restores
        // alpha and hides the keyboard. The QR card is not closed here.
        if (userNamepopup.isShowing()) userNamepopup.dismiss();
        if (sexPopup.isShowing()) sexPopup.dismiss();
        if (signPopup.isShowing()) signPopup.dismiss();
    }

    /**
     * 回传数据
     */
    private void setResultData() {
        // setResult only records the reply; the caller receives it when this activity finishes,
        // and each later update overwrites it with the latest entity under "EditUserBackData" and
        // code 201.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EditUserBackData", userEntity);
        intent.putExtras(bundle);
        setResult(201, intent);
    }

}
