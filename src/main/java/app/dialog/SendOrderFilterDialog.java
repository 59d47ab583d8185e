/*
 * Builds the filters for a send-order query in a drawer that opens from the right. setStatusType
 * must be called before setData and submit, since both call statusType.equals. setData copies a
 * QuerySendOrder into the controls: date preset and range, SMS notice status, and grids of
 * companies, networks, clerks and either pending or shipped statuses. submit validates the dates,
 * writes every control back into that same QuerySendOrder instance and passes it to onSubmit
 * before dismissing. Reset clears the selections, switches to the last-week preset, drops the SMS
 * filter and submits at once. dateType and smsNoticeStatus carry the preset and SMS choices
 * between these calls.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sf.api.bean.AllStatus;
import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.utils.view.SpaceItemDecoration;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseStatusFilterBinding;

import app.adapter.SelectTextAdapter;
import app.common.DateUtils;
import app.common.ToastUtils;
import app.common.ViewUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

import java.util.Date;
import java.util.List;

public abstract class SendOrderFilterDialog extends BaseDialog {
    /**
     * The adapters are built lazily by setData, pendingAdapter only when statusType is 待出库 and
     * shippedAdapter only when it is 已出库, so any may still be null and submit and reset check each
     * one.
     */
    private SelectTextAdapter<QueryExpressCompanyList> companyAdapter;
    private SelectTextAdapter<NetworkInfoBean> networkAdapter;
    private SelectTextAdapter<ClerkBean> clerkAdapter;
    private SelectTextAdapter<AllStatus> pendingAdapter;
    private SelectTextAdapter<AllStatus> shippedAdapter;

    private BaseStatusFilterBinding binding;
    // 快速日期选择的类型
    private int dateType;
    // 时间选择
    private DateSelectDialog dateDialog;
    // 用于记录状态信息
    private int smsNoticeStatus = -1;
    // 数据结构
    private QuerySendOrder order;
    // 用于判断待出库和已出库的信息展示
    private String statusType;

    public SendOrderFilterDialog(Context context) {
        super(context, R.style.dialog_style_two);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_right_select_new, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 0.8f, 1f, Gravity.RIGHT);
        bindListeners();
    }

    private void showDatePicker(String content) {
        // The date picker is created once and reused; the label passed in becomes its tag before
        // each show.
        if (dateDialog == null) {
            dateDialog = new DateSelectDialog(getContext()) {
                @Override
                protected void onConfirm(String selectName, String dateStr) {
                    // A name of 开始时间 writes the start field; any other name writes the end field.
                    if ("开始时间".equals(selectName)) {
                        String endDateStr = binding.endDate.getText().toString().trim();
                        // The range check runs before the picked date is written and may overwrite
                        // the opposite field to keep the span within 31 days.
                        checkDateRange(true, dateStr, endDateStr);
                        binding.startDate.setText(dateStr);
                    } else {
                        String startDateStr = binding.startDate.getText().toString().trim();
                        checkDateRange(false, dateStr, startDateStr);
                        binding.endDate.setText(dateStr);
                    }
                    dismiss();
                }
            };
        }
        dateDialog.setTag(content);
        dateDialog.show();
    }

    private void submit() {
        String startTime = binding.startDate.getText().toString().trim();
        String endTime = binding.endDate.getText().toString().trim();
        // Both dates are required; they are parsed with the yyyy-MM-dd pattern.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            Toast.makeText(getContext(), "请先确定查询的开始和结束时间", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Date startDate = DateUtils.parseDate(startTime, "yyyy-MM-dd");
            Date endDate = DateUtils.parseDate(endTime, "yyyy-MM-dd");
            // Start and end on the same day pass; only a start later than the end is rejected.
            if (startDate.getTime() > endDate.getTime()) {
                ToastUtils.getInstance().showToast("开始时间应该小于等于结束时间");
                return;
            }
        }
        // 其他信息
        QueryExpressCompanyList company = null;
        NetworkInfoBean network = null;
        ClerkBean clerk = null;
        AllStatus allStatus = null;
        AllStatus allStatus1 = null;
        // Each selection stays null when setData never created its adapter.
        if (companyAdapter != null) {
            company = companyAdapter.getSelectedItem();
        }
        if (networkAdapter != null) {
            network = networkAdapter.getSelectedItem();
        }
        if (clerkAdapter != null) {
            clerk = clerkAdapter.getSelectedItem();
        }
        if (pendingAdapter != null) {
            allStatus = pendingAdapter.getSelectedItem();
        }
        if (shippedAdapter != null) {
            allStatus1 = shippedAdapter.getSelectedItem();
        }
        // order is the instance stored by setData, so setData must have run; its fields are
        // overwritten here and the same object goes to onSubmit.
        order.inputStoreStartTime = startTime;
        order.inputStoreEndTime = endTime;
        order.company = company;
        order.networkInfo = network;
        order.clerkInfo = clerk;
        order.allStatus = allStatus;
        order.allStatus1 = allStatus1;
        //设置状态
        if (allStatus != null && statusType.equals("待出库")) {
            order.waitDeliveredStatus = allStatus.statusId;
            order.alreadyTakeStatus = null;
        } else if (allStatus1 != null && statusType.equals("已出库")) {
            order.alreadyTakeStatus = allStatus1.statusId;
            order.waitDeliveredStatus = null;
        } else {
            order.waitDeliveredStatus = null;
            order.alreadyTakeStatus = null;
        }
        //设置订单类型
        if (binding.orderTypeOne.isSelected()) {
            order.orderType = 1;
        } else if (binding.orderTypeTwo.isSelected()) {
            order.orderType = 2;
        } else {
            order.orderType = null;
        }
        // 开启短信通知状态
        if (smsNoticeStatus != -1) {
            order.smsNoticeStatus = String.valueOf(smsNoticeStatus);
        } else {
            order.smsNoticeStatus = null;
        }
        // 快速查询方式
        order.dateType = dateType;
        // onSubmit runs while the drawer is still showing; dismiss follows.
        onSubmit(order);
        dismiss();
    }

    private void bindListeners() {
        binding.tabAll.setSelected(true);

        // Preset indexes for selectDateType: 1 today, 2 last week, 3 this month, 4 last month.
        binding.tabToday.setOnClickListener(v -> selectDateType(1));
        binding.tabLastWeek.setOnClickListener(v -> selectDateType(2));
        binding.tabThisMonth.setOnClickListener(v -> selectDateType(3));
        binding.tabLastMonth.setOnClickListener(v -> selectDateType(4));

        // The index is the sms notice status sent with the query: 1 sent successfully, 2 failed,
        // 3 not notified.
        binding.smsNotice2.setOnClickListener(v -> selectSmsNotice(2));
        binding.smsNotice1.setOnClickListener(v -> selectSmsNotice(1));
        binding.smsNotice3.setOnClickListener(v -> selectSmsNotice(3));

        binding.startDate.setOnClickListener(v -> showDatePicker("开始时间"));
        binding.endDate.setOnClickListener(v -> showDatePicker("结束时间"));

        // Reset clears every existing adapter's selection and both order type buttons, then
        // submits right away instead of waiting for confirm.
        binding.resetButton.setOnClickListener(v -> {
            if (companyAdapter != null) {
                companyAdapter.setSelectedItem(null);
            }
            if (networkAdapter != null) {
                networkAdapter.setSelectedItem(null);
            }
            if (clerkAdapter != null) {
                clerkAdapter.setSelectedItem(null);
            }
            if (pendingAdapter != null) {
                pendingAdapter.setSelectedItem(null);
            }
            if (shippedAdapter != null) {
                shippedAdapter.setSelectedItem(null);
            }

            binding.orderTypeOne.setSelected(false);
            binding.orderTypeTwo.setSelected(false);
            // dateType is cleared first so that selectDateType always rewrites the date fields,
            // even when the last-week tab is already active.
            dateType = 0;
            selectDateType(2);
            // Always ends at -1: if the status is already -1 the toggle sets -1, otherwise -1
            // differs and is stored; either way all three chips are cleared.
            selectSmsNotice(-1);
            submit();
        });

        binding.confirmButton.setOnClickListener(v -> submit());
        // Tapping toggles this button; turning it on turns the other off, so at most one order
        // type is selected, and both may be off.
        binding.orderTypeOne.setOnClickListener(v -> {
            binding.orderTypeOne.setSelected(!binding.orderTypeOne.isSelected());
            if (binding.orderTypeOne.isSelected()) {
                binding.orderTypeTwo.setSelected(false);
            }
        });
        binding.orderTypeTwo.setOnClickListener(v -> {
            binding.orderTypeTwo.setSelected(!binding.orderTypeTwo.isSelected());
            if (binding.orderTypeTwo.isSelected()) {
                binding.orderTypeOne.setSelected(false);
            }
        });
    }

    /**
     * 选择日期时，校验输入的日期是否符合要求
     */
    private void checkDateRange(boolean isSelectStart, String dateStr, String otherDate) {
        // Checks only when both dates are present. When daysBetween reports more than 31 days, a
        // toast appears and the opposite field is moved to 30 days from the picked date: 30 days
        // after it when choosing a start, 30 days before it when choosing an end. The caller then
        // writes the picked date itself.
        if (!TextUtils.isEmpty(dateStr) && !TextUtils.isEmpty(otherDate)) {
            Date date = DateUtils.parseDate(dateStr, "yyyy-MM-dd");
            int diff = DateUtils.daysBetween(date, DateUtils.parseDate(otherDate, "yyyy-MM-dd"));
            if (diff > 31) {
                Toast.makeText(getContext(), "时间跨度不可超过31天", Toast.LENGTH_SHORT).show();
                if (isSelectStart) {
                    binding.endDate.setText(DateUtils.formatDateOffsetDays(date, 30, "yyyy-MM-dd"));
                } else {
                    binding.startDate.setText(DateUtils.formatDateOffsetDays(date, -30, "yyyy-MM-dd"));
                }
            }
        }// 有一个控件为空，就不再校验
    }

    /**
     * 点击短信通知状态控件
     */
    private void selectSmsNotice(int index) {
        // Tapping the active chip again clears the filter; e.g. with status 1, tapping smsNotice1
        // gives -1 and all chips off, while tapping smsNotice3 gives 3.
        if (smsNoticeStatus == index) {
            smsNoticeStatus = -1;
        } else {
            smsNoticeStatus = index;
        }
        switch (smsNoticeStatus) {
            case 1:
                // setSmsSelected takes its flags in the order smsNotice2, smsNotice1, smsNotice3,
                // so status 1 sets only the second argument.
                setSmsSelected(false, true, false);
                break;
            case 2:
                setSmsSelected(true, false, false);
                break;
            case 3:
                setSmsSelected(false, false, true);
                break;
            default:        // 为-1等情况
                setSmsSelected(false, false, false);
                break;
        }
    }

    /**
     * 点击时间选择器
     */
    private void selectDateType(int index) {
        // Returns early when the preset is unchanged, so tapping the active tab neither deselects
        // it nor refreshes its dates.
        if (dateType == index) {
            return;
        }
        dateType = index;
        switch (index) {
            case 1: {   //日
                setDateTypeSelected(true, false, false, false);
                String strToday = DateUtils.formatNow("yyyy-MM-dd");
                setDateRange(strToday, strToday);
            }
            break;
            case 2: {   //周
                setDateTypeSelected(false, true, false, false);
                // The start uses a day offset of -6 and the end is today, seven days when both
                // ends are counted.
                String startTime = DateUtils.formatDaysOffset(-6, "yyyy-MM-dd");
                String endTime = DateUtils.formatNow("yyyy-MM-dd");
                setDateRange(startTime, endTime);
            }
            break;
            case 3: {   //月
                setDateTypeSelected(false, false, true, false);
                String startTime = DateUtils.formatMonthStart(0, "yyyy-MM-dd");
                String endTime = DateUtils.formatNow("yyyy-MM-dd");
                setDateRange(startTime, endTime);
            }
            break;
            case 4: {
                setDateTypeSelected(false, false, false, true);
                String startTime = DateUtils.formatMonthStart(-1, "yyyy-MM-dd");
                // Both ends of the last-month range come from DateUtils with a month offset of -1.
                String endTime = DateUtils.formatMonthsAheadNextDay(-1, "yyyy-MM-dd");
                setDateRange(startTime, endTime);
                break;
            }
            // Any other value, including 0, clears the tabs and both dates, so submit rejects the
            // query until dates are picked.
            default: {  //自定义
                setDateTypeSelected(false, false, false, false);
                setDateRange("", "");
            }
            break;
        }
    }

    private void setDateTypeSelected(boolean isToday, boolean isLastWeek, boolean isThisMonth, boolean isLastMonth) {
        binding.tabToday.setSelected(isToday);
        binding.tabLastWeek.setSelected(isLastWeek);
        binding.tabThisMonth.setSelected(isThisMonth);
        binding.tabLastMonth.setSelected(isLastMonth);
    }

    private void setSmsSelected(boolean isNoticeFailed, boolean isNoticeSuccess, boolean isNotNotified) {
        binding.smsNotice2.setSelected(isNoticeFailed);
        binding.smsNotice1.setSelected(isNoticeSuccess);
        binding.smsNotice3.setSelected(isNotNotified);
    }

    public void setResultVisible(boolean visible) {
        // The result and bottom layouts are shown or hidden together.
        binding.resultLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setData(QuerySendOrder order,
                        List<QueryExpressCompanyList> companyList,
                        List<NetworkInfoBean> networkInfos,
                        List<ClerkBean> clerkBeans,
                        List<AllStatus> pendingList,
                        List<AllStatus> shippedList) {
        this.order = order;
        // smsNoticeStatus must be null or an integer string, since Integer.parseInt throws
        // NumberFormatException on anything else.
        int notice = -1;
        if (order.smsNoticeStatus != null) {
            notice = Integer.parseInt(order.smsNoticeStatus);
        }
        // The preset fills its own range first, then the stored start and end dates, when both
        // exist, override it. If order.dateType matches the current dateType, selectDateType
        // returns early and only the stored dates apply.
        selectDateType(order.dateType);
        if (!TextUtils.isEmpty(order.inputStoreStartTime) && !TextUtils.isEmpty(order.inputStoreEndTime)) {
            setDateRange(order.inputStoreStartTime, order.inputStoreEndTime);
        }


        // Reset to -1 first so the toggle in selectSmsNotice cannot cancel the stored value; a
        // previous 2 and a stored 2 would otherwise give -1.
        smsNoticeStatus = -1;
        selectSmsNotice(notice);

        // The first call only builds the grid from the list; later calls pass the order's saved
        // choice to setSelectedItem and then hand the new list to setData.
        if (companyAdapter == null) {
            companyAdapter = new SelectTextAdapter<>(getContext(), companyList);
            binding.recyclerCompany.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.recyclerCompany.addItemDecoration(new SpaceItemDecoration(ViewUtils.getDimensionPixelSize2(R.dimen.dp_10)));
            binding.recyclerCompany.setAdapter(companyAdapter);
        } else {
            companyAdapter.setSelectedItem(order.company);
            companyAdapter.setData(companyList);
        }

        if (networkAdapter == null) {
            networkAdapter = new SelectTextAdapter<>(getContext(), networkInfos);
            binding.recyclerNetwork.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.recyclerNetwork.addItemDecoration(new SpaceItemDecoration(ViewUtils.getDimensionPixelSize2(R.dimen.dp_10)));
            binding.recyclerNetwork.setAdapter(networkAdapter);
        } else {
            networkAdapter.setSelectedItem(order.networkInfo);
            networkAdapter.setData(networkInfos);
        }

        if (clerkAdapter == null) {
            clerkAdapter = new SelectTextAdapter<>(getContext(), clerkBeans);
            binding.recyclerClerk.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.recyclerClerk.addItemDecoration(new SpaceItemDecoration(ViewUtils.getDimensionPixelSize2(R.dimen.dp_10)));
            binding.recyclerClerk.setAdapter(clerkAdapter);
        } else {
            clerkAdapter.setSelectedItem(order.clerkInfo);
            clerkAdapter.setData(clerkBeans);
        }

        // 根据查询的是待出库还是已出库显示不同的控件
        if (statusType.equals("待出库")) {
            binding.statusLayout.setVisibility(View.VISIBLE);
            if (pendingAdapter == null) {
                binding.recyclerPending.setVisibility(View.VISIBLE);
                binding.recyclerShipped.setVisibility(View.GONE);
                pendingAdapter = new SelectTextAdapter<>(getContext(), pendingList);
                binding.recyclerPending.setLayoutManager(new GridLayoutManager(getContext(), 2));
                binding.recyclerPending.addItemDecoration(new SpaceItemDecoration(ViewUtils.getDimensionPixelSize2(R.dimen.dp_10)));
                binding.recyclerPending.setAdapter(pendingAdapter);
            } else {
                binding.recyclerPending.setVisibility(View.VISIBLE);
                binding.recyclerShipped.setVisibility(View.GONE);
                pendingAdapter.setSelectedItem(order.allStatus);
                pendingAdapter.setData(pendingList);
            }
        } else if (statusType.equals("已出库")) {
            binding.statusLayout.setVisibility(View.VISIBLE);
            if (shippedAdapter == null) {
                binding.recyclerShipped.setVisibility(View.VISIBLE);
                binding.recyclerPending.setVisibility(View.GONE);
                shippedAdapter = new SelectTextAdapter<>(getContext(), shippedList);
                binding.recyclerShipped.setLayoutManager(new GridLayoutManager(getContext(), 2));
                binding.recyclerShipped.addItemDecoration(new SpaceItemDecoration(ViewUtils.getDimensionPixelSize2(R.dimen.dp_10)));
                binding.recyclerShipped.setAdapter(shippedAdapter);
            } else {
                binding.recyclerShipped.setVisibility(View.VISIBLE);
                binding.recyclerPending.setVisibility(View.GONE);
                shippedAdapter.setSelectedItem(order.allStatus1);
                shippedAdapter.setData(shippedList);
            }
        } else {
            binding.recyclerShipped.setVisibility(View.GONE);
            binding.statusLayout.setVisibility(View.GONE);
            binding.recyclerPending.setVisibility(View.GONE);
        }
    }

    public void setDateRange(String startTime, String endTime) {
        // Writes both date fields directly, leaving dateType and the tab highlight unchanged.
        binding.startDate.setText(startTime);
        binding.endDate.setText(endTime);
    }

    /**
     * Receives the same QuerySendOrder instance given to setData, already updated by submit.
     */
    public abstract void onSubmit(QuerySendOrder queryOrder);

    // 查询的类型
    public void setStatusType(String statusType) {
        // Required before setData, submit and reset, which all call equals on this value.
        this.statusType = statusType;
    }
}
