/*
 * Lists waybills waiting for transfer, each with its upload status, a 1-based index, phone,
 * waybill number, remark and company icon. The modify and delete buttons pass the waybill to an
 * optional OnActionListener. Click handlers are set on every bind and capture that row's waybill.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sf.api.bean.sendOrder.ReadyInputWaybill;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.TransferConnectionBinding;

import app.common.StringUtils;

import java.util.List;

/**
 * 列表item展示适配器
 */
public class TransferConnectionAdapter extends LoadMoreAdapter<TransferConnectionAdapter.TransferConnectionViewHolder> {

    private List<ReadyInputWaybill> waybillList;
    /**
     * Read when a button is tapped, so a listener set after rows are bound still receives their
     * clicks.
     */
    private OnActionListener<ReadyInputWaybill> listener;

    public TransferConnectionAdapter(Context context, List<ReadyInputWaybill> list) {
        super(context, true);
        this.waybillList = list;
    }

    @Override
    public int getContentCount() {
        return waybillList != null ? waybillList.size() : 0;
    }

    @Override
    public void bindContentViewHolder(TransferConnectionViewHolder holder, int position) {
        ReadyInputWaybill waybill = waybillList.get(position);
        // Photo status null hides the label, and 0, 1 and 2 show uploading, success and failure.
        // Any other value leaves the label as the previous bind left it.
        if (waybill.photoStatus == null) {
            holder.binding.tvPhotoStatus.setVisibility(View.GONE);
        } else if (waybill.photoStatus == 0) {
            holder.binding.tvPhotoStatus.setText("上传中");
            holder.binding.tvPhotoStatus.setVisibility(View.VISIBLE);
        } else if (1 == waybill.photoStatus) {
            holder.binding.tvPhotoStatus.setText("上传成功");
            holder.binding.tvPhotoStatus.setVisibility(View.VISIBLE);
        } else if (2 == waybill.photoStatus) {
            holder.binding.tvPhotoStatus.setText("上传失败");
            holder.binding.tvPhotoStatus.setVisibility(View.VISIBLE);
        }
        // The index is 1-based: position 0 shows "1".
        holder.binding.tvIndex.setText(String.valueOf(position + 1));
        holder.binding.tvPhone.setText(waybill.getShowPhone());
        holder.binding.tvWaybill.setText(waybill.mailno);
        // nullToEmpty keeps a missing remark from printing as "null", so the line reads "备注："
        // followed by nothing.
        holder.binding.tvRemark.setText(String.format("备注：%s", StringUtils.nullToEmpty(waybill.remark)));

        Glide.with(context)
                .load(waybill.expressIcon)
                .placeholder(R.drawable.ic_express_company)
                .error(R.drawable.ic_express_company)
                .into(holder.binding.ivExpressIcon);

        // The lambda captures this bind's waybill. Because it is set again on each bind, a
        // recycled view reports its current row.
        holder.binding.modifyView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction("修改快件", waybill);
            }
        });

        holder.binding.deleteView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction("删除快件", waybill);
            }
        });

    }

    @Override
    public TransferConnectionViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_transfer_connection, parent, false);
        return new TransferConnectionViewHolder(itemView);
    }

    public void setListener(OnActionListener<ReadyInputWaybill> listener) {
        this.listener = listener;
    }

    static class TransferConnectionViewHolder extends FooterViewHolder {

        private TransferConnectionBinding binding;

        public TransferConnectionViewHolder(View itemView) {
            super(itemView);
            // Returns before binding when the type reports 1, leaving binding null.
            if (getItemViewType() == 1) {
                return;
            }
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
