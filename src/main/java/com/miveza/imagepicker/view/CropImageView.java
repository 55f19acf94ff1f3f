package com.miveza.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 裁剪图片的视图: 中间是裁剪框(矩形或圆形), 框外半透明遮罩; 图片可拖动和双指缩放,
 * getCropBitmap取出裁剪框内的部分
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    private Style style = Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private final RectF focusRect = new RectF();
    private final Matrix matrix = new Matrix();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0xaa000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    //宽高为0时取视图较短边的4/5
    public void setFocus(int width, int height, Style style) {
        focusWidth = width;
        focusHeight = height;
        this.style = style;
        initMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        initMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initMatrix();
    }

    //图片按铺满裁剪框缩放并居中
    private void initMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable == null || width == 0 || height == 0) {
            return;
        }
        int side = Math.min(width, height) * 4 / 5;
        float fw = Math.min(focusWidth > 0 ? focusWidth : side, width);
        float fh = Math.min(focusHeight > 0 ? focusHeight : side, height);
        focusRect.set((width - fw) / 2, (height - fh) / 2, (width + fw) / 2, (height + fh) / 2);

        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        float scale = Math.max(fw / dw, fh / dh);
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - dw * scale) / 2, (height - dh * scale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(index);
            lastY = event.getY(index);
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                setImageMatrix(matrix);
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path frame = new Path();
        if (style == Style.CIRCLE) {
            frame.addOval(focusRect, Path.Direction.CW);
        } else {
            frame.addRect(focusRect, Path.Direction.CW);
        }
        Path mask = new Path(frame);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(mask, maskPaint);
        canvas.drawPath(frame, borderPaint);
    }

    /**
     * 裁剪框内的图片, 缩放到给出的宽高(为0时不缩放); 圆形裁剪框且不按矩形保存时, 框外透明
     */
    public Bitmap getCropBitmap(int outputWidth, int outputHeight, boolean saveRectangle) {
        Bitmap source = ((BitmapDrawable) getDrawable()).getBitmap();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF area = new RectF(focusRect);
        inverse.mapRect(area);
        int left = Math.max(0, Math.min(Math.round(area.left), source.getWidth() - 1));
        int top = Math.max(0, Math.min(Math.round(area.top), source.getHeight() - 1));
        int width = Math.max(1, Math.min(Math.round(area.width()), source.getWidth() - left));
        int height = Math.max(1, Math.min(Math.round(area.height()), source.getHeight() - top));
        Bitmap result = Bitmap.createBitmap(source, left, top, width, height);
        if (outputWidth > 0 && outputHeight > 0) {
            result = Bitmap.createScaledBitmap(result, outputWidth, outputHeight, true);
        }
        if (style == Style.CIRCLE && !saveRectangle) {
            Bitmap circle = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(result, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(circle).drawOval(new RectF(0, 0, result.getWidth(), result.getHeight()), paint);
            result = circle;
        }
        return result;
    }
}
