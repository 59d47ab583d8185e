/*
 * Lists receiver entries (SendReceivedData). Each row shows the contact with a delete action plus
 * freight and goods text. In editable mode a row also shows fields for declared value and packing
 * fee and a fresh-keeping switch. onBindViewHolder fills the row and then calls bindActions; those
 * listeners look the item up again by the holder's current adapter position when they fire. Edits
 * write straight into the SendReceivedData objects of the caller's list, and each change or tap is
 * reported to OnActionListener under a Chinese action name.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.data.SendReceivedData;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.CheckItemsBinding;

import app.common.NumberUtils;
import app.common.StringUtils;
import app.common.ViewUtils;

import java.util.List;

public class ReceivedInfoAdapter extends RecyclerView.Adapter<ReceivedInfoAdapter.ReceivedViewHolder> {

    private List<SendReceivedData> contacts;
    private LayoutInflater inflater;
    private OnActionListener<SendReceivedData> listener;
    private boolean editable;

    public ReceivedInfoAdapter(Context context, List<SendReceivedData> contacts) {
        this.contacts = contacts;
        inflater = LayoutInflater.from(context);
    }

    public SendReceivedData getItem(int position) {
        // Returns null for any out-of-range index, including the -1 that getAdapterPosition gives
        // for a row no longer in the adapter, so every listener can drop such events.
        if (position < 0 || position >= contacts.size()) {
            return null;
        }
        return contacts.get(position);
    }

    @Override
    public void onBindViewHolder(ReceivedViewHolder holder, int position) {
        SendReceivedData t = getItem(position);
        // An out-of-range position leaves the row as it was.
        if (t == null) {
            return;
        }
        holder.binding.footerLayout.tvNameAndPhone.setText(t.contactsInfo.getNameAndPhone());
        holder.binding.footerLayout.tvAddress.setText(t.contactsInfo.getCompleteAddress());
        // The icon, the 删除 (delete) label, its visibility and its warning color are the same for
        // every row.
        holder.binding.footerLayout.ivIcon.setImageResource(R.drawable.svg_received_icon);
        holder.binding.footerLayout.tvOperation.setText("删除");
        holder.binding.footerLayout.rlOperationView.setVisibility(View.VISIBLE);
        holder.binding.footerLayout.tvOperation.setTextColor(ViewUtils.getColor2(R.color.auto_warning_text));

        holder.binding.itemOneView.setText(t.getFreightValue());
        holder.binding.itemThreeView.setText(t.getGoodsMsg());
        //如果是编辑，显示编辑框，否则隐藏
        if (editable) {
            holder.binding.weigh.setVisibility(View.VISIBLE);
            // The packing fee can't be edited when packing is forced. The fresh-keeping switch is
            // enabled only when supportFresh equals "0", and a null value leaves it disabled.
            holder.binding.itemTwoView.setEnabled(!t.isForcePacking);
            holder.binding.checkItemView.setEnabled("0".equals(t.supportFresh));
            holder.binding.checkItemView.setChecked(t.isFreshKeeping);
            //保价金额
            holder.binding.tvCreateDate.setText(StringUtils.doubleToString(t.valuationDeclareFee));
            //包装费用
            holder.binding.itemTwoView.setText(StringUtils.doubleToString(t.packingMoney));
        } else {
            // Read-only rows hide the whole edit block and leave its fields unset.
            holder.binding.weigh.setVisibility(View.GONE);
        }

        // Runs on every bind and replaces the previous listeners; none of them hold an item, since
        // each resolves its item when fired.
        holder.bindActions();

    }

    @Override
    public ReceivedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_received_info, parent, false);
        return new ReceivedViewHolder(view);
    }

    class ReceivedViewHolder extends RecyclerView.ViewHolder {

        CheckItemsBinding binding;

        public ReceivedViewHolder(View itemView) {
            super(itemView);
            binding = (CheckItemsBinding) DataBindingUtil.bind(itemView);
        }

        /**
         * Each listener resolves its item through getItem(getAdapterPosition()) at event time and
         * returns early on null.
         */
        private void bindActions() {
            //更新联系人
            binding.footerLayout.llAddressView.setOnClickListener(v -> {
                // A tap on the address area reports 更新联系人 (update contact).
                if (listener != null) {
                    final SendReceivedData data = getItem(getAdapterPosition());
                    if (data == null) {
                        return;
                    }
                    listener.onAction("更新联系人", data);
                }
            });
            //删除联系人
            binding.footerLayout.rlOperationView.setOnClickListener(v -> {
                // A tap on the delete area reports 删除联系人 (delete contact).
                if (listener != null) {
                    final SendReceivedData data = getItem(getAdapterPosition());
                    if (data == null) {
                        return;
                    }
                    listener.onAction("删除联系人", data);
                }
            });
            //保价
            binding.tvCreateDate.setOnClickListener(v -> {
                // The declared-value field reports 保价条款 (valuation terms) from both its plain
                // click listener and its setViewClickListener callback below.
                if (listener != null) {
                    final SendReceivedData data = getItem(getAdapterPosition());
                    if (data == null) {
                        return;
                    }
                    listener.onAction("保价条款", data);
                }
            });
            // Writes isFreshKeeping into the item before reporting 数据变化 (data changed), so the
            // listener already sees the new value.
            binding.checkItemView.setCheckedChangeListener(isChecked -> {
                final SendReceivedData data = getItem(getAdapterPosition());
                if (data == null) {
                    return;
                }
                data.isFreshKeeping = isChecked;
                if (listener != null) {
                    listener.onAction("数据变化", data);
                }
            });
            binding.tvCreateDate.setViewClickListener(v -> {
                final SendReceivedData data = getItem(getAdapterPosition());
                if (data == null) {
                    return;
                }
                if (listener != null) {

                    listener.onAction("保价条款", data);
                }
            });
            //客户输入价值，进行监听
            binding.tvCreateDate.setInputOnFocusChangeListener((v, hasFocus) -> {
                // Fires on both focus gain and focus loss. The parsed text is stored only when
                // NumberUtils.isEqualDouble finds it different from valuationDeclareFee, so
                // focusing without editing reports nothing. Example: with 100.0 stored, text
                // parsing to 150.0 stores 150.0 and reports 数据变化.
                final SendReceivedData data = getItem(getAdapterPosition());
                if (data == null) {
                    return;
                }
                String fourthItemText = binding.tvCreateDate.getText();
                Double fourItem = NumberUtils.toDouble(fourthItemText);
                if (!NumberUtils.isEqualDouble(data.valuationDeclareFee, fourItem)) {
                    data.valuationDeclareFee = fourItem;
                    if (listener != null) {
                        listener.onAction("数据变化", data);
                    }
                }
            });
            //包装费
            binding.itemTwoView.setInputOnFocusChangeListener((v, hasFocus) -> {
                // Same pattern for the packing fee, stored in packingMoney.
                final SendReceivedData data = getItem(getAdapterPosition());
                if (data == null) {
                    return;
                }
                String thirdItemText = binding.itemTwoView.getText();
                Double thirdItem = NumberUtils.toDouble(thirdItemText);
                if (!NumberUtils.isEqualDouble(data.packingMoney, thirdItem)) {
                    data.packingMoney = thirdItem;
                    if (listener != null) {
                        listener.onAction("数据变化", data);
                    }
                }
            });
        }
    }

    public void setListener(OnActionListener<SendReceivedData> listener) {
        this.listener = listener;
    }

    /**
     * Redraws every row, because each bind decides from this flag whether the edit block is shown.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        // A null list counts as empty.
        return contacts != null ? contacts.size() : 0;
    }

}
