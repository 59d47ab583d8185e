/*
 * Exposes the shelf edit screen's included bottom binding, two EditTexts and a RecyclerView as
 * public final fields. The constructor stores each value and registers the included
 * TwoTextBindingBase as a contained binding. The subclass can then drive the include's rebinds and
 * invalidation along with its own.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShelfEditBaseBinding extends ViewDataBinding {
    @NonNull
    public final TwoTextBindingBase bottomInclude;

    @NonNull
    public final EditText etShelfLayer;

    @NonNull
    public final EditText etShelfNum;

    @NonNull
    public final RecyclerView rlvList;

    protected ShelfEditBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TwoTextBindingBase bottomInclude,
        EditText etShelfLayer,
        EditText etShelfNum,
        RecyclerView rlvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomInclude = bottomInclude;
        setContainedBinding(this.bottomInclude);
        this.etShelfLayer = etShelfLayer;
        this.etShelfNum = etShelfNum;
        this.rlvList = rlvList;
    }
}
