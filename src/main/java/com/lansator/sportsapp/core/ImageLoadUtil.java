/*
 * Wraps the Universal Image Loader singleton to load network images into ImageViews, with preset
 * options, optional rounded corners, a one-time fade-in and tap-to-preview. A single lazily
 * created instance holds option sets built once. Display methods hand a URL, options and a
 * listener to the loader, and when preview is requested they store the URL in the view's tag so
 * onClick can reload it and open ImagePreviewDialog. CornerBitmapDisplayer rounds bitmaps after
 * they load, sized to the view, and the pause listeners stop loading while lists scroll and resume
 * it once they stop.
 */
package com.lansator.sportsapp.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ImagePreviewDialog;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 封装了加载图片的方法。
 */
public class ImageLoadUtil implements View.OnClickListener {

    /**
     * The loader is a process-wide singleton, so pausing it from any list pauses every load in the
     * app.
     */
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    /**
     * Listener passed by the four-argument display; it fades each URL in only the first time that
     * URL is shown.
     */
    public com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener = new FadeInOnceListener();
    /**
     * Built during field initialisation, before the constructor body runs; buildOptions reads no
     * fields, so calling it this early is valid.
     */
    public com.nostra13.universalimageloader.core.DisplayImageOptions defaultOptions = buildDefaultOptions();
    public com.nostra13.universalimageloader.core.DisplayImageOptions loginHeadOptions;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object.
     */
    public static volatile ImageLoadUtil instance;
    public final static String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getPath();

    private ImageLoadUtil() {
        int loginHead = R.drawable.login_head;
        // All three resource slots are the same drawable, so loading, empty and failed states look
        // alike.
        loginHeadOptions = buildOptions(loginHead, loginHead, loginHead, 0);
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static ImageLoadUtil getInstance() {
        if (instance == null) {
            synchronized (ImageLoadUtil.class) {
                if (instance == null) {
                    instance = new ImageLoadUtil();
                }
            }
        }
        return instance;
    }

    @Override
    public void onClick(final View v) {
        // The tag is a URL String when display was called with onClick true, or a File set
        // elsewhere; any other tag makes the click do nothing.
        final Object tag = v.getTag();
        if (tag instanceof String) {
            com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener = new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // For a GIF URL the cached file is previewed by Uri so it keeps animating; if
                    // no cached file exists, the still bitmap is shown instead.
                    if (s.endsWith("gif")) {
                        File file = imageLoader.getDiskCache().get(s);
                        File imgFile = file == null ? null : file.getAbsoluteFile();
                        if (imgFile != null && imgFile.exists()) {
                            Uri uri = Uri.fromFile(imgFile);
                            new ImagePreviewDialog(v.getContext()).setImageUri(uri).show2();
                            return;
                        }
                    }
                    // onLoadingFailed is empty, so a failed load simply opens no preview.
                    if (bitmap != null) {
                        new ImagePreviewDialog(v.getContext())
                                .setImageDrawable(new BitmapDrawable(bitmap)).show2();
                    }
                }

                @Override
                public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            };
            imageLoader.loadImage((String) tag, listener);
        } else if (tag instanceof File) {
            try {
                // Decodes the file as an animated GIF; on IOException the clicked view, which must
                // be an ImageView, gets the circular placeholder instead.
                pl.droidsonroids.gif.GifDrawable gifDrawable = new pl.droidsonroids.gif.GifDrawable((File)tag);
                new ImagePreviewDialog(v.getContext()).setImageDrawable(gifDrawable).show2();
            } catch (IOException e) {
                e.printStackTrace();
                showCircularImage((ImageView) v);
            }
        }
    }

    /**
     * 创建默认设置
     */
    public com.nostra13.universalimageloader.core.DisplayImageOptions buildDefaultOptions() {
        return buildOptions(R.drawable.imgdefault, R.drawable.imgdefault, R.drawable.imgdefault, 0);
    }

    /**
     * 构建显示参数，资源id或圆角半径不大于0时不设置对应项
     */
    public com.nostra13.universalimageloader.core.DisplayImageOptions buildOptions(int onLoadingRes, int onEmptyRes, int onFailRes, int roundRadius) {
        com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
        // Every option set built here caches in memory and on disk, keeps ARGB_8888 colour and
        // downsamples by powers of two.
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.bitmapConfig(Bitmap.Config.ARGB_8888);
        builder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2);
        if (onLoadingRes > 0) builder.showImageForEmptyUri(onLoadingRes);
        if (onEmptyRes > 0) builder.showImageOnFail(onEmptyRes);
        if (onFailRes > 0) builder.showImageOnLoading(onFailRes);
        // A radius of 0, as both callers pass, leaves the loader's default displayer in place.
        if (roundRadius > 0) builder.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(roundRadius));
        return builder.build();
    }

    /**
     * 显示圆形占位图片
     * @param displayTo
     */
    private void showCircularImage(final ImageView displayTo) {
        displayTo.setImageResource(R.drawable.circular);
    }

    /**
     * 以自身宽度加载一张圆角图片
     * @param url
     * @param displayTo
     */
    public void displayResized(String url, ImageView displayTo) {
        // Uses the layout-params width, not the measured one; an 80-pixel width gives a corner
        // radius of 40, a circle on a square view.
        int size = displayTo.getLayoutParams().width;
        displayWithSize(url, displayTo, size);
    }

    /**
     * 加载一张圆角图片，圆角半径为size的一半
     * @param url
     * @param displayTo
     */
    public void displayWithSize(String url, ImageView displayTo, int size) {
        displayRounded(url, displayTo, size, R.drawable.imgdefault);
    }

    /**
     * 检查图片的url。若正确则返回true
     */
    private boolean checkUrl(String url, ImageView displayTo, boolean showDefaultImage) {
        if (TextUtils.isEmpty(url)) {
            LogUtil.log("aa", "图片url为空，取消加载");
            return false;
        }
        if (!url.startsWith("http")) {
            LogUtil.log("aa", "图片url格式错误，取消加载：" + url);
            return false;
        }
        return true;
    }

    /**
     * 显示圆形占位图片
     * @param circularView
     */
    private void showCircularPlaceholder(ImageView circularView) {
        circularView.setImageResource(R.drawable.circular);
    }

    /**
     * 加载图片，使用默认的加载动画
     * @param url
     * @param displayTo
     * @param options
     * @param onClick 是否在点击时预览大图
     */
    public void display(String url, ImageView displayTo, com.nostra13.universalimageloader.core.DisplayImageOptions options, boolean onClick) {
        // The options decide placeholders and caching, and loadingListener adds the first-time
        // fade.
        imageLoader.displayImage(url, displayTo, options, loadingListener);
        // onClick reads this tag to reload the image for preview.
        displayTo.setTag(url);
        // Passing false does not remove a click listener set earlier.
        if (onClick) displayTo.setOnClickListener(this);
    }

    /**
     *
     * @param url
     * @param displayTo
     */
    public void display(String url, ImageView displayTo) {
        display(url, displayTo, loginHeadOptions);
    }

    /**
     * 加载图片，并指定占位图片
     * @param url
     * @param displayTo
     * @param defaultImg
     */
    public void displayWithPlaceholder(String url, ImageView displayTo, int defaultImg) {
        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, so a 100x100 image takes 20,000
        // bytes instead of 40,000, at the cost of transparency.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImg)
                .showImageForEmptyUri(defaultImg)
                .showImageOnFail(defaultImg)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        display(url, displayTo, options);
    }

    /**
     * 加载图片
     * @param url
     * @param displayTo
     */
    public void display(String url, ImageView displayTo, com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        display(url, displayTo, options, false);
    }

    /**
     * 加载圆角图片，圆角半径为size的一半
     * @param url
     * @param displayTo
     */
    public void displayRounded(String url, ImageView displayTo, int size, int defaultImg) {
        // EXACTLY_STRETCHED scales the image to the target size and applies Exif orientation; a
        // radius of size/2 makes a square view round, so size 60 gives radius 30.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImg)
                .showImageForEmptyUri(defaultImg)
                .showImageOnFail(defaultImg)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(size / 2))
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        display(url, displayTo, options);
    }

    /**
     * 加载图片，并指定加载监听
     * @param url
     * @param displayTo
     * @param listener
     */
    public void display(String url, ImageView displayTo, CornerBitmapDisplayer listener) {
        // Uses the loader's default options; the listener redraws the loaded bitmap itself with
        // rounded corners.
        imageLoader.displayImage(url, displayTo, listener);
    }

    /**
     * 加载图片，并指定占位图片和加载监听
     * @param url
     * @param displayTo
     */
    public void displayWithPlaceholderAndListener(String url, ImageView displayTo, int defaultImg, CornerBitmapDisplayer listener) {
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImg)
                .showImageForEmptyUri(defaultImg)
                .showImageOnFail(defaultImg)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Skips loadingListener, so there is no fade-in, tag or click preview on this path.
        imageLoader.displayImage(url, displayTo, options, listener);
    }

    /**
     * 让listview的快顺滑，并在移动的停止时加载。
     * @param listView
     */
    public void enablePauseOnScroll(ListView listView) {
        enablePauseOnScroll(listView, null);
    }

    /**
     * 让listview的快顺滑，并在移动的停止时加载。
     * @param listView
     * @param scrollListener 自定义的OnScrollListener
     */
    public void enablePauseOnScroll(ListView listView, AbsListView.OnScrollListener scrollListener) {
        // setOnScrollListener replaces any existing listener, so a custom one must be passed in
        // here to keep getting events; PauseOnScrollListener forwards to it, and null forwards
        // nothing.
        listView.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(imageLoader, true, true, scrollListener));
    }

    /**
     * RecyclerView的控制
     * @param recyclerView
     */
    public void enablePauseOnScroll(RecyclerView recyclerView){
        // addOnScrollListener adds rather than replaces, so each call stacks one more pausing
        // listener.
        recyclerView.addOnScrollListener(new RecyclePauseOnScrollListener(imageLoader, true, true));
    }

    /**
     * Once a bitmap loads, scales it to the view and replaces the view's image with a
     * rounded-corner copy.
     */
    public static class CornerBitmapDisplayer extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

        /**
         * Kept as is only by the no-argument constructor.
         */
        private int cornerRadius = 8;

        /**
         * 圆角半径设置成ImageView的宽度的一半，也就是圆形
         * @param v
         */
        public CornerBitmapDisplayer(ImageView v) {
            super();
            // Half the layout width: a 100-pixel square view gets radius 50, which is a full
            // circle.
            cornerRadius = v.getLayoutParams().width/2;
        }

        public CornerBitmapDisplayer(int radius) {
            super();
            cornerRadius = radius;
        }

        public CornerBitmapDisplayer() {
            super();
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
            // A null bitmap or a view that is not an ImageView leaves whatever the loader already
            // displayed.
            if (loadedBitmap == null || !(view instanceof ImageView)) {
                return;
            }
            ImageView imageView = (ImageView) view;
            int width = imageView.getWidth();
            int height = imageView.getHeight();
            // Before layout, getWidth and getHeight return 0, so the layout-params size is tried
            // next.
            if (width <= 0 || height <= 0) {
                width = imageView.getLayoutParams().width;
                height = imageView.getLayoutParams().height;
            }

            if (width <= 0 || height <= 0) {
                //上面的方法都无法获得width,则很有可能是view没有被附在layout上，直接画就好了。
                if (imageUri.startsWith("file")) {
                    // A null result from processFileBitmap leaves the view unchanged.
                    Bitmap rounded = BitmapUtil.processFileBitmap(loadedBitmap, imageUri);
                    if (rounded != null) imageView.setImageBitmap(rounded);
                } else {
                    imageView.setImageBitmap(loadedBitmap);
                }
                return;
            }

            if (imageUri.startsWith("file")) {
                loadedBitmap = BitmapUtil.processFileBitmap(loadedBitmap, imageUri);
            }
            // This check catches a null returned by processFileBitmap for file URIs.
            if (loadedBitmap == null) return;

            Bitmap resized;
            if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                //CENTER_CROP 按长方向等比例缩放，剪裁掉没有显示的部分。
                width = width - imageView.getPaddingLeft() - imageView.getPaddingRight();
                height = height - imageView.getPaddingTop() - imageView.getPaddingBottom();
                int bitmapwidth = loadedBitmap.getWidth();
                int bitmapheight = loadedBitmap.getHeight();
                float scale = 0.0F;
                int dx = 0;
                int dy = 0;
                // Compares aspect ratios by cross-multiplying: a wider bitmap is scaled to the
                // view height and cropped at the sides, a taller one to the width and cropped top
                // and bottom. For a 100x100 view and a 200x100 bitmap, 20000 > 10000, scale is 1.0
                // and dx = round((100 - 200) * 0.5) = -50, so the crop starts at x 50.
                if(bitmapwidth * height > width * bitmapheight) {
                    scale = (float)height / (float)bitmapheight;
                    dx = Math.round(((float)width - (float)bitmapwidth * scale) * 0.5F);
                } else {
                    scale = (float)width / (float)bitmapwidth;
                    dy = Math.round(((float)height - (float)bitmapheight * scale) * 0.5F);
                }
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                // Scales the whole bitmap; the crop below takes a width by height window at the
                // centre, with Math.abs because the offsets come out negative.
                resized = Bitmap.createBitmap(loadedBitmap, 0, 0, bitmapwidth, bitmapheight, matrix, true);
                if (dx != 0 || dy != 0) {
                    resized = Bitmap.createBitmap(resized, Math.abs(dx), Math.abs(dy), width, height);
                }
            } else {
                // Other scale types resize straight to the view size, ignoring padding.
                resized = BitmapUtil.resize(loadedBitmap, width, height);
            }
            // Rounding comes last, so the radius is measured in view pixels and not source pixels.
            imageView.setImageBitmap(BitmapUtil.toRoundCorner(resized, cornerRadius));
        }
    }

    /**
     * 渐渐显示图片的监听器
     */
    private static class FadeInOnceListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

        /**
         * Static, so all instances share one record of shown URLs; the synchronized wrapper guards
         * each contains and add call.
         */
        static final List<String> displayedImageUrls = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
            if (loadedBitmap != null) {
                ImageView imageView = (ImageView) view;
                // A URL shown before, even in another view, appears at once without fading.
                boolean firstDisplay = !displayedImageUrls.contains(imageUri);
                if (firstDisplay) {
                    com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);//设置动画效果
                    displayedImageUrls.add(imageUri);
                }
            }
        }
    }

    public static class RecyclePauseOnScrollListener extends RecyclerView.OnScrollListener {

        private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
        private boolean pauseOnDrag;
        private boolean pauseOnFling;

        /**
         * RecyclerView counterpart of the library's ListView pause listener; the flags choose
         * whether dragging and flinging pause loading.
         */
        public RecyclePauseOnScrollListener(com.nostra13.universalimageloader.core.ImageLoader loader, boolean pauseDrag, boolean pauseFling) {
            imageLoader = loader;
            pauseOnDrag = pauseDrag;
            pauseOnFling = pauseFling;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                // IDLE属于用户停止滑动，加载图片
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Idle always resumes, whatever the flags, so a pause from either scrolling
                    // state is lifted once scrolling stops.
                    imageLoader.resume();
                    break;
                // DRAGGING 属于在滑动过程中，不加载图片。
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    if (pauseOnDrag) imageLoader.pause();
                    break;
                // SETTLING 属于在快速滑动的过程，不加载图片
                case RecyclerView.SCROLL_STATE_SETTLING:
                    if (pauseOnFling) imageLoader.pause();
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    }

}
