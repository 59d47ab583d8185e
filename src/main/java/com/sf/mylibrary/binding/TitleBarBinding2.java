/*
 * Holds a title bar's back ImageView, RelativeLayout container and title TextView as public final
 * fields that a subclass fills through the constructor.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 标题
 */
public abstract class TitleBarBinding2 extends ViewDataBinding {

    public final RelativeLayout rlTitle;

    public final TextView tvTitle;

    public final ImageView ivBack;

    /**
     * Arguments are positional: ivBack, then rlTitle, then two TextViews, the last of which
     * becomes tvTitle.
     */
    protected TitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView ivBack,
                              RelativeLayout rlTitle,
                              TextView tvRight,
                              TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
    }
}
