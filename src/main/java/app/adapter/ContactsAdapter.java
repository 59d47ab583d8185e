/*
 * Lists ContactsBaseInfoEntity rows on top of LoadMoreAdapter, each showing a phone number and
 * contact name, and reports a tapped row to an OnContactSelectListener. setData only swaps the
 * list reference without notifying, and getContentCount treats a null list as zero rows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.sf.greendao.entity.ContactsBaseInfoEntity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.PhoneNameBinding;

import java.util.List;

/**
 * @desc 联系人列表
 */
public class ContactsAdapter extends LoadMoreAdapter<ContactsAdapter.ContactViewHolder> {

    private List<ContactsBaseInfoEntity> contacts;
    private OnContactSelectListener listener;

    public ContactsAdapter(Context context) {
        super(context, false);
        this.context = context;
    }

    @Override
    public int getContentCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindContentViewHolder(ContactViewHolder holder, int position) {
        // Each bind replaces the row's click listener with one that captures this entity, so a
        // recycled row reports its current contact, not the one it was first bound to.
        ContactsBaseInfoEntity contacts = this.contacts.get(position);
        holder.binding.tvPhone.setText(contacts.getTel());
        holder.binding.tvName.setText(contacts.getContact());
        holder.binding.rootLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onContactSelected(contacts);
            }
        });
    }

    @Override
    public ContactViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_popup_list_layout_item, parent, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * The listener is read at click time, so it can be set before or after rows are bound.
     */
    public void setListener(OnContactSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<ContactsBaseInfoEntity> contacts) {
        this.contacts = contacts;
    }

    static class ContactViewHolder extends LoadMoreAdapter.FooterViewHolder {

        private PhoneNameBinding binding;

        public ContactViewHolder(View itemView) {
            super(itemView);
            // Holders of view type 1 return before binding, leaving binding null;
            // bindContentViewHolder dereferences it, so only other types may reach it.
            if (getItemViewType() == 1) return;
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnContactSelectListener {

        /**
         * 联系人选中监听
         * @param contacts  选中的联系人
         */
        void onContactSelected(ContactsBaseInfoEntity contacts);

    }
}
