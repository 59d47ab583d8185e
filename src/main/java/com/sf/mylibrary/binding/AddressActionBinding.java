/*
 * Abstract holder for a three-slot action bar: each of the left, center and right positions is a
 * RelativeLayout container paired with a TextView. The constructor passes its first three
 * arguments to ViewDataBinding and then only stores the six views, leaving binding logic to
 * subclasses.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AddressActionBinding extends ViewDataBinding {
    public final RelativeLayout rlLeft;
    public final RelativeLayout rlCenter;
    public final RelativeLayout rlRight;
    public final TextView tvLeft;
    public final TextView tvCenter;
    public final TextView tvRight;

    protected AddressActionBinding(Object bindingComponent, View view, int rootLayoutId, RelativeLayout rlLeft, RelativeLayout rlCenter,
                                   RelativeLayout rlRight, TextView tvLeft, TextView tvCenter, TextView tvRight) {
        super(bindingComponent, view, rootLayoutId);
        this.rlLeft = rlLeft;
        this.rlCenter = rlCenter;
        this.rlRight = rlRight;
        this.tvLeft = tvLeft;
        this.tvCenter = tvCenter;
        this.tvRight = tvRight;
    }
}
