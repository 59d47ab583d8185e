/*
 * Renders transfer-scan waybill cards in the content rows of a LoadMoreAdapter and routes each
 * card action to one OnActionListener through a string key. Bind fills the card header from the
 * item. Unless the selectable flag is set, it then picks the action buttons from the status
 * string. '预入仓' adds a more menu and an SMS area whose text and colours follow smsNoticeStatus.
 * '接驳中' for non-delivery users and '到件' each show a fixed button pair, and any other status hides
 * the buttons. The holder's listeners are attached once and read the item stored during bind. The
 * setters only store values, so the caller must refresh the list after changing status, selectable
 * or the listener.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.utils.view.MenuPopupWindow;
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
    private List<DalsaVioUiData> items;
    private LayoutInflater inflater4;
    private OnActionListener<DalsaVioUiData> itemClickListener;
    /**
     * Created lazily on the first more-button click and then shared by every row; each later click
     * only swaps in that row's menu data.
     */
    private MenuPopupWindow menuPopup;
    private boolean selectable;
    /**
     * Compared by exact text against '预入仓', '接驳中' and '到件'; null or any other value hides the card
     * buttons.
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
        DalsaVioUiData data = items.get(position);
        // Stored so the holder's click listeners, created once in its constructor, act on the item
        // this recycled card currently shows.
        holder.item = data;
        holder.binding.headLayout.tvWaybill.setText(data.waybill);
        holder.binding.headLayout.tvEnterWarehouseTime.setText(data.operationTime);
        holder.binding.headLayout.tvPhone.setText(data.showPhone());
        // binding.ivCompanyIcon is the selection icon beside the card; headLayout.ivCompanyIcon is
        // the company logo.
        holder.binding.ivCompanyIcon.setSelected(data.isChecked);

        // Unlike TransferAdapter, the dispatch label here comes from the item's sendTypeDescribe.
        holder.binding.headLayout.tvDispatchType.setText(data.sendTypeDescribe);
        holder.binding.headLayout.tvCompanyName.setText(data.companyName);
        holder.binding.headLayout.tvProductName.setText(data.productName);

        // Each optional field is either filled and shown or set GONE, since a recycled card would
        // otherwise keep the previous waybill's values.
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


        if (!TextUtils.isEmpty(data.connectionPersonName)) {
            // The driver's name is prefixed with a label, so a name 'X' is displayed as '司机：X'.
            String strValue = "司机：" + data.connectionPersonName;
            holder.binding.headLayout.tvDriverName.setText(strValue);
            holder.binding.headLayout.tvDriverName.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.tvDriverName.setVisibility(View.GONE);
        }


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
            // A fresh SpecialTagAdapter on each bind keeps the tag list tied to this item.
            SpecialTagAdapter adapter = new SpecialTagAdapter(context, data.specialList);
            holder.binding.headLayout.rlSpecialStatusList.setAdapter(adapter);
            holder.binding.headLayout.rlSpecialStatusList.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.rlSpecialStatusList.setVisibility(View.GONE);
        }

        // Because && short-circuits, wantedCodeState is dereferenced only after isWanted() is
        // true.
        if (data.isWanted() && !TextUtils.isEmpty(data.wantedCodeState.wantedInfo)) {
            holder.binding.headLayout.tvWantedCodeState.setText(data.wantedCodeState.wantedInfo);
            holder.binding.headLayout.tvWantedCodeState.setVisibility(View.VISIBLE);
        } else {
            holder.binding.headLayout.tvWantedCodeState.setVisibility(View.GONE);
        }

        Glide.with(context).load(data.companyNameUrl).placeholder(R.drawable.ic_express_company)
                .error(R.drawable.ic_express_company)
                .into(holder.binding.headLayout.ivCompanyIcon);

        // Selection mode hides the action bar and both SMS views, leaving the selection icon and
        // the card itself as the tap targets.
        if (selectable) {
            holder.binding.ivCompanyIcon.setVisibility(View.VISIBLE);
            holder.binding.listInfo.llView.setVisibility(View.GONE);
            holder.binding.headLayout.rlSendSmsView.setVisibility(View.GONE);
            holder.binding.headLayout.tvSendSmsStatus.setVisibility(View.GONE);
        } else {
            holder.binding.ivCompanyIcon.setVisibility(View.GONE);
            // Branches test status first and, for two of them, the user's role from UserSession.
            // Each branch sets the visibilities it relies on, because cards are recycled across
            // status changes.
            if ("预入仓".equals(status)) {
                // 显示卡片功能按钮
                holder.binding.listInfo.llView.setVisibility(View.VISIBLE);
                // Only this status shows the more button, whose menu offers '修改站点' from
                // buildMenuItems.
                holder.binding.listInfo.ivOperation.setVisibility(View.VISIBLE);
                holder.binding.listInfo.ivLeftIcon.setImageResource(R.drawable.svg_return_little_brother);
                // The left and right labels are also the action keys sent to the listener, so here
                // it receives '退回小哥' or '装车接驳'.
                holder.binding.listInfo.tvLeft.setText("退回小哥");
                holder.binding.listInfo.ivRightIcon.setImageResource(R.drawable.svg_load_car_connection);
                holder.binding.listInfo.tvRight.setText("装车接驳");

                // Transfer users never see the SMS button or its status; other users see both for
                // this status.
                if (UserSession.getInstance().isTransferUser()) {
                    holder.binding.headLayout.rlSendSmsView.setVisibility(View.GONE);
                    holder.binding.headLayout.tvSendSmsStatus.setVisibility(View.GONE);
                } else {
                    holder.binding.headLayout.rlSendSmsView.setVisibility(View.VISIBLE);
                    holder.binding.headLayout.tvSendSmsStatus.setVisibility(View.VISIBLE);
                }

                // Maps the notice code to button text, colours and selected state. Code 3 and any
                // unlisted code give '发送短信' with status '未通知' in the layout's original colours.
                // Code 2 gives '重发短信' with '发送失败' in the warning colour. Codes 1 and 4 give '重发短信'
                // with '发送成功' or '已发送' in the disabled colour. Selected is true only for codes 1,
                // 2 and 4.
                int smsNoticeStatus = data.smsNoticeStatus;
                if (smsNoticeStatus == 3) {// 是未通知状态
                    holder.binding.headLayout.tvSendSms.setText("发送短信");
                    holder.binding.headLayout.tvSendSms.setTextColor(ViewUtils.getColor2(R.color.auto_enable_text));
                    holder.binding.headLayout.tvSendSmsStatus.setText("未通知");
                    // smsStatusColors holds the text colours the layout gave this view, captured
                    // before any bind changed them, so the '未通知' state restores the original look.
                    holder.binding.headLayout.tvSendSmsStatus.setTextColor(holder.smsStatusColors);

                    holder.binding.headLayout.ivSendSms.setSelected(false);
                    holder.binding.headLayout.tvSendSms.setSelected(false);
                } else if (smsNoticeStatus == 2) {// 是发送失败的重发状态的状态（未启用状态）
                    holder.binding.headLayout.tvSendSms.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));
                    holder.binding.headLayout.tvSendSms.setText("重发短信");
                    holder.binding.headLayout.tvSendSmsStatus.setText("发送失败");
                    holder.binding.headLayout.tvSendSmsStatus.setTextColor(ViewUtils.getColor2(R.color.auto_warning_text));

                    holder.binding.headLayout.tvSendSms.setSelected(true);
                    holder.binding.headLayout.ivSendSms.setSelected(true);
                } else if (smsNoticeStatus == 1) { // 是发送成功的状态（未启用状态）
                    holder.binding.headLayout.tvSendSms.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));
                    holder.binding.headLayout.tvSendSms.setText("重发短信");
                    holder.binding.headLayout.tvSendSmsStatus.setText("发送成功");
                    holder.binding.headLayout.tvSendSmsStatus.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));

                    holder.binding.headLayout.tvSendSms.setSelected(true);
                    holder.binding.headLayout.ivSendSms.setSelected(true);
                } else if (smsNoticeStatus == 4) { // 是已发送的状态
                    holder.binding.headLayout.tvSendSms.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));
                    holder.binding.headLayout.tvSendSms.setText("重发短信");
                    holder.binding.headLayout.tvSendSmsStatus.setText("已发送");
                    holder.binding.headLayout.tvSendSmsStatus.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));

                    holder.binding.headLayout.tvSendSms.setSelected(true);
                    holder.binding.headLayout.ivSendSms.setSelected(true);
                } else {// 短信通知中的默认设置
                    holder.binding.headLayout.tvSendSms.setText("发送短信");
                    holder.binding.headLayout.tvSendSms.setTextColor(ViewUtils.getColor2(R.color.auto_enable_text));
                    holder.binding.headLayout.tvSendSmsStatus.setText("未通知");
                    holder.binding.headLayout.tvSendSmsStatus.setTextColor(holder.smsStatusColors);

                    holder.binding.headLayout.ivSendSms.setSelected(false);
                    holder.binding.headLayout.tvSendSms.setSelected(false);
                }

            } else if ("接驳中".equals(status) && !UserSession.getInstance().isDeliveryUser()) {
                // 显示卡片功能按钮
                holder.binding.listInfo.llView.setVisibility(View.VISIBLE);
                // Reached only by non-delivery users; a delivery user with this status falls to
                // the last branch and sees no buttons. The SMS views are hidden explicitly because
                // the same card may last have shown '预入仓'.
                holder.binding.listInfo.ivOperation.setVisibility(View.GONE);
                holder.binding.headLayout.tvSendSmsStatus.setVisibility(View.GONE);
                holder.binding.headLayout.rlSendSmsView.setVisibility(View.GONE);
                holder.binding.listInfo.ivLeftIcon.setImageResource(R.drawable.svg_return_little_brother);
                holder.binding.listInfo.tvLeft.setText("退回仓库");
                holder.binding.listInfo.ivRightIcon.setImageResource(R.drawable.svg_transfer_1);
                holder.binding.listInfo.tvRight.setText("交接");
            } else if ("到件".equals(status)) {
                // 显示卡片功能按钮
                holder.binding.listInfo.llView.setVisibility(View.VISIBLE);
                holder.binding.listInfo.ivOperation.setVisibility(View.GONE);

                holder.binding.headLayout.tvSendSmsStatus.setVisibility(View.GONE);
                holder.binding.headLayout.rlSendSmsView.setVisibility(View.GONE);

                holder.binding.listInfo.ivLeftIcon.setImageResource(R.drawable.svg_return_little_brother);
                holder.binding.listInfo.tvLeft.setText("退回小哥");
                holder.binding.listInfo.ivRightIcon.setImageResource(R.drawable.svg_load_car_connection);
                // The right button is labelled '预入仓', so a tap sends that text as the action key.
                holder.binding.listInfo.tvRight.setText("预入仓");
            } else {
                // 隐藏卡片功能按钮
                holder.binding.listInfo.llView.setVisibility(View.GONE);
                // Statuses other than the three above, including null, show only the card header.
                holder.binding.headLayout.rlSendSmsView.setVisibility(View.GONE);
                holder.binding.headLayout.tvSendSmsStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public TransferScanViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = inflater4.inflate(R.layout.adapter_transfer_manager, parent, false);
        TransferScanViewHolder holder = new TransferScanViewHolder(view);
        return holder;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setItemClickListener(OnActionListener<DalsaVioUiData> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    class TransferScanViewHolder extends FooterViewHolder {
        private WaybillCardBaseBinding binding;
        private DalsaVioUiData item;
        private ColorStateList smsStatusColors;

        public TransferScanViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Captured right after binding and before any bind changes the colour, so it holds the
            // layout's own colour state list.
            smsStatusColors = binding.headLayout.tvSendSmsStatus.getTextColors();

            // Hidden once at creation; bind never shows these again.
            binding.headLayout.rlTakeCodeView.setVisibility(View.GONE);
            binding.headLayout.rlCallView.setVisibility(View.GONE);
            binding.headLayout.line2.setVisibility(View.GONE);

            // 卡片的点击事件
            binding.llCardView.setOnClickListener(v -> {
                // Each listener checks for null at click time, so setItemClickListener can be
                // called after rows exist.
                if (itemClickListener != null) {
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
            // 更多按钮的点击事件
            binding.listInfo.ivOperation.setOnClickListener(v -> {
                // The popup and its item listener are built once per adapter. The listener
                // forwards the menu title as the action key, together with the data the popup was
                // given.
                if (menuPopup == null) {
                    menuPopup = new MenuPopupWindow(binding.listInfo.ivOperation.getContext());
                    menuPopup.setOnMenuItemClickListener((position, menuItem, data) -> {
                        if (itemClickListener != null) {
                            itemClickListener.onAction(menuItem.title, data);
                        }
                    });
                }
                // Menu items are rebuilt and the popup's data replaced on every tap, so the chosen
                // action goes to the item of the row whose button was tapped.
                menuPopup.setData(buildMenuItems(item), item);
                menuPopup.show(false, binding.listInfo.ivOperation);
            });
            // 发送短信按钮
            binding.headLayout.rlSendSmsView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onAction("发送短信", item);
                }
            });

        }

        /**
         * 构建更多按钮里的菜单选项
         */
        public List<MenuAdapter.MenuItem> buildMenuItems(DalsaVioUiData item) {
            // Returns a new list with one entry, '修改站点' with the svg_change icon; that title is
            // what reaches the listener when it is chosen.
            List<MenuAdapter.MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new MenuAdapter.MenuItem(R.drawable.svg_change, "修改站点"));
            return menuItems;
        }

    }

}
