/*
 * Date helpers built on Calendar and SimpleDateFormat in the default locale. Most methods shift
 * the current time by days or months, optionally snap to the first or last day of a month, and
 * format the result through formatDate. Each call makes its own Calendar and formatter, so nothing
 * is shared between calls.
 */
package app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Counts days from year and day-of-year only, so the time of day is ignored.
     */
    public static int daysBetween(Date startDate, Date endDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(endDate);

        int startDayOfYear = startCal.get(Calendar.DAY_OF_YEAR);
        int endDayOfYear = endCal.get(Calendar.DAY_OF_YEAR);

        int startYear = startCal.get(Calendar.YEAR);
        int endYear = endCal.get(Calendar.YEAR);

        // When the start year is not earlier than the end year, the result is the absolute
        // day-of-year difference; for example, day 40 and day 10 give 30.
        if (startYear < endYear) {
            int days = 0;
            // 计算两个年份之间的天数
            for (int year = startYear; year < endYear; year++) {
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    // 闰年
                    days += 366;
                } else {
                    // 平年
                    days += 365;
                }
            }
            // 加上两个日期在年内的天数差
            days += endDayOfYear - startDayOfYear;
            // Example: 31 Dec 2023 (day 365) to 1 Jan 2024 (day 1) gives 365 + 1 - 365 = 1.
            return days;
        } else {
            // 否则直接计算年内天数差
            return Math.abs(endDayOfYear - startDayOfYear);
        }
    }

    /**
     * Gives the same result as formatDaysOffset: today shifted by daysToAdd, with negative values
     * moving back.
     */
    public static String formatDaysFromNow(int daysToAdd, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, daysToAdd);
        Date futureDate = calendar.getTime();
        return formatDate(futureDate, format);
    }

    /**
     * Calendar months from the start date's month to the end date's month, in either order; the
     * days are ignored. Example: from the 10th of month 0 to the 15th of month 2 gives 2, and any
     * day of August to any day of December gives 4.
     */
    public static int monthsBetween(Date startDate, Date endDate) {
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        startCal.setTime(startDate);
        endCal.setTime(endDate);
        int yearDiff = endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR);
        int monthDiff = endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH);
        return Math.abs(yearDiff * 12 + monthDiff);
    }

    /**
     * Adds the months first and then moves to that month's last day; from 15 January with
     * monthsToAdd 1 this gives 28 February in a non-leap year, keeping the time of day.
     */
    public static String formatMonthEnd(int monthsToAdd, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthsToAdd);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return formatDate(calendar.getTime(), format);
    }

    /**
     * For example, 30 for any date in April.
     */
    public static int getMaxDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Day 1 of the month that lies monthsToAdd months from now, keeping the current time of day.
     */
    public static String formatMonthStart(int monthsToAdd, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthsToAdd);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return formatDate(calendar.getTime(), format);
    }

    public static String formatNow(String format) {
        return formatDate(new Date(), format);
    }

    public static String formatDaysOffset(int daysToAdd, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, daysToAdd);
        return formatDate(calendar.getTime(), format);
    }

    public static String formatDateOffsetDays(Date date, int daysToAdd, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, daysToAdd);
        return formatDate(calendar.getTime(), format);
    }

    /**
     * The month shift happens before the day shift: on 31 January 2023 with 1 month, Calendar
     * clamps to 28 February, and the extra day then gives 1 March.
     */
    public static String formatMonthsAheadNextDay(int monthsToAdd, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthsToAdd);
        calendar.add(Calendar.DATE, 1);
        return formatDate(calendar.getTime(), format);
    }

    public static String formatMonthsOffset(int monthsToAdd, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthsToAdd);
        return formatDate(calendar.getTime(), format);
    }

    /**
     * field is a Calendar constant; Calendar.MONTH is zero-based, so January returns 0.
     */
    public static int getCalendarField(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /**
     * A parse failure is printed and returns the current time instead of null, so callers can't
     * tell it apart from a real date.
     */
    public static Date parseDate(String dateStr, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }
}
