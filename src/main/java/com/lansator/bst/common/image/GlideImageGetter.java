/*
 * Supplies images for HTML text in a TextView: each getDrawable call returns an empty
 * DelegatingDrawable at once and starts a Glide load whose target later fills, sizes and shows it.
 * While loading or after a failure, a fixed default bitmap fills the wrapper instead. The getter
 * stores itself as a tag on the TextView, and targets find it there to use as the animation
 * callback. When the context is a LifecycleOwner, all its Glide targets are cleared on ON_DESTROY.
 */
package com.lansator.bst.common.image;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.HashSet;
import java.util.Set;

public class GlideImageGetter implements Html.ImageGetter, Drawable.Callback, LifecycleObserver {
    private final Context context;
    private final TextView textView;
    /**
     * Each target adds itself here in its constructor and entries are only added, so the set grows
     * by one per image requested; clear() walks it.
     */
    private final Set<DrawableTarget> targets;

    public GlideImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
        this.targets = new HashSet<>();
        // Any getter stored earlier under this key on the same TextView is replaced, so
        // getImageGetter returns the most recently built one.
        textView.setTag(R.id.drawable_callback_tag, this);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void clear() {
        // The getter is looked up through the view tag rather than using this, so if a newer
        // getter has replaced the tag, the newer getter's targets are the ones cleared.
        final GlideImageGetter imageGetter = GlideImageGetter.getImageGetter(textView);
        if (imageGetter == null) return;
        for (DrawableTarget target : imageGetter.targets) {
            Glide.clear(target);
        }
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned to the HTML parser right away with empty bounds; the target fills it in later
        // from Glide's callbacks.
        final DelegatingDrawable drawable = new DelegatingDrawable();
        System.out.println("Downloading from: " + source);
        // Glide shows the placeholder resource through onLoadStarted, which swaps in a different
        // default bitmap; ALL keeps both the source and the resized result on disk.
        Glide.with(context).load(source).placeholder(R.drawable.imgdefaultb).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(new
                DrawableTarget(textView, drawable));
        return drawable;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // Any drawable reporting a change redraws the whole TextView, which is what makes frames
        // of animated images appear; schedule requests below are ignored.
        textView.invalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {

    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {

    }

    /**
     * Keeps its own request field instead of ViewTarget's default tag storage, so the many targets
     * bound to one TextView do not share one request slot.
     */
    private class DrawableTarget extends ViewTarget<TextView, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
        private com.bumptech.glide.request.Request request;
        private final DelegatingDrawable placeholder;


        private DrawableTarget(TextView view, DelegatingDrawable placeholder) {
            super(view);
            targets.add(this);
            this.placeholder = placeholder;
        }

        // shows the default image
        @Override
        public void onLoadStarted(Drawable placeholderDrawable) {
            super.onLoadStarted(placeholderDrawable);
            // The drawable Glide passes in is ignored; showDefaultBitmap decodes its own resource.
            showDefaultBitmap(placeholderDrawable);
        }

        // shows the default image
        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
           super.onLoadFailed(e, errorDrawable);
           showDefaultBitmap(errorDrawable);
        }

        // scales the loaded image to the text view and shows it
        @Override
        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {

            // Content width; it is 0 before layout, in which case the image is treated as a
            // smaller one.
            final int textViewWidth = getView().getWidth() - getView().getPaddingLeft() - getView().getPaddingRight(); //here you get view width
            Rect rect;
            // With a content width of 600, a 400x300 image exceeds 300, so multi = 400/600 ≈ 0.667
            // and it becomes 600x450; any image wider than half the content width is fitted to
            // exactly that width, keeping its aspect ratio.
            if (textViewWidth > 0 && bitmap.getIntrinsicWidth() > textViewWidth / 2) {
                float multi = ((float) bitmap.getIntrinsicWidth()) / ((float) textViewWidth); //multiply is required for bigger images
                final float width = bitmap.getIntrinsicWidth() / multi;
                final float height = bitmap.getIntrinsicHeight() / multi;
                //new size for the image
                rect = new Rect(0, 0, Math.round(width), Math.round(height));
            } else {
                // Images no wider than half the content width, and every image before layout, are
                // drawn at twice their intrinsic size: 200x100 becomes 400x200.
                rect = new Rect(0, 0, bitmap.getIntrinsicWidth() * 2, bitmap.getIntrinsicHeight() * 2);
            }
            // Both the inner drawable and the wrapper get the same bounds, because ImageSpan
            // measures the wrapper when laying out the line.
            bitmap.setBounds(rect);
            placeholder.setBounds(rect);
            placeholder.setDrawable(bitmap);
            if (bitmap.isAnimated()) {
                // Frame invalidations then run from the inner drawable through the wrapper to the
                // tagged getter and on to textView.invalidate(); a loop count of -1 repeats the
                // animation forever.
                placeholder.setCallback(getImageGetter(getView()));
                bitmap.setLoopCount(-1);
                bitmap.start();
            }

            // Setting the same text again forces a new layout, so the span is remeasured with its
            // new bounds; invalidate alone would only redraw at the old size.
            getView().setText(getView().getText());
            getView().invalidate();
        }

        private void showDefaultBitmap(Drawable placeholderDrawable) {
            // Decoded anew on every call, and the wrapper takes the bitmap's own pixel size.
            final Bitmap bitmap = BitmapFactory.decodeResource(getView().getResources(), R.drawable.pic_chat_room_edit_default);
            placeholder.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final GlideBitmapDrawable bitmapDrawable = new GlideBitmapDrawable(getView().getResources(), bitmap);
            bitmapDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            placeholder.setDrawable(bitmapDrawable);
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

    /**
     * Returns null if nothing was tagged; both getter classes store themselves under this key, so
     * the cast succeeds only when the last getter built for the view was this class.
     */
    public static GlideImageGetter getImageGetter(View view) {
        return (GlideImageGetter) view.getTag(R.id.drawable_callback_tag);
    }
}
