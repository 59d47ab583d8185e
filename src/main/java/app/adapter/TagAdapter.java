/*
 * Shows tags in a wrapping layout, each with an optional delete icon, and routes clicks to the
 * subclass through onTagAction. A tag's delete icon shows only when the adapter is deletable and
 * the item allows deletion. setDeletable rebinds everything so that change shows at once.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sf.business.module.data.BaseSelectTagEntity;
import com.sf.business.utils.view.WordWrapView;
import com.sf.mylibrary.R;

import java.util.List;

/**
 * 可选择和可删除的标签项
 */
public abstract class TagAdapter<T extends BaseSelectTagEntity> extends WordWrapView.Adapter<TagAdapter.TagViewHolder> {

    /**
     * The caller's list, kept by reference; a null list means no tags.
     */
    private List<T> items;
    private boolean deletable;
    private LayoutInflater inflater;

    public TagAdapter(Context context, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    protected TagViewHolder createViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.adapter_custom_operation_tag, parent, false);
        return new TagViewHolder(view);
    }

    /**
     * Throws for an index outside the list, as List.get does.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    protected void bindViewHolder(TagViewHolder holder, int position) {
        // Declared final because the click lambdas below capture it; they are set again on every
        // bind, so each tap reports the item bound at that moment.
        final T item = getItem(position);
        holder.tagText.setText(item.getText());

        holder.tagText.setSelected(item.isSelected());

        // 设置删除按钮的显示和点击
        holder.deleteIcon.setVisibility(deletable && item.isEnableDelete() ? View.VISIBLE : View.GONE);
        holder.deleteIcon.setOnClickListener(v -> onTagAction(2, item));

        // 点击标签项
        holder.rootView.setOnClickListener(v -> onTagAction(1, item));
    }

    /**
     * Calls notifyDataSetChanged so the delete icons of existing tags update straight away.
     */
    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    /**
     * action 为 1 表示点击标签，为 2 表示删除标签
     */
    public abstract void onTagAction(int action, T item);

    static class TagViewHolder extends WordWrapView.ViewHolder {

        private View rootView;
        private TextView tagText;
        private ImageView deleteIcon;

        /**
         * The click target is the rootView child of the inflated view, not the item view itself.
         */
        public TagViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            tagText = (TextView) itemView.findViewById(R.id.tvTag);
            deleteIcon = (ImageView) itemView.findViewById(R.id.ivDelete);
        }
    }
}
