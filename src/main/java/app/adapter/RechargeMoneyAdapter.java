/*
 * Lets the user pick one top-up package from a RecyclerView list of ChargeMoneyBean items. Each
 * click toggles the adapter's single selectedItem, redraws every row with notifyDataSetChanged,
 * and then tells the optional OnSelectListener. That listener receives the whole list rather than
 * the choice, so callers read the choice through getSelectedItem. Price, count and per-use cost
 * text are filled only when style is 2; other styles show only the selection state.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.api.bean.finance.ChargeMoneyBean;
import com.sf.mylibrary.R;

import app.common.NumberUtils;
import app.common.ViewUtils;

import java.util.List;

public class RechargeMoneyAdapter<T> extends RecyclerView.Adapter<RechargeMoneyAdapter.ItemHolder> {
    private LayoutInflater inflater;
    private List<ChargeMoneyBean> items;
    private ChargeMoneyBean selectedItem;
    private OnSelectListener listener;
    private int style;

    public RechargeMoneyAdapter(Context context, List<ChargeMoneyBean> items, int style) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.style = style;
    }

    public ChargeMoneyBean getSelectedItem() {
        return selectedItem;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.adapter_select_recharge_money, parent, false);
        return new ItemHolder(layout);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
        // original price always renders crossed out.
        holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ChargeMoneyBean item = items.get(position);
        if (2 == style) {
            holder.nameView.setText(item.getCode1());
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ViewUtils.getDimensionPixelSize2(R.dimen.auto_default_middle_text_size));
            holder.priceView.setVisibility(View.VISIBLE);
            // Prices are compared as strings. An original of "10.00" against a price of "10"
            // counts as different, so the row shows the exclusive-price label with the original
            // struck through. An empty or equal original shows only the standard-price label.
            if (TextUtils.isEmpty(item.getOriginalPrice()) ||
                    item.getOriginalPrice().equals(item.getPrice())) {
                holder.oldPriceView.setVisibility(View.GONE);
                holder.priceView.setText("标准价 ¥" + NumberUtils.trimTrailingZeros(item.getPrice()));
            } else {
                holder.oldPriceView.setVisibility(View.VISIBLE);
                holder.priceView.setText("专享价 ¥" + NumberUtils.trimTrailingZeros(item.getPrice()));
                holder.oldPriceView.setText("原价 ¥" + NumberUtils.trimTrailingZeros(item.getOriginalPrice()));
            }
            // The count gets a per-time suffix and the once-cost a cents-per-time suffix, both
            // appended to the raw values.
            holder.numView.setText(item.getTopUpNumber() + "次");
            holder.eachMoneyView.setText(item.getOnceCost() + "分/次");
        }
        holder.layout.setTag(item);
        boolean isSelected = selectedItem != null && selectedItem.equals(item);
        holder.layout.setSelected(isSelected);
        // Tapping the selected package clears the selection, and tapping any other replaces it.
        // The full redraw is what clears the previous row's highlight.
        holder.layout.setOnClickListener(v -> {
            if (selectedItem != null && selectedItem.equals(item)) {
                selectedItem = null;
            } else {
                selectedItem = item;
            }
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelect(items);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView nameView, priceView,oldPriceView, numView, eachMoneyView;

        public ItemHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.tvLayout);
            nameView = itemView.findViewById(R.id.tvName);
            priceView = itemView.findViewById(R.id.tvPrice);
            oldPriceView = itemView.findViewById(R.id.tvOldPrice);
            numView = itemView.findViewById(R.id.tvNum);
            eachMoneyView = itemView.findViewById(R.id.tvEachMoney);
        }
    }



    public void setOnSelectListener(OnSelectListener l) {
        listener = l;
    }


    /**
     * Called after each selection change with the full list; getSelectedItem() may return null
     * when the change was a deselection.
     */
    public interface OnSelectListener {
        void onSelect(List<ChargeMoneyBean> items);
    }
}
