/*
 * Holds direct references to the views of one express list item, so code that fills a row reads
 * them off the binding instead of searching the tree. A concrete binding finds each view in the
 * inflated layout and hands it to the constructor, which stores it once. The class adds no
 * behaviour beyond what ViewDataBinding supplies. All fields are final, so the references stay
 * fixed for the life of the binding.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Public views of the layout_dispatch_task layout, as its binding passes them in.
 */
public abstract class BaseExpressItemBinding extends ViewDataBinding {

    /**
     * Every field is public and final: callers read views straight off the binding, and none can
     * be swapped after construction.
     */
    public final View dividerView;
    public final ImageView companyIcon;
    public final ImageView selectIcon;
    public final ImageView signImageButton;
    public final RelativeLayout warehouseTimeLayout;
    public final RelativeLayout remarkLayout;
    public final LinearLayout statusLayout;
    public final LinearLayout waybillLayout;
    public final RelativeLayout selectLayout;
    /**
     * The only list view in the item; nothing here gives it an adapter or layout manager, so the
     * code that binds the item must set both before it shows any rows.
     */
    public final RecyclerView specialTagList;
    public final TextView addressText;
    public final TextView remarkText;
    public final TextView warehouseTimeText;
    public final TextView courierText;
    public final TextView waybillText;
    public final TextView nameAndPhoneText;
    public final TextView outWarehouseTimeText;
    public final TextView productNameText;
    public final TextView orderAttributionText;
    public final TextView residenceTimeText;
    public final TextView signTimeText;
    public final TextView statusText;
    public final TextView takeCodeText;
    public final TextView timeText;
    public final TextView wantedInfoText;

    /**
     * Parameters are positional and many share a type, so a subclass that passes two TextViews in
     * the wrong order still compiles but wires the wrong view to each name; keep the call order in
     * step with this list.
     */
    protected BaseExpressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerView,
            ImageView companyIcon,
            ImageView selectIcon,
            ImageView signImageButton,
            RelativeLayout warehouseTimeLayout,
            RelativeLayout remarkLayout,
            LinearLayout statusLayout,
            LinearLayout waybillLayout,
            RelativeLayout selectLayout,
            RecyclerView specialTagList,
            TextView addressText,
            TextView remarkText,
            TextView warehouseTimeText,
            TextView courierText,
            TextView waybillText,
            TextView nameAndPhoneText,
            TextView outWarehouseTimeText,
            TextView productNameText,
            TextView orderAttributionText,
            TextView residenceTimeText,
            TextView signTimeText,
            TextView statusText,
            TextView takeCodeText,
            TextView timeText,
            TextView wantedInfoText) {
        // Java requires the superclass call first; it records the binding component, the root view
        // and the count of observed fields before any view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.companyIcon = companyIcon;
        this.selectIcon = selectIcon;
        this.signImageButton = signImageButton;
        this.warehouseTimeLayout = warehouseTimeLayout;
        this.remarkLayout = remarkLayout;
        this.statusLayout = statusLayout;
        this.waybillLayout = waybillLayout;
        this.selectLayout = selectLayout;
        this.specialTagList = specialTagList;
        this.addressText = addressText;
        this.remarkText = remarkText;
        this.warehouseTimeText = warehouseTimeText;
        this.courierText = courierText;
        this.waybillText = waybillText;
        this.nameAndPhoneText = nameAndPhoneText;
        this.outWarehouseTimeText = outWarehouseTimeText;
        this.productNameText = productNameText;
        this.orderAttributionText = orderAttributionText;
        this.residenceTimeText = residenceTimeText;
        this.signTimeText = signTimeText;
        this.statusText = statusText;
        this.takeCodeText = takeCodeText;
        this.timeText = timeText;
        this.wantedInfoText = wantedInfoText;
    }
}
