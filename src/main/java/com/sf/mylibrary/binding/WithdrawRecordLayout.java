package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the adapter_collection_fee_details_item layout, as its binding passes them in.
 */
public abstract class WithdrawRecordLayout extends ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout contentLayout;
    public final RelativeLayout rootLayout;
    public final TextView remarkText;
    public final TextView statusText;
    public final TextView amountText;
    public final TextView mailNoText;
    public final TextView timeText;
    public final TextView withdrawTimeText;

    protected WithdrawRecordLayout(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView,
            LinearLayout contentLayout,
            RelativeLayout rootLayout,
            TextView remarkText,
            TextView statusText,
            TextView amountText,
            TextView mailNoText,
            TextView timeText,
            TextView withdrawTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.remarkText = remarkText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.mailNoText = mailNoText;
        this.timeText = timeText;
        this.withdrawTimeText = withdrawTimeText;
    }
}
