/*
 * Lists scanned express parcels for handover in a load-more list and leaves the meaning of each
 * tap to a subclass through onItemAction. Binding fills the parcel text, phone, check message and
 * company icon. selectMode swaps the handover button for a selection checkbox. The holder keeps
 * the bean last bound so its click handlers report the right parcel.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.sf.api.bean.sendOrder.ExpressScanHandoverBean;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.ImageTextBindingBase;

import app.common.CourierIcons;
import app.common.ViewUtils;

import java.util.List;

public abstract class ExpressScanHandoverAdapter extends LoadMoreAdapter<ExpressScanHandoverAdapter.ExpressScanViewHolder> {

    /**
     * Read directly by count and bind; a null list shows no rows.
     */
    private List<ExpressScanHandoverBean> handoverList;
    private boolean selectMode;


    public ExpressScanHandoverAdapter(Context mContext, List<ExpressScanHandoverBean> list) {
        super(mContext, true);
        this.handoverList = list;
    }

    @Override
    public int getContentCount() {
        return handoverList != null ? handoverList.size() : 0;
    }

    @Override
    public void bindContentViewHolder(ExpressScanViewHolder holder, int position) {
        // The bean goes on the holder so the click lambdas can report this parcel.
        ExpressScanHandoverBean bean = handoverList.get(position);
        holder.bean = bean;
        holder.binding.firstImage.setSelected(bean.isSelected());

        // Joins company name and waybill number with one space, for example "A 123" for
        // expressName "A" and mailno "123".
        holder.binding.firstText.setText(String.format("%s %s",
                bean.expressName,
                bean.mailno
        ));
        String description = bean.checkMsg;

        // 设置电话号码
        if (!TextUtils.isEmpty(bean.tel)) {
            holder.binding.fourthText.setText(bean.tel);
            holder.binding.fourthText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.fourthText.setVisibility(View.GONE);
        }

        // 设置第三行描述的信息
        if (!TextUtils.isEmpty(description)) {
            holder.binding.thirdText.setVisibility(View.VISIBLE);
            holder.binding.thirdText.setText(description);
        } else {
            holder.binding.thirdText.setVisibility(View.GONE);
        }

        // Select mode replaces the handover button with the checkbox image, so only one of "交接"
        // and "选择数据" can be tapped.
        if (selectMode) {
            holder.binding.secondText.setVisibility(View.GONE);

            holder.binding.firstImage.setVisibility(View.VISIBLE);
            holder.binding.firstImage.setSelected(bean.isSelected());
        } else {
            holder.binding.firstImage.setVisibility(View.GONE);

            holder.binding.secondText.setVisibility(View.VISIBLE);
        }

        // 加载快递公司图标
        ViewUtils.loadImageWithPlaceholder(
                holder.binding.secondImage.getContext(),
                holder.binding.secondImage,
                CourierIcons.resolveImagePath(bean.expressIcon),
                R.drawable.svg_express_company_orange);
    }

    @Override
    public ExpressScanViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // The inflater field comes from LoadMoreAdapter and is not set in this class.
        View view = inflater.inflate(R.layout.adapter_express_scan_handover, parent, false);
        return new ExpressScanViewHolder(view);
    }


    /**
     * Does not rebind; visible rows switch only after the list is refreshed.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Called with "交接", "详情" or "选择数据" and the bean bound at the time of the tap.
     */
    protected abstract void onItemAction(String tag, ExpressScanHandoverBean data);

    class ExpressScanViewHolder extends FooterViewHolder {

        private ImageTextBindingBase binding;
        private ExpressScanHandoverBean bean;

        public ExpressScanViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            // The null check drops taps that arrive before the holder has been bound to any
            // parcel.
            binding.secondText.setOnClickListener(v -> {
                if (bean != null) {
                    onItemAction("交接", bean);
                }
            });

            binding.relativeLayout.setOnClickListener(v -> {
                if (bean != null) {
                    onItemAction("详情", bean);
                }
            });

            binding.firstImage.setOnClickListener(v -> {
                if (bean != null) {
                    onItemAction("选择数据", bean);
                }
            });

        }
    }
}
