/*
 * Holds the views of a five-tab status panel inside a linear root: completed, handover, wait-door,
 * locker and self-pickup. Each tab has four parts: an item layout, an underline view, a count text
 * and a title text. The fields are grouped by part, not by tab. The class only stores these
 * references; it neither highlights a tab nor fills a count.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the layout_dispatch_tab layout, as its binding passes them in.
 */
public abstract class ContactInfoBinding extends ViewDataBinding {

    public final LinearLayout panelRoot;
    public final RelativeLayout completedItem;
    public final RelativeLayout handoverItem;
    public final RelativeLayout waitDoorItem;
    public final RelativeLayout lockerItem;
    public final RelativeLayout selfPickupItem;
    /**
     * Each tab's underline is a plain View; to act on one tab, use the Line field with the same
     * prefix as that tab's Item, Count and Title fields.
     */
    public final View completedLine;
    public final View handoverLine;
    public final View waitDoorLine;
    public final View lockerLine;
    public final View selfPickupLine;
    /**
     * Counts and titles are separate fields, so a count can change without touching the tab's
     * title.
     */
    public final TextView completedCount;
    public final TextView handoverCount;
    public final TextView waitDoorCount;
    public final TextView lockerCount;
    public final TextView selfPickupCount;
    public final TextView completedTitle;
    public final TextView handoverTitle;
    public final TextView waitDoorTitle;
    public final TextView lockerTitle;
    public final TextView selfPickupTitle;

    /**
     * Twenty-one views arrive: the root, then four groups of five in the tab order completed,
     * handover, wait-door, locker, self-pickup. A new tab adds one parameter to each group, in the
     * same position.
     */
    protected ContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout panelRoot,
            RelativeLayout completedItem,
            RelativeLayout handoverItem,
            RelativeLayout waitDoorItem,
            RelativeLayout lockerItem,
            RelativeLayout selfPickupItem,
            View completedLine,
            View handoverLine,
            View waitDoorLine,
            View lockerLine,
            View selfPickupLine,
            TextView completedCount,
            TextView handoverCount,
            TextView waitDoorCount,
            TextView lockerCount,
            TextView selfPickupCount,
            TextView completedTitle,
            TextView handoverTitle,
            TextView waitDoorTitle,
            TextView lockerTitle,
            TextView selfPickupTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panelRoot = panelRoot;
        this.completedItem = completedItem;
        this.handoverItem = handoverItem;
        this.waitDoorItem = waitDoorItem;
        this.lockerItem = lockerItem;
        this.selfPickupItem = selfPickupItem;
        this.completedLine = completedLine;
        this.handoverLine = handoverLine;
        this.waitDoorLine = waitDoorLine;
        this.lockerLine = lockerLine;
        this.selfPickupLine = selfPickupLine;
        this.completedCount = completedCount;
        this.handoverCount = handoverCount;
        this.waitDoorCount = waitDoorCount;
        this.lockerCount = lockerCount;
        this.selfPickupCount = selfPickupCount;
        this.completedTitle = completedTitle;
        this.handoverTitle = handoverTitle;
        this.waitDoorTitle = waitDoorTitle;
        this.lockerTitle = lockerTitle;
        this.selfPickupTitle = selfPickupTitle;
    }
}
