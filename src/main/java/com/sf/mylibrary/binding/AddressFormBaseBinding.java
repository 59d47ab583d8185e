/*
 * Abstract binding base that holds public final references to a form layout's views, including an
 * included text-layout binding, so concrete subclasses only have to pass in the views they
 * located.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.CustomCheckItemView;
import com.sf.business.utils.view.CustomItemView;

public abstract class AddressFormBaseBinding extends ViewDataBinding {
    public final AutoCompleteTextView autoCompleteInput;
    public final LayoutTextBindingBase contentBinding;
    public final CustomItemView itemView;
    public final CustomCheckItemView checkItemView;
    public final ImageView arrowImage;
    public final LinearLayout linearContainer;
    public final RelativeLayout relativeContainer;
    public final RecyclerView recyclerView;
    public final View dividerView;

    /**
     * Parameters are assigned to fields one to one in argument order; the int goes straight to the
     * ViewDataBinding constructor along with the component and root view.
     */
    protected AddressFormBaseBinding(Object component,
                                     View view,
                                     int i,
                                     AutoCompleteTextView autoCompleteTextView,
                                     LayoutTextBindingBase layoutTextBindingBase,
                                     CustomItemView customItemView,
                                     CustomCheckItemView customCheckItemView,
                                     ImageView imageView,
                                     LinearLayout linearLayout,
                                     RelativeLayout relativeLayout,
                                     RecyclerView recyclerView,
                                     View view2) {
        super(component, view, i);
        this.autoCompleteInput = autoCompleteTextView;
        this.contentBinding = layoutTextBindingBase;
        // Registering the included binding as contained links it to this one, so a rebind
        // requested by the child is forwarded to this parent instead of being scheduled on its
        // own.
        setContainedBinding(layoutTextBindingBase);
        this.itemView = customItemView;
        this.checkItemView = customCheckItemView;
        this.arrowImage = imageView;
        this.linearContainer = linearLayout;
        this.relativeContainer = relativeLayout;
        this.recyclerView = recyclerView;
        this.dividerView = view2;
    }
}
