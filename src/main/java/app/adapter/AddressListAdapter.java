/*
 * Displays address-book contacts as swipeable RecyclerView rows. A swipe reveals change and delete
 * buttons, and each row can also show a check box, a real-name badge and a default-address mark.
 * onBindViewHolder writes a contact's fields into the row and stores the contact in the holder.
 * The click handlers are wired once in the holder constructor; they read that stored contact and
 * report it to the OnItemChangeListener with a numeric action code. In selectable mode a row tap
 * toggles the contact's isChecked flag in place instead of reporting it, so callers read the
 * selection straight from their list objects.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;
import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseSwipeAddressBinding;

import java.util.List;

/**
 * 地址簿列表显示
 */
public class AddressListAdapter extends RecyclerSwipeAdapter<AddressListAdapter.AddressViewHolder> {

    /**
     * Kept as the caller's own list reference, so isChecked toggles land in the caller's objects
     * and getItemCount reads the current size.
     */
    private List<ContactsInfo> contacts;
    private LayoutInflater inflater;
    private OnItemChangeListener<ContactsInfo> listener;
    /**
     * Fixed at construction. It decides whether rows show the check area, and whether a row tap
     * toggles selection or is reported with code 0.
     */
    private boolean selectable;

    public AddressListAdapter(Context context, List<ContactsInfo> contacts, boolean selectable) {
        inflater = LayoutInflater.from(context);
        this.contacts = contacts;
        this.selectable = selectable;
        // Single mode lets the swipe library keep at most one row open at a time.
        setMode(Attributes.Mode.Single);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The swipe library looks up each row's SwipeLayout by this id inside the row layout.
        return R.id.swipeLayout;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        ContactsInfo t = contacts.get(position);
        // Stored so the listeners built once in the constructor act on the contact this recycled
        // row shows now.
        holder.contact = t;
        holder.binding.tvAddress.setText(t.getCompleteAddress());
        holder.binding.tvNameAndPhone.setText(t.getNameAndPhone());
        if (selectable) {
            holder.binding.rlCheckView.setVisibility(View.VISIBLE);
            holder.binding.ivCheck.setSelected(t.isChecked);
        } else {
            holder.binding.rlCheckView.setVisibility(View.GONE);
        }

        // Registers the row and its position with the swipe library's item manager, which tracks
        // the open row for Single mode.
        mItemManger.bindView(holder.itemView, position);

        // Only contacts whose type is 2 show the real-name badge. Its selected flag is false for a
        // verified contact and true for an unverified one.
        if (t.type == 2) {
            if (t.isCertification()) {
                holder.binding.tvAuthStatus.setText("已实名");
                holder.binding.tvAuthStatus.setSelected(false);
            } else {
                holder.binding.tvAuthStatus.setText("未实名");
                holder.binding.tvAuthStatus.setSelected(true);
            }
            holder.binding.tvAuthStatus.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvAuthStatus.setVisibility(View.GONE);
        }

        // 默认
        if (t.isAcquiescence()) {
            // A default contact shows both the default mark and the prompt text; any other contact
            // hides both.
            holder.binding.ivCheckDefault.setVisibility(View.VISIBLE);
            holder.binding.tvPrompt.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivCheckDefault.setVisibility(View.GONE);
            holder.binding.tvPrompt.setVisibility(View.GONE);

        }
        // A recycled row may still be open from the item it showed before, so it is closed before
        // it is displayed.
        if (holder.binding.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
            holder.binding.swipeLayout.close();
        }
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_address_list, parent, false);
        return new AddressViewHolder(view);
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        private BaseSwipeAddressBinding binding;
        private ContactsInfo contact;
        public AddressViewHolder(View itemView) {
            super(itemView);
            binding = (BaseSwipeAddressBinding) DataBindingUtil.bind(itemView);
            binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // Change reports code 3 and delete reports code 2, each with the adapter position and
            // the contact. Both then close the row whether or not a listener is set.
            binding.btnChange.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemChanged(getAdapterPosition(), 3, contact);
                }
                binding.swipeLayout.close(true);
            });
            binding.btnDelete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemChanged(getAdapterPosition(), 2, contact);
                }
                binding.swipeLayout.close(true);
            });
            // The flag changes without notifying the adapter, so only this row's check icon is
            // refreshed.
            binding.rlRootView.setOnClickListener(v -> {
                if (selectable) {
                    contact.isChecked = !contact.isChecked;
                    binding.ivCheck.setSelected(contact.isChecked);
                } else if (listener != null) {
                    listener.onItemChanged(getAdapterPosition(), 0, contact);
                }
            });
            // Toggles the same flag as a row tap; this area is visible only in selectable mode.
            binding.rlCheckView.setOnClickListener(v -> {
                contact.isChecked = !contact.isChecked;
                binding.ivCheck.setSelected(contact.isChecked);
            });
            // Badge taps are reported with code 5; the badge is hidden unless the contact's type
            // is 2.
            binding.tvAuthStatus.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemChanged(getAdapterPosition(), 5, contact);
                }
            });
        }
    }

    public void setListener(OnItemChangeListener<ContactsInfo> listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        // A null list counts as empty.
        return contacts != null ? contacts.size() : 0;
    }

}
