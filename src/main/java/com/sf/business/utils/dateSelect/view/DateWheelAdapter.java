package com.sf.business.utils.dateSelect.view;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The days from the start date on, one a step: index 0 is the start date's day, index 1 the next
 * day, and so on for DAY_COUNT days.
 */
public class DateWheelAdapter implements WheelAdapter {
    private static final int DAY_COUNT = 30;
    private static final String LABEL_PATTERN = "MM月dd日 E";

    private final Date startDate;

    public DateWheelAdapter(Date startDate) {
        this.startDate = startDate;
    }

    public Date getDate(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.DAY_OF_MONTH, index);
        return calendar.getTime();
    }

    /**
     * The day at index written with pattern, for example "yyyy-MM-dd".
     */
    public String formatDate(int index, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(getDate(index));
    }

    @Override
    public int getItemsCount() {
        return DAY_COUNT;
    }

    @Override
    public String getItemText(int index) {
        return formatDate(index, LABEL_PATTERN);
    }

    @Override
    public String getRawValue(int index) {
        return formatDate(index, "yyyy-MM-dd");
    }
}
