/*
 * Shows fee records tied to mail numbers in a paged list, in one of two modes fixed at
 * construction. Each row gets a time and a signed, coloured commission amount. Detail mode adds a
 * transaction-type label, an optional reason line and one shared icon. The other mode shows each
 * item's own icon, a fee status label and an optional withdrawal-available date. Both modes read
 * only from the items list passed in.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.sf.api.bean.finance.GetfeeListByMailnoBean;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.WithdrawRecordLayout;

import app.common.NumberUtils;
import app.common.StringUtils;
import app.common.ViewUtils;
import app.network.SessionStore;

import java.util.List;

public class FeeDetailAdapter extends LoadMoreAdapter<FeeDetailAdapter.ItemHolder> {
    private List<GetfeeListByMailnoBean> items;
    private boolean detailMode;
    private String iconUrl;


    public FeeDetailAdapter(Context context, List<GetfeeListByMailnoBean> items, boolean detailMode, String iconUrl) {
        super(context, true);
        this.items = items;
        this.detailMode = detailMode;
        this.iconUrl = iconUrl;
        this.context = context;
    }

    @Override
    public int getContentCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void bindContentViewHolder(@NonNull FeeDetailAdapter.ItemHolder holder, int position) {
        GetfeeListByMailnoBean item = items.get(position);
        holder.binding.timeText.setText(item.getCreateTime());
        // getCommission() must hold a numeric string: Double.parseDouble throws on null or
        // non-numeric text, which would fail the bind.
        double commission = Double.parseDouble(item.getCommission());

        // Only strictly positive amounts take the orange plus form; zero and negatives take the
        // gray minus form. For example "-3.5" is negated to 3.5 and shown as "- ¥" followed by 3.5
        // formatted with the pattern "#.##".
        if (commission > 0) {
            String commissionStr = String.format("+ ¥%s", StringUtils.formatDouble(commission, "#.##"));
            holder.binding.amountText.setText(commissionStr);
            holder.binding.amountText.setTextColor(ViewUtils.getColor2(R.color.auto_orange_F5AA00));
        } else {
            String commissionStr = String.format("- ¥%s", StringUtils.formatDouble(NumberUtils.multiplyDouble(commission, -1), "#.##"));
            holder.binding.amountText.setText(commissionStr);
            holder.binding.amountText.setTextColor(ViewUtils.getColor2(R.color.auto_gray_999999));
        }

        if (detailMode) {
            // Transaction codes "330", "280" and "281" map to fixed payment and deduction labels;
            // any other code gives an empty label, so the mail number appears alone.
            String transTypeStr = "330".equals(item.getTranType()) ? "托收费付款"
                    : "280".equals(item.getTranType()) ? "托收费扣款"
                    : "281".equals(item.getTranType()) ? "托收费扣款-未收款" : "";
            holder.binding.mailNoText.setText(String.format("%s%s", transTypeStr, item.getMailno()));
            // The status and withdrawal-date views belong to the other mode and are hidden here.
            holder.binding.statusText.setVisibility(View.GONE);
            holder.binding.withdrawTimeText.setVisibility(View.GONE);
            // The reason line is shown only for a non-empty remark. Setting GONE in the other
            // branch keeps a recycled row from showing an earlier row's reason.
            if (!TextUtils.isEmpty(item.getTranRemark())) {
                holder.binding.remarkText.setVisibility(View.VISIBLE);
                holder.binding.remarkText.setText(String.format("原因：%s", item.getTranRemark()));
            } else {
                holder.binding.remarkText.setVisibility(View.GONE);
            }
            // Detail mode uses the iconUrl given to the constructor for every row, not a per-item
            // icon.
            Glide.with(context)
                    .load(SessionStore.getBaseUrl() + "/img" + iconUrl)
                    .transform(new CircleCrop())
                    .into(holder.binding.iconView);
        } else {
            holder.binding.mailNoText.setText(item.getMailno());
            Glide.with(context)
                    .load(SessionStore.getBaseUrl() + "/img" + item.getExpressIcon())
                    .transform(new CircleCrop())
                    .into(holder.binding.iconView);
            // Status codes "1" to "8" map to fixed labels; any other code clears the text.
            if ("1".equals(item.getFeeStatus())) {
                holder.binding.statusText.setText("待提现");
            } else if ("2".equals(item.getFeeStatus())) {
                holder.binding.statusText.setText("待审核");
            } else if ("3".equals(item.getFeeStatus())) {
                holder.binding.statusText.setText("提现中");
            } else if ("4".equals(item.getFeeStatus())) {
                holder.binding.statusText.setText("已提现");
            } else if ("5".equals(item.getFeeStatus())) {
                holder.binding.statusText.setText("已结算");
            } else if ("6".equals(item.getFeeStatus())) {
                holder.binding.statusText.setText("确认");
            } else if ("7".equals(item.getFeeStatus())) {
                holder.binding.statusText.setText("驳回");
            } else if ("8".equals(item.getFeeStatus())) {
                holder.binding.statusText.setText("待确认");
            } else {
                holder.binding.statusText.setText("");
            }
            // A null or empty withdrawal value hides the line; otherwise the value is followed by
            // a suffix meaning it can be withdrawn after that time.
            if (TextUtils.isEmpty(item.getWithdrawalable())) {
                holder.binding.withdrawTimeText.setVisibility(View.GONE);
            } else {
                holder.binding.withdrawTimeText.setVisibility(View.VISIBLE);
                holder.binding.withdrawTimeText.setText(item.getWithdrawalable() + "后可提现");
            }
        }
    }

    @Override
    public FeeDetailAdapter.ItemHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_collection_fee_details_item, parent, false);
        return new FeeDetailAdapter.ItemHolder(itemView);
    }

    static class ItemHolder extends LoadMoreAdapter.FooterViewHolder {
        private WithdrawRecordLayout binding;

        public ItemHolder(View itemView) {
            super(itemView);
            // As in the other fee adapters, a holder whose view type reads 1 gets no binding.
            if (getItemViewType() == 1) return;
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
