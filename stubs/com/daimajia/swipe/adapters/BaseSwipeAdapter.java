// Stand-in for the swipe library's BaseSwipeAdapter (com.daimajia.swipe, not served): a list
// adapter that makes each row once (generateView), registers its SwipeLayout, and fills it
// (fillValues) on every getView.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.daimajia.swipe.util.Attributes;

public abstract class BaseSwipeAdapter extends BaseAdapter implements SwipeItemMangerImpl.SwipeLayoutIdProvider {
    protected SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = generateView(position, parent);
        }
        mItemManger.bindView(view, position);
        fillValues(position, view);
        return view;
    }
}
