/*
 * Holds the views of a date filter panel: quick picks for today, yesterday and the day before, a
 * custom option with its own layout, start and end date texts, and reset and confirm texts with a
 * bottom layout.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the dialog_business_statistics_right layout, as its binding passes them in.
 */
public abstract class DateFilterBinding extends ViewDataBinding {

    public final LinearLayout llBottomView;
    public final LinearLayout customDateLayout;
    public final TextView beforeYesterdayText;
    public final TextView confirmText;
    public final TextView customText;
    public final TextView endDateText;
    public final TextView resetText;
    public final TextView startDateText;
    public final TextView todayText;
    public final TextView yesterdayText;

    /**
     * Ten views are passed, eight of them TextViews in a row; the subclass call must follow this
     * exact order or texts land in the wrong fields.
     */
    protected DateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llBottomView,
            LinearLayout customDateLayout,
            TextView beforeYesterdayText,
            TextView confirmText,
            TextView customText,
            TextView endDateText,
            TextView resetText,
            TextView startDateText,
            TextView todayText,
            TextView yesterdayText) {
        // Superclass setup comes first; after it, each argument is stored in the field of the same
        // name.
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottomView = llBottomView;
        this.customDateLayout = customDateLayout;
        this.beforeYesterdayText = beforeYesterdayText;
        this.confirmText = confirmText;
        this.customText = customText;
        this.endDateText = endDateText;
        this.resetText = resetText;
        this.startDateText = startDateText;
        this.todayText = todayText;
        this.yesterdayText = yesterdayText;
    }
}
