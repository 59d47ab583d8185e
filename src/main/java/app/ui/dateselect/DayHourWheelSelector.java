/*
 * Two-wheel date picker bounded by a start and end date. dayWheel lists months as yyyy年MM月, newest
 * first. hourWheel lists the selected month's days using the pattern 00日, trimmed to the range in
 * the first and last month. refresh rebuilds both wheels, and the month listener rebuilds only the
 * day list.
 */
package app.ui.dateselect;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.sf.mylibrary.R;

import app.common.DateUtils;
import app.common.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

// 自制日期选择控件
public class DayHourWheelSelector {

    private String datePattern = "yyyy年MM月";
    private WheelView dayWheel;
    private WheelView hourWheel;

    private List<String> dataList;
    private Date startDate;
    private Date endDate;
    private View rootView;

    public DayHourWheelSelector(View rootView) {
        this.rootView = rootView;
        bindViews();
        refresh();
    }

    /**
     * Index 0 is the end month, so its days stop at the end date's day. The last index is the
     * start month, so its days begin at the start date's day. A range inside one month applies
     * both limits. Example: a start on the 20th gives 20日 onward for the last entry.
     */
    private List<String> buildHours(int index, String month) {
        // 第一项是结束日期所在月份，最后一项是开始日期所在月份
        boolean first_date = index == 0;
        // Reads dataList, so buildDays must run first.
        boolean last_date = index == dataList.size() - 1;

        Date monthDate = DateUtils.parseDate(month, datePattern);
        int minDay = 1;

        if (last_date) {
            minDay = DateUtils.getCalendarField(startDate, Calendar.DAY_OF_MONTH);
        }
        int maxDay = first_date
                ? DateUtils.getCalendarField(endDate, Calendar.DAY_OF_MONTH)
                : DateUtils.getMaxDayOfMonth(monthDate);

        List<String> dayList = new ArrayList<>();
        for (int i = minDay; i <= maxDay; i++) {
            dayList.add(formatDayLabel(i));
        }
        return dayList;
    }

    private String formatDayLabel(int day) {
        return StringUtils.formatInt(day, "00日");
    }

    private List<String> buildDays() {
        // With monthCount 2 and an end date in June, the loop adds offsets 0, -1 and -2, giving
        // June, May, April. The day is set to 1 first, so each step lands inside its target month.
        int monthCount = DateUtils.monthsBetween(startDate, endDate);
        dataList = new ArrayList<>();
        for (int index = monthCount; index >= 0; index--) {
            Calendar month = Calendar.getInstance();
            month.setTime(endDate);
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, -monthCount + index);
            dataList.add(DateUtils.formatDate(month.getTime(), datePattern));
        }
        return dataList;
    }

    private void refresh() {
        // Missing dates fall back to a start from formatMonthsAheadNextDay(-4, ...) and an end of
        // now, so setDateRange with nulls also uses these.
        if (startDate == null) {
            startDate = DateUtils.parseDate(DateUtils.formatMonthsAheadNextDay(-4, "yyyy-MM-dd"), "yyyy-MM-dd");
        }
        if (endDate == null) {
            endDate = new Date();
        }

        dayWheel.setCyclic(false);
        ArrayWheelAdapter<String> dayAdapter = new ArrayWheelAdapter<>(buildDays());
        dayWheel.setAdapter(dayAdapter);
        dayWheel.setCurrentItem(0);

        hourWheel.setCyclic(false);
        List<String> dayList = buildHours(0, this.dataList.get(0));
        ArrayWheelAdapter<String> hourAdapter = new ArrayWheelAdapter<>(dayList);
        hourWheel.setAdapter(hourAdapter);
        // Selects the last day of the newest month, which is the end date's day.
        hourWheel.setCurrentItem(dayList.size() - 1);
    }

    private void bindViews() {
        dayWheel = rootView.findViewById(R.id.day);
        hourWheel = rootView.findViewById(R.id.hour);

        // Only the day list is rebuilt when the month changes; the second wheel keeps the selected
        // day when it exists in the new list, otherwise the nearest day in range.
        dayWheel.setOnItemSelectedListener(index -> {
            List<String> dayList = buildHours(index, this.dataList.get(index));

            String selectedDay = String.valueOf(hourWheel.getAdapter().getItem(hourWheel.getCurrentItem()));
            int dayIndex = dayList.indexOf(selectedDay);
            if (dayIndex < 0) {
                // Labels are compared as strings, which follows day order for equal-width labels.
                // A selected 31日 moving to a 30-day month lands on 30日; 03日 moving into a start
                // month that begins at 15日 lands on 15日.
                dayIndex = selectedDay.compareTo(dayList.get(0)) < 0 ? 0 : dayList.size() - 1;
            }
            ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(dayList);
            hourWheel.setAdapter(adapter);
            hourWheel.setCurrentItem(dayIndex);
        });
    }

    public String getSelectedDate() {
        Object day = dayWheel.getAdapter().getItem(dayWheel.getCurrentItem());
        Object hour = hourWheel.getAdapter().getItem(hourWheel.getCurrentItem());
        // The month label plus the day label form one string matching yyyy年MM月dd日, which is then
        // reformatted.
        Date formatDate = DateUtils.parseDate(day.toString() + hour.toString(), "yyyy年MM月dd日");
        return DateUtils.formatDate(formatDate, "yyyy-MM-dd");
    }

    public void setDateRange(Date startDate, Date endDate) {
        this.endDate = endDate;
        this.startDate = startDate;
        refresh();
    }
}
