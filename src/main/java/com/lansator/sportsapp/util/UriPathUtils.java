/*
 * Turns a media Uri into a file path string, using the content resolver when the Uri is not a file
 * Uri.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriPathUtils {

    /** 媒体 Uri 对应的文件路径 */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        // A file Uri already carries the path, so no resolver query is needed.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // Asks only for the DATA column; try-with-resources closes the cursor, and a
        // RuntimeException from the query is swallowed.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        // This is the fallback when the cursor is null, has no row, or the query throws.
        return uri.getPath();
    }
}
