/*
 * Shows a paged list of waybill cards built from DalsaVioUiData on top of LoadMoreAdapter, which
 * appends a footer row after the items. Each bind fills the card's head section with waybill
 * number, operation time, phone, company and product. Remark, attribution, contact, address,
 * special tags and wanted state are shown only when present. The holder constructor hides, once,
 * the card sections this list never uses. A tap on a card reports the 详情 (details) action with the
 * item bound to that holder.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.WaybillCardBaseBinding;

import app.common2.CollectionUtils;

import java.util.List;

/**
 * 适配器
 */
public class DalsaVioAdapter extends LoadMoreAdapter<DalsaVioAdapter.DalsaVioViewHolder> {

    /**
     * Kept as the caller's list reference; binding reads it by position and getContentCount reads
     * its current size.
     */
    private List<DalsaVioUiData> items;
    private OnActionListener<DalsaVioUiData> listener;
    private LayoutInflater inflater2;
    public DalsaVioAdapter(Context context, List<DalsaVioUiData> data) {
        // Passing true turns on the footer row, so the total row count is one more than
        // getContentCount whenever the list is not empty.
        super(context, true);
        this.items = data;
        // A second inflater built from the same context; createContentViewHolder uses this one.
        inflater2 = LayoutInflater.from(context);
    }


    @Override
    public int getContentCount() {
        // A null list counts as empty, and LoadMoreAdapter then reports zero rows, footer
        // included.
        return items != null ? items.size() : 0;
    }

    @Override
    public void bindContentViewHolder(DalsaVioViewHolder holder, int position) {
        DalsaVioUiData data = items.get(position);
        // Stored so the click listener set in the constructor reports the item bound now.
        holder.data = data;

        //显示货号
        holder.binding.headLayout.tvWaybill.setText( data.waybill);
        //设置操作时间
        holder.binding.headLayout.tvEnterWarehouseTime.setText(data.operationTime);
        //显示手机号
        holder.binding.headLayout.tvPhone.setText( data.showPhone());

        //显示备注信息
        if (!TextUtils.isEmpty(data.remark)) {
            holder.binding.headLayout.tvRemark.setText( data.remark);
            holder.binding.headLayout.tvRemark.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.tvRemark.setVisibility(View.GONE);
        }
        // 显示单据归属
        if (!TextUtils.isEmpty(data.orderAttribution)) {
            holder.binding.headLayout.tvAscription.setText( data.orderAttribution);
            holder.binding.headLayout.tvAscription.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.tvAscription.setVisibility(View.GONE);
        }
        //公司名称
        holder.binding.headLayout.tvCompanyName.setText( data.companyName);
        //产品名称
        holder.binding.headLayout.tvProductName.setText( data.productName);
        //联系人
        if (!TextUtils.isEmpty(data.contact)) {
            holder.binding.headLayout.tvName.setText( data.contact);
            holder.binding.headLayout.tvName.setVisibility(View.VISIBLE);
        } else {
            // An empty contact clears its text as well as hiding the view, and the address below
            // is handled the same way.
            holder.binding.headLayout.tvName.setText("");
            holder.binding.headLayout.tvName.setVisibility(View.GONE);
        }
        //显示地址
        if (!TextUtils.isEmpty(data.address)) {
            holder.binding.headLayout.tvAddress.setText( data.address);
            holder.binding.headLayout.tvAddress.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.tvAddress.setText("");
            holder.binding.headLayout.tvAddress.setVisibility(View.GONE);
        }
        if (!CollectionUtils.isEmpty(data.specialList)) {
            // A new SpecialTagAdapter is built on every bind from this item's special list; an
            // empty list hides the tag row instead.
            final SpecialTagAdapter adapter = new SpecialTagAdapter(context, data.specialList);
            holder.binding.headLayout.rlSpecialStatusList.setAdapter(adapter);
            holder.binding.headLayout.rlSpecialStatusList.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.rlSpecialStatusList.setVisibility(View.GONE);
        }
        //如果没有就不显示
        if (data.isWanted() && !TextUtils.isEmpty(data.wantedCodeState.wantedInfo)) {
            // The wanted line needs both isWanted() and non-empty wantedInfo; if either is
            // missing, the line is hidden.
            holder.binding.headLayout.tvWantedCodeState.setText(data.wantedCodeState.wantedInfo);
            holder.binding.headLayout.tvWantedCodeState.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.tvWantedCodeState.setVisibility(View.GONE);
        }

        //logo图标
        Glide.with(context).load(data.companyNameUrl).placeholder(R.drawable.ic_express_company).error(R.drawable.ic_express_company).into(holder.binding.headLayout.ivCompanyIcon);
        // The company logo above uses the same drawable as placeholder and error image. The
        // transfer label always reads 已退回 (returned) in this list, whatever the item holds.
        holder.binding.headLayout.tvTransfer.setText("已退回");
    }


    @Override
    public DalsaVioViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater2.inflate(R.layout.adapter_transfer_manager, parent, false);
        return new DalsaVioViewHolder(view);
    }

    /**
     * Extends FooterViewHolder because LoadMoreAdapter creates and binds every row as a
     * FooterViewHolder and casts content rows to this type.
     */
    class DalsaVioViewHolder extends FooterViewHolder {
        private WaybillCardBaseBinding binding;

        private DalsaVioUiData data;

        public DalsaVioViewHolder(View itemView) {
            super(itemView);
            binding = (WaybillCardBaseBinding) DataBindingUtil.bind(itemView);
            // The take-code block, the call action and the operation row never show in this list,
            // so they are hidden once per holder instead of on each bind.
            binding.headLayout.rlTakeCodeView.setVisibility(View.GONE);
            binding.headLayout.rlCallView.setVisibility(View.GONE);
            binding.headLayout.line2.setVisibility(View.GONE);
            binding.listInfo.llView.setVisibility(View.GONE);
            //详情
            binding.llCardView.setOnClickListener(v -> {
                if (listener != null) {
                    // Sends the details action with the data last bound to this holder, or nothing
                    // if no listener is set.
                    listener.onAction("详情", data);
                }
            });

        }
    }

    public void setListener(OnActionListener<DalsaVioUiData> listener) {
        this.listener = listener;
    }



}
