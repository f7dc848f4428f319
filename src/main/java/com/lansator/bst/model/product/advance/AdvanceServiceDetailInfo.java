/*
 * Holds a Gson-mapped detail response: prices, buttons and flags, media and tip lists, promise
 * items, a match promise and purchasable groups. List getters hand back the parsed list, or an
 * immutable empty list when the key was absent. isAttention, isBuy and matchPromise have setters,
 * so they can change after parsing. Two methods turn data into styled text. getMatchPromiseText
 * joins the match promise title and its lines, each with a hook icon and with bracketed words
 * colored through formatLineText. PromiseItem.getContentSp builds and caches a colored
 * title-plus-text span.
 */
package com.lansator.bst.model.product.advance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.common.span.DrawableCenterSpan;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.product.item.ProductListRecommendInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.DensityUtil;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提前购详情Model
 */

public class AdvanceServiceDetailInfo {

    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("left_desc")
    private String leftDesc;
    @SerializedName("button")
    private String button;
    @SerializedName("price_str")
    private String priceStr;
    @SerializedName("ori_price")
    private String oriPrice;
    /**
     * Readable through both isIsAttention and isAttention, which return the same field.
     * setIsAttention lets it change after parsing.
     */
    @SerializedName("is_attention")
    private boolean isAttention;
    @SerializedName("price")
    private String price;
    @SerializedName("is_attention_button")
    private String attentionButton;
    @SerializedName("media_list")
    private List<ColumnListInfo.ListEntity> mediaList;
    @SerializedName("media_title")
    private String mediaTitle;
    @SerializedName("new_tj_title")
    private String newTjTitle;
    @SerializedName("new_tj")
    private List<TjListItem> newTj;
    @SerializedName("recommend_reason")
    private ProductListRecommendInfo recommendReason;
    @SerializedName("group_ticket")
    private String groupTicket;
    @SerializedName("id")
    private String id;
    @SerializedName("img")
    private String img;
    @SerializedName("buy_url")
    private String buyUrl;
    /**
     * Count and price values are kept as strings and never parsed here, so their formatting comes
     * straight from the response.
     */
    @SerializedName("count")
    private String count;
    @SerializedName("is_receive_button")
    private String receiveButton;
    @SerializedName("is_receive")
    private boolean isReceive;
    @SerializedName("is_remind_button")
    private String remindButton;
    @SerializedName("is_remind")
    private boolean isRemind;
    /**
     * Mutable through setIsBuy, so this flag can differ from the parsed value once code updates
     * it.
     */
    @SerializedName("is_buy")
    private boolean isBuy;
    @SerializedName("recharge_button")
    private String rechargeButton;
    @SerializedName("no_buy_tips")
    private String noBuyTips;
    @SerializedName("history_type")
    private String historyType;
    @SerializedName("no_tj_tips")
    private String noTjTips;
    @SerializedName("no_tj_icon")
    private String noTjIcon;
    @SerializedName("promise")
    private List<PromiseItem> promise;
    @SerializedName("group_present_title")
    private String groupPresentTitle;
    @SerializedName("group_present")
    private List<PromiseItem> groupPresent;
    @SerializedName("can_single_buy")
    private boolean canSingleBuy;
    /**
     * May be null. getMatchPromiseText checks for that before reading it.
     */
    @SerializedName("match_promise")
    private MatchPromiseEntity matchPromise;
    @SerializedName("tags")
    private List<String> tags;
    @SerializedName("group")
    private List<AdvanceServiceGroupItem> group;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLeftDesc() {
        return leftDesc;
    }

    public String getButton() {
        return button;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public String getPrice() {
        return price;
    }

    public String getAttentionButton() {
        return attentionButton;
    }

    public List<ColumnListInfo.ListEntity> getMediaList() {
        return mediaList == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : mediaList;
    }

    public String getMediaTitle() {
        return mediaTitle;
    }

    public String getNewTjTitle() {
        return newTjTitle;
    }

    public List<TjListItem> getNewTj() {
        return newTj == null ? Collections.<TjListItem>emptyList() : newTj;
    }

    public ProductListRecommendInfo getRecommendReason() {
        return recommendReason;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public String getCount() {
        return count;
    }

    public String getGroupTicket() {
        return groupTicket;
    }

    public String getReceiveButton() {
        return receiveButton;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public String getRemindButton() {
        return remindButton;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public boolean isIsBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    public String getRechargeButton() {
        return rechargeButton;
    }

    public String getNoBuyTips() {
        return noBuyTips;
    }

    public String getHistoryType() {
        return historyType;
    }

    public String getNoTjTips() {
        return noTjTips;
    }

    public String getNoTjIcon() {
        return noTjIcon;
    }


    public String getGroupPresentTitle() {
        return groupPresentTitle;
    }

    public boolean isCanSingleBuy() {
        return canSingleBuy;
    }

    public MatchPromiseEntity getMatchPromise() {
        return matchPromise;
    }

    /**
     * Returns an empty string when there is no match promise or its list is empty, so the title is
     * never shown alone. Otherwise the title comes first on its own line, then one line per item:
     * a placeholder spanned by the hook drawable, a space, and the item's colored text. For two
     * items a and b the result reads title, newline, icon a, newline, icon b.
     */
    public CharSequence getMatchPromiseText(Context context){
        if (matchPromise == null || matchPromise.getList().isEmpty()) {
            return "";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(String.valueOf(matchPromise.getTitle())).append("\n");

        List<String> list = matchPromise.getList();
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            SpannableStringBuilder itemBuilder = new SpannableStringBuilder();
            // Loaded again for each item. If the resource yields null, that item is shown as text
            // only, without the icon and space.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_advance_group_desc_hook);
            if (drawable != null) {
                // placeholder character replaced by the hook icon
                itemBuilder.append("1");
                // 11dp converted to pixels for the current screen density, used as both width and
                // height of the icon bounds.
                int size = DensityUtil.dip2px(context, 11.0F);
                drawable.setBounds(0,0,size,size);
                // Covers exactly the one placeholder at index 0. EXCLUSIVE_EXCLUSIVE keeps the
                // space appended next from joining the span.
                itemBuilder.setSpan(new DrawableCenterSpan(drawable),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemBuilder.append(" ");
            }
            itemBuilder.append(formatLineText(context,item));
            builder.append(itemBuilder);
            // Skips the newline after the last item, so the text does not end with an empty line.
            if (i != list.size() - 1) {
                builder.append("\n");
            }
        }
        return builder;
    }

    /**
     * Renders the text in grey, with every [bracketed] part in the main color (brackets removed).
     */
    private static Spanned formatLineText(Context context, String text) {
        // Both colors become hex strings through SpanUtil.toHexColor so they can sit in font tags.
        // The body color is fixed at #666666, while the highlight comes from the main_color
        // resource.
        int color666666 = Color.parseColor("#666666");
        int colorMain = ContextCompat.getColor(context,R.color.main_color);
        String htmlColor666666 = SpanUtil.toHexColor(color666666);
        String htmlColorMain = SpanUtil.toHexColor(colorMain);
        // Matches an opening bracket, any run of non-bracket characters, then a closing bracket,
        // so nested brackets are not matched as a whole. In a[b[c]]d only [c] matches.
        Pattern patternImg = Pattern.compile("(\\[[^\\[\\]]*\\])");

        StringBuffer stringBuffer = new StringBuffer(text.length());
        Matcher m = patternImg.matcher(text);
        String group;
        // Each match is rewritten without its brackets inside a main-color font tag.
        // appendReplacement copies the text between matches unchanged, and appendTail adds what
        // follows the last one. For Win [3] in a row the buffer becomes Win, a font tag holding 3,
        // then in a row.
        while (m.find()) {
            group = m.group();
            m.appendReplacement(stringBuffer, "<font color=\"" + htmlColorMain + "\">" + group.substring(1, group.length() - 1) + "</font>");
        }
        m.appendTail(stringBuffer);
        String simpleText = stringBuffer.toString();
        // The whole line is wrapped in an outer #666666 font tag, so the inner tags override it
        // only for the former bracketed parts, and Html.fromHtml turns the markup into a Spanned.
        return Html.fromHtml(String.format("<font color=%s>%s</font>", htmlColor666666, simpleText));

    }


    public void setMatchPromise(MatchPromiseEntity matchPromise) {
        this.matchPromise = matchPromise;
    }

    public List<String> getTags() {
        return tags == null ? Collections.<String>emptyList() : tags;
    }

    public List<AdvanceServiceGroupItem> getGroup() {
        return group == null ? Collections.<AdvanceServiceGroupItem>emptyList() : group;
    }

    public List<PromiseItem> getPromise() {
        return promise == null ? Collections.<PromiseItem>emptyList() : promise;
    }

    public List<PromiseItem> getGroupPresent() {
        return groupPresent == null ? Collections.<PromiseItem>emptyList() : groupPresent;
    }


    /**
     * Title, icon and text come from JSON. contentSp is a styled form built on demand and kept for
     * later calls.
     */
    public static class PromiseItem {
        private String title;
        private String icon;
        private String text;

        private CharSequence contentSp;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        /**
         * Builds the styled text only on the first call and returns that same object afterwards,
         * so a context passed later is not used. A non-empty title is colored text_color_4 over
         * its full length. A non-empty text follows directly with no separator, highlighted by
         * SpanUtil.highlightText in the main color. With both empty, the cached result is an empty
         * builder.
         */
        public CharSequence getContentSp(Context context) {
            if (contentSp == null) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                if (!TextUtils.isEmpty(title)) {
                    sb.append(title);
                    sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.text_color_4)),0,title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!TextUtils.isEmpty(text)) {
                    CharSequence desc = SpanUtil.highlightText(text, new int[]{ContextCompat.getColor(context,R.color.main_color)});
                    sb.append(desc);
                }
                contentSp =  sb;
            }
            return contentSp;
        }



    }

    /**
     * Title plus lines. getList never returns null, which lets getMatchPromiseText call isEmpty on
     * it directly.
     */
    public static class MatchPromiseEntity{
        @SerializedName("title")
        private String title;
        @SerializedName("list")
        private List<String> list;

        public List<String> getList() {
            return list == null ? Collections.<String>emptyList() : list;
        }

        public String getTitle() {
            return title;
        }
    }



    /**
     * String constants, so a comparison with the String from getHistoryType has to use equals.
     */
    public static final String HISTORY_TYPE_PERIOD = "1";
    public static final String HISTORY_TYPE_TJ = "2";

}
