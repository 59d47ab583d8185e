/*
 * Formats dates as strings with the pattern constants below, using the device's default locale.
 * getNowTime formats the current moment.
 */
package com.sf.business.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String DAY = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * Uses only digits and underscores, with no spaces or colons.
     */
    public static final String DATE_TIME2 = "yyyy_MM_dd_HH_mm_ss";
    public static final String TIME = "HH:mm:ss";
    public static final String YEAR = "yyyy";
    public static final String MONTH = "yyyy-MM";

    /**
     * 默认格式化
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String dateToString(Date date, String pattern) {
        // A new formatter is built on each call, so no formatter instance is shared between
        // threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }

    /**
     * 当前时间
     *
     * @param pattern
     * @return
     */
    public static String getNowTime(String pattern) {
        Date date = new Date();
        return dateToString(date, pattern);
    }



}
