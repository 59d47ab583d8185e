/*
 * Right-side filter panel for a send-order query that collects a date range, an express company, a
 * network and a clerk. Submitting writes the dates, company, clerk and date type into the
 * QuerySendOrder given to bindData and hands that object to onSubmit. bindData must run before
 * confirm or reset, because it supplies the order object and creates the three adapters. The
 * quick-date options and the date picker both write into the same start and end texts that submit
 * reads back, so a later manual pick replaces the quick option's dates.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.utils.view.SpaceItemDecoration;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.TransferRightSelectBinding;

import app.adapter.SelectTextAdapter;
import app.common.DateUtils;
import app.common.ViewUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;
import app.ui.sort.SelectedItemComparator;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class TransferRightSelectDialog extends BaseDialog {

    private TransferRightSelectBinding binding;
    private DateSelectDialog datePicker; //时间选择的dialog
    private SelectTextAdapter<QueryExpressCompanyList> companyAdapter; // 物流公司adapter
    private SelectTextAdapter<NetworkInfoBean> networkAdapter; // 网点adapter
    private SelectTextAdapter<ClerkBean> clerkAdapter; // 业务员adapter

    /**
     * The order object from bindData. submit changes it in place and passes the same instance to
     * onSubmit.
     */
    private QuerySendOrder sendOrder;

    /**
     * Code of the last quick option applied, where 0 or any value outside 1 to 4 means none.
     * selectQuickDate does nothing when asked for this same code.
     */
    private int dateType;

    public TransferRightSelectDialog(Context context) {
        super(context, R.style.dialog_style_two);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_transfer_right_select,
                null,
                false
        );
        ActionDialog.showWithLayout(this, binding.getRoot(), 0.8f, 1.0f, Gravity.RIGHT);
        setListeners();
    }

    /**
     * Both dates must be filled. Company and clerk fall back to null when their adapters do not
     * exist yet.
     */
    private void submit() {
        String startDate = binding.startDateText.getText().toString().trim();
        String endDate = binding.endDateText.getText().toString().trim();
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) { // 如果时间选择框是空的
            Toast.makeText(getContext(), "请先确定查询的开始和结束时间", Toast.LENGTH_SHORT).show();
            return;
        }

        QueryExpressCompanyList company = companyAdapter == null ? null : companyAdapter.getSelectedItem(); // 获得选中的快递公司
        ClerkBean clerk = clerkAdapter == null ? null : clerkAdapter.getSelectedItem(); // 获得选中的业务员


        // The order is changed only after the date check passes, so a rejected submit leaves it
        // untouched.
        sendOrder.inputStoreStartTime = startDate;
        sendOrder.inputStoreEndTime = endDate;
        sendOrder.company = company;
        sendOrder.clerkInfo = clerk;
        sendOrder.dateType = dateType;

        onSubmit(sendOrder);

        dismiss();
    }

    private void setListeners() {

        binding.todayText.setOnClickListener(v -> selectQuickDate(1));
        binding.yesterdayText.setOnClickListener(v -> selectQuickDate(2));
        binding.beforeYesterdayText.setOnClickListener(v -> selectQuickDate(3));
        binding.customText.setOnClickListener(v -> selectQuickDate(4));

        binding.startDateText.setOnClickListener(v -> showDatePicker("开始时间"));
        binding.endDateText.setOnClickListener(v -> showDatePicker("结束时间"));

        // Reset clears the company, clerk and network choices, restores the range of option 2 and
        // then submits at once, so the subclass receives the cleared query.
        binding.resetText.setOnClickListener(v -> {
            if (companyAdapter != null)
                companyAdapter.setSelectedItem(null);
            if (clerkAdapter != null) {
                clerkAdapter.setSelectedItem(null);
            }
            if (networkAdapter != null) {
                networkAdapter.clearSelection();
            }

            // dateType is cleared first so that selectQuickDate always rewrites the date fields.
            dateType = 0;
            selectQuickDate(2);
            submit();
        });
        binding.confirmText.setOnClickListener(v -> submit());

        binding.searchInputView.setSearchTextListener((type, text) -> networkAdapter.filter(text));
    }

    // 检测日期的间隔，如果超过31天，如果用户选择的是开始时间，end text 则会变30天以后的日期。如果用户选择的是结束时间，开始时间就会退回到前30天。
    private void checkDateRange(boolean userSelectStartDate, String startDate, String endDate) {
        // An empty text on either side means there is nothing to compare yet.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return;
        }
        Date st = DateUtils.parseDate(startDate, "yyyy-MM-dd");
        long rangeDays = DateUtils.daysBetween(st, DateUtils.parseDate(endDate, "yyyy-MM-dd"));
        if (rangeDays > 31) {
            Toast.makeText(getContext(), "时间跨度不可超过31天", Toast.LENGTH_SHORT).show();
            if (userSelectStartDate) {
                binding.endDateText.setText(DateUtils.formatDateOffsetDays(st, 30, "yyyy-MM-dd"));
            } else {
                binding.startDateText.setText(DateUtils.formatDateOffsetDays(st, -30, "yyyy-MM-dd"));
            }
        }
    }

    /**
     * In this panel the four codes give these ranges: 1 is today to today, 2 is six days ago to
     * today (seven days inclusive), 3 is the start of the current month to today, and 4 is the
     * previous month from formatMonthStart(-1) to formatMonthEnd(-1). Any other code marks nothing
     * and empties both dates.
     */
    private void selectQuickDate(int type) {
        // Tapping the option that is already active returns early, so dates picked by hand after
        // it are not overwritten.
        if (this.dateType == type)
            return;
        this.dateType = type;
        switch (type) {
            case 1:
                setQuickSelected(true, false, false, false);
                setDateRange(DateUtils.formatNow("yyyy-MM-dd"), DateUtils.formatNow("yyyy-MM-dd"));
                break;
            case 2:
                setQuickSelected(false, true, false, false);
                setDateRange(DateUtils.formatDaysOffset(-6, "yyyy-MM-dd"), DateUtils.formatNow("yyyy-MM-dd"));
                break;
            case 3:
                setQuickSelected(false, false, true, false);
                setDateRange(DateUtils.formatMonthStart(0, "yyyy-MM-dd"), DateUtils.formatNow("yyyy-MM-dd"));
                break;
            case 4:
                setQuickSelected(false, false, false, true);
                setDateRange(DateUtils.formatMonthStart(-1, "yyyy-MM-dd"), DateUtils.formatMonthEnd(-1, "yyyy-MM-dd"));
                break;
            default:
                setQuickSelected(false, false, false, false);
                setDateRange("", "");
                break;
        }
    }

    private void setQuickSelected(boolean isToday, boolean isYesterday, boolean isBeforeYesterday, boolean isCustom) {
        binding.todayText.setSelected(isToday);
        binding.yesterdayText.setSelected(isYesterday);
        binding.beforeYesterdayText.setSelected(isBeforeYesterday);
        binding.customText.setSelected(isCustom);
    }

    private void showDatePicker(String item) {
        if (datePicker == null) {
            // Created once. Inside onConfirm, dismiss closes the picker itself. checkDateRange
            // runs before the picked field is written and may move the opposite field so the span
            // stays within 31 days.
            datePicker = new DateSelectDialog(getContext()) {

                @Override
                protected void onConfirm(String itemText, String selectedDate) {
                    String startDate = binding.startDateText.getText().toString().trim();
                    String endDate = binding.endDateText.getText().toString().trim();
                    if ("开始时间".equals(itemText)) {
                        checkDateRange(true, selectedDate, endDate);
                        binding.startDateText.setText(selectedDate);
                    } else {
                        checkDateRange(false, selectedDate, startDate);
                        binding.endDateText.setText(selectedDate);

                    }
                    dismiss();
                }
            };
        }
        datePicker.setTag(item);
        datePicker.show();
    }

    public abstract void onSubmit(QuerySendOrder sendOrder);

    /**
     * Applies the stored date type first, then overwrites the texts with the order's dates when
     * both are present. The first call builds each adapter with a two-column grid and spacing.
     * Later calls re-apply the order's selection and data, and only the network list is sorted
     * with SelectedItemComparator first.
     */
    public void bindData(QuerySendOrder querySendOrder, List<QueryExpressCompanyList> companys, List<NetworkInfoBean> networks, List<ClerkBean> clerks) {
        this.sendOrder = querySendOrder;
        selectQuickDate(querySendOrder.dateType);
        if (!TextUtils.isEmpty(querySendOrder.inputStoreStartTime) && !TextUtils.isEmpty(querySendOrder.inputStoreEndTime)) {
            binding.startDateText.setText(querySendOrder.inputStoreStartTime);
            binding.endDateText.setText(querySendOrder.inputStoreEndTime);
        }
        if (companyAdapter == null) {
            companyAdapter = new SelectTextAdapter<>(this.getContext(), companys);
            binding.companyRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
            binding.companyRecycler.addItemDecoration(new SpaceItemDecoration(ViewUtils.getDimensionPixelSize2(R.dimen.dp_10)));
            binding.companyRecycler.setAdapter(companyAdapter);
        } else {
            companyAdapter.setSelectedItem(querySendOrder.company);
            companyAdapter.setData(companys);
        }
        if (networkAdapter == null) {
            networkAdapter = new SelectTextAdapter<>(this.getContext(), networks, true);
            binding.networkRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
            binding.networkRecycler.addItemDecoration(new SpaceItemDecoration(ViewUtils.getDimensionPixelSize2(R.dimen.dp_10)));
            binding.networkRecycler.setAdapter(networkAdapter);
        } else {
            Collections.sort(networks, new SelectedItemComparator());
            networkAdapter.setSelectedItem(querySendOrder.networkInfo);
            networkAdapter.setData(networks);
        }
        if (clerkAdapter == null) {
            clerkAdapter = new SelectTextAdapter<>(this.getContext(), clerks);
            binding.clerkRecycler.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
            binding.clerkRecycler.addItemDecoration(new SpaceItemDecoration(ViewUtils.getDimensionPixelSize2(R.dimen.dp_10)));
            binding.clerkRecycler.setAdapter(clerkAdapter);
        } else {
            clerkAdapter.setSelectedItem(querySendOrder.clerkInfo);
            clerkAdapter.setData(clerks);
        }
    }

    /**
     * Only writes the two texts; dateType and the option marks stay as they are.
     */
    public void setDateRange(String startTime, String endTime) {

        binding.startDateText.setText(startTime);
        binding.endDateText.setText(endTime);
    }
}
