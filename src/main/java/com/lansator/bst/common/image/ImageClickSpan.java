/*
 * A clickable text span that carries an image URL and hands it, together with the clicked view, to
 * a listener; with a null listener, a click does nothing.
 */
package com.lansator.bst.common.image;

import android.text.style.ClickableSpan;
import android.view.View;

public class ImageClickSpan extends ClickableSpan {

    private SpanImageClickListener listener;

    private String url;

    public ImageClickSpan(String url, SpanImageClickListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) listener.onImageClick(url, view);
    }

    public interface SpanImageClickListener {
        void onImageClick(final String url, View view);
    }
}
