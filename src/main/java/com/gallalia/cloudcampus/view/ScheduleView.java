/*
 * Vertical LinearLayout that draws rowCount - 1 evenly spaced horizontal lines over its children,
 * dividing its height into equal rows.
 */
package com.gallalia.cloudcampus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 课程表的一列(竖直排列的课程格子), 按setItems给出的节数画出每节之间的横线
 */
public class ScheduleView extends LinearLayout {

    private final Paint linePaint = new Paint();
    private int rowCount;

    public ScheduleView(Context context) {
        this(context, null);
    }

    public ScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        linePaint.setColor(0xffe5e5e5);
    }

    public void setItems(int rowCount) {
        this.rowCount = rowCount;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the lines on top of the cells.
        super.dispatchDraw(canvas);
        if (rowCount <= 0) {
            return;
        }
        // E.g. height 600 and 6 rows give lines at 100, 200, 300, 400 and 500, with none at the
        // edges.
        float rowHeight = getHeight() / (float) rowCount;
        for (int i = 1; i < rowCount; i++) {
            canvas.drawLine(0, rowHeight * i, getWidth(), rowHeight * i, linePaint);
        }
    }
}
