/*
 * Hands out cache helpers bound to the application context. ImageCache clears the image loader's
 * memory and disk caches.
 */
package com.lansator.utils.cache;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The app's caches; for now the image cache of the image loader.
 */
public class CacheManager {
    private final Context context;

    private CacheManager(Context context) {
        // Keeps the application context, so a helper held longer than an activity does not keep
        // that activity alive.
        this.context = context.getApplicationContext();
    }

    public static CacheManager with(Context context) {
        return new CacheManager(context);
    }

    public ImageCache imageCache() {
        return new ImageCache();
    }

    public class ImageCache {
        /**
         * Empties the memory cache at once and the disk cache on a background thread.
         */
        public void clear() {
            // Glide needs the memory clear on the main thread and the disk clear off it, which is
            // why the work is split.
            Glide.get(context).clearMemory();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        }
    }
}
