/*
 * Binds DalsaVioUiData rows into the adapter_dispatch_task_item layout through
 * CompanyDetailBinding and turns taps on a row into named actions for a
 * DispatchTaskAdapter.ItemActionListener. bindContentViewHolder stores the current item in the
 * holder and sets every text and visibility. The holder wires its click listeners once at creation
 * and reads holder.data and the adapter's listener at click time, so rebinding a recycled row
 * redirects its actions without new listeners. The context and inflater used here are the ones
 * captured in this class's constructor.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

public class DalsaVioAdapter2 extends LoadMoreAdapter<DalsaVioAdapter2.DalsaVioViewHolder> {

    private List<DalsaVioUiData> data;
    private DispatchTaskAdapter.ItemActionListener listener;

    private Context context2;
    private LayoutInflater inflater6;

    public DalsaVioAdapter2(Context context, List<DalsaVioUiData> data) {
        super(context, true);
        this.data = data;
        this.context2 = context;
        inflater6 = LayoutInflater.from(context);
    }

    @Override
    public int getContentCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void bindContentViewHolder(DalsaVioViewHolder holder, int position) {
        DalsaVioUiData dalsaVioUiData = data.get(position);
        // Saved for the click listeners set in the holder constructor, which act on whatever item
        // was bound last.
        holder.data = dalsaVioUiData;
        holder.binding.tvFee.setText(dalsaVioUiData.takeCode);
        holder.binding.tvNote.setText(dalsaVioUiData.waybill);
        holder.binding.tvCount.setText(dalsaVioUiData.warehouseTimeStr);
        holder.binding.tvSubmit.setText(dalsaVioUiData.phone);
        holder.binding.tvName.setVisibility(View.GONE);
        holder.binding.tvAddress.setText(dalsaVioUiData.companyName);
        holder.binding.tvPrompt.setText(dalsaVioUiData.productName);
        holder.binding.rlTitleView.setVisibility(View.GONE);

        // A non-empty sendTypeDescribe gets "出库" appended; otherwise the remark is cleared, so a
        // recycled row shows none.
        String remark = !TextUtils.isEmpty(dalsaVioUiData.sendTypeDescribe) ? dalsaVioUiData.sendTypeDescribe + "出库" : "";
        holder.binding.tvRemark.setText(remark);
        // Order matters: an item that is both a replacement and needs payment shows "揽收", since
        // the first match wins. The chosen text is also the action tag sent when tvStatus is
        // tapped.
        if (dalsaVioUiData.isWphReplacement()) {
            holder.binding.tvStatus.setText("揽收");
        } else if (dalsaVioUiData.isNeedPay()) {
            holder.binding.tvStatus.setText("收款/签收");
        } else {
            holder.binding.tvStatus.setText("签收");
        }

        // Both branches set text and visibility, so a recycled row never keeps a previous item's
        // contact or address.
        if (!TextUtils.isEmpty(dalsaVioUiData.contact)) {
            holder.binding.tvConfirm.setText(dalsaVioUiData.contact);
            holder.binding.tvConfirm.setVisibility(View.VISIBLE);
        } else {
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
            // A new tag adapter is built on every bind; the horizontal layout manager it needs was
            // attached once in the holder.
            SpecialTagAdapter tagAdapter = new SpecialTagAdapter(context2, dalsaVioUiData.specialList);
            holder.binding.rlvList.setAdapter(tagAdapter);
            holder.binding.rlvList.setVisibility(View.VISIBLE);
        } else {
            holder.binding.rlvList.setVisibility(View.GONE);
        }
        //区分按钮样式
        if (dalsaVioUiData.isPhoneNoticeStatus()) {
            holder.binding.ivCompanyIcon.setSelected(true);
            holder.binding.tvPhone.setSelected(true);
            holder.binding.tvPhone.setText("重新联系");
        } else {
            holder.binding.ivCompanyIcon.setSelected(false);
            holder.binding.tvPhone.setSelected(false);
            holder.binding.tvPhone.setText("联系Ta");
        }

        // The company icon falls back to ic_express_company both while loading and when the load
        // fails.
        Glide.with(context2)
                .load(dalsaVioUiData.companyNameUrl)
                .placeholder(R.drawable.ic_express_company)
                .error(R.drawable.ic_express_company)
                .into(holder.binding.ivPhoneIcon);
    }

    @Override
    public DalsaVioViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View v = inflater6.inflate(R.layout.adapter_dispatch_task_item, parent, false);
        return new DalsaVioViewHolder(v);
    }

    public void setListener(DispatchTaskAdapter.ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Inner, not static, so its listeners can read DalsaVioAdapter2.this.listener as it is at
     * click time.
     */
    class DalsaVioViewHolder extends LoadMoreAdapter.FooterViewHolder {

        private CompanyDetailBinding binding;
        private DalsaVioUiData data; //数据源

        public DalsaVioViewHolder(View itemView) {
            super(itemView);
            // View type 1 returns before binding, leaving binding null and no listeners wired;
            // bindContentViewHolder dereferences binding.
            if (getItemViewType() == 1) return;
            binding = DataBindingUtil.bind(itemView);
            binding.rlvList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.rlCompanyView.setVisibility(View.VISIBLE);

            // Each tap sends a fixed tag ("详情", "拨打电话", "移除") or, for tvStatus, its current
            // trimmed text, together with holder.data; nothing happens while the adapter has no
            // listener.
            binding.rlBottomView.setOnClickListener(v -> {
                if (DalsaVioAdapter2.this.listener != null)
                    DalsaVioAdapter2.this.listener.onItemAction("详情", data);
            });

            binding.rlOperationView.setOnClickListener(v -> {
                if (DalsaVioAdapter2.this.listener != null)
                    DalsaVioAdapter2.this.listener.onItemAction("拨打电话", data);
            });

            binding.tvEmpty.setOnClickListener(v -> {
                if (DalsaVioAdapter2.this.listener != null)
                    DalsaVioAdapter2.this.listener.onItemAction("移除", data);
            });

            binding.tvStatus.setOnClickListener(v -> {
                if (DalsaVioAdapter2.this.listener != null)
                    DalsaVioAdapter2.this.listener.onItemAction(binding.tvStatus.getText().toString().trim(), data);
            });
        }
    }


}
