/*
 * Supplies images for HTML text in a TextView, scaling each one to a width or height the caller
 * fixes. Each getDrawable call returns an empty DelegatingDrawable and starts a Glide load with
 * the caller's placeholder resource; the target fills and sizes the wrapper once the image
 * arrives. As in the default-size getter, it tags itself on the TextView for targets to find as
 * the animation callback, and clears its targets on ON_DESTROY when the context is a
 * LifecycleOwner.
 */
package com.lansator.bst.common.image;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.HashSet;
import java.util.Set;

public class GlideSizeImageGetter implements Html.ImageGetter, Drawable.Callback, LifecycleObserver {
    private final Context context;
    private final TextView textView;
    private final Set<SizedDrawableTarget> targets;

    /**
     * Target size for loaded images; a 0 in one dimension marks it as derived from the other
     * through the image's aspect ratio.
     */
    private int  width;
    private int  height;
    private int placeholderResId;

    public GlideSizeImageGetter(Context context, TextView textView,int width,int height,int placeholderResId) {
        this.context = context;
        this.textView = textView;
        this.width=width;
        this.height=height;
        this.placeholderResId=placeholderResId;
        this.targets = new HashSet<>();
        textView.setTag(R.id.drawable_callback_tag, this);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void clear() {
        // The tag lookup means a newer getter on the same TextView would have its targets cleared
        // instead of this one's.
        final GlideSizeImageGetter imageGetter = GlideSizeImageGetter.getImageGetter(textView);
        if (imageGetter == null) return;
        for (SizedDrawableTarget target : imageGetter.targets) {
            Glide.clear(target);
        }
    }

    @Override
    public Drawable getDrawable(String source) {
        final DelegatingDrawable drawable = new DelegatingDrawable();
        System.out.println("Downloading from: " + source);
        Glide.with(context).load(source).placeholder(placeholderResId).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(new
                SizedDrawableTarget(textView, drawable));
        return drawable;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        textView.invalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {

    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {

    }

    private class SizedDrawableTarget extends ViewTarget<TextView, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
        private com.bumptech.glide.request.Request request;
        private final DelegatingDrawable placeholder;


        private SizedDrawableTarget(TextView view, DelegatingDrawable placeholder) {
            super(view);
            targets.add(this);
            this.placeholder = placeholder;
        }

        @Override
        public void onLoadStarted(Drawable placeholderDrawable) {
            super.onLoadStarted(placeholderDrawable);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
           super.onLoadFailed(e, errorDrawable);
        }

        // scales the loaded image to the given width or height and shows it
        @Override
        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
            final float height;
            final float width;
            float multi=0;

            // With width 0 and height 100, a 300x200 image gives multi = 200/100 = 2 and is sized
            // 150x100.
            if (GlideSizeImageGetter.this.width==0){
                multi = ((float) bitmap.getIntrinsicHeight()) / ((float)  GlideSizeImageGetter.this.height);
            }

            // With height 0 and width 200, a 400x100 image gives multi = 400/200 = 2 and is sized
            // 200x50; if both are 0, this branch runs last and gives an infinite multi for any
            // nonzero image width, so the bounds collapse to 0x0.
            if (GlideSizeImageGetter.this.height==0){
                multi = ((float) bitmap.getIntrinsicWidth()) / ((float) GlideSizeImageGetter.this.width);
            }
            // When neither dimension is 0, multi stays 0 and the float division gives infinity,
            // which Math.round clamps to Integer.MAX_VALUE.
            width = bitmap.getIntrinsicWidth() / multi;
            height = bitmap.getIntrinsicHeight() / multi;
            //new size for the image
            Rect rect = new Rect(0, 0, Math.round(width), Math.round(height));

            bitmap.setBounds(rect);
            placeholder.setBounds(rect);
            placeholder.setDrawable(bitmap);
            if (bitmap.isAnimated()) {
                // The wrapper reports frames to the getter tagged on the view, which redraws the
                // TextView.
                placeholder.setCallback(getImageGetter(getView()));
                bitmap.setLoopCount(-1);
                bitmap.start();
            }

            // Setting the same text again makes the TextView remeasure the span with its new
            // bounds.
            getView().setText(getView().getText());
            getView().invalidate();
        }

        @Override
        public com.bumptech.glide.request.Request getRequest() {
            return request;
        }

        @Override
        public void setRequest(com.bumptech.glide.request.Request request) {
            this.request = request;
        }
    }

    public static GlideSizeImageGetter getImageGetter(View view) {
        return (GlideSizeImageGetter) view.getTag(R.id.drawable_callback_tag);
    }
}
