/*
 * Abstract data binding base for a password layout that exposes the get-code button and the tab
 * bar as public final fields.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;

public abstract class BasePasswordBinding extends ViewDataBinding {
    public final Button getCodeButton;

    public final TabBarView tabBarView;

    /**
     * Hands the component, root and local field count to ViewDataBinding before storing
     * getCodeButton and tabBarView.
     */
    protected BasePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button getCodeButton, EditText etConfirmPassword, EditText etEnterCode,
                                        EditText etPassword, TabBarView tabBarView, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getCodeButton = getCodeButton;
        this.tabBarView = tabBarView;
    }
}
