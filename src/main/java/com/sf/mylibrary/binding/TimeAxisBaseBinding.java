/*
 * Keeps a timeline row's top and bottom connector views and its status and detail TextViews as
 * public final fields. The constructor receives six views from the subclass, in parameter order,
 * and stores these four after setting up the parent ViewDataBinding.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TimeAxisBaseBinding extends ViewDataBinding {
    @NonNull
    public final View timeAxisBottomLine;

    @NonNull
    public final View timeAxisTopLine;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvStatus;

    protected TimeAxisBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        RelativeLayout rlTimeAxis,
        View timeAxis,
        View timeAxisBottomLine,
        View timeAxisTopLine,
        TextView tvDetail,
        TextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeAxisBottomLine = timeAxisBottomLine;
        this.timeAxisTopLine = timeAxisTopLine;
        this.tvDetail = tvDetail;
        this.tvStatus = tvStatus;
    }
}
