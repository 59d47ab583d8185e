/*
 * Base adapter for a RecyclerView list of icon-and-text rows, each with a check mark. Rows draw
 * their text, icon and check state from the entity itself, so the adapter keeps no selection of
 * its own. Subclasses implement onItemClick and must change the entity's selected flag and notify
 * the adapter for a new check state to appear.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.data.BaseSelectIconItemEntity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseIconMessageBinding;

import app.common.ViewUtils;

import java.util.List;

public abstract class SelectIconAdapter<T extends BaseSelectIconItemEntity> extends RecyclerView.Adapter<SelectIconAdapter.ItemHolder<T>> {
    private LayoutInflater inflater;
    private List<T> items;

    protected abstract void onItemClick(int position, T item);

    public SelectIconAdapter(Context context, List<T> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public ItemHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.adapter_icon_check_item, parent, false);
        return new ItemHolder(layout, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The check state comes from item.isSelected() on every bind, so a reused row view cannot
        // keep another entity's check.
        BaseSelectIconItemEntity item = getItem(position);

        holder.binding.tvMessage.setText(item.getText());
        holder.binding.ivAutoSelected.setSelected(item.isSelected());
        ViewUtils.loadImage(holder.binding.ivIcon.getContext(),holder.binding.ivIcon,item.getIconUrl());
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class ItemHolder<T extends BaseSelectIconItemEntity> extends RecyclerView.ViewHolder {
        BaseIconMessageBinding binding;

        public ItemHolder(View itemView, SelectIconAdapter<T> adapter) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition gives the row's current position. NO_POSITION means the
                // holder is no longer tied to a row, for example during removal, so the click is
                // dropped rather than indexing the list with -1.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                adapter.onItemClick(position, adapter.getItem(position));
            });

        }

    }
}
