/*
 * Shows a local file or a URL in an ImageView through ImageLoadUtil's shared instance.
 */
package com.lansator.sportsapp.core;

import android.widget.ImageView;

/**
 * 本地文件图片的显示，交给 ImageLoadUtil
 */
public class ImageLoaderHelper {

    private static final ImageLoaderHelper instance = new ImageLoaderHelper();

    public static ImageLoaderHelper getInstance() {
        return instance;
    }

    public void displayFileImage(String path, ImageView imageView) {
        String uri = path == null || path.contains("://") ? path : "file://" + path;
        ImageLoadUtil.getInstance().display(uri, imageView);
    }
}
