/*
 * Keeps a web view screen's WebView and the bindings of its two included layouts, the title and
 * the bottom bar, as public final fields. Each included binding is registered with
 * setContainedBinding, so its rebind requests go through this binding. The subclass invalidates,
 * checks and executes both children alongside itself.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseWebViewBinding extends ViewDataBinding {
  public final LayoutTextBindingBase layoutBottomOne;

  public final TitleBarBinding2 layoutTitle;

  public final WebView webView;

  protected BaseWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTextBindingBase layoutBottomOne, TitleBarBinding2 layoutTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomOne = layoutBottomOne;
    // Registered right after it is stored, so the child defers to this binding before any rebind
    // runs.
    setContainedBinding(layoutBottomOne);
    this.layoutTitle = layoutTitle;
    setContainedBinding(layoutTitle);
    this.webView = webView;
  }
}
