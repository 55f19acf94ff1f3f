package com.miveza.views.zbar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框: 中间方形取景区域四角加框, 其外区域半透明遮罩
 */
public class ZbarViewfinderView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint();
    private final Rect frame = new Rect();

    public ZbarViewfinderView(Context context) {
        this(context, null);
    }

    public ZbarViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x60000000);
        cornerPaint.setColor(Color.GREEN);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = Math.min(w, h) * 2 / 3;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        frame.set(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        int length = frame.width() / 10;
        int thick = Math.max(2, length / 6);
        drawCorner(canvas, frame.left, frame.top, length, thick, 1, 1);
        drawCorner(canvas, frame.right, frame.top, length, thick, -1, 1);
        drawCorner(canvas, frame.left, frame.bottom, length, thick, 1, -1);
        drawCorner(canvas, frame.right, frame.bottom, length, thick, -1, -1);
    }

    private void drawCorner(Canvas canvas, int x, int y, int length, int thick, int dx, int dy) {
        canvas.drawRect(Math.min(x, x + dx * length), Math.min(y, y + dy * thick),
                Math.max(x, x + dx * length), Math.max(y, y + dy * thick), cornerPaint);
        canvas.drawRect(Math.min(x, x + dx * thick), Math.min(y, y + dy * length),
                Math.max(x, x + dx * thick), Math.max(y, y + dy * length), cornerPaint);
    }
}
