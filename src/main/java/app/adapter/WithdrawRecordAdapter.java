/*
 * Shows transaction records in a paged list built on LoadMoreAdapter. Each row gives the time, the
 * type text with its associated order, and a signed amount coloured green for zero or positive
 * amounts and red for negative ones. The two colours are read once in the constructor and reused
 * on every bind.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.finance.YbDetailsBean;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseOrderItemBinding;

import app.common.NumberUtils;

import java.util.List;

public class WithdrawRecordAdapter extends LoadMoreAdapter<WithdrawRecordAdapter.ItemHolder> {
    private List<YbDetailsBean> items;
    private int[] colors = new int[2];

    public WithdrawRecordAdapter(Context context, List<YbDetailsBean> items) {
        super(context, true);
        this.items = items;
        this.context = context;
        colors[0] = context.getResources().getColor(R.color.auto_green_2DC364);
        colors[1] = context.getResources().getColor(R.color.auto_red_E64646);
    }

    @Override
    public int getContentCount() {
        return items == null ? 0 : items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindContentViewHolder(@NonNull WithdrawRecordAdapter.ItemHolder holder, int position) {
        YbDetailsBean item = items.get(position);
        holder.binding.timeText.setText(item.tranTime);
        holder.binding.typeText.setText(item.tranTypeExplain + " " + item.associatedOrder);
        StringBuilder stringBuilder = new StringBuilder("");
        int color;
        // Zero counts as positive. A negative amount is negated for display, so -3 becomes -3 *
        // -1d = 3.0 and the text reads "-¥3.0" before trailing zeros are trimmed.
        if (item.tranTotalAmount >= 0) {
            stringBuilder.append("+¥");
            stringBuilder.append(item.tranTotalAmount);
            color = colors[0];
        } else {
            stringBuilder.append("-¥");
            stringBuilder.append(item.tranTotalAmount * -1d);
            color = colors[1];
        }
        holder.binding.amountText.setTextColor(color);
        // trimTrailingZeros is applied to the whole text, prefix included, after the number has
        // been appended.
        holder.binding.amountText.setText(NumberUtils.trimTrailingZeros(stringBuilder.toString()));
    }

    @Override
    public ItemHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_collection_fee_withdraw_record_item, parent, false);
        return new ItemHolder(itemView);
    }

    static class ItemHolder extends LoadMoreAdapter.FooterViewHolder {
        private BaseOrderItemBinding binding;

        public ItemHolder(View itemView) {
            super(itemView);
            // A holder whose view type reads 1 is left without a binding.
            if (getItemViewType() == 1) return;
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
