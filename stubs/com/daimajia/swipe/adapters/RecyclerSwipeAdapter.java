// Stand-in for the swipe library's RecyclerSwipeAdapter (com.daimajia.swipe, not served): a
// RecyclerView adapter whose rows hold a SwipeLayout, tracked by mItemManger.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.daimajia.swipe.util.Attributes;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements SwipeItemMangerImpl.SwipeLayoutIdProvider {
    public SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);

    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }
}
