/*
 * Abstract base for a swipeable list item binding that exposes its SwipeLayout, the item view and
 * two RelativeLayouts as public final fields.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.sf.business.utils.view.CustomItemView;

public abstract class SwipeItemBaseBinding extends ViewDataBinding {
    public final CustomItemView customItemView;
    public final RelativeLayout llLeft;
    public final RelativeLayout rlRight;
    public final SwipeLayout swipeLayout;

    protected SwipeItemBaseBinding(Object component, View view, int i, CustomItemView customItemView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, SwipeLayout swipeLayout) {
        super(component, view, i);
        this.customItemView = customItemView;
        // The first RelativeLayout argument is stored as llLeft and the second as rlRight.
        this.llLeft = relativeLayout;
        this.rlRight = relativeLayout2;
        this.swipeLayout = swipeLayout;
    }
}
