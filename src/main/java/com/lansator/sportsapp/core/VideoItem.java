/*
 * Immutable record of one MediaStore video row, built by VideoQuery. It keeps the ContentResolver
 * the row came from so it can fetch its own thumbnail later.
 */
package com.lansator.sportsapp.core;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

/**
 * 媒体库中的一个视频
 */
public class VideoItem {

    /**
     * Kept only for the thumbnail lookup.
     */
    private final ContentResolver resolver;
    private final long id;
    private final String path;
    private final String name;
    private final long duration;
    private final long size;

    /**
     * Package-private, so items are created inside this package, as VideoQuery does for each
     * cursor row.
     */
    VideoItem(ContentResolver resolver, long id, String path, String name, long duration, long size) {
        this.resolver = resolver;
        this.id = id;
        this.path = path;
        this.name = name;
        this.duration = duration;
        this.size = size;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    /** 系统缩略图（micro 为小图），取不到时为 defaultBitmap */
    public Bitmap getThumbnail(boolean micro, BitmapFactory.Options options, Bitmap defaultBitmap) {
        // Looks the thumbnail up by row id in micro or mini size; options are passed straight to
        // the decoder.
        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, id,
                micro ? MediaStore.Video.Thumbnails.MICRO_KIND : MediaStore.Video.Thumbnails.MINI_KIND, options);
        // A missing thumbnail yields defaultBitmap, which may itself be null.
        return bitmap == null ? defaultBitmap : bitmap;
    }
}
