/*
 * Shows selected picture paths in a grid of square cells, with one sentinel entry drawn as an "add
 * picture" tile. setPictures rebuilds the item list from the given paths and adds the sentinel at
 * the end only while there are fewer paths than maxCount. convert tells the sentinel apart from
 * real paths by string equality.
 */
package com.gallalia.cloudcampus.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 图片选择的适配器(不带删除功能)
 */
public class PicSelectAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Stands in the item list where a path would be. Any item equal to this string is drawn with
     * the add icon instead of being loaded as an image.
     */
    public static final String DEFAULT_ADD_PIC = "default_add_pic";
    private int maxCount;

    public PicSelectAdapter(Context context, int layoutId, int maxCount) {
        super(context, layoutId);
        this.maxCount = maxCount;
    }

    public void setPictures(List<String> dataList) {
        clearItems();
        addItems(dataList);
        // Example with maxCount 9: 8 paths give 9 items, the last being the add tile; 9 paths give
        // 9 items and no add tile.
        if (dataList.size() < maxCount) {
            addItem(DEFAULT_ADD_PIC);
            hideState();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // 初始化item的大小
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Integer division by 3 sets the cell size, so a 1080 px wide display gives 360 px cells.
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // Using the same value for width and height keeps every cell square.
        layoutParams.width = layoutParams.height = width / 3;
        viewHolder.itemView.setLayoutParams(layoutParams);
        return viewHolder;
    }

    @Override
    public void convert(BaseViewHolder holder, String item, int position) {
        ImageView selPic = holder.findView(R.id.sel_pic);
        if (DEFAULT_ADD_PIC.equals(item)) {
            selPic.setImageResource(R.mipmap.msg_pic_add);
        } else {
            ImageLoaderUtils.getInstance().displayImage(item, selPic);
        }
    }
}
