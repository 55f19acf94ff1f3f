/*
 * Builds its screens in code and lets the user pick images listed from MediaStore, take a photo or
 * crop a single pick, then returns the picks to the caller. onCreate shows the grid and starts a
 * background query; a tap starts the camera, toggles the selected list in multi mode, or hands one
 * path to pickSingle in single mode. pickSingle leads to showCrop and saveCrop or straight to
 * returnItems, which sets the result and finishes. takenFile carries the camera's target file
 * across the camera round trip and across recreation through the saved state.
 */
package com.miveza.imagepicker.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.miveza.imagepicker.ImagePickerConfig;
import com.miveza.imagepicker.bean.ImageItem;
import com.miveza.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择: 以网格列出设备上的图片(MediaStore), 按ImagePickerConfig单选或多选, 第一格可拍照;
 * 单选且需裁剪时进入裁剪. 带extra "TAKE"=true时直接打开相机.
 * 结果: resultCode 1004, extra "extra_result_items" 为 ArrayList&lt;ImageItem&gt;
 */
public class ImageGridActivity extends AppCompatActivity {

    /**
     * Callers compare resultCode with this value, not RESULT_OK; leaving by back or cancel never
     * calls setResult, so the result stays RESULT_CANCELED.
     */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_TAKE = "TAKE";
    private static final int REQUEST_CAMERA = 1001;
    private static final String STATE_TAKEN_FILE = "taken_file";
    private static final int COLUMNS = 3;

    /**
     * Read at each check, never copied, so limits and modes come from the singleton's current
     * values.
     */
    private ImagePickerConfig config;
    /**
     * Image paths newest first; adapter position p maps to images[p - cameraOffset()].
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Multi-mode picks in tap order; this same list is sent back by the done label.
     */
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private BaseAdapter adapter;
    private TextView doneView;
    /**
     * Target file of the pending camera request; kept in the saved state because the activity may
     * be recreated while the camera app is in front.
     */
    private File takenFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = ImagePickerConfig.getInstance();
        String savedTaken = savedInstanceState == null ? null : savedInstanceState.getString(STATE_TAKEN_FILE);
        if (savedTaken != null) {
            takenFile = new File(savedTaken);
        }
        // The grid and its adapter must exist before loadImages, whose UI-thread callback notifies
        // the adapter.
        showGrid();
        loadImages();
        // Only on a fresh start, so a recreated activity does not open the camera again.
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_TAKE, false)) {
            takePicture();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (takenFile != null) {
            outState.putString(STATE_TAKEN_FILE, takenFile.getAbsolutePath());
        }
    }

    /**
     * Top bar with a clickable left label and a centred title; callers append right-side views to
     * the returned layout.
     */
    private LinearLayout bar(String leftText, View.OnClickListener onLeft, String title) {
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        bar.addView(text(leftText, onLeft));
        TextView titleView = text(title, null);
        titleView.setGravity(Gravity.CENTER);
        // Weight 1 with zero width lets the title take the leftover space, pushing later views to
        // the right edge.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return bar;
    }

    private TextView text(String text, View.OnClickListener listener) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * Replaces the whole content view, so it also brings the user back from the crop screen;
     * images and selected live in fields and survive the rebuild, while a new adapter is created.
     */
    private void showGrid() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = bar("返回", v -> finish(), "图片");
        doneView = text("", v -> returnItems(selected));
        // Hidden in single mode, where the first tap returns or crops at once.
        doneView.setVisibility(config.isMultiMode() ? View.VISIBLE : View.GONE);
        bar.addView(doneView);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void updateDone() {
        // E.g. two picks with the default limit 9 show 2/9.
        doneView.setText("完成(" + selected.size() + "/" + config.getSelectLimit() + ")");
    }

    //在后台线程查询, 最新的在前
    private void loadImages() {
        // The MediaStore query and the file checks run off the UI thread.
        new Thread(() -> {
            List<String> paths = new ArrayList<>();
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Skips rows without a path and files deleted since they were indexed.
                    if (path != null && new File(path).exists()) {
                        paths.add(path);
                    }
                }
                cursor.close();
            }
            // images is changed only on the UI thread, where the adapter also reads it.
            runOnUiThread(() -> {
                images.clear();
                images.addAll(paths);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    private int cameraOffset() {
        // E.g. with the camera cell shown, grid position 3 is images[2].
        return config.isShowCamera() ? 1 : 0;
    }

    private void onItemClick(int position) {
        if (position < cameraOffset()) {
            takePicture();
            return;
        }
        String path = images.get(position - cameraOffset());
        if (!config.isMultiMode()) {
            pickSingle(path);
            return;
        }
        // Tapping a picked image unpicks it; a new pick beyond the limit is refused with a toast.
        ImageItem item = findSelected(path);
        if (item != null) {
            selected.remove(item);
        } else if (selected.size() >= config.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + config.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(new ImageItem(path));
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear search comparing path strings; null when the path is not picked.
     */
    private ImageItem findSelected(String path) {
        for (ImageItem item : selected) {
            if (item.path.equals(path)) {
                return item;
            }
        }
        return null;
    }

    private void pickSingle(String path) {
        if (config.isCrop()) {
            showCrop(path);
        } else {
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(new ImageItem(path));
            returnItems(items);
        }
    }

    private void takePicture() {
        // App-specific external pictures folder, or the internal files folder when external
        // storage is not available and this returns null.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        // A fresh timestamped name per shot, so an earlier photo is not overwritten.
        takenFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(this, getPackageName(), takenFile) : Uri.fromFile(takenFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            // A direct-camera launch ends here instead of leaving the user on the grid.
            if (getIntent().getBooleanExtra(EXTRA_TAKE, false)) {
                finish();
            }
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // A cancelled shot, a lost takenFile or a missing output file all count as no photo.
        if (resultCode != RESULT_OK || takenFile == null || !takenFile.exists()) {
            //直接拍照时取消即退出
            if (getIntent().getBooleanExtra(EXTRA_TAKE, false)) {
                finish();
            }
            return;
        }
        String path = takenFile.getAbsolutePath();
        if (config.isMultiMode()) {
            // The photo joins any earlier picks and all of them are returned at once.
            selected.add(new ImageItem(path));
            returnItems(selected);
        } else {
            // Single mode treats the photo like a tapped image, so it may go on to cropping.
            pickSingle(path);
        }
    }

    private void showCrop(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side is at most 2048, e.g. 4000 x 3000 gives 2
        // and decodes 2000 x 1500. An unreadable file leaves outWidth at -1, the loop does not
        // run, and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            Toast.makeText(this, "图片无法打开", Toast.LENGTH_SHORT).show();
            return;
        }
        final CropImageView cropView = new CropImageView(this);
        // Focus size and style come from the config before the bitmap is set.
        cropView.setFocus(config.getFocusWidth(), config.getFocusHeight(), config.getStyle());
        cropView.setImageBitmap(bitmap);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Cancel closes a direct-camera launch; otherwise it rebuilds the grid.
        LinearLayout bar = bar("取消", v -> {
            if (getIntent().getBooleanExtra(EXTRA_TAKE, false)) {
                finish();
            } else {
                showGrid();
            }
        }, "裁剪");
        bar.addView(text("完成", v -> saveCrop(cropView)));
        root.addView(bar);
        root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void saveCrop(CropImageView cropView) {
        // PNG keeps an alpha channel, which JPEG lacks, so a round crop is saved as PNG unless the
        // config asks for a rectangle.
        boolean circle = config.getStyle() == CropImageView.Style.CIRCLE && !config.isSaveRectangle();
        Bitmap bitmap = cropView.getCropBitmap(config.getOutputWidth(), config.getOutputHeight(), config.isSaveRectangle());
        // Saved in the cache folder with a timestamped name and an extension that matches the
        // chosen format.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + (circle ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // On failure the crop screen stays, so the user can try again.
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(file.getAbsolutePath()));
        returnItems(items);
    }

    private void returnItems(ArrayList<ImageItem> items) {
        Intent data = new Intent();
        // A copy, so the extra does not share the selected list.
        data.putExtra(EXTRA_RESULT_ITEMS, new ArrayList<>(items));
        setResult(RESULT_CODE_ITEMS, data);
        finish();
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera when it is shown.
            return images.size() + cameraOffset();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraOffset() ? null : images.get(position - cameraOffset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Square cells a third of the grid width, e.g. 1080 px gives 360 px.
            int size = parent.getWidth() / COLUMNS;
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(size, size);
            if (position < cameraOffset()) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.GRAY);
                camera.setLayoutParams(params);
                return camera;
            }
            // Only ImageViews are recycled, so a camera TextView is never reused as an image cell.
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView
                    : new ImageView(ImageGridActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            String path = images.get(position - cameraOffset());
            //已选中的图片变暗
            imageView.setAlpha(findSelected(path) != null ? 0.4f : 1f);
            // Glide cancels any earlier load on a recycled view before starting this one.
            Glide.with(imageView).load(path).into(imageView);
            return imageView;
        }
    }
}
