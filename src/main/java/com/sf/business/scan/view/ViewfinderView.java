package com.sf.business.scan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.sf.mylibrary.R;

import app.common.ViewUtils;

/*
 * This view is overlaid on top of the camera preview. It draws the middle scan line and the prompt text
 * inside the framing rectangle.
 */
public final class ViewfinderView extends View implements View.OnTouchListener {

    public static final String TAG = ViewfinderView.class.getSimpleName();
    /**
     * Static, so every instance shares the density of the most recently constructed view.
     */
    private static float density; // 屏幕的像素密度
    private final Paint paint;
    private boolean drawScanLine = true;
    /**
     * 中间扫描线宽
     */
    private int lineWidth = 5;
    // 扫描框
    private Rect framingRect;
    private boolean flashlightEnabled; // 是否启用闪光灯点击
    private Paint flashlightPaint;
    private float touchX, touchY;
    private OnFlashlightClickListener flashlightListener;
    private String text;
    private float textSize;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ViewFinderView);
            flashlightEnabled = array.getBoolean(R.styleable.ViewFinderView_enableFlashlight, false);
            // Without attrs, textSize stays 0 and the flashlight touch handling is never enabled.
            textSize = array.getDimensionPixelSize(R.styleable.ViewFinderView_promptTextSize, ViewUtils.getDimensionPixelOffset2(context, R.dimen.sp_20));
            lineWidth = array.getDimensionPixelSize(R.styleable.ViewFinderView_middleLineWidth, 5);
            array.recycle();
        }

        density = context.getResources().getDisplayMetrics().density;
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);

        if (flashlightEnabled) {
            flashlightPaint = new Paint();
            flashlightPaint.setAntiAlias(true);
            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_flashlight);
            setOnTouchListener(this);
        }
    }

    private void drawMiddleLine(Canvas canvas, Rect frame) {
        // Vertical centre of the frame. For example, top 100 and bottom 500 give 300.
        float middleY = frame.top + (frame.bottom - frame.top) / 2.0F;

        paint.setColor(0xFF00FF00);
        paint.setStrokeWidth(lineWidth);
        canvas.drawLine(frame.left, middleY, frame.right, middleY, paint);
    }

    private void drawPromptText(Canvas canvas, Rect frame, String text) {
        float middleY = frame.top + (frame.bottom - frame.top) / 2.0F;
        float middleX = frame.left + (frame.right - frame.left) / 2.0F;

        paint.setColor(0xFFffffff);
        paint.setTextSize(textSize);
        // The baseline sits 1.1 text sizes plus 10 px below the scan line. For example, textSize
        // 60 puts it 76 px below.
        canvas.drawText(text, middleX, middleY + textSize * 1.1f + 10, paint);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until a frame is set. setFramingRect does not invalidate, so a new
        // frame appears on the next redraw.
        Rect rect = framingRect;
        if (rect == null) {
            return;
        }

        if (drawScanLine) {
            drawMiddleLine(canvas, rect);
        }

        if (!TextUtils.isEmpty(text)) {
            drawPromptText(canvas, rect, text);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The hit area is a square extending 200 px each way from (touchX, touchY), not a circle.
        final float FLASHLIGHT_RADIUS = 200.0F;
        // Without a listener every touch passes through.
        if (flashlightListener == null) {
            return false;
        }

        // 点击了闪光灯
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e(TAG, "ACTION_DOWN  -- 范围：(" + touchX + ", " + touchY + ") x = " + event.getX()
                        + ", y = " + event.getY());

                if (Math.abs(event.getX() - touchX) <= FLASHLIGHT_RADIUS
                        && Math.abs(event.getY() - touchY) <= FLASHLIGHT_RADIUS) {
                    // The down event is consumed inside the area so the matching up event is
                    // delivered here.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - touchX) <= FLASHLIGHT_RADIUS
                        && Math.abs(event.getY() - touchY) <= FLASHLIGHT_RADIUS) {
                    Log.e(TAG, "ACTION_UP -- 触发点击效果：点击有效");

                    // The click fires on release inside the area, not on press.
                    flashlightListener.onFlashlightClick();
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * 是否绘制扫描线
     */
    public void setDrawScanLine(boolean drawScanLine) {
        this.drawScanLine = drawScanLine;
        // postInvalidate allows callers on any thread.
        postInvalidate();
    }

    /**
     * 设置扫描框
     */
    public void setFramingRect(Rect rectangle) {
        this.framingRect = rectangle;
    }

    public void setOnFlashlightClickListener(OnFlashlightClickListener listener) {
        this.flashlightListener = listener;
    }

    /**
     * 点击闪光灯回调
     */
    public interface OnFlashlightClickListener {
        void onFlashlightClick();
    }

    public void setScanText(String text) {
        this.text = text;
        postInvalidate();
    }

}
