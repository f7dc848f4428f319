/*
 * Shows HTML as styled, clickable text in a TextView. After parsing, the text is rebuilt with only
 * seven span kinds: links, images, style, text color, background color, alignment and absolute
 * font size. Each image span is replaced by one whose drawable a new GlideImageGetter loads, and
 * is paired with an ImageClickSpan that reports the image URL to the caller's listener. Links get
 * a fixed color.
 */
package com.lansator.bst.common.image;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.lansator.html.HtmlCompat;

/**
 * 加载图片
 */
public class ImageHtmlHelper {

    /**
     * A new getter is built per image, and each one re-tags the TextView and, for lifecycle-owning
     * contexts, registers its own observer, so the tag ends up on the getter of the last image.
     */
    public static Drawable loadImageDrawable(String imgUrl, TextView htmlView) {
        GlideImageGetter imageGetter = new GlideImageGetter(htmlView.getContext(), htmlView);
        return imageGetter.getDrawable(imgUrl);
    }

    public static void setHtmlText(TextView htmlView, String html, ImageClickSpan.SpanImageClickListener listener) {
        htmlView.setText(HtmlCompat.fromHtml(htmlView.getContext(),html,Html.FROM_HTML_MODE_LEGACY));

        // The movement method is set before the text is read back because TextView then stores the
        // text as a Spannable, which the check below relies on; it is also what delivers taps to
        // the clickable spans.
        htmlView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = htmlView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) htmlView.getText();

            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            ImageSpan[] images = sp.getSpans(0, end, ImageSpan.class);
            StyleSpan[] styles = sp.getSpans(0, end, StyleSpan.class);
            ForegroundColorSpan[] colors = sp.getSpans(0, end, ForegroundColorSpan.class);
            BackgroundColorSpan[] bgColors = sp.getSpans(0, end, BackgroundColorSpan.class);
            AlignmentSpan[] alignmentSpans = sp.getSpans(0,end,AlignmentSpan.class);
            AbsoluteSizeSpan[] fontSizes = sp.getSpans(0, end, AbsoluteSizeSpan.class);

            // The copy keeps the characters but clearSpans drops every span, so any span type not
            // re-added below is lost; start and end positions are therefore read from sp.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();

            for (URLSpan url : urls) {
                // The original URLSpan objects are reused, with each reapplied span's flags reset
                // to exclusive-exclusive, whatever the parser had set.
                style.setSpan(url, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF12ADFA")), sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            for (ImageSpan image : images) {
                // The parser's drawable is discarded; a fresh Glide-backed drawable is loaded from
                // the same source and aligned to the text baseline.
                style.setSpan(new ImageSpan(loadImageDrawable(image.getSource(),htmlView), image.getSource(), ImageSpan.ALIGN_BASELINE), sp.getSpanStart(image), sp.getSpanEnd(image), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The click span covers the same range as the image, so a tap on the picture
                // reports its source URL.
                style.setSpan(new ImageClickSpan(image.getSource(), listener), sp.getSpanStart(image), sp.getSpanEnd(image), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            for (StyleSpan style1 : styles) {
                style.setSpan(style1, sp.getSpanStart(style1), sp.getSpanEnd(style1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            for (ForegroundColorSpan color : colors) {
                style.setSpan(color, sp.getSpanStart(color), sp.getSpanEnd(color), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            for (BackgroundColorSpan color : bgColors) {
                style.setSpan(color, sp.getSpanStart(color), sp.getSpanEnd(color), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            for (AlignmentSpan span:alignmentSpans){
                style.setSpan(span,sp.getSpanStart(span), sp.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            for (AbsoluteSizeSpan fontSize : fontSizes){
                style.setSpan(fontSize,sp.getSpanStart(fontSize), sp.getSpanEnd(fontSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Replaces the parsed text; image targets later set this text again to relayout once
            // their images arrive.
            htmlView.setText(style);
        }
    }
}
