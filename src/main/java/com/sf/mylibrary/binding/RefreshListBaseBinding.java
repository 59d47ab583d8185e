/*
 * Abstract base that exposes a pull-to-refresh list layout's RecyclerView, its SmartRefreshLayout
 * and a TextView kept as emptyView, all as public final fields.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected RefreshListBaseBinding(Object component, View view, int i,
                                     RecyclerView recyclerView,
                                     SmartRefreshLayout smartRefreshLayout,
                                     TextView textView) {
        // The argument order differs from the field declaration order: the TextView comes last and
        // is stored as emptyView.
        super(component, view, i);
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.emptyView = textView;
    }
}
