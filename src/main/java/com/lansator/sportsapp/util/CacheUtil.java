/*
 * Sums file sizes under the app's internal and external cache directories into a readable string,
 * and empties both. Either directory may be null or missing; such a directory counts as zero bytes
 * and is skipped when clearing.
 */
package com.lansator.sportsapp.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存的大小与清理（内部及外部缓存目录）
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null on an I/O error, which adds nothing rather than failing.
        if (children != null) for (File child : children) size += folderSize(child);
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            // Children are emptied before deletion because File.delete fails on a non-empty
            // directory; the cache directories themselves are kept.
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        // Example: 1023 → "1023B"; 1536 → "1.50KB".
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.CHINA, "%.2fKB", bytes / 1024.0);
        if (bytes < 1024L * 1024 * 1024) return String.format(Locale.CHINA, "%.2fMB", bytes / 1024.0 / 1024);
        return String.format(Locale.CHINA, "%.2fGB", bytes / 1024.0 / 1024 / 1024);
    }
}
