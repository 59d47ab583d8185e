/*
 * Abstract holder for a tab item layout that keeps a CustomItemView, a TabBarView and two
 * TextViews. The constructor stores includeItem as itemView, tvName as tvName and tvPrompt2 as
 * tvPrompt, so callers must pass views in this parameter order.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomItemView;
import com.sf.business.utils.view.TabBarView;

public abstract class TabItemBinding extends ViewDataBinding {

    public final CustomItemView itemView;

    public final TabBarView tabBarView;
    public final TextView tvName;
    public final TextView tvPrompt;

    protected TabItemBinding(Object bindingComponent, View root, int localFieldCount, CustomItemView  includeItem, ImageView iv,
                             TabBarView tabBarView, TextView tvName, TextView tvPrompt2, View divider7, View line) {
        super(bindingComponent, root, localFieldCount);
        this.itemView = includeItem;
        this.tabBarView = tabBarView;
        this.tvName = tvName;
        this.tvPrompt = tvPrompt2;
    }
}
