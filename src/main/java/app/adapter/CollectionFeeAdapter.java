/*
 * Lists collection-fee entries per courier in a paged list built on LoadMoreAdapter, showing each
 * courier's company icon, name, phone number and, unless hidden, commission. The content count and
 * each bound row come from the items list given to the constructor. Tapping a row opens
 * CollectionFeeDetailsActivity with that courier's id and icon path. Whether the commission column
 * shows is fixed at construction by hideCommission.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.sf.api.bean.finance.GetConsignFeeListBean;
import com.sf.business.module.collectionFee.details.CollectionFeeDetailsActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.WithdrawRecordBindingBase;

import app.common.NumberUtils;
import app.network.SessionStore;

import java.util.List;

public class CollectionFeeAdapter extends LoadMoreAdapter<CollectionFeeAdapter.ItemHolder> {
    private List<GetConsignFeeListBean> items;
    private boolean hideCommission;

    public CollectionFeeAdapter(Context context, List<GetConsignFeeListBean> items, boolean hideCommission) {
        super(context,false);
        this.items = items;
        this.context = context;
        this.hideCommission = hideCommission;
    }

    @Override
    public int getContentCount() {
        // A null list is treated as zero content rows rather than failing.
        return items == null ? 0 : items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindContentViewHolder(@NonNull CollectionFeeAdapter.ItemHolder holder, int position) {
        GetConsignFeeListBean item = items.get(position);
        // The icon URL is the session's base URL, then "/img", then the item's relative icon path,
        // and the image is cropped to a circle.
        Glide.with(context)
                .load(SessionStore.getBaseUrl() + "/img" + item.getExpressIcon())
                .transform(new CircleCrop())
                .into(holder.binding.ivCompanyIcon);
        // The binding field names differ from what they show here: tvTime holds the courier name
        // and tvMoney the phone number.
        holder.binding.tvTime.setText(item.getCourierUserName());
        holder.binding.tvMoney.setText(item.getCourierPhoneNum());
        // Both branches set the visibility explicitly, so the row follows hideCommission whatever
        // the layout's default for tvName is.
        if (hideCommission){
            holder.binding.tvName.setVisibility(View.GONE);
        }else {
            holder.binding.tvName.setVisibility(View.VISIBLE);
            holder.binding.tvName.setText("¥" + NumberUtils.trimTrailingZeros(item.getCommission()));
        }
        // The listener captures this row's item, so each row sends its own courier; "intoData"
        // (courier user id) and "intoData2" (icon path) are the keys under which they reach the
        // details screen.
        holder.binding.llContentView.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("intoData", item.getCourierUserId());
            intent.putExtra("intoData2", item.getExpressIcon());
            intent.setClass(context, CollectionFeeDetailsActivity.class);
            context.startActivity(intent);
        });
    }

    @Override
    public CollectionFeeAdapter.ItemHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_collection_fee_item, parent, false);
        return new CollectionFeeAdapter.ItemHolder(itemView);
    }

    static class ItemHolder extends LoadMoreAdapter.FooterViewHolder {
        private WithdrawRecordBindingBase binding;

        public ItemHolder(View itemView) {
            super(itemView);
            // When the holder's view type reads 1, binding stays null and this holder cannot be
            // bound as content.
            if (getItemViewType() == 1) return;
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
