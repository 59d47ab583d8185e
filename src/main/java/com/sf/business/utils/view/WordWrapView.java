/*
 * Flow layout whose children come from an Adapter instead of being added directly. setAdapter
 * links the adapter back to this view, and rebuild drops every child and creates one view per
 * item. onMeasure and onLayout then walk the non-GONE children in the same order. Each child's
 * margins are added to its measured size, and a new row starts when the next child would pass the
 * padded width. The adapter keeps its link to the view, so notifyDataSetChanged can call rebuild
 * again from outside.
 */
package com.sf.business.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next one does not fit. The
 * children come from an Adapter; notifyDataSetChanged rebuilds them.
 */
public class WordWrapView extends ViewGroup {
    private Adapter<?> adapter;

    public WordWrapView(Context context) {
        this(context, null);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter must not be null. It is attached before rebuild so its notifyDataSetChanged
     * reaches this view later.
     */
    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        rebuild();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    private void rebuild() {
        // All current children are removed first, so each rebuild makes new holders for every
        // item. With no adapter the view is left empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            addView(adapter.createAndBind(this, position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row width excludes padding. Under an UNSPECIFIED width mode nothing limits it, and all
        // children stay on one row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int width = childWidth(child);
            // A child wraps only when its row already holds something, so a child wider than
            // maxWidth still gets a row of its own. With maxWidth 100 and widths 40, 50, 30, the
            // first row takes 40 + 50 = 90 and the 30 starts row two.
            if (bounded && x > 0 && x + width > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += width;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, childHeight(child));
        }
        // The last row is added after the loop because rows are only summed when a wrap closes
        // them.
        height += rowHeight;
        // resolveSize keeps the content size under an UNSPECIFIED spec, caps it under AT_MOST and
        // replaces it under EXACTLY.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row limit here comes from the bounds given to layout, not from the measure spec.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = childWidth(child);
            if (x > 0 && x + width > maxWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += width;
            rowHeight = Math.max(rowHeight, childHeight(child));
        }
    }

    private static int childWidth(View child) {
        // The cast holds because checkLayoutParams admits only MarginLayoutParams, and the
        // generate methods below always create them.
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private static int childHeight(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Makes the views of a WordWrapView, one ViewHolder an item.
     */
    public abstract static class Adapter<VH extends ViewHolder> {
        /**
         * Set by setAdapter. While it is null, notifyDataSetChanged does nothing.
         */
        private WordWrapView view;

        public abstract int getItemCount();

        protected abstract VH createViewHolder(ViewGroup parent);

        protected abstract void bindViewHolder(VH holder, int position);

        private void attach(WordWrapView view) {
            this.view = view;
        }

        private View createAndBind(ViewGroup parent, int position) {
            // A new holder is made for each position on every rebuild, and none are reused.
            VH holder = createViewHolder(parent);
            bindViewHolder(holder, position);
            return holder.itemView;
        }

        /**
         * Rebuilds the views of the WordWrapView that shows this adapter.
         */
        public void notifyDataSetChanged() {
            if (view != null) {
                view.rebuild();
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
