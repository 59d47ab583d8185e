/*
 * Gathers the views of a right-side filter dialog: date range tabs, start and end date texts, five
 * option lists, order type and notice choices, and reset and confirm texts. A concrete binding
 * locates these views and passes them to the constructor, which only stores them. The class holds
 * no selection state of its own.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Public views of the dialog_right_select_new layout, as its binding passes them in.
 */
public abstract class BaseStatusFilterBinding extends ViewDataBinding {

    public final LinearLayout bottomLayout;
    public final LinearLayout resultLayout;
    public final RecyclerView recyclerNetwork;
    public final RecyclerView recyclerClerk;
    public final RecyclerView recyclerCompany;
    public final RecyclerView recyclerPending;
    public final RecyclerView recyclerShipped;
    /**
     * The date range tabs are tabAll, tabToday, tabLastWeek, tabThisMonth and tabLastMonth; they
     * are spread through the field list rather than grouped.
     */
    public final TextView tabAll;
    public final TextView confirmButton;
    public final TextView deliveryMethodText;
    public final TextView endDate;
    public final TextView tabLastMonth;
    public final TextView smsNotice3;
    public final TextView smsNotice1;
    public final TextView smsNotice2;
    public final TextView resetButton;
    public final TextView startDate;
    public final TextView tabThisMonth;
    public final TextView tabLastWeek;
    /**
     * statusLayout is typed TextView here, so it cannot hold child views.
     */
    public final TextView statusLayout;
    public final TextView orderTypeTwo;
    public final TextView orderTypeOne;
    public final TextView tabToday;

    /**
     * smsNotice2 comes before smsNotice1 in this parameter list, while the fields declare them the
     * other way round. The assignments go by name, so a subclass must follow this parameter order,
     * not the field order.
     */
    protected BaseStatusFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomLayout,
            LinearLayout resultLayout,
            RecyclerView recyclerNetwork,
            RecyclerView recyclerClerk,
            RecyclerView recyclerCompany,
            RecyclerView recyclerPending,
            RecyclerView recyclerShipped,
            TextView tabAll,
            TextView confirmButton,
            TextView deliveryMethodText,
            TextView endDate,
            TextView tabLastMonth,
            TextView smsNotice3,
            TextView smsNotice2,
            TextView smsNotice1,
            TextView resetButton,
            TextView startDate,
            TextView tabThisMonth,
            TextView tabLastWeek,
            TextView statusLayout,
            TextView orderTypeTwo,
            TextView orderTypeOne,
            TextView tabToday) {
        // After the superclass has recorded the component, root and observed field count, each
        // argument is stored in the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.resultLayout = resultLayout;
        this.recyclerNetwork = recyclerNetwork;
        this.recyclerClerk = recyclerClerk;
        this.recyclerCompany = recyclerCompany;
        this.recyclerPending = recyclerPending;
        this.recyclerShipped = recyclerShipped;
        this.tabAll = tabAll;
        this.confirmButton = confirmButton;
        this.deliveryMethodText = deliveryMethodText;
        this.endDate = endDate;
        this.tabLastMonth = tabLastMonth;
        this.smsNotice3 = smsNotice3;
        this.smsNotice1 = smsNotice1;
        this.smsNotice2 = smsNotice2;
        this.resetButton = resetButton;
        this.startDate = startDate;
        this.tabThisMonth = tabThisMonth;
        this.tabLastWeek = tabLastWeek;
        this.statusLayout = statusLayout;
        this.orderTypeTwo = orderTypeTwo;
        this.orderTypeOne = orderTypeOne;
        this.tabToday = tabToday;
    }
}
