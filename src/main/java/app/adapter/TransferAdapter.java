/*
 * Renders transfer waybills (DalsaVioUiData) as cards in the content rows of a LoadMoreAdapter and
 * reports card actions through one OnActionListener keyed by a string. Binding stores the item on
 * the holder and fills the card header. The selectable flag then picks either a selection icon or
 * a fixed pair of buttons, '退回仓库' and '交接'. The holder's listeners are attached once at creation
 * and read the holder's item at click time. Both setters only store values, so rows already shown
 * change only after the caller refreshes the adapter.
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
 * 中转的列表适配器
 */
public class TransferAdapter extends LoadMoreAdapter<TransferAdapter.TransferViewHolder> {
    private List<DalsaVioUiData> items;
    private LayoutInflater inflater5;
    private OnActionListener<DalsaVioUiData> itemClickListener;
    /**
     * When true, every card shows the selection icon and hides the action buttons; it is read only
     * during bind.
     */
    private boolean selectable;

    public TransferAdapter(Context context, List<DalsaVioUiData> optionList) {
        super(context, true);
        this.items = optionList;
        inflater5 = LayoutInflater.from(context);
    }

    @Override
    public int getContentCount() {
        return items != null ? items.size() : 0;
    }
    
    @Override
    public void bindContentViewHolder(TransferViewHolder holder, int position) {
        DalsaVioUiData data = items.get(position);

        // Stored so the click listeners set up in the holder's constructor act on the item this
        // recycled card now shows.
        holder.item = data;
        holder.binding.headLayout.tvWaybill.setText(data.waybill);
        holder.binding.headLayout.tvEnterWarehouseTime.setText(data.operationTime);
        holder.binding.headLayout.tvPhone.setText(data.showPhone());
        // binding.ivCompanyIcon is the selection icon beside the card, unlike
        // headLayout.ivCompanyIcon, which gets the company logo below; its selected state mirrors
        // isChecked.
        holder.binding.ivCompanyIcon.setSelected(data.isChecked);

        // Every optional field is either filled and shown or set GONE, because a recycled card
        // would otherwise keep the previous waybill's text and visibility.
        if (!TextUtils.isEmpty(data.remark)) {
            holder.binding.headLayout.tvRemark.setText(data.remark);
            holder.binding.headLayout.tvRemark.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.tvRemark.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.orderAttribution)) {
            holder.binding.headLayout.tvAscription.setText(data.orderAttribution);
            holder.binding.headLayout.tvAscription.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.tvAscription.setVisibility(View.GONE);
        }

        holder.binding.headLayout.tvCompanyName.setText(data.companyName);
        holder.binding.headLayout.tvProductName.setText(data.productName);

        if (!TextUtils.isEmpty(data.contact)) {
            holder.binding.headLayout.tvName.setText(data.contact);
            holder.binding.headLayout.tvName.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.tvName.setText("");
            holder.binding.headLayout.tvName.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(data.address)) {
            holder.binding.headLayout.tvAddress.setText(data.address);
            holder.binding.headLayout.tvAddress.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.tvAddress.setText("");
            holder.binding.headLayout.tvAddress.setVisibility(View.GONE);
        }

        if (!CollectionUtils.isEmpty(data.specialList)) {
            // A new SpecialTagAdapter is created on each bind, so the tag list always reflects
            // this item's specialList.
            SpecialTagAdapter adapter = new SpecialTagAdapter(context, data.specialList);
            holder.binding.headLayout.rlSpecialStatusList.setAdapter(adapter);
            holder.binding.headLayout.rlSpecialStatusList.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.rlSpecialStatusList.setVisibility(View.GONE);
        }

        // Because && short-circuits, wantedCodeState is dereferenced only after isWanted() returns
        // true; the line is shown only when its text is also non-empty.
        if (data.isWanted() && !TextUtils.isEmpty(data.wantedCodeState.wantedInfo)) {
            holder.binding.headLayout.tvWantedCodeState.setText(data.wantedCodeState.wantedInfo);
            holder.binding.headLayout.tvWantedCodeState.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.tvWantedCodeState.setVisibility(View.GONE);
        }

        // Glide shows the generic company drawable while loading and again if the URL fails to
        // load.
        Glide.with(context).load(data.companyNameUrl).placeholder(R.drawable.ic_express_company)
                .error(R.drawable.ic_express_company)
                .into(holder.binding.headLayout.ivCompanyIcon);

        if (selectable) {
            holder.binding.ivCompanyIcon.setVisibility(View.VISIBLE);
            holder.binding.listInfo.llView.setVisibility(View.GONE);
        } else {
            holder.binding.ivCompanyIcon.setVisibility(View.GONE);
            // 显示卡片功能按钮
            holder.binding.listInfo.llView.setVisibility(View.VISIBLE);
            // The more-options button is hidden because this adapter offers only the two fixed
            // actions.
            holder.binding.listInfo.ivOperation.setVisibility(View.GONE);
            holder.binding.listInfo.ivLeftIcon.setImageResource(R.drawable.svg_return_little_brother);
            // These labels double as action keys: the left and right click listeners send the
            // trimmed label text, so editing a label changes what the listener receives.
            holder.binding.listInfo.tvLeft.setText("退回仓库");
            holder.binding.listInfo.ivRightIcon.setImageResource(R.drawable.svg_transfer_1);
            holder.binding.listInfo.tvRight.setText("交接");
        }

        // The dispatch type is always '待入仓' here and is not taken from the item.
        holder.binding.headLayout.tvDispatchType.setText("待入仓");
    }

    @Override
    public TransferViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater5.inflate(R.layout.adapter_transfer_manager, parent, false);
        TransferViewHolder holder = new TransferViewHolder(view);
        return holder;
    }

    public void setItemClickListener(OnActionListener<DalsaVioUiData> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    class TransferViewHolder extends FooterViewHolder {
        private WaybillCardBaseBinding binding;
        private DalsaVioUiData item;

        public TransferViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            
            // These header parts are hidden once when the holder is created. Bind never shows them
            // again, so recycling cannot bring them back.
            binding.headLayout.rlTakeCodeView.setVisibility(View.GONE);
            binding.headLayout.rlCallView.setVisibility(View.GONE);
            binding.headLayout.line2.setVisibility(View.GONE);

            // 卡片的点击事件
            binding.llCardView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // Each listener checks for null at click time, so setItemClickListener may be
                    // called before or after rows exist.
                    itemClickListener.onAction("详情", item);
                }
            });
            // 卡片左侧退回按钮点击事件
            binding.listInfo.rlLeftView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onAction(binding.listInfo.tvLeft.getText().toString().trim(), item);
                }
            });
            // 卡片右侧操作按钮点击事件
            binding.listInfo.rlRightView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onAction(binding.listInfo.tvRight.getText().toString().trim(), item);
                }
            });
            // 卡片选择按钮点击事件
            binding.ivCompanyIcon.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onAction("选择", item);
                }
            });
        }        

    }

}
