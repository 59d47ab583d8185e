/*
 * Base ListView adapter that inflates one layout per row and recycles rows through a holder kept
 * in each row view's tag. getView builds a holder via createViewHolder for a new row, or reads it
 * back from a recycled row's tag. It then records the position and passes getItem's result to
 * bindViewHolder. A null backing list counts as empty.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Description: ListView的基类adpater
 */
public abstract class BaseListAdapter<E, H extends BaseListAdapter.ViewHolder> extends BaseAdapter {

    private int layoutId;
    /**
     * May stay null with the one-argument constructor; getItem, getCount, addAll and clear all
     * treat null as an empty list.
     */
    protected List<E> items;

    public BaseListAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public BaseListAdapter(int layoutId, List<E> items) {
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public E getItem(int position) {
        return (items == null || items.isEmpty() || position < 0 || position >= items.size()) ? null : items.get(position);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        View rootView;
        if(convertView == null) {
            // Inflated unattached; the holder's ViewHolder constructor tags the view with the
            // holder itself, which the recycled branch below depends on.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = createViewHolder(itemView);
            rootView = holder.getItemView();
        } else {
            holder = (H) convertView.getTag();
            rootView = convertView;
        }
        holder.setPosition(position);
        bindViewHolder(position, holder, getItem(position));
        return rootView;
    }

    public H getHolderAt(AbsListView listView, int position) {
        int minPosition = listView.getFirstVisiblePosition();
        int maxPosition = listView.getLastVisiblePosition();
        if (position < minPosition || position > maxPosition) {
            return null;
        } else {
            // Child indexes are offset from the first visible position: with positions 10 to 15 on
            // screen, position 12 reads child 2.
            View itemView = listView.getChildAt(position - minPosition);
            return (H) itemView.getTag();
        }
    }

    /**
     * Returns false when no list exists and never notifies, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public boolean addAll(List<E> items) {
        if (this.items != null) {
            return this.items.addAll(items);
        }
        return false;
    }

    public void clear() {
        if (items != null && !items.isEmpty()) {
            items.clear();
            this.notifyDataSetChanged();
        }
    }

    public abstract H createViewHolder(View itemView);

    public abstract void bindViewHolder(int position, H holder, E item);

    public static class ViewHolder {

        private View itemView;

        private int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            this.itemView.setTag(this);
        }

        public int getPosition() {
            return position;
        }

        public View getItemView() {
            return itemView;
        }

        void setPosition(int position) {
            this.position = position;
        }
    }

}
