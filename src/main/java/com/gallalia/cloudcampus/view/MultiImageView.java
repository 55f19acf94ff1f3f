/*
 * Shows one ImageView per url in a grid of three square cells per row with a fixed gap, and
 * reports taps with the cell index. setList rebuilds the children and starts their loads;
 * onMeasure derives the cell size from the available width and stores it in cellSize, which
 * onLayout then uses to place each child.
 */
package com.gallalia.cloudcampus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.ScreenUtils;

import java.util.List;

/**
 * 九宫格图片: 每行3张正方形图片, 点击时回调被点图片的位置
 */
public class MultiImageView extends ViewGroup {

    private static final int COLUMNS = 3;

    private final int gap = ScreenUtils.dp2px(4);
    private int cellSize;
    private OnItemClickListener itemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<String> urls) {
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            // Copied into a final local so each click lambda keeps its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            });
            addView(imageView);
            ImageLoaderUtils.getInstance().displayImage(urls.get(i), imageView);
        }
        // The child count sets the row count and so the height, which needs a new layout pass.
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // E.g. width 330 px, no padding, gap 12 px: (330 - 24) / 3 = 102 px; floored at 0 when
        // padding and gaps exceed the width.
        cellSize = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
        // Ceiling division: 4 images need 2 rows, 3 need 1.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // With no images the height is 0, padding included.
        int height = rows == 0 ? 0 : rows * cellSize + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Fills each row left to right, e.g. index 4 lands in row 1, column 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (cellSize + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cellSize + gap);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
