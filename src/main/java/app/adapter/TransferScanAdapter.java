package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.utils.view.MenuPopup;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.WaybillCardBaseBinding;

import app.common.ViewUtils;
import app.common2.CollectionUtils;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 中转的列表适配器
 */
public class TransferScanAdapter extends LoadMoreAdapter<TransferScanAdapter.TransferScanViewHolder> {
    /**
     * Holds the caller's list itself, not a copy. Changes the caller makes show up only after the
     * caller notifies the adapter.
     */
    private List<DalsaVioUiData> items;
    private LayoutInflater inflater4;
    private OnActionListener<DalsaVioUiData> itemClickListener;
    private MenuPopup menuPopup;
    private boolean selectable;
    /**
     * Picks which action buttons a card shows. It is matched against the exact labels "预入仓", "接驳中"
     * and "到件". Any other value, null included, hides the card actions.
     */
    private String status;

    public TransferScanAdapter(Context context, List<DalsaVioUiData> optionList) {
        super(context, true);
        this.items = optionList;
        inflater4 = LayoutInflater.from(context);
    }

    @Override
    public int getContentCount() {
        return items != null ? items.size() : 0;
    }
    
    @Override
    public void bindContentViewHolder(TransferScanViewHolder holder, int position) {
        // Set on every bind because the click listeners are created once per holder and read this
        // field when tapped. This keeps a recycled card reporting its current row.
        DalsaVioUiData data = items.get(position);
        holder.item = data;
        holder.binding.contentBinding.waybillText.setText(data.waybill);
        holder.binding.contentBinding.operationTimeText.setText(data.operationTime);
        holder.binding.contentBinding.phoneText.setText(data.showPhone());
        holder.binding.iconImage.setSelected(data.isChecked);

        holder.binding.contentBinding.sendTypeText.setText(data.sendTypeDescribe);
        holder.binding.contentBinding.companyNameText.setText(data.companyName);
        holder.binding.contentBinding.productNameText.setText(data.productName);

        // Each optional field sets its visibility in both branches. Holders are recycled, and
        // without the else branch a previous row's value would stay on screen.
        if (!TextUtils.isEmpty(data.remark)) {
            holder.binding.contentBinding.remarkText.setText(data.remark);
            holder.binding.contentBinding.remarkText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.contentBinding.remarkText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.orderAttribution)) {
            holder.binding.contentBinding.attributionText.setText(data.orderAttribution);
            holder.binding.contentBinding.attributionText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.contentBinding.attributionText.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(data.connectionPersonName)) {
            String strValue = "司机：" + data.connectionPersonName;
            holder.binding.contentBinding.driverText.setText(strValue);
            holder.binding.contentBinding.driverText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.contentBinding.driverText.setVisibility(View.GONE);
        }


        // Contact and address are also cleared before hiding, so no stale text remains in the
        // recycled view.
        if (!TextUtils.isEmpty(data.contact)) {
            holder.binding.contentBinding.contactText.setText(data.contact);
            holder.binding.contentBinding.contactText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.contentBinding.contactText.setText("");
            holder.binding.contentBinding.contactText.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(data.address)) {
            holder.binding.contentBinding.addressText.setText(data.address);
            holder.binding.contentBinding.addressText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.contentBinding.addressText.setText("");
            holder.binding.contentBinding.addressText.setVisibility(View.GONE);
        }

        // A new tag adapter is built on every bind. The list is hidden when specialList is null or
        // empty.
        if (!CollectionUtils.isEmpty(data.specialList)) {
            SpecialTagAdapter adapter = new SpecialTagAdapter(context, data.specialList);
            holder.binding.contentBinding.specialTagList.setAdapter(adapter);
            holder.binding.contentBinding.specialTagList.setVisibility(View.VISIBLE);
        } else {
            holder.binding.contentBinding.specialTagList.setVisibility(View.GONE);
        }

        // isWanted() is checked first, so wantedCodeState is only read when it passes.
        if (data.isWanted() && !TextUtils.isEmpty(data.wantedCodeState.wantedInfo)) {
            holder.binding.contentBinding.wantedInfoText.setText(data.wantedCodeState.wantedInfo);
            holder.binding.contentBinding.wantedInfoText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.contentBinding.wantedInfoText.setVisibility(View.GONE);
        }

        // The placeholder shows while loading and the same icon shows on failure, so a reused card
        // never shows the previous row's company logo.
        Glide.with(context).load(data.companyNameUrl).placeholder(R.drawable.ic_express_company)
                .error(R.drawable.ic_express_company)
                .into(holder.binding.contentBinding.companyIcon);

        // Selection mode hides the card actions and SMS controls whatever the status is. Only the
        // check icon stays visible.
        if (selectable) {
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            holder.binding.headerBinding.actionLayout.setVisibility(View.GONE);
            holder.binding.contentBinding.smsButton.setVisibility(View.GONE);
            holder.binding.contentBinding.smsStatusText.setVisibility(View.GONE);
        } else {
            holder.binding.iconImage.setVisibility(View.GONE);
            if ("预入仓".equals(status)) {
                // 显示卡片功能按钮
                holder.binding.headerBinding.actionLayout.setVisibility(View.VISIBLE);
                holder.binding.headerBinding.moreButton.setVisibility(View.VISIBLE);
                holder.binding.headerBinding.leftIcon.setImageResource(R.drawable.svg_return_little_brother);
                // These label strings double as the action names passed to the listener when the
                // left or right button is tapped. Changing the text changes what callers receive.
                holder.binding.headerBinding.leftText.setText("退回小哥");
                holder.binding.headerBinding.rightIcon.setImageResource(R.drawable.svg_load_car_connection);
                holder.binding.headerBinding.rightText.setText("装车接驳");

                // Only the visibility of the SMS controls depends on the user type. Their text and
                // state below are set either way.
                if (UserSession.getInstance().isTransferUser()) {
                    holder.binding.contentBinding.smsButton.setVisibility(View.GONE);
                    holder.binding.contentBinding.smsStatusText.setVisibility(View.GONE);
                } else {
                    holder.binding.contentBinding.smsButton.setVisibility(View.VISIBLE);
                    holder.binding.contentBinding.smsStatusText.setVisibility(View.VISIBLE);
                }

                // Codes 1, 2 and 4 mark the button and icon as selected and use the disabled
                // button color. Code 3 and any unknown code leave them unselected with the enabled
                // color.
                int smsNoticeStatus = data.smsNoticeStatus;
                if (smsNoticeStatus == 3) {// 是未通知状态
                    holder.binding.contentBinding.smsButtonText.setText("发送短信");
                    holder.binding.contentBinding.smsButtonText.setTextColor(ViewUtils.getColor2(R.color.auto_enable_text));
                    holder.binding.contentBinding.smsStatusText.setText("未通知");

                    holder.binding.contentBinding.smsIcon.setSelected(false);
                    holder.binding.contentBinding.smsButtonText.setSelected(false);
                } else if (smsNoticeStatus == 2) {// 是发送失败的重发状态的状态（未启用状态）
                    holder.binding.contentBinding.smsButtonText.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));
                    holder.binding.contentBinding.smsButtonText.setText("重发短信");
                    holder.binding.contentBinding.smsStatusText.setText("发送失败");
                    holder.binding.contentBinding.smsStatusText.setTextColor(ViewUtils.getColor2(R.color.auto_warning_text));

                    holder.binding.contentBinding.smsButtonText.setSelected(true);
                    holder.binding.contentBinding.smsIcon.setSelected(true);
                } else if (smsNoticeStatus == 1) { // 是发送成功的状态（未启用状态）
                    holder.binding.contentBinding.smsButtonText.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));
                    holder.binding.contentBinding.smsButtonText.setText("重发短信");
                    holder.binding.contentBinding.smsStatusText.setText("发送成功");
                    holder.binding.contentBinding.smsStatusText.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));

                    holder.binding.contentBinding.smsButtonText.setSelected(true);
                    holder.binding.contentBinding.smsIcon.setSelected(true);
                } else if (smsNoticeStatus == 4) { // 是已发送的状态
                    holder.binding.contentBinding.smsButtonText.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));
                    holder.binding.contentBinding.smsButtonText.setText("重发短信");
                    holder.binding.contentBinding.smsStatusText.setText("已发送");
                    holder.binding.contentBinding.smsStatusText.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));

                    holder.binding.contentBinding.smsButtonText.setSelected(true);
                    holder.binding.contentBinding.smsIcon.setSelected(true);
                } else {// 短信通知中的默认设置
                    holder.binding.contentBinding.smsButtonText.setText("发送短信");
                    holder.binding.contentBinding.smsButtonText.setTextColor(ViewUtils.getColor2(R.color.auto_enable_text));
                    holder.binding.contentBinding.smsStatusText.setText("未通知");

                    holder.binding.contentBinding.smsIcon.setSelected(false);
                    holder.binding.contentBinding.smsButtonText.setSelected(false);
                }

            } else if ("接驳中".equals(status) && !UserSession.getInstance().isDeliveryUser()) {
                // 显示卡片功能按钮
                holder.binding.headerBinding.actionLayout.setVisibility(View.VISIBLE);
                // Reached only for "接驳中" when the user is not a delivery user. Delivery users fall
                // to the last branch and see no card actions.
                holder.binding.headerBinding.moreButton.setVisibility(View.GONE);
                holder.binding.contentBinding.smsStatusText.setVisibility(View.GONE);
                holder.binding.contentBinding.smsButton.setVisibility(View.GONE);
                holder.binding.headerBinding.leftIcon.setImageResource(R.drawable.svg_return_little_brother);
                holder.binding.headerBinding.leftText.setText("退回仓库");
                holder.binding.headerBinding.rightIcon.setImageResource(R.drawable.svg_transfer_1);
                holder.binding.headerBinding.rightText.setText("交接");
            } else if ("到件".equals(status)) {
                // 显示卡片功能按钮
                holder.binding.headerBinding.actionLayout.setVisibility(View.VISIBLE);
                holder.binding.headerBinding.moreButton.setVisibility(View.GONE);

                // SMS controls are shown only for the "预入仓" status, so every other branch hides
                // them again on recycled cards.
                holder.binding.contentBinding.smsStatusText.setVisibility(View.GONE);
                holder.binding.contentBinding.smsButton.setVisibility(View.GONE);

                holder.binding.headerBinding.leftIcon.setImageResource(R.drawable.svg_return_little_brother);
                holder.binding.headerBinding.leftText.setText("退回小哥");
                holder.binding.headerBinding.rightIcon.setImageResource(R.drawable.svg_load_car_connection);
                // Tapping this button sends "预入仓" as the action name.
                holder.binding.headerBinding.rightText.setText("预入仓");
            } else {
                // 隐藏卡片功能按钮
                holder.binding.headerBinding.actionLayout.setVisibility(View.GONE);
                // Hides the SMS controls as well, so a card recycled from a "预入仓" row drops them.
                holder.binding.contentBinding.smsButton.setVisibility(View.GONE);
                holder.binding.contentBinding.smsStatusText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public TransferScanViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater4.inflate(R.layout.adapter_transfer_manager, parent, false);
        TransferScanViewHolder holder = new TransferScanViewHolder(view);
        return holder;
    }

    /**
     * Only stores the value. Rows already on screen change after the caller notifies the adapter.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setItemClickListener(OnActionListener<DalsaVioUiData> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only stores the flag. Visible rows switch modes after the caller notifies.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    class TransferScanViewHolder extends FooterViewHolder {
        private WaybillCardBaseBinding binding;
        private DalsaVioUiData item;

        public TransferScanViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            // Hidden once when the holder is created. Bind never shows them again.
            binding.contentBinding.extraInfoView.setVisibility(View.GONE);
            binding.contentBinding.extraActionView.setVisibility(View.GONE);
            binding.contentBinding.extraIconView.setVisibility(View.GONE);

            // 卡片的点击事件
            binding.linearContainer.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onAction("详情", item);
                }
            });
            // 卡片左侧退回按钮点击事件
            binding.headerBinding.leftButton.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // The trimmed button label is the action name, so the listener receives "退回小哥"
                    // or "退回仓库" depending on how the card was last bound.
                    itemClickListener.onAction(binding.headerBinding.leftText.getText().toString().trim(), item);
                }
            });
            // 卡片右侧操作按钮点击事件
            binding.headerBinding.rightButton.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onAction(binding.headerBinding.rightText.getText().toString().trim(), item);
                }
            });
            // 卡片选择按钮点击事件
            binding.iconImage.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // Only reports the tap. The checked look comes from data.isChecked on the next
                    // bind.
                    itemClickListener.onAction("选择", item);
                }
            });
            // 更多按钮的点击事件
            binding.headerBinding.moreButton.setOnClickListener(v -> {
                // One popup is shared by all cards of this adapter and created on the first tap.
                // Its listener returns the data handed to setData, which is the tapped card's
                // item.
                if (menuPopup == null) {
                    menuPopup = new MenuPopup(binding.headerBinding.moreButton.getContext());
                    menuPopup.setOnMenuItemClickListener((position, menuItem, data) -> {
                        if (itemClickListener != null) {
                            itemClickListener.onAction(menuItem.title, data);
                        }
                    });
                }
                // Menu entries and the target item are reset on every tap, because the shared
                // popup last held another card's data.
                menuPopup.setData(buildMenuItems(item), item);
                menuPopup.show(false, binding.headerBinding.moreButton);
            });
            // 发送短信按钮
            binding.contentBinding.smsButton.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onAction("发送短信", item);
                }
            });

        }

        /**
         * 构建更多按钮里的菜单选项
         */
        public List<MenuAdapter.MenuItem> buildMenuItems(DalsaVioUiData item) {
            // The list has the same single entry whatever the item is.
            List<MenuAdapter.MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new MenuAdapter.MenuItem(R.drawable.svg_change, "修改站点"));
            return menuItems;
        }

    }

}
