/*
 * Builds styled CharSequences for the expert rank rows. Each tag or strength label becomes a
 * rounded, padded, coloured chip drawn by RoundRectBackgroundSpan, with plain spaces between
 * chips. Sizes are converted from dp to pixels through DensityUtil using the given Context, so the
 * results depend on that Context's screen density.
 */
package com.lansator.bst.biz.product.rank.common;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.lansator.bst.common.span.RoundRectBackgroundSpan;
import com.lansator.bst.model.product.expert.rank.ExpertGoodAtItem;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class ExpertRankSpanHelper {


    /**
     * Each tag is padded with two spaces on each side inside its span, then two unstyled spaces
     * are appended as a gap. For example, tags [A, B] give spans over [0,5) and [7,12) in a
     * 14-character result. An empty list returns an empty builder.
     */
    public static CharSequence buildTagSpans(Context context, List<String> tags) {
        SpannableStringBuilder buffer = new SpannableStringBuilder();
        int bg = Color.parseColor("#EAEAEA"), fg = Color.parseColor("#8C99A9");
        int topBottomPadding = DensityUtil.dip2px(context, 2);
        for (String tag : tags) {
            String str = String.format("  %s  ", tag);
            buffer.append(str);
            int round = DensityUtil.dip2px(context, 2);
            int textSize = DensityUtil.dip2px(context, 11);
            RoundRectBackgroundSpan span = new RoundRectBackgroundSpan(bg, round, textSize, topBottomPadding, fg);
            int end = buffer.length();
            // The span starts at end minus the padded length, so it covers exactly the chip just
            // appended, including its inner spaces. EXCLUSIVE_EXCLUSIVE keeps later appended text
            // from joining the chip.
            buffer.setSpan(span, end - str.length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            buffer.append("  ");
        }
        return buffer;
    }

    /**
     * Same layout as buildTagSpans, but the background comes from each item's colour, the text is
     * white, and the gap is a single space.
     */
    public static CharSequence buildGoodAtSpans(Context context, List<ExpertGoodAtItem> data) {
        SpannableStringBuilder buffer = new SpannableStringBuilder();
        int bg = Color.parseColor("#EAEAEA");
        int topBottomPadding = DensityUtil.dip2px(context, 2);

        for (ExpertGoodAtItem item : data) {
            String text = String.format("  %s  ", item.getText());
            buffer.append(text);
            int round = DensityUtil.dip2px(context, 2);
            int textSize = DensityUtil.dip2px(context, 11);
            // The fixed bg colour is passed to SpanUtil.resolveColor together with the item's
            // colour value.
            @ColorInt int  color = SpanUtil.resolveColor(item.getColor(), bg);
            RoundRectBackgroundSpan span = new RoundRectBackgroundSpan(color, round, textSize, topBottomPadding, Color.WHITE);
            int end = buffer.length();
            buffer.setSpan(span, end - text.length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            buffer.append(" ");
        }
        return buffer;
    }


    /**
     * Returns an empty string for an empty list, which callers can test with TextUtils.isEmpty.
     * Otherwise only the first id is used, placed in the fixed label format and coloured through
     * SpanUtil.buildColorText.
     */
    public static CharSequence buildCaptainText(Context context, List<String> captainIds) {
        if (captainIds.isEmpty()) {
            return "";
        }
        SpannableStringBuilder buffer = new SpannableStringBuilder();
        String text = String.format("擅长 [%s]", captainIds.get(0));
        return SpanUtil.buildColorText(text, new int[]{Color.parseColor("#333333")});
    }
}
