/*
 * Binds dispatch-task rows into a load-more list and reports each tap on a row to one
 * ItemActionListener as an action string plus the row's data. bindContentViewHolder fills the
 * shared fields, then passes status-40 rows to bindPendingSignedData and all others to
 * bindPendingData, which reads the adapter's statusFilter and the row's notice state. The view
 * holder wires every click once in its constructor and reads its data field at click time, so each
 * tap reports whatever row was last bound into it. selectMode and statusFilter are plain fields
 * that only take effect on the next bind.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.utils.view.MenuPopupWindow;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.CompanyDetailBinding;

import app.common.ViewUtils;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class DispatchTaskAdapter extends LoadMoreAdapter<DispatchTaskAdapter.DispatchTaskViewHolder> {

    /**
     * Held by reference, so the count and every bind read the caller's list directly; a null list
     * counts as zero rows.
     */
    private List<DalsaVioUiData> dataList;
    /**
     * Matched against "待交接" and "已出库" in bindPendingData; null or any other value takes the
     * default branch, which shows the address and footer.
     */
    private String statusFilter;
    private boolean selectMode;
    /**
     * One popup shared by every row. It is created on the first remark-icon tap and refilled for
     * the tapped row each time it opens.
     */
    private MenuPopupWindow popupMenu;
    /**
     * Checked for null on each click, so taps before setItemActionListener are dropped.
     */
    private ItemActionListener itemActionListener;
    private LayoutInflater layoutInflater;

    public DispatchTaskAdapter(Context context, List<DalsaVioUiData> dataList) {
        super(context, true);
        this.dataList = dataList;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getContentCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void bindContentViewHolder(DispatchTaskViewHolder holder, int position) {
        // Storing the item on the holder is what lets the holder's click lambdas report this row
        // rather than the one that was bound there before.
        DalsaVioUiData data = dataList.get(position);
        holder.data = data;
        holder.binding.tvFee.setText(data.takeCode);
        holder.binding.tvNote.setText(data.waybill);
        // Status-40 rows later replace this text with the raw warehouseTime in
        // bindPendingSignedData.
        holder.binding.tvCount.setText(data.warehouseTimeStr);
        holder.binding.tvSubmit.setText(data.phone);

        if (!TextUtils.isEmpty(data.orderAttribution)) {
            holder.binding.tvName.setText(data.orderAttribution);
            holder.binding.tvName.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvName.setVisibility(View.GONE);
        }

        holder.binding.tvAddress.setText(data.companyName);
        holder.binding.tvPrompt.setText(data.productName);

        // Optional fields are hidden when empty. Clearing the text as well stops a recycled view
        // from keeping the previous row's contact or address.
        if (!TextUtils.isEmpty(data.contact)) {
            holder.binding.tvConfirm.setText(data.contact);
            holder.binding.tvConfirm.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvConfirm.setText("");
            holder.binding.tvConfirm.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.address)) {
            holder.binding.tvTitle.setText(data.address);
            holder.binding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvTitle.setText("");
            holder.binding.tvTitle.setVisibility(View.GONE);
        }

        // A new SpecialTagAdapter is built on every bind. The horizontal layout manager it needs
        // was set once in the holder constructor.
        if (!CollectionUtils.isEmpty(data.specialList)) {
            SpecialTagAdapter specialAdapter = new SpecialTagAdapter(context, data.specialList);
            holder.binding.rlvList.setAdapter(specialAdapter);
            holder.binding.rlvList.setVisibility(View.VISIBLE);
        } else {
            holder.binding.rlvList.setVisibility(View.GONE);
        }

        // The same selected flag drives the icon and the button, and the label switches between
        // "重新联系" and "联系Ta".
        if (data.isPhoneNoticeStatus()) {
            holder.binding.ivCompanyIcon.setSelected(true);
            holder.binding.tvPhone.setSelected(true);
            holder.binding.tvPhone.setText("重新联系");
        } else {
            holder.binding.ivCompanyIcon.setSelected(false);
            holder.binding.tvPhone.setSelected(false);
            holder.binding.tvPhone.setText("联系Ta");
        }

        // The && means wantedCodeState is read only when isWanted() is true.
        if (data.isWanted() && !TextUtils.isEmpty(data.wantedCodeState.wantedInfo)) {
            holder.binding.tvHint.setText(data.wantedCodeState.wantedInfo);
            holder.binding.tvHint.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvHint.setVisibility(View.GONE);
        }

        // The same drawable serves as the placeholder while loading and as the fallback when the
        // URL fails or is null.
        Glide.with(context)
                .load(data.companyNameUrl)
                .placeholder(R.drawable.ic_express_company)
                .error(R.drawable.ic_express_company)
                .into(holder.binding.ivPhoneIcon);

        // The status branches below run after this block. For signed rows, and for pending rows
        // filtered to "待交接" or "已出库", they hide llAddressView whatever select mode chose.
        if (selectMode) {
            holder.binding.ivAddIcon.setVisibility(View.VISIBLE);
            holder.binding.llSearchView.setVisibility(View.GONE);
            holder.binding.llAddressView.setVisibility(View.GONE);
        } else {
            holder.binding.ivAddIcon.setVisibility(View.GONE);
            holder.binding.llSearchView.setVisibility(View.VISIBLE);
            holder.binding.llAddressView.setVisibility(View.VISIBLE);
        }

        // Only drop-counter rows hide the remark icon, so every row starts with it shown.
        holder.binding.ivRemarkIcon.setVisibility(View.VISIBLE);
        // 状态 40 为已签收
        if (data.status == 40) {
            // Signed rows hide the SMS title row, the divider and the address block, so the "发送短信"
            // click target cannot be reached.
            bindPendingSignedData(holder, data);
        } else {
            // Every other status goes through bindPendingData, which resets the title row and
            // divider to visible because a recycled view may have had them hidden.
            bindPendingData(holder, data);
        }

        // Formats as "快递员：" plus the name; with no name the line is hidden.
        if (!TextUtils.isEmpty(data.expressManName)) {
            holder.binding.tvCancel.setText(String.format("快递员：%s", data.expressManName));
            holder.binding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public DispatchTaskViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can add the view itself while the
        // parent still supplies the layout params.
        View itemView = layoutInflater.inflate(R.layout.adapter_dispatch_task_item, parent, false);
        return new DispatchTaskViewHolder(itemView);
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * Does not refresh the list; the new filter applies only to rows bound after this call.
     */
    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    /**
     * Like setStatusFilter, this triggers no rebind on its own.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Clears tvSubtotal so a recycled pending row's notice text does not carry over.
     */
    private void bindPendingSignedData(DispatchTaskViewHolder holder, DalsaVioUiData data) {
        holder.binding.llAddressView.setVisibility(View.GONE);
        holder.binding.rlTitleView.setVisibility(View.GONE);
        holder.binding.line.setVisibility(View.GONE);
        holder.binding.tvRemark.setText("已签收");
        holder.binding.tvSubtotal.setText("");
        holder.binding.tvCount.setText(data.warehouseTime);
    }

    private void bindPendingData(DispatchTaskViewHolder holder, DalsaVioUiData data) {
        // The check icon reflects isChecked only on pending rows; its visibility comes from
        // selectMode in the caller.
        holder.binding.ivAddIcon.setSelected(data.isChecked);
        holder.binding.rlTitleView.setVisibility(View.VISIBLE);
        holder.binding.line.setVisibility(View.VISIBLE);

        // The order of the checks sets the priority. A row that is both a Wph replacement and
        // already dropped at the counter gets "揽收" here, but it takes the drop-counter styling
        // below because that check runs first there.
        String actionText;
        if (data.isWphReplacement()) {
            actionText = "揽收";
        } else if (data.isAlreadyDropCounter()) {
            actionText = "收款/上门派件";
        } else if (data.isNeedPay()) {
            actionText = "收款/签收";
        } else {
            actionText = "签收";
        }
        // This text is also the action string that the rlRight click sends to the listener, so
        // changing a label changes the action the listener receives.
        holder.binding.includeOperation.tvRight.setText(actionText);

        if (data.isAlreadyDropCounter()) {
            holder.binding.includeOperation.rlRight.setBackgroundResource(R.drawable.whole_round_orange_bg_padding);
            holder.binding.includeOperation.rlLeft.setVisibility(View.GONE);
            holder.binding.includeOperation.rlCenter.setVisibility(View.GONE);
            // Hiding the remark icon removes the popup menu for drop-counter rows; the caller
            // re-shows it on every bind.
            holder.binding.ivRemarkIcon.setVisibility(View.GONE);
        } else if (data.isWphReplacement()) {
            holder.binding.includeOperation.rlRight.setBackgroundResource(R.drawable.right_whole_round_orange_bg);
            holder.binding.includeOperation.rlLeft.setVisibility(View.VISIBLE);
            holder.binding.includeOperation.rlCenter.setVisibility(View.GONE);
        } else {
            holder.binding.includeOperation.rlRight.setBackgroundResource(R.drawable.right_whole_round_orange_bg);
            holder.binding.includeOperation.rlLeft.setVisibility(View.VISIBLE);
            holder.binding.includeOperation.rlCenter.setVisibility(View.GONE);
        }

        holder.binding.tvRemark.setText(data.sendTypeDescribe);

        // "待交接" rows show the tvTotal button, which sends "入仓", and hide the address block and the
        // SMS footer.
        if ("待交接".equals(statusFilter)) {
            holder.binding.tvTotal.setVisibility(View.VISIBLE);
            holder.binding.llAddressView.setVisibility(View.GONE);
            holder.binding.rlFooterView.setVisibility(View.GONE);
            holder.binding.tvSubtotal.setText("");
        } else {
            // Of the other filters, only "已出库" hides the address block; the footer and subtotal
            // are shown for all of them.
            if ("已出库".equals(statusFilter)) {
                holder.binding.llAddressView.setVisibility(View.GONE);
            } else {
                holder.binding.llAddressView.setVisibility(View.VISIBLE);
            }

            holder.binding.tvTotal.setVisibility(View.GONE);
            holder.binding.rlFooterView.setVisibility(View.VISIBLE);
            holder.binding.tvSubtotal.setVisibility(View.VISIBLE);

            // Maps the SMS notice state onto the button and the status text: 3 unsent, 2 failed, 1
            // succeeded, 4 sent. Any other value leaves these views unchanged.
            int noticeStatus = data.smsNoticeStatus;
            // The unsent state restores the text colours captured from the layout when the holder
            // was created, undoing any warning or muted colour left by a recycled row.
            if (noticeStatus == 3) {
                holder.binding.tvDate.setText("发送短信");
                holder.binding.tvDate.setTextColor(ViewUtils.getColor2(R.color.auto_enable_text));
                holder.binding.tvSubtotal.setText("未通知");
                holder.binding.tvSubtotal.setTextColor(holder.subtotalColors);
                holder.binding.ivDeleteIcon.setSelected(false);
                holder.binding.tvDate.setSelected(false);
            } else if (noticeStatus == 2) {
                holder.binding.tvDate.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));
                holder.binding.tvDate.setText("重发短信");
                holder.binding.tvSubtotal.setText("发送失败");
                holder.binding.tvSubtotal.setTextColor(ViewUtils.getColor2(R.color.auto_warning_text));
                holder.binding.tvDate.setSelected(true);
                holder.binding.ivDeleteIcon.setSelected(true);
            } else if (noticeStatus == 1) {
                holder.binding.tvDate.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));
                holder.binding.tvDate.setText("重发短信");
                holder.binding.tvSubtotal.setText("发送成功");
                holder.binding.tvSubtotal.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));
                holder.binding.tvDate.setSelected(true);
                holder.binding.ivDeleteIcon.setSelected(true);
            } else if (noticeStatus == 4) {
                holder.binding.tvDate.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));
                holder.binding.tvDate.setText("重发短信");
                holder.binding.tvSubtotal.setText("已发送");
                holder.binding.tvSubtotal.setTextColor(ViewUtils.getColor2(R.color.auto_unable_text));
                holder.binding.tvDate.setSelected(true);
                holder.binding.ivDeleteIcon.setSelected(true);
            }
        }
    }

    /**
     * Receives a fixed label for the taps on details, photo signing ("拍照签收"), exception, call,
     * SMS, selection and warehousing. The right button sends its current text and popup items send
     * their menu title.
     */
    public interface ItemActionListener {
        void onItemAction(String action, DalsaVioUiData data);
    }

    /**
     * An inner class, not static, so its click lambdas can reach the adapter's listener, popup and
     * buildMenuItems.
     */
    class DispatchTaskViewHolder extends FooterViewHolder {
        private CompanyDetailBinding binding;
        private DalsaVioUiData data;
        /**
         * The layout's original tvSubtotal colours, used to restore the unsent state.
         */
        private ColorStateList subtotalColors;

        public DispatchTaskViewHolder(View itemView) {
            super(itemView);
            // Returns before binding when the type reports 1, leaving binding and subtotalColors
            // null.
            if (getItemViewType() == 1) {
                return;
            }
            binding = DataBindingUtil.bind(itemView);
            // Captured before any bind recolours the view, so this holds the layout default.
            subtotalColors = binding.tvSubtotal.getTextColors();

            binding.tvSubtotal.setVisibility(View.VISIBLE);
            binding.rlvList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            // Each listener reads the holder's data field when tapped, not when it is registered,
            // so it always acts on the row currently bound.
            binding.rlBottomView.setOnClickListener(v -> {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction("详情", data);
                }
            });

            binding.includeOperation.rlRight.setOnClickListener(v -> {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction(binding.includeOperation.tvRight.getText().toString().trim(), data);
                }
            });

            binding.includeOperation.rlCenter.setOnClickListener(v -> {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction("拍照签收", data);
                }
            });

            binding.includeOperation.rlLeft.setOnClickListener(v -> {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction("异常", data);
                }
            });

            binding.rlOperationView.setOnClickListener(v -> {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction("拨打电话", data);
                }
            });

            binding.rlTitleView.setOnClickListener(v -> {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction("发送短信", data);
                }
            });

            // Builds the menu for this holder's current row each time it opens. The shared popup
            // forwards the menu title together with the data passed to setData.
            binding.ivRemarkIcon.setOnClickListener(v -> {
                if (popupMenu == null) {
                    popupMenu = new MenuPopupWindow(binding.ivRemarkIcon.getContext());
                    popupMenu.setOnMenuItemClickListener((position, menuItem, menuData) -> {
                        if (itemActionListener != null) {
                            itemActionListener.onItemAction(menuItem.title, menuData);
                        }
                    });
                }
                popupMenu.setData(buildMenuItems(data), data);
                popupMenu.show(false, binding.ivRemarkIcon);
            });

            binding.ivAddIcon.setOnClickListener(v -> {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction("选择数据", data);
                }
            });

            binding.tvTotal.setOnClickListener(v -> {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction("入仓", data);
                }
            });
        }

        /**
         * Builds the popup menu from sendType. Type 1 gives transfer, return and label reprint,
         * plus customer pickup unless the row is evaluated (3 or 4 items). Type 2 gives return,
         * reprint and home delivery (3 items). Any other type gives an empty list.
         */
        public List<MenuAdapter.MenuItem> buildMenuItems(DalsaVioUiData data) {
            List<MenuAdapter.MenuItem> items = new ArrayList<>();
            int sendType = data.sendType;
            if (sendType == 1) {
                items.add(new MenuAdapter.MenuItem(R.drawable.svg_transfer_black, "交给他"));
                items.add(new MenuAdapter.MenuItem(R.drawable.svg_dispatch_return, "退回"));
                items.add(new MenuAdapter.MenuItem(R.drawable.svg_print_label, "标签补打"));
                if (!data.isEvaluate()) {
                    items.add(new MenuAdapter.MenuItem(R.drawable.svg_dispatch_type_black, "客户自提"));
                }
            } else if (sendType == 2) {
                items.add(new MenuAdapter.MenuItem(R.drawable.svg_dispatch_return, "退回"));
                items.add(new MenuAdapter.MenuItem(R.drawable.svg_print_label, "标签补打"));
                items.add(new MenuAdapter.MenuItem(R.drawable.svg_dispatch_type_black, "派件上门"));
            }
            return items;
        }
    }
}
