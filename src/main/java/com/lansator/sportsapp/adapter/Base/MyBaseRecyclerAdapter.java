/*
 * Base for BaseRecyclerAdapter subclasses that holds a data list, the context, an inflater and
 * Universal Image Loader display settings. It reports the data count from the list, or 0 when the
 * list is null, and uses view type 0 for every row. Four DisplayImageOptions presets share memory
 * and disk caching and ARGB_8888 bitmaps. They differ only in the placeholder drawables shown for
 * an empty URI, a failed load or while loading. animateFirstListener fades an image in the first
 * time its URI completes.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lansator.bstapplib.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class MyBaseRecyclerAdapter extends BaseRecyclerAdapter {
    /**
     * Untyped list; only its size is read here, and subclasses read its elements.
     */
    protected List<?> data;
    protected Context context;
    protected LayoutInflater inflater;

    //图片处理工具和参数
    protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    protected com.nostra13.universalimageloader.core.DisplayImageOptions options;
    protected com.nostra13.universalimageloader.core.DisplayImageOptions optionsTrans;
    protected com.nostra13.universalimageloader.core.DisplayImageOptions optionsCircle;
    protected com.nostra13.universalimageloader.core.DisplayImageOptions optionsLoginHead;
    /**
     * Each adapter has its own listener, but the set of URIs already shown is static, so a URI
     * faded in by one adapter is not faded again by another.
     */
    protected com.nostra13.universalimageloader.core.listener.ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    public MyBaseRecyclerAdapter(Context context) {
        this.context = context;
        // With a null context, the inflater and all four option presets stay null, so subclasses
        // must not use them.
        if (this.context == null) return;
        inflater = LayoutInflater.from(context);
        //options代表普通的图片选项
        options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        // Shows the transparent background for an empty URI or a failed load, and the default
        // image while loading.
        optionsTrans = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.trans_bg)
                .showImageOnFail(R.drawable.trans_bg)
                .showImageOnLoading(R.drawable.imgdefault)
                .build();
        // Shows the circular drawable in all three placeholder cases.
        optionsCircle = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.circular)
                .showImageOnFail(R.drawable.circular)
                .showImageOnLoading(R.drawable.circular)
                .build();
        // Shows the login head drawable in all three placeholder cases.
        optionsLoginHead = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.login_head)
                .showImageOnFail(R.drawable.login_head)
                .showImageOnLoading(R.drawable.login_head)
                .build();
    }

    @Override
    public int getDataViewType(int position) {
        // Every data row has view type 0 unless a subclass overrides this.
        return 0;
    }

    @Override
    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    // Fades an image in only the first time its URI is displayed
    private static class AnimateFirstDisplayListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
        /**
         * The list is synchronized and static and is never cleared. contains scans it linearly, so
         * its cost grows with each new URI.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                // The cast assumes the listener is only used with ImageView targets.
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // The fade lasts 500 milliseconds, and the URI is recorded right after it
                    // starts.
                    com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
