/*
 * Pins a header row over a RecyclerView that uses a LinearLayoutManager. On each onDrawOver pass
 * it finds the first visible child the checker marks sticky and records that child's adapter
 * position. It then picks which recorded position to show, rebinds one cached view holder to it,
 * and draws that view at the top, shifted up while the next sticky row pushes it away. The
 * adapter, holder and view are created once and reused, and the other fields carry state between
 * frames.
 */
package com.miveza.views.sticky;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;

    /**
     * Upward shift applied when the pinned header is drawn; zero unless a sticky row is pushing
     * it.
     */
    private int offset;

    //用来存放所有的内容标题的位置。
    private List<Integer> headerPositions = new ArrayList<>();

    //当前粘滞于顶部的标题view的position
    private int currentHeaderPos = -1;

    /**
     * Laid-out height of the header view, refreshed in bindHeader and compared with a sticky
     * child's top to get offset.
     */
    private int headerHeight;
    //是否有标题
    private boolean hasHeader;

    //用来判断当前view是否是需要吸附的view
    private HeaderChecker checker;

    //标题的view
    private View headerView;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private RecyclerView.ViewHolder headerHolder;

    private LinearLayoutManager layoutManager;

    public StickyHeaderDecoration() {
        checker = new TagHeaderChecker();

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // The cast requires a LinearLayoutManager, because the position helpers depend on
        // findFirstVisibleItemPosition.
        layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        hasHeader = false;//是否有标题

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            //判断这个view 是否是 需要吸附为顶部的view
            if (checker.isStickyView(view)) {
                hasHeader = true;

                //创建 层位置缓存的头标题view的viewholder
                createHeader(parent);
                //将这个view的位置添加到 缓存的位置的集合中
                addHeaderPosition(i);
                // view的顶部坐标的位置小于0即不显示时
                if (view.getTop() <= 0) {
                    //将这个view 置顶
                    bindHeader(layoutManager.findFirstVisibleItemPosition(), parent.getMeasuredWidth());
                } else
                    // 初始化时 此处一般为0，(当view.getTop()>0时，缓存的内容标题部位并没有显示在容器上)
                    if (headerPositions.size() > 0) {
                        //缓存的内容的标题部的view，此时并没有显示，
                        if (headerPositions.size() == 1) {
                            bindHeader(headerPositions.get(0), parent.getMeasuredWidth());
                        } else {
                            // With recorded positions [3, 10] and the sticky child at 10 still
                            // below the top, lastIndexOf gives 1, so position 3 stays pinned; an
                            // index of 0 leaves the header unchanged.
                            int position = getHeaderPosition(i);
                            int lastIndexOf = headerPositions.lastIndexOf(position);
                            if (lastIndexOf > 0)
                                bindHeader(headerPositions.get(lastIndexOf - 1), parent.getMeasuredWidth());
                        }
                    }
                //view顶部坐标大于0，并且小于header的高度，那么表示这个view正在向上推新的内容
                if (view.getTop() > 0 && view.getTop() <= headerHeight) {
                    // With headerHeight 60 and a child top of 20, offset is 40, so the header
                    // moves up 40 px.
                    offset = headerHeight - view.getTop();  //想要上移的高度，移出头标题的范围外
                } else {
                    offset = 0;
                }

                //绘制一个虚头标题view
                drawHeader(c);
                // Only the first sticky child from the top is handled each frame.
                break;
            }
        }

        if (!hasHeader) {
            offset = 0;
            //现在已经显示的view中没有需要 吸附为标题的view，再处理这个manager的在已经显示view已经发生滚动时
            if (!headerPositions.isEmpty()
                    && layoutManager.findFirstVisibleItemPosition() + parent.getChildCount() == parent.getAdapter().getItemCount()) {
                // When no sticky row is visible and the last visible item is the adapter's last
                // item, the last recorded header is pinned.
                bindHeader(headerPositions.get(headerPositions.size() - 1), parent.getMeasuredWidth());
            }
            //绘制这个头标题的view
            drawHeader(c);
        }
    }

    /**
     * 根据内容区域的位置 创建 可以吸附为头标题的view的viewholder
     *
     * @param position 内容区域的位置，吸附当前view为头标题view
     * @param mw       当前recyclerView的宽度
     */
    private void bindHeader(int position, int mw) {
        //如果已经是有吸附的view了，那么不再处理
        if (currentHeaderPos == position)
            return;

        // Skipping an unchanged position keeps the holder from being rebound on every frame.
        currentHeaderPos = position;
        //更新当前吸附的位置的viewholder内容区域
        adapter.onBindViewHolder(headerHolder, currentHeaderPos);

        measureHeader(mw);

        // Height is read from the laid-out bounds, so it keeps its old value if measureHeader
        // skipped layout.
        headerHeight = headerHolder.itemView.getBottom() - headerHolder.itemView.getTop();
    }

    /**
     * 将这个view的位置添加到 缓存的位置的集合中
     */
    private void addHeaderPosition(int childIndex) {
        //将这个View的manager 已经显示的view合为新的修正的位置，和缓存的内容区域位置合并
        int position = getHeaderPosition(childIndex);
        // Positions are kept once each, in the order first seen, and the previous-header lookup in
        // onDrawOver follows that order.
        if (!headerPositions.contains(position)) {
            headerPositions.add(position);
        }
    }

    /**
     * 根据正在显示的view的位置 添加一个修正项目，
     */
    private int getHeaderPosition(int childIndex) {
        // Child index i maps to the first visible position plus i; for example, first visible 5
        // and child 2 give 7.
        return layoutManager.findFirstVisibleItemPosition() + childIndex;
    }


    /**
     * 根据内容区域的view，创建 该内容区域的头标题对应的viewholder
     */
    private void createHeader(RecyclerView parent) {
        if (adapter != null)//头标题view已经在之前创建
            return;

        adapter = parent.getAdapter();
        // The holder is created once with the checker's view type and reused for every header
        // position.
        headerHolder = adapter.onCreateViewHolder(parent, checker.getViewType());
        headerView = headerHolder.itemView;
    }

    /**
     * 根据recyclerView的宽度，测量这个viewholder的布局
     */
    private void measureHeader(int mw) {
        // The view is measured and laid out only while a layout is pending; otherwise its earlier
        // bounds stay.
        if (headerView.isLayoutRequested()) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(mw, View.MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams lp = headerView.getLayoutParams();
            int heightSpec;
            if (lp != null && lp.height > 0) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
            } else {
                // Without a fixed positive height, the header takes whatever height it measures
                // to.
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            headerView.measure(widthSpec, heightSpec);
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        }
    }

    //处理偏移的逻辑和绘制
    private void drawHeader(Canvas c) {
        //还没有创建过头标题view时不绘制
        if (headerView == null)
            return;

        // Saving and restoring the canvas keeps the translate from affecting anything drawn later.
        int count = c.save();

        c.translate(0, -offset);
        headerView.draw(c);

        c.restoreToCount(count);
    }


}
