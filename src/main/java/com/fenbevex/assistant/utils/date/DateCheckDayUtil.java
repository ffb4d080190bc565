/*
 * Converts epoch-millisecond timestamps to Date objects and decides whether two timestamps fall on
 * the same calendar day. isSameDay turns both through getDateFromTimestamp, formats each as a
 * year-month-day string and compares the strings, returning false if any step throws.
 */
package com.fenbevex.assistant.utils.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 判断两个时间戳是不是一天
 */
public class DateCheckDayUtil {
    /**
     * @param timestamp 时间戳
     * @return Date
     */
    public static Date getDateFromTimestamp(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.getTime();
    }

    /**
     * @param timestamp1 时间戳1
     * @param timestamp2 时间戳2
     * @return 是否同一天
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        boolean isSameDay = false;
        try {
            Date date1 = getDateFromTimestamp(timestamp1);
            Date date2 = getDateFromTimestamp(timestamp2);
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between threads; it uses the default time zone, so the day boundary follows the
            // device's zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String day1 = dateFormat.format(date1);
            String day2 = dateFormat.format(date2);
            // Example: in a UTC zone, timestamps 0 and 3600000 both format to 1970-01-01, so the
            // result is true.
            isSameDay = day1.equals(day2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSameDay;
    }
}
