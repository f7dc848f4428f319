/*
 * Static helpers that turn epoch millis, Date objects and date strings into one another and into
 * display text: fixed patterns, relative "ago" labels, countdown clocks and durations, plus
 * same-day and same-week checks. Two time-zone rules coexist: formatDate and parseDateOrNow pin
 * Locale.CHINA and GMT+08:00, while formatWithPattern, parseWithPattern, formatTimestamp and
 * formatAgo use the device's default zone. The millis formatters funnel through formatMillisSafe,
 * which formats, parses back and formats again, and turns any ParseException into an empty string.
 * Countdown holds a mutable millisecond total that callers grow with addMillis and read back split
 * into days, hours, minutes and seconds.
 */
package com.lansator.sportsapp.core;

import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * Only createCountdown can build one, since the constructor is private; getMillis reports the
     * running total and the other getters split it into parts.
     */
    public static class Countdown {
        private long millis;

        public void addMillis(long millis) {
            this.millis += millis;
        }

        public long getMillis() {
            return millis;
        }

        public long getDays() {
            // Whole days, with the other getters giving the remainder within the day; e.g.
            // 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
            return millis / 1000 / 60 / 60 / 24;
        }

        public int getHours() {
            // Takes the part of the total below a full day, then whole hours of it: 90061000 %
            // 86400000 = 3661000, and 3661000 / 3600000 = 1.
            return (int) ((millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        }

        public int getMinutes() {
            return (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        }

        public int getSeconds() {
            return (int) ((millis % (1000 * 60)) / 1000);
        }

        private Countdown(long millis) {
            this.millis = millis;
        }
    }

    public static Countdown createCountdown(long millis) {
        return new Countdown(millis);
    }

    /**
     * True only when the timestamp falls in the same year, week of year and day of week as now, in
     * the device's default calendar.
     */
    public static boolean isSameDay(long timestamp) {
        return isSameWeekday(timestamp, System.currentTimeMillis());
    }

    /**
     * 格式化倒计时
     */
    public static String formatClock(long leftTime) {
        // leftTime is in seconds; e.g. 3725 gives 5 seconds, 62 % 60 = 2 minutes and 1 hour, so
        // "01:02:05".
        long timeSecond = leftTime % 60;
        long timeMinute = leftTime / 60 % 60;
        // Whole hours, capped at 99 below.
        long timeHour = leftTime / 60 / 60;
        // 不该过大
        if (timeHour > 99) {
            timeHour = 99;
        }
        // Only the hour is capped, so minutes and seconds stay real; e.g. 400000 seconds prints
        // "99:06:40".
        return String.format(Locale.US, "%02d:%02d:%02d", timeHour, timeMinute, timeSecond);
    }

    public static final String DATE_TIME_SECONDS = "yyyy-MM-dd HH:mm:ss";

    public static final String SLASH_MINUTE_FORMAT = "yyyy/MM/dd HH:mm";
    public static final String MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String SHORT_YEAR_MINUTE_FORMAT = "yy-MM-dd HH:mm";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String MONTH_DAY_MINUTE_FORMAT = "MM-dd HH:mm";
    public static final String CHINESE_MONTH_DAY_MINUTE_FORMAT = "MM月dd日 HH:mm";
    public static final String DAY_MINUTE_FORMAT = "dd HH:mm";
    public static final String TIME_FORMAT = "HH:mm";
    public static final String TIME_SECONDS_FORMAT = "HH:mm:ss";

    public static String formatDate(String pattern, Date date) {
        // A new formatter per call; the fixed GMT+08:00 zone makes the output independent of the
        // device's zone setting.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        // 设置要获取到什么样的时间
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return simpleDateFormat.format(date);
    }

    /**
     * This and the following wrappers all go through formatDate, so they print in GMT+08:00
     * regardless of the device zone.
     */
    public static String formatDay(Date date) {
        return formatDate(DATE_FORMAT, date);
    }

    public static String formatSlashMinute(Date date) {
        return formatDate(SLASH_MINUTE_FORMAT, date);
    }

    public static String formatMonthDayMinute(Date date) {
        return formatDate(MONTH_DAY_MINUTE_FORMAT, date);
    }

    public static String formatHourMinute(Date date) {
        return formatDate(TIME_FORMAT, date);
    }

    public static String formatShortYearMinute(Date date) {
        return formatDate(SHORT_YEAR_MINUTE_FORMAT, date);
    }

    public static String formatDayTime(Date date) {
        return formatDate(DAY_MINUTE_FORMAT, date);
    }

    public static String formatDateTime(Date date) {
        return formatDate(DATE_TIME_SECONDS, date);
    }

    /**
     * 格式化日期字符串为相对时间(X天前X小时前X分钟前)
     */
    public static String formatAgo(String target) {
        // Parses target as yyyy-MM-dd HH:mm:ss in the device's default zone, unlike formatDate's
        // fixed GMT+08:00.
        SimpleDateFormat df = new SimpleDateFormat(DATE_TIME_SECONDS, Locale.CHINA);
        Date now = new Date(System.currentTimeMillis());// 获取当前时间
        try {
            Date fromDate = df.parse(target);
            long from = fromDate.getTime();
            long to = now.getTime();
            //长度为mS,要得到天需除以一天毫秒数
            long days = ((to - from) / (1000 * 60 * 60 * 24));
            //除以1小时毫秒数
            long hours = ((to - from) / (1000 * 60 * 60)) - 24 * days;
            //除以1分钟毫秒,再减去对应天数的小时以及分钟数即得出分钟数
            long minutes = ((to - from) / (1000 * 60)) - 24 * 60 * days - 60 * hours;
            //除以1秒毫秒,再减去对应天数、小时以及分钟数即得出秒数
            long seconds = ((to - from) / 1000) - 24 * 60 * 60 * days - 60 * 60 * hours - 60 * minutes;

            StringBuffer buffer = new StringBuffer();
            // Only the largest non-zero unit is returned; e.g. a difference of 3 h 20 min gives
            // "3小时前". A target later than now leaves every unit at or below zero, so the seconds
            // branch returns a zero or negative count.
            if (days > 0) {
                return buffer.append(days).append("天前").toString();
            } else if (hours > 0) {
                return buffer.append(hours).append("小时前").toString();
            } else if (minutes > 0) {
                return buffer.append(minutes).append("分钟前").toString();
            } else {
                return buffer.append(seconds).append("秒前").toString();
            }
        } catch (ParseException e) {
            // An unparsable target, including an empty one, ends here and yields an empty string.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * date is epoch millis as a decimal string; it is formatted in the default zone and parsed
     * back by formatAgo in the same zone, so the round trip agrees. An empty string passes through
     * as "" and ends as "".
     */
    public static String formatRelativeFromString(String date) {
        String timestamp = formatTimestamp(date, null);
        return formatAgo(timestamp);
    }

    /**
     * 格式化时间戳为指定类型
     *
     * @param date    时间戳
     * @param pattern 将要转换的类型(为NULL则使用默认)
     */
    public static String formatTimestamp(String date, String pattern) {
        // Empty input returns "" before Long.valueOf, which would throw NumberFormatException on
        // it; a non-numeric string still throws.
        if (TextUtil.isEmpty(date)) {
            return "";
        }
        if (TextUtil.isEmpty(pattern)) {
            pattern = DATE_TIME_SECONDS;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        // Uses the device's default zone, not GMT+08:00.
        return dateFormat.format(new Date(Long.valueOf(date)));
    }

    /**
     * 是否同一天
     *
     * @return true - 同一天;false - 非同一天
     */
    public static boolean isSameWeekday(long dateLong1, long dateLong2) {
        // The week check runs first; an equal day of week inside the same year and week of year is
        // what this method treats as the same day.
        if (!isSameWeek(dateLong1, dateLong2))
            return false;
        Calendar date1 = Calendar.getInstance();
        date1.setTimeInMillis(dateLong1);
        Calendar date2 = Calendar.getInstance();
        date2.setTimeInMillis(dateLong2);
        return date1.get(Calendar.DAY_OF_WEEK) == date2.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Week numbering follows the default locale's first-day-of-week and minimal-days rules, so two
     * dates a day apart may fall in different weeks under one locale and the same week under
     * another.
     */
    public static boolean isSameWeek(long dateLong1, long dateLong2) {
        Calendar date1 = Calendar.getInstance();
        date1.setTimeInMillis(dateLong1);
        Calendar date2 = Calendar.getInstance();
        date2.setTimeInMillis(dateLong2);
        return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)
                && date1.get(Calendar.WEEK_OF_YEAR) == date2.get(Calendar.WEEK_OF_YEAR);
    }

    public static String twoDigits(int n) {
        // Pads only 0 to 9; e.g. 7 gives "07", 12 gives "12" and -3 gives "-3".
        return (n >= 0 && n < 10) ? "0" + Integer.toString(n) : n + "";
    }

    /**
     * 将秒数格式化为 mm:ss 或 hh:mm:ss
     */
    public static String formatDuration(int seconds) {
        int nowSecond, nowMinute, nowHour, totalMinute, totalHour;
        StringBuffer buffer = null;

        // Zero or negative input is shown as "00:00".
        if (seconds <= 0)
            return "00:00";

        nowSecond = seconds;
        totalMinute = nowSecond / 60;
        nowSecond = nowSecond % 60;
        // Under an hour the result is mm:ss, e.g. 125 gives "02:05"; from 3600 on it is hh:mm:ss,
        // e.g. 3725 gives "01:02:05".
        if (totalMinute < 60) {
            buffer = new StringBuffer();
            buffer.append(twoDigits(totalMinute))
                    .append(":")
                    .append(twoDigits(nowSecond));
        } else {
            //超过60分钟
            totalHour = totalMinute / 60;
            // Anything of 1000 hours or more is clamped to this fixed text.
            if (totalHour > 999)//最能表示的小时
                return "999:59:59";
            nowMinute = totalMinute % 60;
            nowSecond = seconds - totalHour * 3600 - nowMinute * 60;
            buffer = new StringBuffer();
            buffer.append(twoDigits(totalHour))
                    .append(":")
                    .append(twoDigits(nowMinute))
                    .append(":")
                    .append(twoDigits(nowSecond));
        }
        return buffer != null ? buffer.toString() : null;
    }


    /**
     * @param formatter {@link #formatWithPattern(Date, String)}
     */
    public static String formatMillisSafe(long timestamp, String formatter) {
        try {
            return formatMillisOrThrow(timestamp, formatter);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtil.logInfo("DateUtil","转换出错");
        }
        return "";
    }

    public static String formatMillisOrThrow(long timestamp, String formatter) throws ParseException {
        // Formats the millis, parses that text back, then formats the parsed Date again with the
        // same pattern.
        return formatWithPattern(reformatDate(timestamp, formatter), formatter);
    }

    /**
     * 时间格式化
     *
     * @param date
     * @param formatter
     */
    public static String formatWithPattern(Date date, String formatter) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatter, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * 格式化时间 重新给这个时间加上格式化
     *
     * @param formatter {@link #formatWithPattern(Date, String)}
     */
    public static Date reformatDate(long timestamp, String formatter) throws ParseException {
        // The returned Date keeps only the fields the pattern holds and the rest default to the
        // epoch; e.g. with "HH:mm" a 14:30 timestamp comes back as 14:30 on 1 January 1970 in the
        // default zone.
        Date date = new Date(timestamp);
        String unFormatDate = formatWithPattern(date, formatter);
        return parseWithPattern(unFormatDate, formatter);
    }

    /**
     * 字符串解析
     *
     * @return {@link SimpleDateFormat}
     * @throws ParseException
     */
    public static Date parseWithPattern(String dateStr, String pattern) throws ParseException {
        // Default locale and zone; SimpleDateFormat.parse throws ParseException when the text does
        // not start with a match for the pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.parse(dateStr);
    }

    /**
     * date转long型
     */
    public static long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * 字符串转long型
     *
     * @throws ParseException
     */
    public static long parseToMillis(String dateStr, String pattern) throws ParseException {
        Date date = parseWithPattern(dateStr, pattern);
        if (date == null) {
            return 0;
        }
        return toMillis(date);
    }

    /**
     * Current time as yyyy-MM-dd HH:mm:ss in the device's default zone.
     */
    public static String formatNow() {
        return formatDateTimeMillis(System.currentTimeMillis());
    }

    /**
     * 格式化时间-相对当前时间圆整 超过一天返回 yyyy/MM/dd HH:mm 格式,否则返回 X小时前 / X分钟前 / 刚刚
     */
    public static String formatSlashRelative(long timestamp) {
        // A difference of one full day or more switches to the absolute yyyy/MM/dd HH:mm text.
        // Below that days is 0, so the subtractions remove nothing; e.g. 2 h 30 min ago gives
        // "2小时前" and 45 s ago gives "刚刚". A future timestamp gives a negative difference and also
        // ends at "刚刚".
        long diffMillis = System.currentTimeMillis() - timestamp;
        long days = diffMillis / 1000 / 60 / 60 / 24;
        if (days > 0) {
            return formatMillisSafe(timestamp, SLASH_MINUTE_FORMAT);
        }

        StringBuilder res = new StringBuilder();
        long hours = diffMillis / 1000 / 60 / 60 - days * 24;
        if (hours > 0) {
            return res.append(hours).append("小时前").toString();
        }

        long minutes = diffMillis / 1000 / 60 - days * 24 * 60 - hours * 60;
        if (minutes > 0) {
            return res.append(minutes).append("分钟前").toString();
        }
        return "刚刚";
    }

    /**
     * 格式化时间-相对当前时间圆整 超过一天返回 MM-dd HH:mm 格式,否则返回 X小时前 / X分钟前 / 刚刚
     */
    public static String formatTimeAgo(long timestamp) {
        // Same steps as formatSlashRelative but with an MM-dd HH:mm absolute form; hours and
        // minutes need no subtraction because they are only reached when the difference is under a
        // day, or under an hour for minutes; e.g. 90 minutes gives "1小时前".
        long diffMillis = System.currentTimeMillis() - timestamp;
        long days = diffMillis / 1000 / 60 / 60 / 24;
        if (days > 0) {
            return formatMillisSafe(timestamp, MONTH_DAY_MINUTE_FORMAT);
        }

        StringBuilder res = new StringBuilder();
        long hours = diffMillis / 1000 / 60 / 60;
        if (hours > 0) {
            return res.append(hours).append("小时前").toString();
        }

        long minutes = diffMillis / 1000 / 60;
        if (minutes > 0) {
            return res.append(minutes).append("分钟前").toString();
        }
        return "刚刚";
    }

    /**
     * 格式化时间-相对当前时间圆整 超过一天返回 yyyy年MM月dd日 HH:mm 格式,否则返回 X小时前 / X分钟前 / 刚刚
     */
    public static String formatRelativeTime(long timestamp) {
        // Same as formatSlashRelative except the absolute form carries Chinese year, month and day
        // markers.
        long diffMillis = System.currentTimeMillis() - timestamp;
        long days = diffMillis / 1000 / 60 / 60 / 24;
        if (days > 0) {
            return formatMillisSafe(timestamp, "yyyy年MM月dd日 HH:mm");
        }

        StringBuilder res = new StringBuilder();
        long hours = diffMillis / 1000 / 60 / 60 - days * 24;
        if (hours > 0) {
            return res.append(hours).append("小时前").toString();
        }

        long minutes = diffMillis / 1000 / 60 - days * 24 * 60 - hours * 60;
        if (minutes > 0) {
            return res.append(minutes).append("分钟前").toString();
        }
        return "刚刚";
    }


    public static Date parseDateTime(String dateTimeString) {
        return parseDateOrNow(DATE_TIME_SECONDS, dateTimeString);
    }

    public static String formatDateTimeMillis(long millis) {
        return formatMillisSafe(millis, DATE_TIME_SECONDS);
    }

    /**
     * Parses in GMT+08:00; unparsable text yields the current time instead of an exception, so a
     * caller cannot tell bad input from now.
     */
    public static Date parseDateOrNow(String pattern, String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        Date date;
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            date = new Date();
        }
        return date;
    }

    /**
     * 智能显示时间，根据时间远近显示不同格式：一分钟内显示刚刚，今天显示 HH:mm，今年显示 MM-dd HH:mm，否则显示 yyyy-MM-dd HH:mm
     *
     * @param timeInMillis 需要格式化的时间
     */
    public static String formatSmartTime(long timeInMillis) {
        // Anything under a minute old, including a future time, is "刚刚".
        if (System.currentTimeMillis() - timeInMillis < 60 * 1000) {
            return "刚刚";
        }
        Calendar currentDate = Calendar.getInstance();
        Calendar targetDate = Calendar.getInstance();
        targetDate.setTimeInMillis(timeInMillis);
        // Year and day of year are compared in the device's default zone; the same day gives
        // HH:mm, the same year MM-dd HH:mm, otherwise the full yyyy-MM-dd HH:mm.
        if (currentDate.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)) {
            if (currentDate.get(Calendar.DAY_OF_YEAR) == targetDate.get(Calendar.DAY_OF_YEAR)) {
                return formatMillisSafe(timeInMillis, TIME_FORMAT);
            } else {
                return formatMillisSafe(timeInMillis, MONTH_DAY_MINUTE_FORMAT);
            }
        } else {
            return formatMillisSafe(timeInMillis, MINUTE_FORMAT);
        }
    }

}
