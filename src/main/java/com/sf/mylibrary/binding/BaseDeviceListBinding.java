/*
 * Holds the print-device search layout's header and title includes, its list and its empty-state
 * text as final public fields, set once by a subclass.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the activity_search_print_device layout, as its binding passes them in.
 */
public abstract class BaseDeviceListBinding extends ViewDataBinding {

    public final LayoutTextBindingBase headerLayout;
    public final ListView listView;
    public final TitleBarBinding2 titleLayout;
    public final TextView emptyText;

    protected BaseDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutTextBindingBase headerLayout,
            ListView listView,
            TitleBarBinding2 titleLayout,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        // Both included bindings, headerLayout and titleLayout, are registered as contained, so
        // their rebind requests run through this binding.
        setContainedBinding(this.headerLayout);
        this.listView = listView;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.emptyText = emptyText;
    }
}
