/*
 * Single-choice list for an AbsListView: each row shows an item's toString() and a check icon, and
 * tapping a row selects it or, if it is already selected, clears it. The selection is one item
 * compared by equals and held in selectedItem. toggleSelection updates the visible icons directly,
 * and bindViewHolder re-derives each icon from selectedItem when a row is bound. Subclasses can
 * override onItemSelected, which runs only on selection, never on deselection.
 */
package app.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.sf.mylibrary.R;

import java.util.List;

public class ListSelectAdapter<T> extends BaseListAdapter<T, ListSelectAdapter.ItemHolder> {

    private T selectedItem;
    private AbsListView listView;

    public ListSelectAdapter(AbsListView listView,List<T> data) {
        super(R.layout.item_check_text, data);
        this.listView = listView;
    }

    @Override
    public ItemHolder createViewHolder(View itemView) {

        return new ItemHolder(itemView,this);
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    protected void onItemSelected(T item) {

    }

    private void toggleSelection(ItemHolder holder,int position) {
        T item = getItem(position);
        if (selectedItem!=null&&selectedItem.equals(item)) {
            holder.checkIcon.setSelected(false);
            selectedItem = null;

        }else {
            // 单选逻辑
            if (selectedItem!=null&&!selectedItem.equals(item)) {
                // preHolder is null when that row is off screen; bindViewHolder corrects its icon on its
                // next bind.
                ListSelectAdapter.ItemHolder preHolder = (ListSelectAdapter.ItemHolder)getHolderAt(listView,items.indexOf(selectedItem));
                if (preHolder!=null){
                    preHolder.checkIcon.setSelected(false);
                }
                holder.checkIcon.setSelected(true);
                selectedItem = item;
                onItemSelected(item);
            }else {
                holder.checkIcon.setSelected(true);
                selectedItem = item;
                onItemSelected(item);
            }

        }


    }

    /**
     * Only resets the field; icons already on screen keep their state until their rows are bound
     * again.
     */
    public void clearSelection() {
        this.selectedItem = null;
    }

    @Override
    public void bindViewHolder(int position, ItemHolder holder, T item) {
        holder.textView.setText(item.toString());
        // Recomputing the state on every bind keeps reused row views from showing another item's
        // check.
        boolean isSelected = selectedItem != null && selectedItem.equals(item);
        holder.checkIcon.setSelected(isSelected);
    }

    public static class ItemHolder extends BaseListAdapter.ViewHolder {
        private TextView textView;
        private View checkIcon;

        public ItemHolder(View itemView, ListSelectAdapter<?> adapter) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvMessage);
            checkIcon = itemView.findViewById(R.id.ivAutoSelected);
            itemView.setOnClickListener(view -> adapter.toggleSelection(this,getPosition()));
        }
    }

}
