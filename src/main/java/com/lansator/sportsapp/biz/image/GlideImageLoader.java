/*
 * Glide-backed ImageLoader kept as a lazily created singleton. load picks the Glide lifecycle
 * scope from the request's activity first, then its fragment, then the target view's context. It
 * stops if that scope is gone, and otherwise loads the URL as a bitmap into the target.
 */
package com.lansator.sportsapp.biz.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

class GlideImageLoader implements ImageLoader {

    private GlideImageLoader() {

    }

    /**
     * Double-checked locking on the volatile instance creates the loader only once, even when
     * several threads call at the same time.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    private static volatile GlideImageLoader instance;

    @Override
    public void init(Context context) {

    }

    @Override
    public void load(ImageRequest request) {
        Fragment fragment = request.getFragment();
        Activity activity = request.getActivity();

        int width = request.getWidth();
        int height = request.getHeight();
        String url = request.getUrl();
        int placeholder = request.getPlaceholder();
        // The target must be an ImageView, or this cast throws.
        ImageView imageView = (ImageView) request.getTarget();
        RequestManager requestBuilder = null;

        if (activity != null) {
            if (activity.isFinishing()) {
                // A finishing activity, or a fragment not attached to one, gets no request at all,
                // not even the placeholder.
                return;
            }
            requestBuilder = Glide.with(activity);
        } else if (fragment != null) {
            if (fragment.getActivity() == null) {
                return;
            }
            requestBuilder = Glide.with(fragment);
        } else {
            if (request.getTarget().getContext() == null) {
                return;
            }
            requestBuilder = Glide.with(request.getTarget().getContext());
        }
        // An empty or null URL shows the placeholder directly instead of starting a load.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }

        com.bumptech.glide.BitmapRequestBuilder<String, Bitmap> builder = requestBuilder
                .load(url)
                .asBitmap()
                .placeholder(placeholder)
                .error(placeholder);
        // The size override applies only when both dimensions are set; a zero in either keeps
        // Glide's own target sizing.
        if (width != 0 && height != 0) {
            builder.override(width, height);
        }
        builder.into(imageView);
    }
}
