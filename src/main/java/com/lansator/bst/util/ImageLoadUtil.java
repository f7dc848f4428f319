/*
 * Static forwarders to ImageLoader, so that a caller needs no instance of its own. display and
 * displayWithPlaceholder go through ImageLoader.getInstance(), while loadImage, displayCircle and
 * displayResource call ImageLoader's static methods.
 */
package com.lansator.bst.util;

import android.widget.ImageView;

/**
 * Static shortcuts to ImageLoader for the screens that load one image at a time.
 */
public class ImageLoadUtil {

    public static void display(String url, ImageView imageView) {
        ImageLoader.getInstance().display(url, imageView);
    }

    public static void displayWithPlaceholder(String url, ImageView imageView, int placeholderResId) {
        ImageLoader.getInstance().displayWithPlaceholder(url, imageView, placeholderResId);
    }

    public static void loadImage(String url, ImageView imageView, int placeholderResId) {
        // This passes the same three arguments to ImageLoader's static display, not to the
        // instance's displayWithPlaceholder.
        ImageLoader.display(url, imageView, placeholderResId);
    }

    public static void displayCircle(String url, ImageView imageView, int placeholderResId) {
        ImageLoader.displayCircle(url, imageView, placeholderResId);
    }

    public static void displayResource(int resourceId, ImageView imageView) {
        ImageLoader.displayResource(resourceId, imageView);
    }
}
