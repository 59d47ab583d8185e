/*
 * Draws the adapter's item texts stacked around the view's vertical middle and turns vertical
 * drags into changes of currentItem. A drag builds up in dragOffset, which shifts every drawn row;
 * once it passes half a row, setCurrentItem moves by whole rows and the offset keeps only the
 * remainder. Lifting the finger drops the offset, so the current item sits centered again. Row
 * height comes from textSize, so measuring and drawing both follow it.
 */
package com.sf.business.utils.dateSelect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of the adapter's items: the current item in the middle, visibleItems of them shown, moved
 * by dragging up or down. When cyclic, the first item follows the last.
 */
public class WheelView extends View {
    /**
     * The text size in pixels; callers set it before the wheel is drawn.
     */
    public float textSize;

    private WheelAdapter adapter;
    /**
     * Index into the adapter, kept in 0..count-1 by setCurrentItem, or 0 when there are no items.
     */
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Y of the previous touch event, so each move adds only the distance since the last one.
     */
    private float lastY;
    /**
     * Pixels dragged that have not yet become whole rows; added to every row's y when drawing.
     */
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default of 16sp, converted to pixels for this display.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        // Centered alignment makes drawText's x the middle of each label.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Re-applies the index rules for the new item count: a non-cyclic wheel at index 40 that
        // is given a 30-day adapter moves to 29.
        setCurrentItem(currentItem);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Out of range indexes wrap round when cyclic and are held to the ends when not.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            currentItem = 0;
        } else if (cyclic) {
            // Java's % keeps the dividend's sign, so the extra + count turns index -1 into 23 for
            // 24 items, rather than -1.
            currentItem = ((index % count) + count) % count;
        } else {
            currentItem = Math.max(0, Math.min(count - 1, index));
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * The raw value of the current item, without its label.
     */
    public String getRawValue() {
        return getItemsCount() == 0 ? "" : adapter.getRawValue(currentItem);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        // For example, a textSize of 32 px gives 64 px rows.
        return (int) (textSize * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows of 64 px ask for 320 px plus padding; resolveSize then fits this to the
        // parent's constraint.
        int height = resolveSize(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        paint.setTextSize(textSize);
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // One row more than half on each side, so a row sliding in during a drag is already drawn:
        // 5 visible items draw offsets -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + offset * itemHeight + dragOffset;
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyphs are centered on y.
            canvas.drawText(adapter.getItemText(index), centerX, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(Color.LTGRAY);
        // The two lines frame the middle row, one half row above and below the center.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down gives a positive offset and moves to earlier items: with 64 px
                // rows, 40 px rounds to one step, currentItem drops by one and the offset becomes
                // -24, so the rows stay under the finger.
                int steps = Math.round(dragOffset / getItemHeight());
                if (steps != 0) {
                    setCurrentItem(currentItem - steps);
                    dragOffset -= steps * getItemHeight();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the leftover offset snaps the wheel to the current item.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
