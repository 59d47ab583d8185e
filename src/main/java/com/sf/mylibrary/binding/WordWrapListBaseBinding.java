/*
 * Holds two included bindings and two WordWrapView containers as public final fields. The
 * constructor stores each value and registers both includes as contained bindings of this one. The
 * subclass can then pass rebinds, pending checks and invalidation on to them.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.WordWrapView;

public abstract class WordWrapListBaseBinding extends ViewDataBinding {
    @NonNull
    public final BaseConfirmCancelBarBinding titleInclude;

    @NonNull
    public final TitleBarBinding2 bottomInclude;

    @NonNull
    public final WordWrapView wwvNameList;

    @NonNull
    public final WordWrapView wwvAddressList;

    protected WordWrapListBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        BaseConfirmCancelBarBinding titleInclude,
        TitleBarBinding2 bottomInclude,
        WordWrapView wwvNameList,
        WordWrapView wwvAddressList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleInclude = titleInclude;
        // Each include is registered immediately after its field is assigned, so the field is set
        // before it is registered.
        setContainedBinding(this.titleInclude);
        this.bottomInclude = bottomInclude;
        setContainedBinding(this.bottomInclude);
        this.wwvNameList = wwvNameList;
        this.wwvAddressList = wwvAddressList;
    }
}
