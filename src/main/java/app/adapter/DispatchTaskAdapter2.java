/*
 * Fills the adapter_dispatch_task_item layout from each DalsaVioUiData, using the context and
 * inflater inherited from LoadMoreAdapter. Every optional line (order attribution, contact,
 * address, tags, stay timeout, wanted hint) is shown only when its value is non-empty and hidden
 * otherwise. Both branches run on each bind, so recycled rows carry nothing over. The holder keeps
 * only the binding, so the phone button's listener is recreated on every bind to capture the
 * current item and forward "拨打电话" to the ItemActionListener.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.CompanyDetailBinding;

import app.common2.CollectionUtils;

import java.util.List;

/**
 * Binds DalsaVioUiData rows into adapter_dispatch_task_item. getContentCount reports only the data
 * rows.
 */
public class DispatchTaskAdapter2 extends LoadMoreAdapter<DispatchTaskAdapter2.DispatchTaskViewHolder> {

    private List<DalsaVioUiData> data;

    /**
     * Optional; the phone tap does nothing until one is set.
     */
    private DispatchTaskAdapter.ItemActionListener listener;


    public DispatchTaskAdapter2(Context context, List<DalsaVioUiData> data) {
        super(context, true);
        this.data = data;
    }

    @Override
    public int getContentCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void bindContentViewHolder(DispatchTaskViewHolder holder, int position) {
        // position indexes data directly, so it must lie in 0..getContentCount()-1.
        DalsaVioUiData dalsaVioUiData = data.get(position);
        holder.binding.tvFee.setText(dalsaVioUiData.takeCode);
        holder.binding.tvNote.setText(dalsaVioUiData.waybill);
        holder.binding.tvCount.setText(dalsaVioUiData.warehouseTimeStr);
        holder.binding.tvSubmit.setText(dalsaVioUiData.phone);
        if (!TextUtils.isEmpty(dalsaVioUiData.orderAttribution)) {
            holder.binding.tvName.setText(dalsaVioUiData.orderAttribution);
            holder.binding.tvName.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvName.setVisibility(View.GONE);
        }
        holder.binding.tvAddress.setText(dalsaVioUiData.companyName);
        holder.binding.tvPrompt.setText(dalsaVioUiData.productName);

        if (!TextUtils.isEmpty(dalsaVioUiData.contact)) {
            holder.binding.tvConfirm.setText(dalsaVioUiData.contact);
            holder.binding.tvConfirm.setVisibility(View.VISIBLE);
        } else {
            // Contact and address clear their text as well as hiding; tvName, tvRemark and tvHint
            // only hide.
            holder.binding.tvConfirm.setText("");
            holder.binding.tvConfirm.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dalsaVioUiData.address)) {
            holder.binding.tvTitle.setText(dalsaVioUiData.address);
            holder.binding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvTitle.setText("");
            holder.binding.tvTitle.setVisibility(View.GONE);
        }

        if (!CollectionUtils.isEmpty(dalsaVioUiData.specialList)) {
            // A fresh SpecialTagAdapter is made per bind; the horizontal LinearLayoutManager it
            // relies on is set once in the holder constructor.
            SpecialTagAdapter tagAdapter = new SpecialTagAdapter(context, dalsaVioUiData.specialList);
            holder.binding.rlvList.setAdapter(tagAdapter);
            holder.binding.rlvList.setVisibility(View.VISIBLE);
        } else {
            holder.binding.rlvList.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dalsaVioUiData.stayTimeOut)) {
            holder.binding.tvRemark.setText(dalsaVioUiData.stayTimeOut);
            holder.binding.tvRemark.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvRemark.setVisibility(View.GONE);
        }

        // isWanted is checked first, so wantedCodeState is read only for wanted items; a wanted
        // item with empty wanted info shows no hint.
        if (dalsaVioUiData.isWanted() && !TextUtils.isEmpty(dalsaVioUiData.wantedCodeState.wantedInfo)) {
            holder.binding.tvHint.setText(dalsaVioUiData.wantedCodeState.wantedInfo);
            holder.binding.tvHint.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvHint.setVisibility(View.GONE);
        }

        // Glide shows ic_express_company while the logo loads and if the load fails.
        Glide.with(context).load(dalsaVioUiData.companyNameUrl)
                .placeholder(R.drawable.ic_express_company)
                .error(R.drawable.ic_express_company)
                .into(holder.binding.ivPhoneIcon);

        // Replaced on each bind because the holder stores no item; the lambda captures this
        // position's data.
        holder.binding.tvPhone.setOnClickListener(v -> {
            if (null != listener) listener.onItemAction("拨打电话",dalsaVioUiData);
        });
    }

    @Override
    public DispatchTaskViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.adapter_dispatch_task_item, parent, false);
        return new DispatchTaskViewHolder(v);
    }

    public void setListener(DispatchTaskAdapter.ItemActionListener listener) {
        this.listener = listener;
    }

    static class DispatchTaskViewHolder extends LoadMoreAdapter.FooterViewHolder {

        private CompanyDetailBinding binding;

        public DispatchTaskViewHolder(View itemView) {
            super(itemView);
            // View type 1 returns with binding null and no layout manager; bindContentViewHolder
            // would fail on such a holder.
            if (getItemViewType() == 1) return;
            binding = DataBindingUtil.bind(itemView);
            binding.rlvList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

}
