/*
 * Runs one MediaStore query in the constructor and copies every row into a VideoItem. Later calls
 * to getCount and getVideoItem read only that in-memory list.
 */
package com.lansator.sportsapp.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询媒体库中的视频；sort 为 1 时新的在前
 */
public class VideoQuery {

    public static final Uri CONTENT_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    /**
     * Filled once by the constructor and never changed afterwards.
     */
    private final List<VideoItem> items = new ArrayList<>();

    public VideoQuery(Context context, ContentResolver resolver, Uri uri, int sort) {
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        // Any sort value other than 1 orders by modification date ascending.
        String order = MediaStore.Video.Media.DATE_MODIFIED + (sort == 1 ? " DESC" : " ASC");
        // The cursor is closed on exit; a null cursor leaves the list empty.
        try (Cursor c = resolver.query(uri, projection, null, null, order)) {
            while (c != null && c.moveToNext()) {
                // Column indexes follow the projection order above, so the two must change
                // together.
                items.add(new VideoItem(resolver, c.getLong(0), c.getString(1), c.getString(2), c.getLong(3), c.getLong(4)));
            }
        } catch (RuntimeException e) {
            // Rows read before the failure stay in the list.
            LogUtil.logException("VideoQuery", e);
        }
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0..getCount()-1.
     */
    public VideoItem getVideoItem(int index) {
        return items.get(index);
    }
}
