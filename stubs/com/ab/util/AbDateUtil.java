// Stand-in for andbase's AbDateUtil (andbase is not served by any registry): date formats, parsing and offsets.
package com.ab.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AbDateUtil {
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatCnYMD = "yyyy年MM月dd日";
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static Date getDateByFormat(String str, String pattern) {
        try {
            return format(pattern).parse(str);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String getStringByFormat(Date date, String pattern) {
        return date == null ? null : format(pattern).format(date);
    }

    public static String getStringByFormat(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    public static Date getDateByOffset(Date date, int calendarField, int offset) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(calendarField, offset);
        return c.getTime();
    }

    public static String getCurrentDateByOffset(String pattern, int calendarField, int offset) {
        return getStringByFormat(getDateByOffset(new Date(), calendarField, offset), pattern);
    }

    public static String getWeekNumber(String str, String pattern) {
        Date date = getDateByFormat(str, pattern);
        if (date == null) return null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
