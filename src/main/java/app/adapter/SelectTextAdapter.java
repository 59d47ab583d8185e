/*
 * Text list for choosing entries, with optional filtering and either single or multiple selection.
 * allItems keeps the list the caller passed, while items is the adapter's own list of rows
 * currently shown, refilled from allItems by the constructor, setData and filter. Multi-select
 * stores choices in each entity's selected flag; single-select stores one entity in selectedItem,
 * compared by equals.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.mylibrary.R;

import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectTextAdapter<T extends BaseSelectItemEntity> extends RecyclerView.Adapter<SelectTextAdapter.ItemHolder> {

    private LayoutInflater inflater;
    private List<T> items=new ArrayList<>(), allItems;
    private T selectedItem;
    private boolean multiSelect;

    public SelectTextAdapter(Context context, List<T> items) {
        this(context, items, false);
    }

    public SelectTextAdapter(Context context, List<T> items, boolean multiSelect) {
        inflater = LayoutInflater.from(context);
        this.allItems = items;
        CollectionUtils.replaceList(this.items, items);
        this.multiSelect = multiSelect;
    }

    public void clearSelection() {
        // Clears flags across allItems, so entries hidden by the current filter are reset too;
        // selectedItem is left as it is.
        if (!CollectionUtils.isEmpty(allItems)) {
            for (T item : allItems) {
                if (item.isSelected()) {
                    item.setSelected(false);
                }
            }

            notifyDataSetChanged();
        }
    }


    public void filter(String constraint) {
        // An empty or null constraint restores every entry; otherwise each entity decides through
        // isSatisfyFilter. When allItems is null or empty and a constraint is given, items keeps
        // its previous rows.
        if (TextUtils.isEmpty(constraint)) {
            CollectionUtils.replaceList(items, allItems);
        } else {
            if (!CollectionUtils.isEmpty(allItems)) {
                items.clear();
                for (T item : allItems) {
                    if (item.isSatisfyFilter(constraint)) {
                        items.add(item);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(T selectedItem) {
        // No redraw is triggered, so rows show the new choice only when next bound.
        this.selectedItem = selectedItem;
    }

    public void setData(List<T> items) {
        this.allItems = items;
        CollectionUtils.replaceList(this.items, allItems);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.adapter_select_text, parent, false);
        return new ItemHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        BaseSelectItemEntity item = items.get(position);
        holder.textView.setText(item.toString());
        holder.textView.setTag(item);
        if (multiSelect) {
            holder.textView.setSelected(item.isSelected());
            holder.textView.setOnClickListener(view -> {
                // Flipping the entity's flag and then redrawing everything keeps all rows in step
                // with the flags.
                item.setSelected(!item.isSelected());
                notifyDataSetChanged();
            });
        } else {
            boolean isSelected = selectedItem != null && selectedItem.equals(item);
            holder.textView.setSelected(isSelected);
            holder.textView.setOnClickListener(view -> {
                // Tapping the current choice clears it, and tapping another replaces it; the full
                // redraw removes the old highlight. The cast holds because item was read from
                // items, a List<T>.
                if (selectedItem != null && selectedItem.equals(item)) {
                    selectedItem = null;
                } else {
                    selectedItem = (T) item;
                }
                notifyDataSetChanged();
            });
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ItemHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvText);
        }
    }
}
