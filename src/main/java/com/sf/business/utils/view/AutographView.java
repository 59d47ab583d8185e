/*
 * Captures a handwritten signature: each touch-down starts a new Path added to paths, each move
 * extends it with a quadratic curve, and onDraw strokes every stored path with one shared green
 * stroke paint. A stroke whose movement stays very small on both axes is dropped on release.
 * hasAutograph and getAutographBitmap read the same paths list, and clearPaths empties it and asks
 * for a redraw.
 */
package com.sf.business.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sf.mylibrary.R;

import app.common2.CollectionUtils;

import java.util.ArrayList;

public class AutographView extends View {

    private Paint paint = new Paint();
    private int strokeColor = Color.GREEN;
    private ArrayList<Path> paths = new ArrayList<>();
    private Path currentPath;
    private int lastX;
    private int lastY;
    private int totalDx;
    private int totalDy;

    public AutographView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AutographView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint.setColor(strokeColor);
        // Stroke width comes from the dp_4 dimension, which getDimension has already converted to
        // pixels.
        float strokeWidth = getResources().getDimension(R.dimen.dp_4);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void clearPaths() {
        paths.clear();
        postInvalidate();
    }

    public boolean hasAutograph() {
        return !CollectionUtils.isEmpty(paths);
    }

    /**
     * Returns null when there is no stroke. Otherwise it draws the view at its current size into a
     * new ARGB_8888 bitmap by calling draw, so the image matches what onDraw shows. A zero width
     * or height makes createBitmap throw.
     */
    public Bitmap getAutographBitmap() {
        if (!hasAutograph()) {
            return null;
        }
        int w = getWidth();
        int h = getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout(getLeft(), getTop(), getLeft() + w, getTop() + h);
        draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            Path path = paths.get(i);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            currentPath = new Path();
            lastX = (int) event.getX();
            lastY = (int) event.getY();
            currentPath.moveTo(lastX, lastY);
            paths.add(currentPath);
            totalDx = 0;
            totalDy = 0;
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int endX = (int) event.getX();
            int endY = (int) event.getY();
            // The midpoint becomes the curve's end and the previous point its control. For
            // example, last (10,10) and new (20,30) give quadTo(10,10,15,20), which smooths the
            // line between samples.
            int cX = (endX + lastX) / 2;
            int cY = (endY + lastY) / 2;
            currentPath.quadTo(lastX, lastY, cX, cY);
            // Absolute step lengths are summed for each axis, so back-and-forth jitter still
            // counts. These totals decide on release whether the stroke was only a tap.
            totalDx += Math.abs(lastX - endX);
            totalDy += Math.abs(lastY - endY);
            lastX = endX;
            lastY = endY;
            postInvalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // 移动距离过小视为点击，丢弃该笔画
            if (totalDx < 5 && totalDy < 5 && paths.size() > 0) {
                paths.remove(paths.size() - 1);
                postInvalidate();
            }
        }
        return super.onTouchEvent(event);
    }
}
