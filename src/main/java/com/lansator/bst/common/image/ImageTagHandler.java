/*
 * An HTML tag handler that, on an img tag, marks the last character of the output with a clickable
 * span carrying the source of the image span found there. A click passes that URL and the view to
 * the listener given through setImageClickListener, or does nothing if none is set.
 */
package com.lansator.bst.common.image;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.Locale;

import org.xml.sax.XMLReader;

public class ImageTagHandler implements Html.TagHandler {

    private ImageClickListener clickListener;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
            int len = output.length();
            // Precondition: the last character of output must carry an ImageSpan; with empty
            // output the range starts at -1, and with no span found, images[0] is out of bounds.
            ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
            String imgURL = images[0].getSource();
            output.setSpan(new ImageLinkSpan(imgURL), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void setImageClickListener(ImageClickListener listener) {
        this.clickListener = listener;
    }

    public class ImageLinkSpan extends ClickableSpan {

        private String url;

        public ImageLinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // The listener is read at click time, so one set after parsing still takes effect.
            if (clickListener != null) clickListener.onImageClick(url, widget);
        }
    }

    public interface ImageClickListener {
        void onImageClick(String url, View view);
    }
}
