/*
 * Fills each row of a dispatch list from a DalsaVioUiData item and turns taps on the row's views
 * into named actions. bindContentViewHolder first sets the shared content fields and then calls
 * updateStatusViews, which picks one of three layouts from the item's status. Only in-progress
 * items reach updateModeViews, where displayMode decides which action buttons show; in mode 0 it
 * also runs updateSmsStatus and updatePayViews. Each tap goes to the listener given to
 * setClickListener, with a fixed action label and the row's current item. Rows are recycled, so
 * every optional view is set to shown or hidden on each bind.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.utils.view.CustomLinearLayoutManager;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.OperationBindingBase;

import app.common.ExpressStatus;
import app.common.StringUtils;
import app.common.ViewUtils;
import app.common2.CollectionUtils;

import java.util.List;

public class DispatchAdapter extends LoadMoreAdapter<DispatchAdapter.DispatchViewHolder> {

    /**
     * Backing list, held as given. Its size is the content count, and a null list counts as zero
     * rows.
     */
    private List<DalsaVioUiData> items;
    /**
     * Set at construction and read only in updateModeViews, where 0, 1 and 2 each pick a button
     * set. Any other value leaves the operation views as the recycled row last had them.
     */
    private int displayMode;
    /**
     * Receives every row action. Until it is set, onActionClick drops taps.
     */
    private OnActionListener<DalsaVioUiData> clickListener;
    /**
     * Read only at bind time, so a change shows on rows as they are bound again.
     */
    private boolean selectMode;

    public DispatchAdapter(int mode, Context context, List<DalsaVioUiData> items) {
        super(context, true);
        this.items = items;
        displayMode = mode;
    }

    @Override
    public int getContentCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void bindContentViewHolder(DispatchViewHolder holder, int position) {
        // The holder keeps the item so that its click listeners, made once, act on whatever item
        // the row shows now.
        DalsaVioUiData data = items.get(position);
        holder.data = data;
        holder.binding.content.waybillText.setText(data.getExpressNameAndWaybill());
        // The name-and-phone string is parsed as HTML, so any markup in it styles the text instead
        // of showing literally.
        holder.binding.content.nameAndPhoneText.setText(Html.fromHtml(data.getNameAndPhone()));
        holder.binding.content.takeCodeText.setText(StringUtils.nullToEmpty(data.takeCode));
        holder.binding.content.nameAndPhoneText.setSelected(data.isPhoneNoticeStatus());
        // Each optional field follows the same rule: show it with its text when non-empty,
        // otherwise hide it. This keeps a recycled row from showing an earlier item's value.
        if (!TextUtils.isEmpty(data.productName)) {
            holder.binding.content.productNameText.setText(data.productName);
            holder.binding.content.productNameText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.content.productNameText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.logisticsName)) {
            holder.binding.content.courierText.setText(String.format("快递员：%s", data.logisticsName));
            holder.binding.content.courierText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.content.courierText.setVisibility(View.GONE);
        }
        String statusName = ExpressStatus.getStatusText(data.status);
        if (!TextUtils.isEmpty(statusName)) {
            holder.binding.content.statusText.setText(statusName);
            holder.binding.content.statusText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.content.statusText.setVisibility(View.GONE);
        }
        // The sign-time line needs both a status of exactly 39 and a non-empty out-warehouse time.
        // If either is missing, the line is hidden.
        if (39 == data.status && !TextUtils.isEmpty(data.outWarehouseTime)) {
            String signTime = "代签时间：" + data.outWarehouseTime;
            holder.binding.content.signTimeText.setText(signTime);
            holder.binding.content.signTimeText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.content.signTimeText.setVisibility(View.GONE);
        }
        // Shown here when non-empty, but updateStatusViews runs afterwards and hides it again for
        // outbound items.
        String residence = data.getResidenceTime();
        if (!TextUtils.isEmpty(residence)) {
            holder.binding.content.residenceTimeText.setText(residence);
            holder.binding.content.residenceTimeText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.content.residenceTimeText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.orderAttribution)) {
            holder.binding.content.orderAttributionText.setText(data.orderAttribution);
            holder.binding.content.orderAttributionText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.content.orderAttributionText.setVisibility(View.GONE);
        }
        // A fresh SpecialTagAdapter is built on each bind over the item's tag list. The horizontal
        // layout manager was set once, when the holder was created.
        if (!CollectionUtils.isEmpty(data.specialList)) {
            SpecialTagAdapter adapter = new SpecialTagAdapter(context, data.specialList);
            holder.binding.content.specialTagList.setAdapter(adapter);
            holder.binding.content.specialTagList.setVisibility(View.VISIBLE);
        } else {
            holder.binding.content.specialTagList.setVisibility(View.GONE);
        }
        ViewUtils.loadImage(context, holder.binding.content.companyIcon, data.companyNameUrl);
        // In select mode the check icon's selected state mirrors the item. Tapping the icon is
        // reported as the select action; it is not toggled here.
        if (selectMode) {
            holder.binding.content.selectLayout.setVisibility(View.VISIBLE);
            holder.binding.content.selectIcon.setSelected(data.isSelected());
        } else {
            holder.binding.content.selectLayout.setVisibility(View.GONE);
        }
        // Because of short-circuit evaluation, wantedCodeState is read only when isWanted() is
        // true.
        if (data.isWanted() && !TextUtils.isEmpty(data.wantedCodeState.wantedInfo)) {
            holder.binding.content.wantedInfoText.setText(data.wantedCodeState.wantedInfo);
            holder.binding.content.wantedInfoText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.content.wantedInfoText.setVisibility(View.GONE);
        }
        // Must stay last, because it overrides the visibility of views set above, such as the
        // residence time.
        updateStatusViews(holder, data);
    }


    /**
     * Chooses one of three button sets. A payable item shows only the two pay buttons. Otherwise,
     * an isWphReplacement item shows only collect, and any other item shows out-warehouse plus
     * photo out-warehouse. The exception button gets the left-rounded background only in that last
     * case and the fully rounded one in the other two.
     */
    private void updatePayViews(DalsaVioUiData data, DispatchViewHolder holder) {
        if (data.isNeedPay()) {
            holder.binding.cashPayButton.setVisibility(View.VISIBLE);
            holder.binding.nonCashPayButton.setVisibility(View.VISIBLE);
            holder.binding.outWarehouseButton.setVisibility(View.GONE);
            holder.binding.collectButton.setVisibility(View.GONE);
            holder.binding.photoOutWarehouseButton.setVisibility(View.GONE);
            holder.binding.exceptionButton.setBackgroundResource(R.drawable.whole_round_stroke_blue_bg);
        } else {
            holder.binding.cashPayButton.setVisibility(View.GONE);
            holder.binding.nonCashPayButton.setVisibility(View.GONE);
            if (data.isWphReplacement()) {
                holder.binding.collectButton.setVisibility(View.VISIBLE);
                holder.binding.outWarehouseButton.setVisibility(View.GONE);
                holder.binding.photoOutWarehouseButton.setVisibility(View.GONE);
                holder.binding.exceptionButton.setBackgroundResource(R.drawable.whole_round_stroke_blue_bg);
            } else {
                holder.binding.collectButton.setVisibility(View.GONE);
                holder.binding.outWarehouseButton.setVisibility(View.VISIBLE);
                holder.binding.photoOutWarehouseButton.setVisibility(View.VISIBLE);
                holder.binding.exceptionButton.setBackgroundResource(R.drawable.left_whole_round_stroke_blue_bg);
            }
        }
    }

    /**
     * Called only for in-progress items. Mode 0 shows the operation area with SMS and pay
     * handling. Mode 1 hides SMS, photo out-warehouse and exception, shows remove, and uses
     * isNeedPay() to choose between the pay buttons and out-warehouse. Mode 2 hides the whole
     * operation area.
     */
    private void updateModeViews(DalsaVioUiData data, DispatchViewHolder holder) {
        if (displayMode == 0) {
            holder.binding.operationLayout.setVisibility(View.VISIBLE);
            holder.binding.removeButton.setVisibility(View.GONE);
            updateSmsStatus(data, holder);
            updatePayViews(data, holder);
        } else if (displayMode == 1) {
            holder.binding.operationLayout.setVisibility(View.VISIBLE);
            holder.binding.smsNoticeView.setVisibility(View.GONE);
            holder.binding.photoOutWarehouseButton.setVisibility(View.GONE);
            holder.binding.exceptionButton.setVisibility(View.GONE);
            holder.binding.removeButton.setVisibility(View.VISIBLE);
            if (data.isNeedPay()) {
                holder.binding.cashPayButton.setVisibility(View.VISIBLE);
                holder.binding.nonCashPayButton.setVisibility(View.VISIBLE);
                holder.binding.outWarehouseButton.setVisibility(View.GONE);
            } else {
                holder.binding.cashPayButton.setVisibility(View.GONE);
                holder.binding.nonCashPayButton.setVisibility(View.GONE);
                holder.binding.outWarehouseButton.setVisibility(View.VISIBLE);
            }

        } else if (displayMode == 2) {
            holder.binding.operationLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the prompt text and icon for the four handled SMS states. Any other value leaves the
     * view as it was last bound.
     */
    private void updateSmsStatus(DalsaVioUiData data, DispatchViewHolder holder) {
        if (data.smsNoticeStatus == 3) {//短信通知状态:为3，未发送
            holder.binding.smsNoticeView.setPrompt(" 未通知 ");
            holder.binding.smsNoticeView.setIcon(R.drawable.svg_send_sms_orange);
        } else if (data.smsNoticeStatus == 2) {//短信通知状态:为2，发送失败
            holder.binding.smsNoticeView.setPrompt("通知失败");
            holder.binding.smsNoticeView.setIcon(R.drawable.svg_send_sms_fail);
        } else if (data.smsNoticeStatus == 1) {//短信通知状态:为1，发送成功
            holder.binding.smsNoticeView.setPrompt("通知成功");
            holder.binding.smsNoticeView.setIcon(R.drawable.svg_send_sms_success);
        } else if (data.smsNoticeStatus == 4) {  //短信通知状态:为4，通知中
            holder.binding.smsNoticeView.setPrompt(" 通知中 ");
            holder.binding.smsNoticeView.setIcon(R.drawable.svg_send_sms_alreadyl_send);
        }

    }

    /**
     * Three exclusive branches based on ExpressStatus. In-progress items show time, address and an
     * optional remark, and get action buttons. Outbound items show the in and out warehouse times,
     * plus the sign-image button when sign images exist. Every other status hides all of these
     * along with the operation area.
     */
    private void updateStatusViews(DispatchViewHolder holder, DalsaVioUiData data) {
        if (ExpressStatus.isInProgress(data.status)) {
            String time = data.getTime();
            if (!TextUtils.isEmpty(time)) {
                holder.binding.content.timeText.setText(time);
                holder.binding.content.timeText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.content.timeText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.addressSub)) {
                holder.binding.content.addressText.setText(data.addressSub);
                holder.binding.content.addressText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.content.addressText.setVisibility(View.GONE);
            }
            holder.binding.content.signImageButton.setVisibility(View.GONE);
            holder.binding.content.warehouseTimeLayout.setVisibility(View.GONE);
            // The remark needs both an abnormal-mark status and non-empty remark text.
            if (ExpressStatus.isAbnormalMark(data.status) && !TextUtils.isEmpty(data.remark)) {
                holder.binding.content.remarkText.setText(data.remark);
                holder.binding.content.remarkText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.content.remarkText.setVisibility(View.GONE);
            }
            updateModeViews(data, holder);
        } else if (ExpressStatus.isOutboundStatus(data.status)) {
            // Outbound rows get no action buttons, and the residence time set during binding is
            // hidden here.
            holder.binding.operationLayout.setVisibility(View.GONE);
            holder.binding.content.timeText.setVisibility(View.GONE);
            holder.binding.content.addressText.setVisibility(View.GONE);
            holder.binding.content.residenceTimeText.setVisibility(View.GONE);
            holder.binding.content.remarkText.setVisibility(View.GONE);
            holder.binding.content.warehouseTimeLayout.setVisibility(View.VISIBLE);
            // In this branch the warehouse time layout always shows, with both times formatted
            // into their labels.
            holder.binding.content.warehouseTimeText.setText(String.format("入库时间：%s", data.warehouseTime));
            holder.binding.content.outWarehouseTimeText.setText(String.format("出库时间：%s", data.outWarehouseTime));
            if (!CollectionUtils.isEmpty(data.signImgList)) {
                holder.binding.content.signImageButton.setVisibility(View.VISIBLE);
            } else {
                holder.binding.content.signImageButton.setVisibility(View.GONE);
            }
        } else {
            holder.binding.operationLayout.setVisibility(View.GONE);
            holder.binding.content.timeText.setVisibility(View.GONE);
            holder.binding.content.addressText.setVisibility(View.GONE);
            holder.binding.content.warehouseTimeLayout.setVisibility(View.GONE);
            holder.binding.content.signImageButton.setVisibility(View.GONE);
            holder.binding.content.remarkText.setVisibility(View.GONE);
        }
    }

    @Override
    public DispatchViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent. The holder binds it and wires its listeners
        // once.
        View view = inflater.inflate(R.layout.adapter_dispatch_manager_list, parent, false);
        return new DispatchViewHolder(view);
    }

    public void setClickListener(OnActionListener<DalsaVioUiData> listener) {
        clickListener = listener;
    }

    /**
     * Only stores the flag. Rows show the change when they are next bound.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }


    /**
     * Inner rather than static, so its listeners can reach the adapter's clickListener.
     */
    class DispatchViewHolder extends FooterViewHolder {

        private OperationBindingBase binding;
        private DalsaVioUiData data;

        public DispatchViewHolder(View itemView) {
            super(itemView);
            // The content sub-binding of this binding holds the shared item fields filled in
            // bindContentViewHolder.
            binding = DataBindingUtil.bind(itemView);
            binding.content.specialTagList.setLayoutManager(new CustomLinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            // Listeners are set once per holder. Each lambda reads the holder's data field at tap
            // time, not at creation, so it uses the row's current item.
            binding.detailLayout.setOnClickListener(v -> onActionClick("详情", data));
            binding.exceptionButton.setOnClickListener(v -> onActionClick("异常", data));
            binding.photoOutWarehouseButton.setOnClickListener(v -> onActionClick("拍照出库", data));

            binding.outWarehouseButton.setOnClickListener(v -> onActionClick("出库", data));
            binding.smsNoticeView.setOnClickListener(v -> onActionClick("发送短信", data));
            binding.content.nameAndPhoneText.setOnClickListener(v -> onActionClick("拨打电话", data));


            binding.content.signImageButton.setOnClickListener(v -> onActionClick("查看签收图片", data));  //查看签收图片
            binding.content.selectIcon.setOnClickListener(v -> onActionClick("选择数据", data));
            binding.cashPayButton.setOnClickListener(v -> onActionClick("现金支付", data));
            binding.nonCashPayButton.setOnClickListener(v -> onActionClick("非现支付", data));
            binding.removeButton.setOnClickListener(v -> onActionClick("移除", data));
            binding.collectButton.setOnClickListener(v -> onActionClick("揽收", data));
        }

        /**
         * Drops the tap when no listener is set or when the holder has not been bound yet.
         */
        private void onActionClick(String action, DalsaVioUiData data) {
            if (null != clickListener && data != null) {
                clickListener.onAction(action, data);
            }
        }
    }

}
