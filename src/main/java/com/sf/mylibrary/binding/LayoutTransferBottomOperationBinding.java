/*
 * Keeps final references to 18 views: a container with five single-action text buttons, a batch
 * container with a selected-count text and two batch buttons, an extra view and button, and a
 * panel with two action containers and their label texts. LayoutTransferBottomOperationBinding2
 * fills these from its slots 1 to 18 in declared order; this class only stores them.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the layout_transfer_bottom_operation layout.
 */
public abstract class LayoutTransferBottomOperationBinding extends ViewDataBinding {

    /**
     * Filled from slot 1, not from the root; the subclass keeps the root in its own private field.
     */
    public final LinearLayout operationLayout;
    public final TextView batchHintText;
    public final TextView handoverButton;
    public final TextView loadTransferButton;
    public final TextView preStoreButton;
    public final TextView returnCourierButton;
    public final TextView returnWarehouseButton;
    public final LinearLayout batchLayout;
    public final TextView selectedCountText;
    public final TextView batchHandoverButton;
    public final TextView batchReturnButton;
    /**
     * Typed as plain View, so the layout may use any view class for it.
     */
    public final View extraView;
    public final TextView extraButton;
    /**
     * The two action buttons are LinearLayout containers, with their text held in separate
     * TextViews, so labels are set on actionButton1Text and actionButton2Text rather than on the
     * containers.
     */
    public final LinearLayout operatePanel;
    public final LinearLayout actionButton1;
    public final TextView actionButton1Text;
    public final LinearLayout actionButton2;
    public final TextView actionButton2Text;

    /**
     * Argument order equals the field order and the subclass's slot order 1 to 18. Thirteen of the
     * arguments are TextViews, so a swap between two of them compiles but links a field to the
     * wrong button.
     */
    protected LayoutTransferBottomOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout operationLayout,
            TextView batchHintText,
            TextView handoverButton,
            TextView loadTransferButton,
            TextView preStoreButton,
            TextView returnCourierButton,
            TextView returnWarehouseButton,
            LinearLayout batchLayout,
            TextView selectedCountText,
            TextView batchHandoverButton,
            TextView batchReturnButton,
            View extraView,
            TextView extraButton,
            LinearLayout operatePanel,
            LinearLayout actionButton1,
            TextView actionButton1Text,
            LinearLayout actionButton2,
            TextView actionButton2Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.operationLayout = operationLayout;
        this.batchHintText = batchHintText;
        this.handoverButton = handoverButton;
        this.loadTransferButton = loadTransferButton;
        this.preStoreButton = preStoreButton;
        this.returnCourierButton = returnCourierButton;
        this.returnWarehouseButton = returnWarehouseButton;
        this.batchLayout = batchLayout;
        this.selectedCountText = selectedCountText;
        this.batchHandoverButton = batchHandoverButton;
        this.batchReturnButton = batchReturnButton;
        this.extraView = extraView;
        this.extraButton = extraButton;
        this.operatePanel = operatePanel;
        this.actionButton1 = actionButton1;
        this.actionButton1Text = actionButton1Text;
        this.actionButton2 = actionButton2;
        this.actionButton2Text = actionButton2Text;
    }
}
