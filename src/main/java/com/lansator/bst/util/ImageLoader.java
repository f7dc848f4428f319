/*
 * Wraps Glide loads into an ImageView in set styles: plain with a placeholder, circular,
 * center-cropped with rounded corners, fixed-size, and resized to the image's aspect ratio. A
 * background file download is also offered. Most entry points take the view's own context and pass
 * it to a Context overload. These return without loading when that context is an Activity that is
 * finishing. The placeholder id also serves as the error image. The singleton holds no state: only
 * display(String, ImageView) and displayWithPlaceholder need an instance, and every other method
 * is static.
 */
package com.lansator.bst.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class ImageLoader {
    /**
     * The field is volatile so that, with the double-checked locking below, no thread sees a
     * partly built instance.
     */
    private static volatile ImageLoader instance;

    private ImageLoader() {
    }

    /**
     * 获取ImageLoader实例
     *
     * @return ImageLoader单例
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }


    /**
     * Using the view's context makes the finishing check apply to the Activity that hosts the
     * view.
     */
    public static void display(String url, ImageView imageView, int placeHolderId) {
        Context context = imageView.getContext();
        display(context, url, imageView, placeHolderId);
    }

    /**
     * 加载图片，自动适配高度
     *
     * @param url           图片url
     * @param imageView     ImageView
     * @param placeHolderId 占位符id
     */
    public static void displayAdjustHeight(String url, final ImageView imageView, int placeHolderId) {
        Context context = imageView.getContext();
        // The request is skipped when the hosting Activity is finishing, so no load starts for a
        // screen that is closing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // asBitmap makes the target receive a Bitmap whose pixel size can be read. SOURCE caches
        // the original download rather than a resized copy.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(placeHolderId)
                .placeholder(placeHolderId)
                .into(new ImageHeightAdjustTarget(imageView));
    }

    /**
     * 加载图片, 自动适配宽度
     *
     * @param url           图片url
     * @param imageView     ImageView
     * @param placeHolderId 占位符id
     */
    public static void displayAdjustWidth(String url, ImageView imageView, int placeHolderId) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(placeHolderId)
                .placeholder(placeHolderId)
                .into(new ImageWidthAdjustTarget(imageView));
    }

    /**
     * Shows the loaded bitmap and sets the view's height so the image fills the view's current
     * width at its own aspect ratio.
     */
    private static class ImageHeightAdjustTarget extends ImageViewTarget<Bitmap> {
        public ImageHeightAdjustTarget(ImageView view) {
            super(view);
        }

        @Override
        protected void setResource(Bitmap resource) {
            view.setImageBitmap(resource);

            //根据资源图的大小比例，控制显示尺寸
            int imgWidth = resource.getWidth();
            int imgHeight = resource.getHeight();

            // For example, a view 1080 wide and an image 400×300 give 1080 × 300 / 400 = 810 px.
            // Integer division truncates, and a view with no width yet gets 0.
            int measuredHeight = view.getWidth() * imgHeight / imgWidth;
            // If the height already matches, the method returns early and skips a layout pass.
            if (measuredHeight == view.getHeight()) {
                return;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();

            params.height = measuredHeight;
            view.setLayoutParams(params);

        }
    }

    /**
     * Counterpart that keeps the height and sets the width. It reads the height from the layout
     * params, so it expects a fixed pixel height there.
     */
    private static class ImageWidthAdjustTarget extends ImageViewTarget<Bitmap> {
        public ImageWidthAdjustTarget(ImageView view) {
            super(view);
        }

        @Override
        protected void setResource(Bitmap resource) {
            view.setImageBitmap(resource);
            int imgWidth = resource.getWidth();
            int imgHeight = resource.getHeight();

            ViewGroup.LayoutParams params = view.getLayoutParams();

            // For example, params.height 300 and an image 400×200 give 300 × 400 / 200 = 600 px.
            int width = params.height * imgWidth / imgHeight;
            // Compared with the view's current width, so an unchanged width triggers no relayout.
            if (width == view.getWidth()) {
                return;
            }
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    public static void displayCircle(String url, ImageView imageView, int placeHolderId) {
        Context context = imageView.getContext();
        displayCircle(context, url, imageView, placeHolderId);
    }

    /**
     * This overload goes through display2(Context, ...), which makes a circular load with
     * placeholder id 0.
     */
    public static void displayCircle(String url, ImageView imageView) {
        display2(imageView.getContext(), url, imageView);
    }

    /**
     * 加载图片
     *
     * @param url       图片url
     * @param imageView ImageView
     */
    public static void display2(String url, ImageView imageView) {
        // Unlike the Context overload of display2, this one loads a plain, non-circular image with
        // the default imgdefault placeholder.
        display(imageView.getContext(), url, imageView);
    }


    /**
     * 加载圆形图片
     */
    public static void display2(Context context, String url, ImageView imageView) {
        displayCircle(context, url, imageView, 0);
    }

    public static void displayCircle(Context context, String url, ImageView imageView, int placeHolderId) {
        if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // centerCrop first fills the view's bounds. The target then wraps the bitmap in a
        // RoundedBitmapDrawable set to circular, which clips it to a circle based on the shorter
        // side.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(placeHolderId)
                .error(placeHolderId)
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    public static void display(Context context, String url, ImageView imageView) {
        if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Supplies imgdefault as both placeholder and error image.
        display(context, url, imageView, R.drawable.imgdefault);
    }

    public static void display(Context context, String url, ImageView imageView, int defId) {
        if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }


        // dontAnimate swaps the loaded image in directly, with no fade from the placeholder.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(defId)
                .error(defId)
                .dontAnimate()
                .into(imageView);
    }


    public static void displayTransformed(String url, ImageView imageView, int radius, int placeHolderId) {
        Context context = imageView.getContext();
        displayTransformed(context, url, imageView, radius, placeHolderId);
    }

    public static void displayTransformed(Context context, String url, ImageView imageView, int radius, int placeHolderId) {
        if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // The transforms run in array order: first crop to the view's size, then round the corners
        // by radius. The corners are therefore cut on the final cropped bitmap. ALL caches both
        // the source and the rounded result.
        Glide.with(context)
                .load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new RoundedCornerTransform(context, radius)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(placeHolderId)
                .placeholder(placeHolderId)
                .crossFade()
                .into(imageView);
    }

    public static void displayTransformed(String url, ImageView imageView, int placeHolderId, int width, int height) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // override decodes at width×height instead of the view's size, so CenterCrop fills that
        // box even before the view is laid out.
        Glide.with(context)
                .load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context)})
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(placeHolderId)
                .error(placeHolderId)
                .dontAnimate()
                .into(imageView);
    }

    public static void displayResource(int resourceId, ImageView imageView) {
        // Boxing to Integer makes Glide treat the value as a drawable resource id.
        Glide.with(imageView.getContext()).load(Integer.valueOf(resourceId)).into(imageView);
    }


    public void display(@NonNull String url, @NonNull ImageView imageView) {
        // The gray shape is the default placeholder and error image for the instance-based loads.
        displayWithPlaceholder(url, imageView, R.drawable.shape_solid_gray);
    }

    public void displayWithPlaceholder(@NonNull String url, @NonNull ImageView imageView, @DrawableRes int placeholderResId) {
        if (imageView.getContext() != null && imageView.getContext() instanceof Activity && ((Activity) imageView.getContext()).isFinishing()) {
            return;
        }

        // asBitmap decodes a single still bitmap, so an animated source shows as one frame.
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(imageView);
    }
    /**
     * Because downloadFile composes applyIoToMain, both callbacks run on the main thread.
     */
    public interface FileCallback {
        void onSuccess(File file);
        void onError(Throwable e);
    }

    /**
     * Loads the file off the main thread through RxSchedulers.applyIoToMain; the callback gets
     * either the file or the error.
     */
    public static void downloadFile(final Context context, final String url, final int width, final int height, FileCallback callback) {
        Observable
                .create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> e) throws Exception {
                        // get() blocks until Glide has the file on disk, which is why this runs on
                        // the IO scheduler. An exception thrown here reaches onError through
                        // Observable.create.
                        e.onNext(Glide.with(context)
                                .load(url)
                                .downloadOnly(width,height)
                                .get());
                        e.onComplete();
                    }
                })
                .compose(RxSchedulers.<File>applyIoToMain())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File value) {
                        // The emitter sends a single onNext, so onSuccess is called at most once
                        // for each download.
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
