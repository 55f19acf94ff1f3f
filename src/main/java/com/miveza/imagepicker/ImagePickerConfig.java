/*
 * Process-wide picker settings in one eagerly created instance; callers set them before starting
 * ImageGridActivity, which reads them live while it runs. Values persist across picker launches
 * until changed, and the setters store whatever they are given without checks.
 */
package com.miveza.imagepicker;

import com.miveza.imagepicker.view.CropImageView;

/**
 * 图片选择器的设置(单例), 在打开ImageGridActivity之前设置
 */
public class ImagePickerConfig {

    private static final ImagePickerConfig instance = new ImagePickerConfig();

    private boolean multiMode = true;          //多选; 单选时才可裁剪
    /**
     * A limit of 0 makes every multi-select tap in ImageGridActivity show the limit toast.
     */
    private int selectLimit = 9;               //多选时最多张数
    private boolean crop = true;               //单选后裁剪
    /**
     * Adds one grid cell at position 0, shifting every image position by one.
     */
    private boolean showCamera = true;         //图片列表的第一格为拍照
    /**
     * Also picks the saved format: a circle style is saved as PNG only while this is false.
     */
    private boolean saveRectangle = false;     //圆形裁剪框时仍按矩形保存
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth;                    //裁剪框宽高(px), 0为视图较短边的4/5
    private int focusHeight;
    /**
     * Passed with outputHeight to CropImageView.getCropBitmap when the crop is saved.
     */
    private int outputWidth = 800;             //裁剪后保存的宽高(px)
    private int outputHeight = 800;

    public static ImagePickerConfig getInstance() {
        return instance;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    /**
     * In single mode the grid hides the done label and acts on the first tap.
     */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isSaveRectangle() {
        return saveRectangle;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    /**
     * Passed to CropImageView.setFocus together with the focus size.
     */
    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }
}
