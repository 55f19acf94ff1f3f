/*
 * Lets the user either write a new post in a circle or reply to a topic, with the mode fixed once
 * in initData by whether a topic id arrived in the intent. Title and content watchers cap the text
 * at 30 and 200 characters and prune mentioned users whose names vanish from the content. Chosen
 * images live in selectedImages and are mirrored into imagePaths, which the grid shows and the
 * presenter receives. Results from the image picker, the preview screen and the mention picker
 * come back through onActivityResult; sending hands the collected data to the presenter, whose
 * success callbacks post an event and close the screen.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.miveza.imagepicker.ImagePickerConfig;
import com.miveza.imagepicker.bean.ImageItem;
import com.miveza.imagepicker.ui.ImageGridActivity;
import com.miveza.imagepicker.ui.ImagePreviewDelActivity;
import com.miveza.views.MyEditText;
import com.miveza.views.MyRemindEditText;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.circle.SendCircleContract.SendCircleView;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.api.PublishPresenter;
import com.gallalia.cloudcampus.ui.adapter.PicSelectAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventBusUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发表文章/回复
 */

public class SendCircleAndReplyActivity extends BaseMvpActivity<PublishPresenter> implements SendCircleView {

    @BindView(R.id.et_title)
    MyEditText mEtTitle;
    @BindView(R.id.et_content)
    MyRemindEditText mEtContent;
    @BindView(R.id.rv_image_list)
    RecyclerView mRvImageList;

    /**
     * Shows imagePaths as tiles; a click on its PicSelectAdapter.DEFAULT_ADD_PIC entry opens the
     * picker, and a click on any other tile opens the preview.
     */
    PicSelectAdapter imageAdapter;
    /**
     * Character caps enforced by the text watchers: content is cut at 200 and the title at 30.
     */
    int maxContentLength = 200;
    int maxTitleLength = 30;
    /**
     * Paths of the chosen images, derived from selectedImages; refreshImageList refills this same
     * list in place and re-sends it to the adapter, and the same list goes to the presenter.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Picker results kept as ImageItem objects, because the preview screen receives and returns
     * them in that form.
     */
    ArrayList<ImageItem> selectedImages = new ArrayList<>();

    /**
     * 图片最大选择数 默认 9 张
     */
    int maxImageCount = 9;

    /**
     * Overwritten in initData by the "CircleId" extra, which is null when the intent lacks it.
     */
    String circleId = "";
    /**
     * A non-empty value switches the screen into reply mode; empty or null means a new post.
     */
    String replyTopicThemeId;
    String replyTopicTitle;

    /**
     * Users mentioned in the content, sent with the post or reply; the content watcher removes any
     * whose name no longer appears in the text.
     */
    List<UserEntity> remindUsers = new ArrayList<>();

    @Override
    public void initData() {
        circleId = getIntent().getStringExtra("CircleId");
        replyTopicTitle = getIntent().getStringExtra("ReplyTopicTitle");
        replyTopicThemeId = getIntent().getStringExtra("ReplyTopicThemeId");

        // Reply mode: the title field is hidden, and onMenuItemSelected then requires content
        // instead of a title.
        if (!TextUtils.isEmpty(replyTopicThemeId)) {
            mEtTitle.setVisibility(View.GONE);
            setTitle("回复" + replyTopicTitle);
        }

        getToolbar().inflateMenu(R.menu.menu_idea_send);

        // Configures the picker instance before any picker opens; the add-tile handler later
        // narrows its select limit to the slots still free.
        configImagePicker();

        mRvImageList.setNestedScrollingEnabled(false);
        // Three-column grid; nested scrolling is disabled on the list.
        mRvImageList.setLayoutManager(new GridLayoutManager(this, 3));

        imageAdapter = new PicSelectAdapter(this, R.layout.item_sel_image, maxImageCount);
        mRvImageList.setAdapter(imageAdapter);
        imageAdapter.setPictures(imagePaths);

        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String s, int position) {
                // The add tile: hide the keyboard, then ask for camera and storage permission
                // before opening the picker.
                if (PicSelectAdapter.DEFAULT_ADD_PIC.equals(s)) {
                    ActivityUtils.hideSoftKeyboard(SendCircleAndReplyActivity.this);
                    new RxPermissions(SendCircleAndReplyActivity.this)
                            .request(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(this::onPermissionResult);
                } else {
                    // Any other tile opens the preview on the whole selectedImages list at the
                    // tapped position; request code 1003 routes its result back to
                    // onActivityResult.
                    Intent intent = new Intent(getContext(), ImagePreviewDelActivity.class);
                    intent.putExtra(ImagePreviewDelActivity.EXTRA_IMAGE_ITEMS, selectedImages);
                    intent.putExtra(ImagePreviewDelActivity.EXTRA_SELECTED_POSITION, position);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, 1003);
                }
            }

            // Receives the RxPermissions result, true only when both permissions were granted; it
            // is declared to throw Exception because it serves as an RxJava Consumer.
            private void onPermissionResult(Boolean granted) throws Exception {
                if (granted) {
                    ImagePickerConfig instance = ImagePickerConfig.getInstance();
                    // Only the remaining slots may be picked: with 4 images already chosen the
                    // limit becomes 9 - 4 = 5.
                    instance.setSelectLimit(maxImageCount - imagePaths.size());
                    Intent intent = new Intent(getContext(), ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    ActivityUtils.showToast(getContext(), "请打开所需要的权限");
                }
            }
        });

        // The content field's remind callback opens the user picker.
        mEtContent.setOnRemindTextAppearListener(() -> openRemindUserSelect());

        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Over 30 characters: keep the first 30 and put the cursor at the end. setText
                // re-enters this watcher, which then sees exactly 30 and stops, so pasting 35
                // characters leaves the first 30.
                if (content.length() > maxTitleLength) {
                    ActivityUtils.showToast(getContext(), "标题最多" + maxTitleLength + "个字");
                    content = content.substring(0, maxTitleLength);
                    mEtTitle.setText(content);
                    mEtTitle.setSelection(maxTitleLength);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Same capping as the title, at 200 characters; the nested call from setText runs
                // the pruning below on the cut text as well.
                if (content.length() > maxContentLength) {
                    ActivityUtils.showToast(getContext(), "最多发送" + maxContentLength + "个字");
                    content = content.substring(0, maxContentLength);
                    mEtContent.setText(content);
                    mEtContent.setSelection(maxContentLength);
                }
                // Drop reminded users whose name no longer appears in the text
                Iterator<UserEntity> iterator = remindUsers.iterator();
                // Checks the possibly truncated content, so a mentioned name cut off by the
                // 200-character cap also drops its user.
                while (iterator.hasNext()) {
                    UserEntity user = iterator.next();
                    if (!content.contains(user.name)) {
                        iterator.remove();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Request code 102 is not checked on return; onActivityResult recognises this result by result
     * code 202 alone.
     */
    private void openRemindUserSelect() {
        Intent intent = new Intent(getContext(), RemindUserSelActivity.class);
        startActivityForResult(intent, 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: appended to the existing selection; this branch needs only data and the
        // request code, not a particular resultCode.
        if (data != null && requestCode == 100) {
            selectedImages.addAll((ArrayList<ImageItem>) data.getSerializableExtra(ImageGridActivity.EXTRA_RESULT_ITEMS));
            refreshImageList();

        } else if (resultCode == ImagePreviewDelActivity.RESULT_CODE_BACK) {
            // The preview result replaces the whole selection, so images removed in the preview
            // also leave the grid.
            if (data != null && requestCode == 1003) {
                selectedImages.clear();
                selectedImages.addAll((ArrayList<ImageItem>) data.getSerializableExtra(ImagePreviewDelActivity.EXTRA_IMAGE_ITEMS));
                refreshImageList();
            }
        } else if (resultCode == 202) {
            // Mention result: the user is added before the text changes, and the appended name
            // keeps the content watcher from pruning them, unless the 200-character cap cuts the
            // name off.
            if (null != data) {
                UserEntity user = (UserEntity) data.getSerializableExtra("BackRemindUser");
                remindUsers.add(user);
                String content = mEtContent.getText().toString();
                content += user.name + " ";
                mEtContent.setText(content);
                // Cursor goes to the end of the text and the keyboard is reopened so typing can
                // continue after the mention.
                mEtContent.setSelection(mEtContent.getText().length());
                ActivityUtils.showSoftKeyboard(mEtContent);
            }
        }
    }

    /**
     * Rebuilds imagePaths from selectedImages so the grid and the data sent match the current
     * selection.
     */
    private void refreshImageList() {
        imagePaths.clear();
        for (ImageItem item : selectedImages) {
            imagePaths.add(item.path);
        }
        imageAdapter.setPictures(imagePaths);
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        super.onMenuItemSelected(item);

        String title = mEtTitle.getText().toString().trim();
        String content = mEtContent.getText().toString().trim();

        // New post: title required, content may be empty. Reply: content required, title ignored.
        // Both checks use trimmed text, so input of spaces alone counts as empty.
        if (TextUtils.isEmpty(replyTopicThemeId)) {
            if (TextUtils.isEmpty(title)) {
                ActivityUtils.showToast(getContext(), "标题不能为空");
                return;
            }
            com.orhanobut.logger.Logger.d(remindUsers.toString());
            presenter.publishCircle(circleId, title, content, imagePaths, remindUsers);

        } else {
            if (TextUtils.isEmpty(content)) {
                ActivityUtils.showToast(getContext(), "回复内容不能为空");
                return;
            }
            presenter.publishReply(replyTopicThemeId, content, imagePaths, remindUsers);
        }
    }

    /**
     * Multi-select with cropping, no camera tile, up to 9 images, output 1000 by 1000. The
     * instance from getInstance is set here and adjusted again by the add-tile handler before each
     * picker launch.
     */
    private void configImagePicker() {
        ImagePickerConfig imagePickerConfig = ImagePickerConfig.getInstance();
        imagePickerConfig.setMultiMode(true);
        imagePickerConfig.setCrop(true);
        imagePickerConfig.setShowCamera(false);
        imagePickerConfig.setSelectLimit(maxImageCount);
        imagePickerConfig.setOutputWidth(1000);
        imagePickerConfig.setOutputHeight(1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_circle;
    }

    @Override
    public String getTitleText() {
        return "发帖";
    }

    @Override
    public void injectComponent() {
        // Requests member injection for this activity from the activity component.
        getActivityComponent().inject(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onPublishSuccess() {
        ActivityUtils.showToast(getContext(), "发布成功");
        EventBusUtils.post(new EventMessage("SendCircleOk"));
        finish();
    }

    @Override
    public void onReplySuccess() {
        ActivityUtils.showToast(getContext(), "评论成功");
        EventBusUtils.post(new EventMessage("ReplyTopicOk"));
        finish();
    }
}
