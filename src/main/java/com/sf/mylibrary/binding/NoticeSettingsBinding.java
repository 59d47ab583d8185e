/*
 * Holds final references to a dialog's two choice groups, four frequency options and three type
 * options, kept as ImageView check views and LinearLayout rows, plus two group containers and two
 * title texts. The views arrive once through the protected constructor, which stores each under
 * the field of its own name.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the dialog_sms_notification layout, as its binding passes them in.
 */
public abstract class NoticeSettingsBinding extends ViewDataBinding {

    public final ImageView frequency10Check;
    public final ImageView frequency30Check;
    public final ImageView frequency40Check;
    public final ImageView frequency50Check;
    public final ImageView type1Check;
    public final ImageView type2Check;
    public final ImageView type3Check;
    /**
     * The group containers and the option rows are separate fields; this class records no link
     * between a group and the rows inside it.
     */
    public final LinearLayout frequencyGroup;
    public final LinearLayout typeGroup;
    public final LinearLayout frequency10Layout;
    public final LinearLayout frequency30Layout;
    public final LinearLayout frequency40Layout;
    public final LinearLayout frequency50Layout;
    public final LinearLayout type1Layout;
    public final LinearLayout type2Layout;
    public final LinearLayout type3Layout;
    public final TextView tvAutoTitle;
    public final TextView tvSendTimeSet;

    /**
     * Parameters do not follow the field order: in both the check list and the row list,
     * frequency50 comes before frequency10, 30 and 40. A subclass must pass views in this
     * parameter order; passing them in field order would leave all four frequency fields pointing
     * at the wrong views.
     */
    protected NoticeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView frequency50Check,
            ImageView frequency10Check,
            ImageView frequency30Check,
            ImageView frequency40Check,
            ImageView type1Check,
            ImageView type2Check,
            ImageView type3Check,
            LinearLayout frequencyGroup,
            LinearLayout typeGroup,
            LinearLayout frequency50Layout,
            LinearLayout frequency10Layout,
            LinearLayout frequency30Layout,
            LinearLayout frequency40Layout,
            LinearLayout type1Layout,
            LinearLayout type2Layout,
            LinearLayout type3Layout,
            TextView tvAutoTitle,
            TextView tvSendTimeSet) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment goes by name, not by position, which is what lets the parameter order differ
        // from the field order.
        this.frequency10Check = frequency10Check;
        this.frequency30Check = frequency30Check;
        this.frequency40Check = frequency40Check;
        this.frequency50Check = frequency50Check;
        this.type1Check = type1Check;
        this.type2Check = type2Check;
        this.type3Check = type3Check;
        this.frequencyGroup = frequencyGroup;
        this.typeGroup = typeGroup;
        this.frequency10Layout = frequency10Layout;
        this.frequency30Layout = frequency30Layout;
        this.frequency40Layout = frequency40Layout;
        this.frequency50Layout = frequency50Layout;
        this.type1Layout = type1Layout;
        this.type2Layout = type2Layout;
        this.type3Layout = type3Layout;
        this.tvAutoTitle = tvAutoTitle;
        this.tvSendTimeSet = tvSendTimeSet;
    }
}
