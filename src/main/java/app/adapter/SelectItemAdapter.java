/*
 * Base adapter for a RecyclerView list of text rows that switches between a selection mode, with a
 * check icon, and an edit mode, with delete and edit labels. The editable and itemClickable flags
 * decide what onBindViewHolder shows and which clicks the holder forwards, since the listeners
 * read them at click time. Subclasses receive every forwarded click through onItemAction. The
 * constructors differ only in whether they replace the label texts or the icon and text colour
 * resources.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.MessageEditBinding;

import app.common.ViewUtils;

import java.util.List;

public abstract class SelectItemAdapter<T extends BaseSelectItemEntity> extends RecyclerView.Adapter<SelectItemAdapter.ItemHolder<T>> {
    private LayoutInflater inflater;
    private boolean editable, itemClickable = true;
    private List<T> items;
    /**
     * These public labels are read at bind time, so changes show on rows bound afterwards.
     */
    public String deleteText = "删除", editText = "修改";

    private int iconRes = R.drawable.check_circle_selector;
    private int textColorRes = R.color.auto_enable_text;

    // action: 0 = item click, 1 = delete, 2 = edit
    protected abstract void onItemAction(int action, int position, T item);

    public SelectItemAdapter(Context context, List<T> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public SelectItemAdapter(Context context, List<T> items, String deleteText, String editText) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.deleteText = deleteText;
        this.editText = editText;
    }

    public SelectItemAdapter(Context context, List<T> items, int iconRes, int textColorRes) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.iconRes = iconRes;
        this.textColorRes = textColorRes;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public ItemHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.adapter_check_item, parent, false);
        // The colour and icon are set on the inflated views themselves, so the holder returned
        // below, which wraps the same layout, shows them too.
        ItemHolder itemHolder = new ItemHolder(layout, this);
        itemHolder.binding.tvMessage.setTextColor(ViewUtils.getColor2(textColorRes));
        itemHolder.binding.ivAutoSelected.setImageResource(iconRes);

        return new ItemHolder(layout, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        BaseSelectItemEntity item = getItem(position);

        holder.binding.tvMessage.setText(item.getText());

        // In selection mode the edit bar is hidden, and the check icon appears only while items
        // are clickable, reflecting the entity's selected flag.
        if (!editable) {
            holder.binding.llEditView.setVisibility(View.GONE);
            if (itemClickable) {
                holder.binding.ivAutoSelected.setSelected(item.isSelected());
                holder.binding.ivAutoSelected.setVisibility(View.VISIBLE);
            } else {
                holder.binding.ivAutoSelected.setVisibility(View.GONE);
            }
        } else {
            // Edit mode shows the current labels and hides the check icon regardless of
            // itemClickable.
            holder.binding.tvDelete.setText(deleteText);
            holder.binding.tvChange.setText(editText);
            holder.binding.ivAutoSelected.setVisibility(View.GONE);
            holder.binding.llEditView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns the same list reference that was passed to the constructor.
     */
    public List<T> getData() {
        return items;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // A full redraw is needed because every row switches between the check icon and the edit
        // bar.
        notifyDataSetChanged();
    }

    public void setItemClickable(boolean itemClickable) {
        // No redraw happens here: clicks follow the new value at once, but check icons change only
        // when rows are next bound.
        this.itemClickable = itemClickable;
    }

    static class ItemHolder<T extends BaseSelectItemEntity> extends RecyclerView.ViewHolder {
        MessageEditBinding binding;

        public ItemHolder(View itemView, SelectItemAdapter<T> adapter) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(v -> {
                // Row clicks are forwarded as action 0 only while items are clickable. Like the
                // label clicks, they are dropped for a holder with no current position.
                if (adapter.itemClickable) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.onItemAction(0, position, adapter.getItem(position));
                }
            });
            // The edit label (tvChange) sends action 2 and the delete label sends action 1,
            // both only in edit mode.
            binding.tvChange.setOnClickListener(v -> {
                if (adapter.editable) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.onItemAction(2, position, adapter.getItem(position));
                }
            });
            binding.tvDelete.setOnClickListener(v -> {
                if (adapter.editable) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    adapter.onItemAction(1, position, adapter.getItem(position));
                }
            });
        }

    }
}
