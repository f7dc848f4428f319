/*
 * Models one group item with display, text and button data, and turns its info and desc string
 * lists into styled text. Gson fills the fields. getInfoShowText and getDescShowText each build a
 * SpannableStringBuilder once and cache it, using formatColor and formatUnderline to turn each
 * [bracketed] run into HTML markup that Html.fromHtml renders. writeToParcel and the Parcel
 * constructor must keep the same field order, and ButtonEntity follows the same pattern for the
 * button list.
 */
package com.lansator.bst.model.advance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.common.span.DrawableCenterSpan;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.DensityUtil;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description：高手群数据模型
 */

public class AdvanceGroupItem implements Parcelable {
    public static final String DIS_TYPE_GOLDEN_TOP = "1";
    public static final String DIS_TYPE_START = "2";
    public static final String DIS_TYPE_GOLDEN_WEEK = "3";

    public static final String BUTTON_TYPE_SERVICE = "1";

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("img")
    private String img;

    @SerializedName("display_type")
    private String displayType;

    @SerializedName("type")
    private String type;

    @SerializedName("icon")
    private String icon;

    @SerializedName("title_bg_color")
    private String titleBgColor;

    @SerializedName("title_color")
    private String titleColor;

    @SerializedName("info")
    private List<String> info;

    @SerializedName("desc")
    private List<String> desc;

    private List<ButtonEntity> button;

    private String url;

    /**
     * Lazily built cache for getDescShowText; it is not written to the Parcel, so an item made
     * from a Parcel rebuilds it on first call.
     */
    private CharSequence descShowText;

    /**
     * Same kind of cache for getInfoShowText, also not parceled.
     */
    private CharSequence infoShowText;

    /**
     * Returns an immutable empty list when the JSON had no button array, so callers can loop
     * safely but must not add to the result.
     */
    public List<ButtonEntity> getButton() {
        if (button == null) return Collections.emptyList();
        return button;
    }

    public List<String> getDesc() {
        if (desc == null) return Collections.emptyList();
        return desc;
    }

    /**
     * Built on the first call and cached, so later calls ignore their context argument. Each desc
     * line becomes a hook icon, a space and the line with its bracketed parts underlined, and the
     * lines are joined with single newlines. For desc ["Win [3] games", "Chat"] the result is
     * icon, " Win 3 games", newline, icon, " Chat", with 3 underlined.
     */
    public CharSequence getDescShowText(Context context) {
        if (descShowText == null) {
            SpannableStringBuilder infoBuilder = new SpannableStringBuilder();

            for (int i = 0; i < desc.size(); i++) {
                String text = desc.get(i);

                SpannableStringBuilder itemBuilder = new SpannableStringBuilder();

                // When the drawable can't be loaded, the line is shown without the icon and
                // without its following space.
                Drawable hook = ContextCompat.getDrawable(context, R.drawable.icon_advance_group_desc_hook);
                if (hook != null) {
                    // A one-character placeholder gives the span, set on range 0 to 1, some text
                    // to cover.
                    itemBuilder.append("1");
                    // An 11dp square, converted to pixels; the bounds give the drawable its drawn
                    // size.
                    int wh = DensityUtil.dip2px(context, 11.0F);
                    hook.setBounds(0, 0, wh, wh);
                    itemBuilder.setSpan(new DrawableCenterSpan(hook), 0, 1, Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemBuilder.append(" ");
                }

                itemBuilder.append(formatUnderline(text));

                infoBuilder.append(itemBuilder);
                // The separator goes only between lines, so there is no trailing newline.
                if (i != desc.size() - 1) infoBuilder.append("\n");
            }

            descShowText = infoBuilder;
        }
        return descShowText;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public List<String> getInfo() {
        if (info == null) return Collections.emptyList();
        return info;
    }

    /**
     * Cached after the first call, like getDescShowText. Each info line goes through formatColor
     * with main_color, so bracketed runs are underlined and colored, and lines are separated by an
     * empty line. For ["A [1]", "B"] the text becomes "A 1", two newlines, then "B", with 1
     * styled.
     */
    public CharSequence getInfoShowText(Context context) {
        if (infoShowText == null) {
            final int mainColor = ContextCompat.getColor(context, R.color.main_color);
            SpannableStringBuilder infoBuilder = new SpannableStringBuilder();

            for (int i = 0; i < info.size(); i++) {
                String text = info.get(i);
                // The color int is turned into text because formatColor writes it into an HTML
                // font color attribute.
                infoBuilder.append(formatColor(text, SpanUtil.toHexColor(mainColor)));
                if (i != info.size() - 1) {
                    // Two newlines leave an empty line between items.
                    infoBuilder.append("\n");
                    infoBuilder.append("\n");
                }
            }

            infoShowText = infoBuilder;
        }
        return infoShowText;
    }

    public String getName() {
        return name;
    }

    public String getTitleBgColor() {
        return titleBgColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Each [..] run with no brackets inside it is replaced by its content wrapped in underline and
     * font tags, and the whole string is then parsed by Html.fromHtml. For "Win [3] of [5]" both 3
     * and 5 are colored. In "[a[b]" only the inner "[b]" matches, and "[]" yields empty tags. Text
     * outside the brackets is parsed as HTML too, so markup characters in it are interpreted.
     */
    public static Spanned formatColor(String text, String color) {
        Pattern pattern = Pattern.compile("(\\[[^\\[\\]]*\\])");
        StringBuffer buffer = new StringBuffer(text.length());
        Matcher matcher = pattern.matcher(text);
        String find;
        while (matcher.find()) {
            find = matcher.group();
            // The replacement is quoted, so a '$' or '\' in the text is kept literally.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement("<u><font color=\"" + color + "\">" + find.substring(1,
                    find.length() - 1) + "</font>" + "</u>"));
        }
        // Copies the text after the last match; without it everything past the final ] would be
        // dropped.
        matcher.appendTail(buffer);
        return Html.fromHtml(buffer.toString());
    }

    /**
     * Uses the same bracket matching as formatColor but wraps each run only in underline tags, so
     * "see [rules]" renders as "see rules" with rules underlined.
     */
    public static Spanned formatUnderline(String text) {
        Pattern pattern = Pattern.compile("(\\[[^\\[\\]]*\\])");
        StringBuffer buffer = new StringBuffer(text.length());
        Matcher matcher = pattern.matcher(text);
        String find;
        while (matcher.find()) {
            find = matcher.group();
            matcher.appendReplacement(buffer, Matcher.quoteReplacement("<u>" + find.substring(1, find.length() - 1) + "</u>"));
        }
        matcher.appendTail(buffer);
        return Html.fromHtml(buffer.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor, field for field; the
     * cached show texts are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.img);
        dest.writeString(this.displayType);
        dest.writeString(this.type);
        dest.writeString(this.icon);
        dest.writeString(this.titleBgColor);
        dest.writeString(this.titleColor);
        dest.writeStringList(this.info);
        dest.writeStringList(this.desc);
        // Read back with ButtonEntity.CREATOR, so the element type must stay Parcelable.
        dest.writeTypedList(this.button);
        dest.writeString(this.url);
    }

    public AdvanceGroupItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A list written as null reads
     * back as null, which the list getters turn into an empty list.
     */
    protected AdvanceGroupItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.img = in.readString();
        this.displayType = in.readString();
        this.type = in.readString();
        this.icon = in.readString();
        this.titleBgColor = in.readString();
        this.titleColor = in.readString();
        this.info = in.createStringArrayList();
        this.desc = in.createStringArrayList();
        this.button = in.createTypedArrayList(ButtonEntity.CREATOR);
        this.url = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild items from a Parcel, and newArray to size arrays of
     * them.
     */
    public static final Creator<AdvanceGroupItem> CREATOR = new Creator<AdvanceGroupItem>() {
        @Override
        public AdvanceGroupItem createFromParcel(Parcel source) {
            return new AdvanceGroupItem(source);
        }

        @Override
        public AdvanceGroupItem[] newArray(int size) {
            return new AdvanceGroupItem[size];
        }
    };

    /**
     * Holds a button's img, url and type, parceled in that order so AdvanceGroupItem can carry its
     * button list through a Parcel.
     */
    public static class ButtonEntity implements Parcelable {
        private String img;
        private String url;
        private String type;

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
            dest.writeString(this.url);
            dest.writeString(this.type);
        }

        public ButtonEntity() {
        }

        /**
         * Must read img, url and type in the same order writeToParcel writes them.
         */
        protected ButtonEntity(Parcel in) {
            this.img = in.readString();
            this.url = in.readString();
            this.type = in.readString();
        }

        public static final Creator<ButtonEntity> CREATOR = new Creator<ButtonEntity>() {
            @Override
            public ButtonEntity createFromParcel(Parcel source) {
                return new ButtonEntity(source);
            }

            @Override
            public ButtonEntity[] newArray(int size) {
                return new ButtonEntity[size];
            }
        };
    }

}
