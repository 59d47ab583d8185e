/*
 * Right-side date filter panel that lets the user pick today, yesterday, the day before yesterday
 * or a custom start and end date. It reports the choice as a type code with yyyy-MM-dd strings.
 * The chosen option lives only in the selected state of the four option views, which
 * selectQuickDate sets. onClick routes taps there or to the date picker, and the confirm listener
 * reads that state back to build the range. applyDateSelection restores a previous choice and is
 * the only place that sets limitRange, which otherwise stays false.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.DateFilterBinding;

import app.common.DateUtils;
import app.common.ToastUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

import java.util.Date;

public abstract class BusinessStatisticsDialog extends BaseDialog implements View.OnClickListener {

    private DateFilterBinding binding;
    /**
     * When true, showDatePicker gives the picker a lower and upper bound instead of only a tag.
     */
    private boolean limitRange;
    private DateSelectDialog datePicker; //时间选择的dialog
    /**
     * Last confirmed or restored range. It is written on confirm and by applyDateSelection, and
     * passed to onDateSelected.
     */
    private String startDate ="";
    private String endDate= "";

    public BusinessStatisticsDialog(Context context) {
        super(context, R.style.dialog_style_two);
        // The binding is kept because every handler reads and writes the option views and date
        // texts through it.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_business_statistics_right,
                null,
                false
        );
        ActionDialog.showWithLayout(this, binding.getRoot(), 0.8f, 1.0f, Gravity.RIGHT);
        setListeners();
    }


    private void setListeners() {
        binding.todayText.setOnClickListener(this);
        binding.yesterdayText.setOnClickListener(this);
        binding.beforeYesterdayText.setOnClickListener(this);
        binding.startDateText.setOnClickListener(this);
        binding.endDateText.setOnClickListener(this);
        binding.customText.setOnClickListener(this);
        binding.resetText.setOnClickListener(this);
       binding.confirmText.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The checks run in this order, but selectQuickDate marks at most one option, so
               // only one branch can match. The type codes passed on are 1 today, 2 yesterday, 3
               // day before yesterday and 4 custom.
               if (binding.customText.isSelected()){
                   startDate = binding.startDateText.getText().toString();
                   endDate = binding.endDateText.getText().toString();
                   if (TextUtils.isEmpty(startDate)||TextUtils.isEmpty(endDate)){
                       ToastUtils.getInstance().showToast("请选择开始日期和结束日期");
                       return;
                   }
                   // Both strings come from the picker in yyyy-MM-dd, so equal days pass and only
                   // a start later than the end is refused. For example, a start one day after the
                   // end shows the toast and keeps the panel open.
                   Date st = DateUtils.parseDate(startDate,"yyyy-MM-dd");
                   Date et = DateUtils.parseDate(endDate,"yyyy-MM-dd");
                   if (st.getTime()> et.getTime()){
                       ToastUtils.getInstance().showToast("开始时间应该小于结束时间");
                       return;
                   }else {
                       onDateSelected(4, startDate, endDate);
                   }
               }else if (binding.todayText.isSelected()){
                   startDate = DateUtils.formatNow("yyyy-MM-dd");
                   endDate = DateUtils.formatNow("yyyy-MM-dd");
                   onDateSelected(1, startDate, endDate);
               }else if (binding.yesterdayText.isSelected()){
                   // Yesterday and the day before are single-day ranges: start and end are the
                   // same date, one or two days before now.
                   startDate = DateUtils.formatDaysFromNow(-1,"yyyy-MM-dd");
                   endDate = startDate;
                   onDateSelected(2, startDate, endDate);
               }else if (binding.beforeYesterdayText.isSelected()){
                   startDate = DateUtils.formatDaysFromNow(-2,"yyyy-MM-dd");
                   endDate = startDate;
                   onDateSelected(3, startDate, endDate);
               }else{
                   // With no option marked, the toast is shown and the panel stays open.
                   ToastUtils.getInstance().showToast("请选择统计时间");
                   return;
               }
               // Reached only after a successful onDateSelected call, because every rejected
               // branch returns before it.
               dismiss();
           }
       });
    }

    // 检测日期的间隔，如果超过31天，如果用户选择的是开始时间，end text 则会变30天以后的日期。如果用户选择的是结束时间，开始时间就会退回到前30天。
    private void checkDateRange(boolean userSelectStartDate, String startDate, String endDate) {
        // An empty side means there is no range to check yet.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return;
        }
        Date st = DateUtils.parseDate(startDate, "yyyy-MM-dd");
        long rangeDays = DateUtils.daysBetween(st, DateUtils.parseDate(endDate, "yyyy-MM-dd"));
        // More than 31 days shows the toast and moves the other field to 30 days from st. After
        // picking a start, the end becomes start plus 30. After picking an end, st holds that new
        // end and the start becomes end minus 30.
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
     * Marks exactly one option for types 1 to 4 and none for any other value. The custom date
     * fields are visible only for type 4, and the quick options hide them but leave their text.
     */
    private void selectQuickDate(int type) {
        if (type == 1) {
            binding.todayText.setSelected(true);
            binding.yesterdayText.setSelected(false);
            binding.beforeYesterdayText.setSelected(false);
            binding.customText.setSelected(false);
            binding.customDateLayout.setVisibility(View.GONE);
        } else if (type == 2){
            binding.todayText.setSelected(false);
            binding.yesterdayText.setSelected(true);
            binding.beforeYesterdayText.setSelected(false);
            binding.customText.setSelected(false);
            binding.customDateLayout.setVisibility(View.GONE);
        } else if (type == 3){
            binding.todayText.setSelected(false);
            binding.yesterdayText.setSelected(false);
            binding.beforeYesterdayText.setSelected(true);
            binding.customText.setSelected(false);
            binding.customDateLayout.setVisibility(View.GONE);
        } else if (type == 4){
            binding.todayText.setSelected(false);
            binding.yesterdayText.setSelected(false);
            binding.beforeYesterdayText.setSelected(false);
            binding.customText.setSelected(true);
            binding.customDateLayout.setVisibility(View.VISIBLE);
        } else {
            binding.todayText.setSelected(false);
            binding.yesterdayText.setSelected(false);
            binding.beforeYesterdayText.setSelected(false);
            binding.customText.setSelected(false);
            binding.customDateLayout.setVisibility(View.GONE);
        }
    }

    private void showDatePicker(String item) {
        if (datePicker == null) {
            // The picker is created once and reused. Its onConfirm writes into whichever date text
            // matches the tag set on this call.
            datePicker = new DateSelectDialog(getContext()) {

                @Override
                protected void onConfirm(String itemText, String selectedDate) {
                    String startDate = binding.startDateText.getText().toString().trim();
                    String endDate = binding.endDateText.getText().toString().trim();
                    // checkDateRange runs before the picked text is written and may rewrite the
                    // opposite field. The picked field then gets the chosen date.
                    if ("开始时间".equals(itemText)) {
                        checkDateRange(true, selectedDate, endDate);
                        binding.startDateText.setText(selectedDate);
                    } else {
                        checkDateRange(false, selectedDate, startDate);
                        binding.endDateText.setText(selectedDate);

                    }
                    // Inside the anonymous picker, dismiss closes the picker, not this panel.
                    dismiss();
                }
            };
        }
        // The lower bound is the date produced by DateUtils.formatMonthsAheadNextDay(-4, ...),
        // parsed back to a Date, and the upper bound is the current time.
        if (limitRange) {
            datePicker.setTagAndRange(item,
                    DateUtils.parseDate(DateUtils.formatMonthsAheadNextDay(-4, "yyyy-MM-dd"), "yyyy-MM-dd"),
                    new Date());
        } else {
            datePicker.setTag(item);
        }
        datePicker.show();
    }

    protected abstract void onDateSelected(int type, String startDate, String endDate);

    protected abstract void onReset();

    /**
     * The fields feed the next confirm, and selectQuickDate re-marks the option. Only type 4
     * copies the dates into the custom texts, because the quick options compute their dates on
     * confirm.
     */
    public void applyDateSelection(int selectedType, String startDate, String endDate, boolean limitRange) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.limitRange = limitRange;
        selectQuickDate(selectedType);
        if (selectedType == 4) {
            binding.startDateText.setText(this.startDate);
            binding.endDateText.setText(this.endDate);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvToday) {
            selectQuickDate(1);
        } else if (v.getId() == R.id.tvYesterday) {
            selectQuickDate(2);
        } else if (v.getId() == R.id.tvBeforeYesterday) {
            selectQuickDate(3);
        } else if (v.getId() == R.id.tvCustom) {
            selectQuickDate(4);
        } else if (v.getId() == R.id.tvStartDate) {
            showDatePicker("开始时间");
        } else if (v.getId() == R.id.tvEndDate) {
            showDatePicker("结束时间");
        } else if (v.getId() == R.id.tvReset) {
                onReset();
                dismiss();
        }
    }
}
