/*
 * Turns server strings into numbers without throwing: null, blank and malformed text become 0, and
 * the integer parsers fall back to the double parser and truncate. The formatting helpers trim
 * trailing zeros or print whole numbers. Most methods are other names that only delegate, so
 * changing parseDouble, parseLong or format reaches all of them.
 */
package com.lansator.sportsapp.util;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 数字解析与格式化：解析不了的文本按 0 处理
 */
public class NumberUtils {

    public static double parseDouble(String s) {
        if (s == null) return 0;
        try {
            // Trimming lets " 3.5 " parse; "abc" or an empty string lands in the catch and gives
            // 0.
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double toDouble(String s) {
        return parseDouble(s);
    }

    public static double getDouble(String s) {
        return parseDouble(s);
    }

    public static float parseNumber(String s) {
        return (float) parseDouble(s);
    }

    /** 整数解析，带小数的取整数部分（"3.9" 为 3） */
    public static int parseInt(String s) {
        // "-3.9" gives -3 because the cast to long truncates toward zero.
        return (int) parseLong(s);
    }

    public static int toInt(String s) {
        return parseInt(s);
    }

    public static int convert(String s) {
        return parseInt(s);
    }

    public static int parseType(String s) {
        return parseInt(s);
    }

    public static int parseId(String s) {
        return parseInt(s);
    }

    public static long parseLong(String s) {
        if (s == null) return 0;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return (long) parseDouble(s);
        }
    }

    public static long toLong(String s) {
        return parseLong(s);
    }

    /** 等级文本中的数字，如 "V12" 为 12 */
    public static int parseLevel(String s) {
        // Stripping every non-digit also drops a minus sign; text with no digits becomes empty and
        // so 0.
        return s == null ? 0 : parseInt(s.replaceAll("[^0-9]", ""));
    }

    /** 比赛进行的分钟数，开赛前为负，如 "-15"、"45+2" 为 45 */
    public static long parseGameMinutes(String s) {
        if (s == null) return 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+").matcher(s);
        // Only the first run of digits counts: "90+3'" gives 90, text without digits 0.
        return m.find() ? Long.parseLong(m.group()) : 0;
    }

    /** 时间转为秒：数字按秒（或毫秒）取，否则按 yyyy-MM-dd HH:mm:ss 解析 */
    public static long toSeconds(String s) {
        if (TextUtils.isEmpty(s)) return 0;
        try {
            long value = Long.parseLong(s.trim());
            // Values above 100000000000 are divided by 1000: 1500000000000 → 1500000000; smaller
            // values pass through as seconds.
            return value > 100000000000L ? value / 1000 : value;
        } catch (NumberFormatException e) {
            try {
                // The date is read in the device's default time zone; text matching neither form
                // gives 0.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(s.trim()).getTime() / 1000;
            } catch (ParseException pe) {
                return 0;
            }
        }
    }

    /** dp 文本转为像素 */
    public static int toPx(String dp) {
        // Density comes from Resources.getSystem(), so no Context is needed: "10" at density 2
        // gives 20.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) parseDouble(dp),
                Resources.getSystem().getDisplayMetrics()));
    }

    /** 编号：数字的按数值取，其余取其散列值 */
    public static int hashKey(String s) {
        if (s == null) return 0;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // Example: "12" → 12, "abc" → "abc".hashCode().
            return s.hashCode();
        }
    }

    public static int toStatusCode(int code) {
        return code;
    }

    /** 去掉多余的 0，最多两位小数 */
    public static String format(double value) {
        // DecimalFormat rounds half-even and uses the default locale's separators: 2.0 → "2",
        // 3.456 → "3.46".
        return new DecimalFormat("0.##").format(value);
    }

    public static String formatNumber(String s) {
        return TextUtils.isEmpty(s) ? "0" : format(parseDouble(s));
    }

    /** 取整数文本，如 "2.0" 为 "2" */
    public static String toIntString(String s) {
        // Goes through parseLong, so "abc" and null give "0".
        return String.valueOf(parseLong(s));
    }

    public static String formatScore(String s) {
        return toIntString(s);
    }

    public static String formatMatchId(String s) {
        return toIntString(s);
    }

    public static String formatRank(String s) {
        return toIntString(s);
    }

    /** 空文本取 "0" */
    public static String defaultZero(String s) {
        return TextUtils.isEmpty(s) ? "0" : s;
    }
}
