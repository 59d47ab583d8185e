/*
 * Holds the agreement screen's button and WebView as final public references. A subclass locates
 * the views in the inflated layout and passes them in, so callers can reach them without lookups.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AgreementBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAgree;

    @NonNull
    public final WebView webView;

    protected AgreementBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        Button btnAgree,
        WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.webView = webView;
    }
}
