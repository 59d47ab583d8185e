/*
 * Abstract base for a simple form binding that holds the form's tab bar, three item views, the
 * EditText etInputAddress and a save Button as public final fields.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomItemView;
import com.sf.business.utils.view.TabBarView;

public abstract class SimpleFormBaseBinding extends ViewDataBinding {
    public final Button btnSave;
    public final CustomItemView civName;
    public final CustomItemView civPhone;
    public final CustomItemView ctvRemark;
    public final EditText etInputAddress;
    public final TabBarView tabBarView;

    protected SimpleFormBaseBinding(Object obj, View view, int i,
                                    Button button,
                                    CustomItemView customItemView,
                                    CustomItemView customItemView2,
                                    CustomItemView customItemView3,
                                    EditText editText,
                                    TabBarView tabBarView,
                                    TextView textView) {
        super(obj, view, i);
        this.btnSave = button;
        // The three CustomItemView arguments are positional: the first becomes civName, the second
        // civPhone and the third ctvRemark. AddressEditBinding2, for example, passes slots 2, 3
        // and 6 in that order.
        this.civName = customItemView;
        this.civPhone = customItemView2;
        this.ctvRemark = customItemView3;
        this.etInputAddress = editText;
        this.tabBarView = tabBarView;
    }
}
