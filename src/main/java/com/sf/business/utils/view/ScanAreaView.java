/*
 * Draws a scan-window overlay. It fills a mask color around a frame rectangle, draws L-shaped
 * corner marks, stretches a scan-line bitmap with optional hint text across the frame's middle,
 * and shows a flashlight icon that toggles on tap. The constructor reads attributes once to set
 * sizes, colors, flags and the default frame. initPaints then builds the paints and, when the
 * flashlight is enabled, loads its two icons and registers this view as its own touch listener.
 * onDraw calls the draw helpers in a fixed order, and drawFlashlight records the icon position
 * that onTouch later hit-tests.
 */
package com.sf.business.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sf.mylibrary.R;

import app.common.ImageUtils;
import app.common.ViewUtils;

/**
 * 当showScanText为false 不显示扫描线
 * 当drawFlashlight为false 不显示闪光灯
 * 当drawFrame为false 不显示边框和背景
 */


public final class ScanAreaView extends View implements View.OnTouchListener {
    /**
     * Thickness of the corner marks in pixels, laid out as the depth each corner bar reaches
     * inward from the frame edge.
     */
    private int lineStrokeWidth;
    /**
     * Length of each arm of a corner mark; it also insets the scan line and offsets the flashlight
     * icon.
     */
    private int cornerLineLength;
    private int centerLineStrokeWidth;
    private int drawColor;
    private float textSize;
    private String scanText;
    private boolean showScanText = true;
    private boolean drawFrame;
    private boolean drawFlashlight;


    private FlashlightClickListener flashlightListener;


    private Paint bitmapPaint;
    private Bitmap scanLineBitmap;
    private RectF scanLineRect;
    private Paint textPaint;
    private int maskColor;

    private Paint flashlightPaint;
    private Bitmap normalBitmap;
    private Bitmap selectedBitmap;
    private boolean flashlightOn;//默认关闭
    /**
     * Top-left position of the flashlight icon, written on every drawFlashlight call and read by
     * onTouch; both stay 0 until the first draw.
     */
    private float flashlightX, flashlightY;

    /**
     * Scan window in view coordinates, set from attributes or defaults here and replaced by
     * setFrame or setFrameAndText, which store the given Rect itself.
     */
    private Rect frameRect;


    public ScanAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public ScanAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScanAreaView, defStyleAttr, 0);
        //方框边沿的线粗
        lineStrokeWidth = array.getDimensionPixelSize(R.styleable.ScanAreaView_savLineStrokeWidth, ViewUtils.getDimensionPixelOffset2(context, R.dimen.dp_5));
        //方框边沿的线的长度
        cornerLineLength = array.getDimensionPixelSize(R.styleable.ScanAreaView_savCornerLineLength, ViewUtils.getDimensionPixelOffset2(context, R.dimen.dp_20));
        //中间移动的线粗
        centerLineStrokeWidth = array.getDimensionPixelSize(R.styleable.ScanAreaView_savLineCenterStrokeWidth, ViewUtils.getDimensionPixelOffset2(context, R.dimen.dp_2));
        //文字和线的颜色
        drawColor = array.getColor(R.styleable.ScanAreaView_savDrawColor, Color.WHITE);
        //扫描提示
        scanText = array.getString(R.styleable.ScanAreaView_savScanText);
        //是否显示 边框和背景
        drawFrame = array.getBoolean(R.styleable.ScanAreaView_savDrawFrame, true);
        //是否显示 闪光灯
        drawFlashlight = array.getBoolean(R.styleable.ScanAreaView_savDrawFlashlight, true);
        //文字大小
        textSize = array.getDimensionPixelSize(R.styleable.ScanAreaView_android_textSize, ViewUtils.getDimensionPixelOffset2(context, R.dimen.auto_default_title_text_size));

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int padding = ViewUtils.getDimensionPixelOffset2(context, R.dimen.auto_default_padding);
        // The default frame spans the width inside the padding and one third of the screen height,
        // starting a third of the way down; e.g. a 1080x1920 screen with padding 30 gives (30,
        // 640, 1050, 1280). The default bottom adds to the top actually read, so a top attribute
        // of 100 with no bottom attribute gives a bottom of 740.
        int scanRectLeft = array.getDimensionPixelSize(R.styleable.ScanAreaView_savFrameLeft, padding);
        int scanRectTop = array.getDimensionPixelSize(R.styleable.ScanAreaView_savFrameTop, screenHeight / 3);
        int scanRectRight = array.getDimensionPixelSize(R.styleable.ScanAreaView_savFrameRight, screenWidth - padding);
        int scanRectBottom = array.getDimensionPixelSize(R.styleable.ScanAreaView_savFrameBottom, screenHeight / 3 + scanRectTop);
        frameRect = new Rect(scanRectLeft, scanRectTop, scanRectRight, scanRectBottom);
        if (scanLineBitmap == null) {
            scanLineBitmap = ImageUtils.drawableToBitmap(getContext(), R.mipmap.img_scan_line);
        }
        scanLineRect = new RectF();
        // Color filled over the area outside the frame by drawFrame.
        maskColor = ViewUtils.getColorFromContext(context, R.color.transparent);
        array.recycle();
        // Runs after every attribute is read because it depends on drawFlashlight, drawColor and
        // lineStrokeWidth.
        initPaints();
    }

    private void initPaints() {
        // The flashlight paint, icons and touch handling exist only when this flag is set; onDraw
        // checks the same flag, so flashlightPaint is never used while null.
        if (drawFlashlight) {
            flashlightPaint = new Paint();
            flashlightPaint.setAntiAlias(true);
            flashlightPaint.setFilterBitmap(true);
            normalBitmap = ImageUtils.drawableToBitmap(getContext(), R.drawable.svg_flash_lamp_normal);
            selectedBitmap = ImageUtils.drawableToBitmap(getContext(), R.drawable.svg_flash_lamp_select);
            setOnTouchListener(this);
        }

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        // textPaint is shared by the mask, the corner marks and the hint text, so each draw helper
        // sets the color, stroke or size it needs before drawing.
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setColor(drawColor);
        textPaint.setStrokeWidth(lineStrokeWidth);
    }

    private void drawFlashlight(Rect rect, Canvas canvas) {
        // The icon sits a third of the corner length right of the frame edge and a quarter of the
        // whole view height below the frame top; e.g. left 30, corner 60, top 640 and view height
        // 1920 give (50, 1120).
        flashlightX = rect.left + cornerLineLength / 3.0f;
        flashlightY = rect.top + getHeight() / 4.0f;
        // The null and recycled checks let drawing continue after recycleBitmaps.
        if (flashlightOn) {
            if (null != selectedBitmap && !selectedBitmap.isRecycled()) {
                canvas.drawBitmap(selectedBitmap, flashlightX, flashlightY, flashlightPaint);
            }
        } else {
            if (null != normalBitmap && !normalBitmap.isRecycled()) {
                canvas.drawBitmap(normalBitmap, flashlightX, flashlightY, flashlightPaint);
            }
        }
    }

    private void drawFrame(Rect rect, Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The four mask strips tile the view around rect without overlap. The top strip stops at
        // rect.top, the side strips cover rect.top through rect.bottom inclusive, and the bottom
        // strip starts one pixel past rect.bottom.
        textPaint.setColor(maskColor);
        //画四周的阴影
        // 画矩形上方
        canvas.drawRect(0, 0, width, rect.top, textPaint);
        // 画矩形左侧
        canvas.drawRect(0, rect.top, rect.left, rect.bottom + 1, textPaint);
        // 画矩形右侧
        canvas.drawRect(rect.right + 1, rect.top, width, rect.bottom + 1, textPaint);
        // 画矩形下方
        canvas.drawRect(0, rect.bottom + 1, width, height, textPaint);

        textPaint.setColor(Color.TRANSPARENT);
        textPaint.setStrokeWidth(1);
        canvas.drawRect(frameRect, textPaint);


        // 设置矩形边框
        textPaint.setStrokeWidth(lineStrokeWidth);
        textPaint.setColor(drawColor);


        //画边框
        //上
        canvas.drawRect(rect.left, rect.top, rect.left + cornerLineLength, rect.top + lineStrokeWidth, textPaint);
        // With the previous line this forms the top-left mark. Both bars share the outer corner
        // point: one is cornerLineLength wide and lineStrokeWidth tall, the other the reverse.
        // E.g. left 30, top 640, length 60 and thickness 15 give (30,640)-(90,655) and
        // (30,640)-(45,700).
        canvas.drawRect(rect.left, rect.top, rect.left + lineStrokeWidth, rect.top + cornerLineLength, textPaint);
        canvas.drawRect(rect.right - cornerLineLength, rect.top, rect.right, rect.top + lineStrokeWidth, textPaint);
        canvas.drawRect(rect.right - lineStrokeWidth, rect.top, rect.right, rect.top + cornerLineLength, textPaint);

        //下
        canvas.drawRect(rect.left, rect.bottom - lineStrokeWidth, rect.left + cornerLineLength, rect.bottom, textPaint);
        // The bottom bars start above rect.bottom by their own height, so they end exactly on the
        // bottom edge.
        canvas.drawRect(rect.left, rect.bottom - cornerLineLength, rect.left + lineStrokeWidth, rect.bottom, textPaint);
        canvas.drawRect(rect.right - cornerLineLength, rect.bottom - lineStrokeWidth, rect.right, rect.bottom, textPaint);
        canvas.drawRect(rect.right - lineStrokeWidth, rect.bottom - cornerLineLength, rect.right, rect.bottom, textPaint);

    }

    private void drawScanLine(Rect rect, Canvas canvas) {
        //画中间扫描线
        float cy = rect.top + (rect.bottom - rect.top) / 2.0f;
        // The bitmap is stretched whole (a null source rect) into a strip inset by a third of the
        // corner length on the left and half on the right. The strip runs from half the line width
        // above the center to a third below it; e.g. width 6 spans cy-3 to cy+2.
        scanLineRect.left = rect.left + cornerLineLength / 3.0f;
        scanLineRect.top = cy - centerLineStrokeWidth / 2.0f;
        scanLineRect.right = rect.right - cornerLineLength / 2.0f;
        scanLineRect.bottom = cy + centerLineStrokeWidth / 3.0f;
        canvas.drawBitmap(scanLineBitmap, null, scanLineRect, bitmapPaint);

        textPaint.setColor(drawColor);
        textPaint.setStrokeWidth(centerLineStrokeWidth);
        textPaint.setTextSize(textSize);
        // Text is centered on x = rect.right / 2, with its baseline two text sizes below the
        // frame's center line; e.g. right 1050, cy 960 and size 40 place it at (525, 1040).
        // Nothing is drawn when scanText is null or empty.
        if (!TextUtils.isEmpty(scanText)) {
            canvas.drawText(scanText, rect.right / 2.0f, cy + 2 * textSize, textPaint);
        }
    }

    /**
     * Recycles only the two flashlight icons and nulls their fields; later draws then skip the
     * icon through the null checks in drawFlashlight.
     */
    public void recycleBitmaps() {
        if (null != normalBitmap && !normalBitmap.isRecycled()) {
            normalBitmap.recycle();
            normalBitmap = null;
        }

        if (null != selectedBitmap && !selectedBitmap.isRecycled()) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }
    }

    public void setFrame(Rect frame) {
        setFrameAndText(frame, scanText);
    }

    /**
     * Replaces the frame and hint text together; postInvalidate allows calls from any thread, with
     * the redraw happening on a later frame.
     */
    public void setFrameAndText(Rect frame, String scanText) {
        this.scanText = scanText;
        frameRect = frame;
        postInvalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The call order sets the layering: mask and corners first, then the scan line and text,
        // then the flashlight icon on top.
        if (drawFrame) {
            drawFrame(frameRect, canvas);
        }

        if (showScanText) {
            drawScanLine(frameRect, canvas);
        }
        if (drawFlashlight) {
            drawFlashlight(frameRect, canvas);
        }

    }

    //是否拦截触摸时间
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Without a listener every touch passes through unconsumed.
        if (null == flashlightListener) {
            return false;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is consumed only within 200 px of the icon's top-left corner on both axes,
                // which is needed to receive the matching UP. The hit box is therefore 400 px
                // square and centered on that corner, not on the icon's center.
                if (Math.abs(motionEvent.getX() - flashlightX) <= 200 && Math.abs(motionEvent.getY() - flashlightY) <= 200) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // The toggle fires on an UP inside the same box; e.g. icon at (50, 1120) and touch
                // at (200, 1250) give offsets 150 and 130, so the state flips, the listener gets
                // the new value and the other icon is drawn. An UP outside the box changes
                // nothing.
                if (Math.abs(motionEvent.getX() - flashlightX) <= 200 && Math.abs(motionEvent.getY() - flashlightY) <= 200) {
                    flashlightOn = !flashlightOn;
                    flashlightListener.onStateChanged(flashlightOn);
                    postInvalidate();
                    return true;
                }
                break;

            default:
                break;
        }
        return false;
    }

    public void setOnFlashlightClickListener(FlashlightClickListener listener) {
        flashlightListener = listener;
    }

    /**
     * Keeps the current frame and swaps only the text.
     */
    public void setScanText(String scanText) {
        setFrameAndText(frameRect, scanText);
    }

    public interface FlashlightClickListener {
        void onStateChanged(boolean isOpen);
    }


}
