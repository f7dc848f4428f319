/*
 * Base ViewPager adapter that gives subclasses a context, an inflater, the shared Universal Image
 * Loader instance and display options that cache in memory and on disk. It also supplies a
 * listener that fades an image in the first time its URI finishes loading. Pages are the views
 * themselves: isViewFromObject compares by identity, and destroyItem removes the object from the
 * pager. getCount returns 0 unless a subclass overrides it.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MyBasePageAdapter extends PagerAdapter {
    protected Context context;
    protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    protected LayoutInflater inflater = null;
    protected com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = null;
    protected List<?> items = null;

    protected com.nostra13.universalimageloader.core.listener.ImageLoadingListener fadeInListener = new FadeInImageListener();

    public MyBasePageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        // Decoded bitmaps use ARGB_8888, which takes four bytes per pixel.
        displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }
    //SD卡根目录
    public static final String externalStoragePath = Environment
            .getExternalStorageDirectory().getPath();

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check requires instantiateItem to return the page View itself, as
        // HomeNewsImageSetAdapter does.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // PagerAdapter forwards this overload to destroyItem(View, ...) below, which does the
        // actual removal.
        super.destroyItem(container, position, object);
    }

    /**
     * The container is cast to ViewPager, so this adapter only works when attached to a ViewPager.
     */
    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);
    }

    /**
     * 默认图片加载监听器，渐变处理
     *
     */
    private static class FadeInImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
        /**
         * The list is static, so every adapter using this listener shares one list. Nothing here
         * removes entries, so each URI fades in only once per process.
         */
        static final List<String> displayedUris = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View imageView, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView view = (ImageView) imageView;
                boolean firstDisplay = !displayedUris.contains(imageUri);
                // A later completion for the same URI, such as when a cached image is shown again,
                // skips the 500 ms fade.
                if (firstDisplay) {
                    com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(view, 500);
                    displayedUris.add(imageUri);
                }
            }
        }
    }

}
