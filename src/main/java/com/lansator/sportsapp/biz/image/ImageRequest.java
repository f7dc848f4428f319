/*
 * Immutable description of one image load: the URL, target view, optional size, placeholder
 * resource and the Activity or Fragment scope, plus a loading listener and an ImageLogger carried
 * along with it. Callers fill a Builder with chained setters and call build, which copies every
 * field into the final request. The request then exposes only getters. Ints left unset stay 0 and
 * references left unset stay null.
 */
package com.lansator.sportsapp.biz.image;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

public final class ImageRequest {
    private final String url;
    private final View target;
    /**
     * Holds a universal-image-loader ImageLoadingListener; GlideImageLoader does not read it, nor
     * the callback.
     */
    private final com.nostra13.universalimageloader.core.listener.ImageLoadingListener options;
    private final int width;
    private final int height;
    private final int placeholder;
    private final Activity activity;
    private final Fragment fragment;
    private final ImageLogger callback;

    /**
     * Copies the builder's current values, so later builder changes do not affect this request.
     */
    public ImageRequest(Builder builder) {
        url = builder.url;
        placeholder = builder.placeholder;
        target = builder.target;
        width = builder.width;
        height = builder.height;
        activity = builder.activity;
        fragment = builder.fragment;
        callback = builder.callback;
        options = builder.options;
    }

    public Activity getActivity() {
        return activity;
    }

    public ImageLogger getCallback() {
        return callback;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getHeight() {
        return height;
    }

    public View getTarget() {
        return target;
    }

    public com.nostra13.universalimageloader.core.listener.ImageLoadingListener getOptions() {
        return options;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }



    /**
     * Mutable collector for request fields. Each setter returns the builder so calls chain, and
     * build can be called again to make more requests from the same values.
     */
    public static class Builder {
        private String url;
        private com.nostra13.universalimageloader.core.listener.ImageLoadingListener options;
        private View target;
        /**
         * Width and height left at 0 mean no explicit size.
         */
        private int width;
        private int height;
        /**
         * A drawable resource id, which GlideImageLoader also uses as the error image.
         */
        private int placeholder;
        private Activity activity;
        private Fragment fragment;
        private ImageLogger callback;

        public Builder setUrl(String imgUrl) {
            url = imgUrl;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setPlaceholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setOptions(com.nostra13.universalimageloader.core.listener.ImageLoadingListener options) {
            this.options = options;
            return this;
        }

        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        public Builder setCallback(ImageLogger callback) {
            this.callback = callback;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setFragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
