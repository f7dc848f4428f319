/*
 * Supplies images for HTML text in a TextView without a placeholder or lifecycle handling. Each
 * getDrawable call returns an empty DelegatingDrawable, and an anonymous Glide target later fills
 * it, sizes it and sets the TextView's text again so the layout picks up the new bounds. The
 * getter itself is the callback for animated images, turning each frame's invalidation into a
 * redraw of the TextView.
 */
package com.lansator.bst.common.image;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

public class UrlImageGetter implements Html.ImageGetter, Drawable.Callback {
    private Context context;
    private TextView textView;

    public UrlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final DelegatingDrawable drawable = new DelegatingDrawable();

        // The target is built without a size, so Glide delivers the image at its original size
        // before the scaling below.
        Glide.with(context).load(source).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                if (bitmap != null) {
                    //determine new size for the image
                    Rect rect;
                    // Images wider than 100 are fitted to the content width, up or down: a 300x200
                    // image in a content width of 600 gives multi 0.5 and becomes 600x400.
                    if (bitmap.getIntrinsicWidth() > 100) {
                        // Read at load time; 0 before layout, in which case the intrinsic size
                        // is kept.
                        final int textViewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight(); //here you get view width
                        final float multi = textViewWidth > 0 ? ((float) bitmap.getIntrinsicWidth()) / ((float) textViewWidth) : 1f; //multiply is required for bigger images
                        final float width = bitmap.getIntrinsicWidth() / multi;
                        final float height = bitmap.getIntrinsicHeight() / multi;
                          rect = new Rect(0, 0, Math.round(width), Math.round(height));

                    } else {
                        // Images 100 or narrower are doubled: 80x60 becomes 160x120.
                        rect = new Rect(0, 0, bitmap.getIntrinsicWidth() * 2, bitmap.getIntrinsicHeight() * 2);
                    }
                    bitmap.setBounds(rect);
                    drawable.setBounds(rect);
                    drawable.setDrawable(bitmap);
                    if (bitmap.isAnimated()) {
                        // The wrapper reports frames straight to this getter rather than to one
                        // found through a view tag.
                        drawable.setCallback(UrlImageGetter.this);
                        bitmap.setLoopCount(-1);
                        bitmap.start();
                    }

                    // Setting the same text again makes the TextView remeasure the span with its
                    // new bounds before redrawing.
                    textView.setText(textView.getText());
                    textView.invalidate();
                }
            }
        });

        return drawable;
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        // A change in any drawable redraws the whole TextView; schedule requests below are
        // ignored.
        textView.invalidate();
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {

    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {

    }
}
