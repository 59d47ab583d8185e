/*
 * Abstract holder for a title bar with left and right icons and two text lines. The constructor
 * maps groupIc to ivLeft, imageView8 to ivRight and tvGroupName to tvSubtitle, so a subclass's
 * argument order decides which view each field refers to.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {

    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    protected TitleBarBinding(Object bindingComponent, View root, int localFieldCount, ImageView groupIc,
                              ImageView imageView8, TextView tvTitle, TextView tvGroupName) {
        super(bindingComponent, root, localFieldCount);
        this.ivLeft = groupIc;
        this.ivRight = imageView8;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvGroupName;
    }
}
