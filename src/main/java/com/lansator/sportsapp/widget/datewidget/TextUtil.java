/*
 * Static string helpers: blank checks that trim first, null substitutes, null-safe joining, regex
 * number checks, image URL completion and parent-folder lookup. Many methods are extra names that
 * forward to one implementation.
 */
package com.lansator.sportsapp.widget.datewidget;

import android.text.TextUtils;

import com.lansator.sportsapp.core.ApiUrls;

import java.io.File;

/**
 * 文本判空、默认值与拼接
 */
public class TextUtil {

    public static boolean isEmpty(String s) {
        // Whitespace-only input counts as empty, so "  " gives true, unlike TextUtils.isEmpty.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isBlank(String s) {
        return isEmpty(s);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String emptyIfNull(String s) { return nullToEmpty(s); }
    public static String safeString(String s) { return nullToEmpty(s); }
    public static String getTextOrDefault(String s) { return nullToEmpty(s); }

    public static String formatText(String s) {
        return nullToEmpty(s).trim();
    }

    public static String nullToDefault(String s, String def) {
        // Only null is replaced and "" comes back unchanged, while defaultIfEmpty below also
        // replaces blank strings.
        return s == null ? def : s;
    }

    public static String defaultIfEmpty(String s, String def) {
        return isEmpty(s) ? def : s;
    }

    /** 依次拼接，null 当作空 */
    public static String join(String a, String b) {
        return nullToEmpty(a) + nullToEmpty(b);
    }

    public static String combine(String a, String b) { return join(a, b); }
    public static String format(String a, String b) { return join(a, b); }

    /** 整数（可带符号） */
    public static boolean isNumeric(String s) {
        // Example: " +12 " passes after trimming and "1.5" fails; isDecimal accepts "1.5" but
        // rejects ".5" and "1.".
        return s != null && s.trim().matches("[-+]?\\d+");
    }

    /** 数字（可带小数） */
    public static boolean isDecimal(String s) {
        return s != null && s.trim().matches("[-+]?\\d+(\\.\\d+)?");
    }

    public static boolean isValidNumber(String s) { return isDecimal(s); }

    /** 图片地址：本地路径加 file://，相对路径接图片服务器地址 */
    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://")) return url;
        if (url.startsWith("/") && new File(url).exists()) return "file://" + url;
        return ApiUrls.ImageHostUrl + (url.startsWith("/") ? url.substring(1) : url);
    }

    /** 文件所在文件夹的路径 */
    public static String getFolderPath(String path) {
        File parent = path == null ? null : new File(path).getParentFile();
        return parent == null ? "" : parent.getAbsolutePath();
    }
}
