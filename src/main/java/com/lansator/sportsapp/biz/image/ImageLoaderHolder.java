/*
 * Hands out the shared Glide-backed loader, typed as the ImageLoader interface.
 */
package com.lansator.sportsapp.biz.image;

public class ImageLoaderHolder {
    public static ImageLoader getLoader() {
        return GlideImageLoader.getInstance();
    }
}
