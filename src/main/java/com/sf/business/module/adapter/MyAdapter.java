/*
 * Provides a generic BaseAdapter base for list views. Subclasses supply the row layout id, a
 * createHolder that builds a ViewHolder from an inflated row, and an updateHolderValue that binds
 * one item. getView inflates a row only when no recycled view is passed; otherwise it recovers the
 * holder from the view's tag, which the ViewHolder constructor sets. The data list is held by
 * reference and may be null, which the accessors treat as empty.
 */
package com.sf.business.module.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 自定义Adapter(避免每次都在getView中写一坨ViewHolder)
 */
public abstract class MyAdapter<E, H extends MyAdapter.ViewHolder> extends BaseAdapter {

    private int layoutId;
    protected List<E> mData;

    public MyAdapter(int layoutId, List<E> data) {
        this.layoutId = layoutId;
        this.mData = data;
    }

    /**
     * 判断指定数据是否存在
     */
    public boolean isContains(E entity) {
        return mData != null && !mData.isEmpty() && mData.contains(entity);
    }

    /**
     * 添加数据
     */
    public boolean add(E entity) {
        // Does not call notifyDataSetChanged, so the caller must refresh the list after adding; a
        // null list makes this a no-op that returns false.
        if (mData != null) {
            return mData.add(entity);
        }
        return false;
    }

    /**
     * 添加集合
     */
    public boolean addAll(List<E> entities) {
        if (mData != null) {
            return mData.addAll(entities);
        }
        return false;
    }

    /**
     * 删除指定数据
     */
    public boolean remove(E entity) {
        if (isContains(entity)) {
            return mData.remove(entity);
        }
        return false;
    }

    /**
     * 删除指定位置数据
     */
    private E remove(int position) {
        if (mData != null && !mData.isEmpty() && position >= 0 && position < mData.size()) {
            return mData.remove(position);
        } else {
            return null;
        }
    }

    /**
     * 更新数据
     */
    public void updateData(List<E> entities) {
        // Replaces the list reference rather than copying entries, so later changes the caller
        // makes to entities also show up here.
        this.mData = entities;
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clear() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public E getItem(int position) {
        if (mData != null && !mData.isEmpty() && position >= 0 && position < mData.size()) {
            return mData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        H holder;
        if (convertView == null) {
            View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = createHolder(v);
            view = holder.getView();
        } else {
            view = convertView;
            holder = (H) view.getTag();
        }
        // getItem returns null for an out-of-range position, so updateHolderValue receives a null
        // entity in that case.
        updateHolderValue(position, holder, getItem(position));
        return view;
    }

    /**
     * 获取指定位置Item的ViewHolder
     */
    public H getItemHolder(AbsListView listView, int position) {
        int index = 0;
        int firstPosition = listView.getFirstVisiblePosition();
        int lastPosition = listView.getLastVisiblePosition();
        // Only rows currently on screen have child views. For example, with first visible 5,
        // position 7 maps to child index 2, while position 12 with last visible 10 returns null.
        if (position >= firstPosition && position <= lastPosition) {
            index = position - firstPosition;
        } else {
            return null;
        }
        return (H) listView.getChildAt(index).getTag();
    }

    /**
     * 创建ViewHolder
     */
    public abstract H createHolder(View view);

    /**
     * 更新Item
     */
    public abstract void updateHolderValue(int position, H holder, E entity);

    /**
     * 保存Item的根View，并将自身设为该View的Tag
     */
    public static class ViewHolder {
        private View view;

        public ViewHolder(View view) {
            this.view = view;
            view.setTag(this);
        }

        public View getView() {
            return view;
        }
    }

}
