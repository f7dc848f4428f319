/*
 * Models a limited-time purchase item with prices, labels, product and expert details and a status
 * code. getTitleContent joins the labels, title and win text into one styled CharSequence and
 * caches it in titleSp, so the styling is built once per object.
 */
package com.lansator.bst.model.product.pin;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.google.gson.annotations.SerializedName;
import com.lansator.bst.common.span.RoundRectBackgroundSpan;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjLabelItem;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.Collections;
import java.util.List;

public class ProductPinLimitItem {
    /*
    * 0：流程中；1：已购买；2：已过期
    * */
    public static final String STATUS_NORMAL = "0";
    public static final String STATUS_PURCHASED = "1";
    public static final String STATUS_EXPIRE = "2";

    private String id;
    private String status;
    @SerializedName("product_id")
    private String productId;
    private String title;
    private String price;
    private List<TjLabelItem> labels;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("ori_price")
    private String oriPrice;    // 原价
    @SerializedName("product_img")
    private String productImg;
    @SerializedName("limit_time")
    private String limitTime;
    private String headImg;
    private String expertName;
    @SerializedName("win_info")
    private String winInfo;

    /**
     * Cache for getTitleContent; null until the first call, then kept for the object's lifetime
     * with no reset.
     */
    private CharSequence titleSp;

    public String getExpertName() {
        return expertName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public List<TjLabelItem> getLabels() {
        return labels == null ? Collections.emptyList() : labels;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Because of the cache, only the first call's context decides colors and pixel sizes, and
     * later changes to labels, title or winInfo do not show. Example: labels "Hot" and "New",
     * title "Pack", winInfo "3/5" give "HotNewPack  3/5 ", each label in its own color and the
     * padded " 3/5 " on a rounded background.
     */
    public CharSequence getTitleContent(Context context, TextView v) {
        if (null == titleSp) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Passed to SpanUtil.parseColor as the default for each label's color string.
            int defColor = ContextCompat.getColor(context, R.color.recommend_win_red);
            if (!getLabels().isEmpty()) {
                for (TjLabelItem item : getLabels()) {
                    int colorInt = SpanUtil.parseColor(item.getColor(),defColor);
                    // String.format with "%s" turns a null name into the text "null" rather than
                    // failing.
                    String s = String.format("%s", item.getName());
                    builder.append(s);
                    // The span runs from length minus s.length() to length, covering only the
                    // piece just appended; EXCLUSIVE_EXCLUSIVE keeps later appends from growing
                    // it.
                    builder.setSpan(new ForegroundColorSpan(colorInt), builder.length() - s.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //字体处理
                    if (!TextUtils.isEmpty(item.getSize())) {
                        int pxSize = (int) ViewSizeUtil.spToPx(context, NumberUtils.parseInt(item.getSize()));
                        builder.setSpan(new AbsoluteSizeSpan(pxSize), builder.length() - s.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

            }
            builder.append(title);

            int w_d = Color.parseColor("#dc3232");
            if (!TextUtils.isEmpty(winInfo)) {
                // A plain space separates the title from the badge, and the badge text is padded
                // with a space on each side, so the background span reaches past the win text.
                builder.append(" ");
                String s = String.format(" %s ", winInfo);
                builder.append(s);
                float spToPx = ViewSizeUtil.spToPx(context, 11);

                // The badge span gets the color #dc3232, 2dp converted to pixels, 11sp converted
                // to pixels, and 0.
                RoundRectBackgroundSpan span = new RoundRectBackgroundSpan(w_d, AbViewUtil.dip2px(context, 2), spToPx, 0);
                builder.setSpan(span, builder.length() - s.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleSp = builder;
        }
        return titleSp;
    }

    public String getWinInfo() {
        return winInfo;
    }
}
