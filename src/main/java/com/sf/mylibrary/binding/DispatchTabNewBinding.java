/*
 * Holds final references to the views of a panel with four entries (wait-outbound, outbound,
 * locker and handover), each made of a RelativeLayout container, a title TextView, a count
 * TextView and a plain line View. A concrete subclass finds these views and hands them to the
 * protected constructor, which stores each one once under the field of the same name.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the layout_dispatch_tab_new layout.
 */
public abstract class DispatchTabNewBinding extends ViewDataBinding {

    /**
     * In LayoutDispatchTabNewBinding this receives slot 0, the layout's root view, so panelRoot
     * and the binding root are the same view.
     */
    public final LinearLayout panelRoot;
    public final RelativeLayout waitOutboundItem;
    public final TextView waitOutboundTitle;
    public final TextView waitOutboundCount;
    /**
     * Typed as plain View, so the layout may use any view class for the line; the same holds for
     * the other three line fields.
     */
    public final View waitOutboundLine;
    public final RelativeLayout outboundItem;
    public final TextView outboundTitle;
    public final TextView outboundCount;
    public final View outboundLine;
    public final RelativeLayout lockerItem;
    public final TextView lockerTitle;
    public final TextView lockerCount;
    public final View lockerLine;
    public final RelativeLayout handoverItem;
    public final TextView handoverTitle;
    public final TextView handoverCount;
    public final View handoverLine;

    /**
     * Arguments come in four groups of container, title, count and line, in the order
     * wait-outbound, outbound, locker, handover. Two TextViews swapped by a caller would still
     * compile but would point a title field at a count view.
     */
    protected DispatchTabNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout panelRoot,
            RelativeLayout waitOutboundItem,
            TextView waitOutboundTitle,
            TextView waitOutboundCount,
            View waitOutboundLine,
            RelativeLayout outboundItem,
            TextView outboundTitle,
            TextView outboundCount,
            View outboundLine,
            RelativeLayout lockerItem,
            TextView lockerTitle,
            TextView lockerCount,
            View lockerLine,
            RelativeLayout handoverItem,
            TextView handoverTitle,
            TextView handoverCount,
            View handoverLine) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment goes by name, so each field holds exactly the argument of the same name, null
        // included, for the life of the binding.
        this.panelRoot = panelRoot;
        this.waitOutboundItem = waitOutboundItem;
        this.waitOutboundTitle = waitOutboundTitle;
        this.waitOutboundCount = waitOutboundCount;
        this.waitOutboundLine = waitOutboundLine;
        this.outboundItem = outboundItem;
        this.outboundTitle = outboundTitle;
        this.outboundCount = outboundCount;
        this.outboundLine = outboundLine;
        this.lockerItem = lockerItem;
        this.lockerTitle = lockerTitle;
        this.lockerCount = lockerCount;
        this.lockerLine = lockerLine;
        this.handoverItem = handoverItem;
        this.handoverTitle = handoverTitle;
        this.handoverCount = handoverCount;
        this.handoverLine = handoverLine;
    }
}
