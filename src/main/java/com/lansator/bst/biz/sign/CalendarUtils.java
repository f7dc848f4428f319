/*
 * Static helpers that read the current date and time fields from a fresh default-zone Calendar,
 * plus month-length arithmetic and a 6x7 month grid builder. getMonthCalendarGrid relies on
 * getDaysInMonth and getDaysInPreviousMonth, which both rely on isLeapYear. Each call builds its
 * own Calendar, so no state is shared between calls.
 */
package com.lansator.bst.biz.sign;

import java.util.Calendar;

/**
 * 日历辅助工具类
 */
public class CalendarUtils {

    /**
     * 获取当前年份
     * @return YYYY
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取当前月份从1<--->12月
     * @return M
     */
    public static int getMonthOfYear() {
        //月份是从0开始
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 获取当前日
     * @return D
     */
    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前周数，从周日开始<--->周六
     * @return DD
     */
    public static int getDayOfWeek() {
        // Calendar numbers the weekdays from SUNDAY = 1 to SATURDAY = 7.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取当前小时，从0开始
     * @return HH
     */
    public static int getHourOfDay() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取当前分钟
     */
    public static int getMinuteOfHour() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 获取当前秒数
     */
    public static int getSecondOfMinute() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    /**
     * 获取给定年+月的日历
     */
    public static int[][] getMonthCalendarGrid(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Month is shifted down by one because Calendar months are zero-based. The day is set to 1
        // so that DAY_OF_WEEK below gives the weekday the month starts on.
        calendar.set(year, month - 1, 1);
        //日历网格6*7
        int[][] grid = new int[6][7];
        //该月第一天是星期几，周日为1
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int currentMonthDays = CalendarUtils.getDaysInMonth(year, month);
        int previousMonthDays = CalendarUtils.getDaysInPreviousMonth(year, month);
        int mCurrentDay = 1;
        int nextDay = 1;
        for (int i =0; i < grid.length ; i++) {
            for (int j = 0; j < grid[i].length; j++) {
                // Cells in the first row that come before the first weekday are filled with the
                // last days of the previous month. When the month starts on a Sunday (1), there
                // are no such cells.
                if (i == 0 && j < firstDayOfWeek - 1) {
                    // For example, a month starting on Wednesday gives firstDayOfWeek = 4, so
                    // there are leading cells at j = 0..2. With a 30-day previous month they get
                    // 30 - 4 + 2 + j, which is 28, 29 and 30.
                    grid[i][j] = previousMonthDays - firstDayOfWeek + 2 + j;;
                } else if (mCurrentDay <= currentMonthDays) {
                    grid[i][j] = mCurrentDay;
                    mCurrentDay++;
                } else {
                    // Once the month's days run out, the remaining cells count up from 1 as the
                    // next month. For example, a 31-day month starting on Saturday uses 6 leading
                    // cells and 31 current cells, leaving 5 trailing cells numbered 1..5.
                    grid[i][j] = nextDay;
                    nextDay++;
                }
            }
        }
        return grid;
    }

    /**
     * 获取给定年月该月的天数
     * @param year 某一年
     * @param month 从1开始：有效值1<-->12
     */
    public static int getDaysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                if (isLeapYear(year)) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                // Any month outside 1..12 returns -1 instead of a day count.
                return -1;
        }
    }

    /**
     * 获取上一个月份的天数
     */
    public static int getDaysInPreviousMonth(int year, int month) {
        // January wraps around to December of the previous year.
        if (month == 1) {
            return getDaysInMonth(year - 1, 12);
        } else {
            return getDaysInMonth(year, month - 1);
        }
    }

    /**
     * 给定年份是否是闰年，闰年366天
     * @param year canndicate year
     * @return true for leap year, otherwise false
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: years divisible by 4 are leap years, except centuries, unless the
        // century is divisible by 400. So 1900 is not a leap year and 2000 is.
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 毫秒数判断是否小于当前的时间
     * @return true给定的时间小于当前时间，否则false
     */
    public static boolean isBeforeNow(long millis) {
        // The comparison is against the device wall clock at the moment of the call.
        long now = System.currentTimeMillis();
        return millis < now ? true : false;
    }

}
