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

/**
 * Shared fields for an address form. It holds a phone autocomplete, item and check-item views, a
 * label row with an arrow, a tag list, a divider and an included text layout.
 */
public abstract class AddressFormBaseBinding extends ViewDataBinding {
    public final AutoCompleteTextView autocompletetextviewPhone;
    public final LayoutTextBindingBase contentLayout;
    public final CustomItemView customItemView;
    public final CustomCheckItemView customSearchCheckItemView;
    public final ImageView ivLabelArrow;
    public final LinearLayout llLabel;
    public final RelativeLayout rlLabel;
    public final RecyclerView rlvTag;
    public final View vLine;

    /**
     * component is the DataBindingComponent and i the local field count. The views follow
     * field-name order, with the divider View last.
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
        this.autocompletetextviewPhone = autoCompleteTextView;
        this.contentLayout = layoutTextBindingBase;
        // Registers the included text layout as contained, so its rebinds go through this binding.
        setContainedBinding(layoutTextBindingBase);
        this.customItemView = customItemView;
        this.customSearchCheckItemView = customCheckItemView;
        this.ivLabelArrow = imageView;
        this.llLabel = linearLayout;
        this.rlLabel = relativeLayout;
        this.rlvTag = recyclerView;
        this.vLine = view2;
    }
}
