/*
 * Lays out menu entries as a grid of square cells, four per row by default, each showing an icon
 * and a caption and reporting taps with the entry's index and title. setData copies the list and
 * requests layout. Each onMeasure then sizes the cells from the measured width and rebuilds every
 * child through initChild, and onLayout places the children by index. Clicks pass through an
 * RxView throttle to onClick, which reads the entry back from the view's tag.
 */
package com.gallalia.cloudcampus.view.menuList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 自定义宫格列表
 */
public class MenuListView extends ViewGroup implements View.OnClickListener {

    /**
     * A copy owned by this view and filled by setData, so later changes to the caller's list are
     * not seen.
     */
    private List<MenuListItem> items = new ArrayList<>();

    private LayoutInflater inflater;

    private int viewWidth; // view的宽
    private int viewHeight; // view的高
    private int cellWidth; // 子view的宽
    private int cellHeight; // 子view的高
    private int rowCount; //行数
    private int columns = 4; //列数

    private OnMenuItemClickListener itemClickListener;

    public MenuListView(Context context) {
        this(context, null);
    }

    public MenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Runs on every measure pass, so children are recreated and images reloaded each time;
     * positions are reassigned here for onClick.
     */
    private void initChild(int widthMeasureSpec, int heightMeasureSpec) {

        // 每次刷新都清空一下ViewGroup
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            MenuListItem item = items.get(i);
            item.position = i;
            // The menu_list layout must hold the ImageView as child 0 and the TextView as child 1,
            // as read below.
            final LinearLayout viewGroup = (LinearLayout) inflater.inflate(R.layout.menu_list, null);

            viewGroup.setLayoutParams(new LinearLayout.LayoutParams(cellWidth, cellHeight));
            addView(viewGroup);
            viewGroup.setTag(item);
            // 两秒内只响应一次点击
            RxView.clicks(viewGroup).throttleFirst(2, TimeUnit.SECONDS).subscribe(clickObj -> onClick(viewGroup));

            ImageView imageview = (ImageView)viewGroup.getChildAt(0);
            TextView textView = (TextView)viewGroup.getChildAt(1);

            textView.setText(item.subtitle);
            if(item.iconIsResource)
                ImageLoaderUtils.getInstance().displayResourceImage(item.iconResId, imageview);
            else
                ImageLoaderUtils.getInstance().displayImage(item.iconUrl, imageview);

            // 设置子view测量尺寸
            measureChild(viewGroup, widthMeasureSpec, heightMeasureSpec);
        }
        // Replaces the dimension set by super.onMeasure with the grid height computed in
        // onMeasure.
        setMeasuredDimension(viewWidth, viewHeight);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 调用父view测量尺寸
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        this.viewWidth = getMeasuredWidth();
        // Cells are square: a 400 px wide view with 4 columns gives 100 by 100 cells.
        this.cellHeight = this.cellWidth = viewWidth / columns;

        // Rounds up: 5 items give 4 / 4 + 1 = 2 rows. An empty list gives -1 / 4 + 1 = 1 row,
        // since integer division truncates toward zero, so the height is still one cell.
        this.rowCount = (items.size()-1)/columns + 1;
        viewHeight = rowCount * cellHeight;

        initChild(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 每个子view的位置
        for (int i = 0; i < getChildCount(); i++) {
            // 当前view所在行
            int row = i / columns;

            View cellView = getChildAt(i);
            // Item 5 with 4 columns sits in row 1, column 1, so its box starts at (cellWidth,
            // cellHeight).
            int left = (i % columns) * cellWidth;
            int top = row * cellHeight;
            int right = left + cellWidth;
            int bottom = top + cellHeight;
            cellView.layout(left, top, right, bottom);
        }
    }

    public void setData(List<MenuListItem> items){
        this.items.clear();
        this.items.addAll(items);
        requestLayout();
    }

    public void setOnItemClickListener(OnMenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The tag was set in initChild, and position is the index from the last measure pass.
        MenuListItem menuItem = (MenuListItem) view.getTag();
        if(itemClickListener != null)
            itemClickListener.onItemClick(menuItem.position, menuItem.title);
    }

    public interface OnMenuItemClickListener {
        void onItemClick(int position, String title);
    }
}
