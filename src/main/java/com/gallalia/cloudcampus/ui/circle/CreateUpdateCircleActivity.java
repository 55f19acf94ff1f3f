/*
 * Lets the user create a new circle or edit an existing one, depending on the "IsCreateCircle"
 * intent extra read in initData. initData fills the form (from the passed ContentCircleEntity in
 * edit mode), configures the shared image picker and sends clicks on the type row, the commit
 * button and the two image views to handlers. Picking an image runs a permission request, then a
 * camera/album dialog, then the picker activity. onActivityResult stores the chosen path in
 * whichever of headPicPath or backgroundPicPath the isPickingHeadPic flag names, and also fills
 * circleType from the type list. submitCircle validates the form and passes it to the presenter,
 * which reports success through onCircleSaved.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.miveza.imagepicker.ImagePickerConfig;
import com.miveza.imagepicker.bean.ImageItem;
import com.miveza.imagepicker.ui.ImageGridActivity;
import com.miveza.imagepicker.view.CropImageView;
import com.miveza.views.MyEditText;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.module.CreateCircleContract.CircleCreateView;
import com.gallalia.cloudcampus.di.module.NetworkModule;
import com.gallalia.cloudcampus.entity.CircleTypeEntity;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.api.CircleSavePresenter;
import com.gallalia.cloudcampus.ui.MainActivity;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventBusUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.api.ApiService;
import com.jakewharton.rxbinding2.view.RxView;
import com.gallalia.cloudcampus.view.SelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 建立/编辑 圈子
 */
public class CreateUpdateCircleActivity extends BaseMvpActivity<CircleSavePresenter> implements CircleCreateView {

    /** 是否是建立圈子 true-建立　false-编辑 */
    boolean isCreate = true;
    /** 编辑圈子实体 */
    ContentCircleEntity contentCircle;
    /** 当前选择的圈子分类 */
    CircleTypeEntity circleType;
    /** 是否正在选择头像 */
    boolean isPickingHeadPic = true;
    /** 头像路径 */
    String headPicPath;
    /** 背景图路径 */
    String backgroundPicPath;
    /**
     * The bound views are looked up by id in CreateUpdateCircleActivity_ViewBinding and set to
     * null again on unbind.
     */
    @BindView(R.id.et_create_name)
    MyEditText mEtCreateName;
    /**
     * When this button is checked, submitCircle sends "0"; otherwise it sends "1". In edit mode
     * the checked button comes from contentCircle.is_bao.
     */
    @BindView(R.id.create_ordinary)
    RadioButton mCreateOrdinary;
    @BindView(R.id.create_pic)
    RadioButton mCreatePic;
    @BindView(R.id.ll_is_create)
    LinearLayout mLlIsCreate;
    /**
     * mLine and mLlIsCreate are hidden in edit mode, so that row appears only when creating.
     */
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.et_create_dis)
    MyEditText mEtCreateDis;
    @BindView(R.id.tv_circle_type)
    TextView mTvCircleType;
    @BindView(R.id.ll_create_type)
    RelativeLayout mLlCreateType;
    @BindView(R.id.iv_headPic)
    ImageView mIvHeadPic;
    @BindView(R.id.iv_background)
    ImageView mIvBackground;
    @BindView(R.id.pv_commit)
    MyPressView mPvCommit;

    /**
     * This title is empty because initData sets the real title for each mode.
     */
    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_update_circle;
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        // With no extra the activity defaults to create mode. In edit mode contentCircle must be
        // present, because its fields are read directly below.
        isCreate = getIntent().getBooleanExtra("IsCreateCircle", true);
        contentCircle = (ContentCircleEntity) getIntent().getSerializableExtra("CreateCircleEntity");

        if (isCreate) {
            setTitle("新建圈子");
            // Only create mode gets this toolbar menu; selecting its item opens the notes page in
            // onMenuItemSelected.
            getToolbar().inflateMenu(R.menu.menu_cirlce_create_circle_know);
        } else {
            mLine.setVisibility(View.GONE);
            mLlIsCreate.setVisibility(View.GONE);
            setTitle("修改信息");

            mEtCreateName.setText(contentCircle.title);
            // is_bao "0" checks the ordinary button; any other value, including null, checks the
            // picture button.
            if ("0".equals(contentCircle.is_bao))
                mCreateOrdinary.setChecked(true);
            else
                mCreatePic.setChecked(true);
            mEtCreateDis.setText(contentCircle.describe);
            mTvCircleType.setText(contentCircle.class_name);
            // circleType is seeded from the existing circle so that submitCircle's null check
            // passes without reopening the type list.
            circleType = new CircleTypeEntity(contentCircle.class_id, contentCircle.class_name);
            // Existing images are only displayed. headPicPath and backgroundPicPath stay null, so
            // the presenter gets null paths unless the user picks new images.
            if (!TextUtils.isEmpty(contentCircle.icon))
                ImageLoaderUtils.getInstance().displayImage(contentCircle.icon, mIvHeadPic);
            if (!TextUtils.isEmpty(contentCircle.thumbnail_pic))
                ImageLoaderUtils.getInstance().displayImage(contentCircle.thumbnail_pic, mIvBackground);
        }

        // 初始化图片选择器
        initImagePicker();

        // 圈子分类列表
        RxView.clicks(mLlCreateType)
                .subscribe(this::openCircleTypeList);

        // 提交数据
        RxView.clicks(mPvCommit)
                .subscribe(this::onCommitClick);

        // 选择头像
        RxView.clicks(mIvHeadPic)
                .subscribe(this::onHeadPicClick);

        // 选择背景图
        RxView.clicks(mIvBackground)
                .subscribe(this::onBackgroundClick);
    }

    private void openCircleTypeList(Object o) throws Exception {
        // onActivityResult matches request code 105 to read the "CircleType" extra returned by the
        // list.
        startActivityForResult(new Intent(getContext(), CircleTypeActivity.class), 105);
    }

    private void onCommitClick(Object o) throws Exception {
        submitCircle();
    }

    private void onHeadPicClick(Object o) throws Exception {
        chooseHeadPic();
    }

    private void onBackgroundClick(Object o) throws Exception {
        chooseBackgroundPic();
    }

    /**
     * Sets up single-image picking with a rectangular crop frame as wide as the screen and
     * width/1.6 high; a 1080 px wide screen gives a 1080×675 frame. openPicker changes the frame
     * size when picking the head image.
     */
    private void initImagePicker() {
        ImagePickerConfig config = ImagePickerConfig.getInstance();
        config.setMultiMode(false);
        config.setShowCamera(false);
        config.setSaveRectangle(true);
        config.setStyle(CropImageView.Style.RECTANGLE);
        config.setFocusWidth(BaseApplication.sWidthPixels);
        config.setFocusHeight((int) (BaseApplication.sWidthPixels / 1.6));
    }

    /**
     * 选择背景图
     */
    private void chooseBackgroundPic() {
        // The flag must be set before the asynchronous permission and picker flow starts, because
        // onActivityResult reads it to decide which image the result fills.
        isPickingHeadPic = false;
        requestCameraPermission();
    }

    /**
     * 选择头像
     */
    private void chooseHeadPic() {
        isPickingHeadPic = true;
        requestCameraPermission();
    }

    private void requestCameraPermission() {
        // Camera and storage permissions are requested together; RxPermissions' request emits a
        // single true only if all of them are granted.
        RxPermissions rxPermission = new RxPermissions((Activity) getContext());
        rxPermission.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::showPickDialog);
    }

    /**
     * 显示选取的类型（拍照/相册）
     */
    private void showPickDialog(Boolean granted) throws Exception {
        // The item order matters: openPicker treats position 0 as take-photo mode and position 1
        // as the album.
        if (granted) {
            List<String> items = new ArrayList<>();
            items.add("拍照");
            items.add("相册");
            createPickDialog(this::onPickDialogItem, items);
        } else {
            ActivityUtils.showToast(getContext(), "请打开所需要的权限");
        }
    }

    private void onPickDialogItem(AdapterView<?> parent, View view, int position, long id) {
        openPicker(position);
    }

    private SelectDialog createPickDialog(SelectDialog.OnItemClickCallback callback, List<String> items) {
        SelectDialog dialog = new SelectDialog((Activity) getContext(), R.style.transparentFrameWindowStyle,
                callback, items);
        // The dialog is not shown while the activity is finishing, so no window is opened for an
        // activity that is going away.
        if (!((Activity) getContext()).isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * 打开图片选择器
     */
    private void openPicker(int position) {
        ImagePickerConfig config = ImagePickerConfig.getInstance();
        // For the head image, cropping is on with a square frame half the screen width (540×540 on
        // a 1080 px screen). For the background, cropping is off and the picked image is used as
        // it is.
        if (isPickingHeadPic) {
            config.setCrop(true);
            config.setFocusWidth(BaseApplication.sWidthPixels / 2);
            config.setFocusHeight(BaseApplication.sWidthPixels / 2);
        } else {
            config.setCrop(false);
        }

        switch (position) {
            case 0 : {
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                // EXTRA_TAKE starts ImageGridActivity in camera mode. Both branches use request
                // code 100, which onActivityResult checks.
                intent.putExtra(ImageGridActivity.EXTRA_TAKE, true);
                startActivityForResult(intent, 100);
                break;
            }
            case 1: {
                startActivityForResult(new Intent(getContext(), ImageGridActivity.class), 100);
                break;
            }
            // Positions other than 0 and 1 open nothing.
            default:
                break;
        }
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The type-list result is identified by request code 105 and non-null data alone. Image
        // results also need ImageGridActivity.RESULT_CODE_ITEMS together with request code 100.
        if (requestCode == 105 &&  data != null) {
            circleType = (CircleTypeEntity) data.getSerializableExtra("CircleType");
            mTvCircleType.setText(circleType.name);
        } else if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImageGridActivity.EXTRA_RESULT_ITEMS);
                if (isPickingHeadPic) {
                    // Multi mode is off, so only the first item is read. The flag set before the
                    // picker opened decides which slot and view it fills.
                    headPicPath = images.get(0).path;
                    ImageLoaderUtils.getInstance().displayImage(headPicPath, mIvHeadPic);
                } else {
                    backgroundPicPath = images.get(0).path;
                    ImageLoaderUtils.getInstance().displayImage(backgroundPicPath, mIvBackground);
                }
            }
        }
    }

    /**
     * 提交数据
     */
    private void submitCircle() {
        // Checks run in order: title, description, type, then both images in create mode only. The
        // first failure shows a toast and stops the submit.
        String title = mEtCreateName.getText().toString();
        String describe = mEtCreateDis.getText().toString();

        if (TextUtils.isEmpty(title)) {
            ActivityUtils.showToast(getContext(), "标题不能为空");
            return;
        }

        if (TextUtils.isEmpty(describe)) {
            ActivityUtils.showToast(getContext(), "请填写描述信息");
            return;
        }

        if (circleType == null) {
            ActivityUtils.showToast(getContext(), "请选择圈子分类");
            return;
        }

        if (isCreate) {
            if (TextUtils.isEmpty(headPicPath)) {
                ActivityUtils.showToast(getContext(), "请选择圈子头像");
                return;
            }

            if (TextUtils.isEmpty(backgroundPicPath)) {
                ActivityUtils.showToast(getContext(), "请选择圈子背景");
                return;
            }
        }

        // Create mode sends "0" as the id and edit mode sends the existing circle's id. In edit
        // mode either image path may be null when the user picked no new image.
        presenter.saveCircle(isCreate, isCreate ? "0" : contentCircle.id, title, describe, circleType.id,
                mCreateOrdinary.isChecked() ? "0" : "1",
                headPicPath, backgroundPicPath);
    }

    /**
     * Any menu selection, after the base handling, opens the circle notes web page. Its URL starts
     * with the BASE_URL_PROPERTY system property, or ApiService.backupUrl when that property is
     * unset.
     */
    @Override
    public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);

        Intent intent = new Intent(getContext(), WebPageActivity.class);
        intent.putExtra("WebPageTitle", "建圈须知");
        intent.putExtra("WebPageUrl", System.getProperty(NetworkModule.BASE_URL_PROPERTY, ApiService.backupUrl) + "api/v3/circle/know");
        startActivity(intent);
    }

    /**
     * Posts a "CreateChangeCircle" EventMessage on the event bus, then opens MainActivity.
     */
    @Override
    public void onCircleSaved() {
        EventBusUtils.post(new EventMessage("CreateChangeCircle"));
        ActivityUtils.startActivity(getContext(), MainActivity.class);
    }

    /**
     * Nothing is loaded here; all setup happens in initData.
     */
    @Override
    public void loadData() {

    }
}
