/*
 * Shows a swipeable full-screen gallery of images whose URLs, start index, caption and topic id
 * arrive in the launching Intent's extras. initData builds one page view per URL ahead of time,
 * and the inner pager adapter lends those views to the ViewPager, loading each image as its page
 * is shown. currentPosition is shared state: it is set from the extras, updated on each page
 * change, and read when the toolbar menu saves the current image. Saving asks for camera and
 * storage permission, fetches the bitmap on an IO thread and writes it as PNG under the downImage
 * folder of the app's base path.
 */
package com.gallalia.cloudcampus.ui.common;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observable;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.app.AppConstants.PathConstants;
import com.gallalia.cloudcampus.base.BaseActivity;
import com.gallalia.cloudcampus.ui.circle.CircleInfoActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoadCallback;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.ScreenUtils;
import com.gallalia.cloudcampus.utils.glide.GlideRequestManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import uk.co.senab.photoview.PhotoView;

public class OpenBigPicActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.page_indicator)
    TextView mPageIndicator;
    @BindView(R.id.describe)
    TextView mTvDescribe;
    @BindView(R.id.pages)
    ViewPager mVpImages;

    /**
     * topicId is optional; when it is empty, taps on the caption do nothing.
     */
    String description, topicId;
    /**
     * Holds one page view per entry of imageUrls, in the same order, so an index into one list is
     * also valid for the other.
     */
    List<View> pageViews = new ArrayList<View>();
    ArrayList<String> imageUrls = new ArrayList<String>();
    /**
     * Zero-based index of the page on screen; the page indicator shows this value plus one.
     */
    int currentPosition = 0;
    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_big_pic;
    }

    @Override
    public void initView() {
        // A translucent status bar lets the layout draw under it, so the toolbar is pushed down
        // below by the status bar height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mToolbar.inflateMenu(R.menu.menu_down_img);
        mToolbar.setNavigationIcon(R.mipmap.fanhui);
        mToolbar.setOnMenuItemClickListener(item -> this.onMenuClick(item));
        mToolbar.setNavigationOnClickListener(view -> {
            onNavigationClick(view);
        });
        //ToolBar其实就是一个自定义的ViewGroup，我们只需要调用setPadding(l,t,r,b)方法就可以设置内边距了
        int statusHeight = ScreenUtils.getStatusBarHeight(getContext());
        //最后将状态栏高度加到现有ToolBar高度上
        mToolbar.setPadding(0, statusHeight, 0, 0);
        // The height grows by the same amount as the top padding, so the toolbar's items keep
        // their original room. For a 56 px toolbar and a 24 px status bar, the toolbar becomes 80
        // px with its items in the lower 56.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mToolbar.getLayoutParams();
        lp.height += statusHeight;
        mToolbar.setLayoutParams(lp);
    }

    /**
     * Any menu item starts a save of the current image. Returning true marks the click as handled
     * before the permission answer arrives.
     */
    private boolean onMenuClick(MenuItem item) {
        // RxPermissions emits a single Boolean for both permissions together, and it is true only
        // when both are granted.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> onPermissionResult(granted));
        return true;
    }

    private void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {//下载图片
            // currentPosition is read when the permission answer arrives, so it names whichever
            // page is on screen at that moment.
            downloadImage(imageUrls.get(currentPosition));
        } else {
            ActivityUtils.showToast(getContext(), "请打开所需要的权限");
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void initData() {
        // Without extras there is nothing to show, so the screen closes before any view is filled.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        imageUrls = bundle.getStringArrayList("OpenBigPicImages");
        description = bundle.getString("OpenBigPicDescribe", "");
        currentPosition = bundle.getInt("OpenBigPicPosition", 0);
        topicId = bundle.getString("CircleEnterTopicId", "");
        mTvDescribe.setText(description);

        //设置文章标题点击事件
        RxView.clicks(mTvDescribe)
                .throttleFirst(2,TimeUnit.SECONDS)
                .subscribe(view -> openCircleInfo(view));


        //当前数据
        for (String imageUrl : imageUrls) {
            // Pages are inflated up front and kept for the activity's life. The loop only counts
            // URLs; each URL is bound to its page later, in instantiateItem.
            View view = LayoutInflater.from(this).inflate(R.layout.item_big_image, null);
            pageViews.add(view);

        }

        mVpImages.setAdapter(new ImagePagerAdapter());
        // With five URLs and position 2, the pager opens on the third page and the indicator reads
        // 3/5.
        mVpImages.setCurrentItem(currentPosition);
        mPageIndicator.setText((currentPosition + 1) + "/" + imageUrls.size());
        mVpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                mPageIndicator.setText((currentPosition + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Does nothing when no topic id was passed. Otherwise it hands the id on under the same key it
     * arrived with.
     */
    private void openCircleInfo(Object view) throws Exception {
        if(!TextUtils.isEmpty(topicId)) {
            Bundle bundle = new Bundle();
            bundle.putString("CircleEnterTopicId",topicId);
            ActivityUtils.startActivity(getContext(),CircleInfoActivity.class,bundle);
        }
    }

    @Override
    public void loadData() {

    }


    /**
     * The URL passes through doOnNext, where the blocking fetch and the file write run on an IO
     * thread. The same URL then reaches the main thread for the toast. Errors are only printed, so
     * no toast appears when the fetch fails.
     */
    private void downloadImage(String imageUri) {
        Observable.just(imageUri).doOnNext(imagePath -> {
            loadImageBitmap(imageUri,imagePath);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showSaveMessage(result);
                }, throwable -> throwable.printStackTrace());
    }

    private void loadImageBitmap(String imageUri,String imagePath) throws Exception {
        // get blocks until Glide returns the bitmap, which is why this runs off the main thread.
        // Integer.MIN_VALUE for both sizes is Glide's marker for the original image size.
        Bitmap bitmap = GlideRequestManager.with(this)
                .asBitmap()
                .load(imageUri)
                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get();

        saveBitmap(bitmap,imageUri);
    }

    private void showSaveMessage(String result) throws Exception {
        // The message names only the folder and not the file, so result is not used.
        ActivityUtils.showToast(this, "图片保存在"+ PathConstants.BASE_PATH + "/downImage" + " 中");
    }

    private void saveBitmap(Bitmap bitmap, String imageUri) {
        try {
            String dirPath = PathConstants.BASE_PATH + "/downImage";
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name keeps the last slash of the URL, and File joins it onto the folder: for
            // .../img/a.jpg the file is BASE_PATH/downImage/a.jpg. A URL with no slash makes
            // substring(-1) throw, and the catch below absorbs that.
            File file = new File(dirPath, imageUri.substring(imageUri.lastIndexOf("/")));
            // An older file with the same name is replaced.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream stream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    /**
     * Lends the pre-built pageViews to the pager instead of inflating new pages, so each page's
     * view object also serves as its key.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view must leave the container here, because instantiateItem adds the same
            // instance again and a view can have only one parent.
            container.removeView(pageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Comparing identity works because instantiateItem returns the page view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            PhotoView imageView = view.findViewById(R.id.item_bigImage_sd_images);
            ImageView loadView= view.findViewById(R.id.item_bigImage_iv_load);
            // The spinner drawable is started only when it exists and is not already running; it
            // keeps animating until the image callback hides it.
            AnimationDrawable animationDrawable= (AnimationDrawable) loadView.getDrawable();
            if(null!=animationDrawable&&!animationDrawable.isRunning()){
                animationDrawable.start();
            }
            // The image is requested again each time the page is instantiated. Both success and
            // failure hide the spinner, so it does not stay on screen once an answer comes back.
            ImageLoaderUtils.getInstance().displayImageWithCallback(imageUrls.get(position), imageView, new ImageLoadCallback() {
                @Override
                public void onLoadStart() {

                }

                @Override
                public void onLoadSuccess() {
                    loadView.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed() {
                    loadView.setVisibility(View.GONE);
                }
            });

            // A single tap on the photo closes the viewer.
            imageView.setOnPhotoTapListener((v, x, y) -> onPhotoTap(v, x, y));
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return pageViews.get(position);
        }

        private void onPhotoTap(View view, float x, float y) {
            OpenBigPicActivity.this.finish();
        }

    }

}
