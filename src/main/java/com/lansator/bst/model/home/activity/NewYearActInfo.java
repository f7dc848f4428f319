/*
 * Gson model of a New Year activity page made of nine section fields, each parsed from the JSON
 * key of the same name. A missing key leaves that section's getter returning null. Every section
 * class implements BgItem, so a caller can treat sections alike: take the background image from
 * getBg and the size from getPxWidth and getPxHeight, which pass the width and height strings from
 * JSON to NumberUtils.toPx. Beyond that, sections add their own fields, such as button texts,
 * links, payment data or expert, group and room ids.
 */
package com.lansator.bst.model.home.activity;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.util.NumberUtils;

public class NewYearActInfo {

    /**
     * Each section is optional in the JSON; an absent key leaves its field null, so every getter's
     * result must be null-checked before use.
     */
    @SerializedName("consume")
    private ConsumeEntity consume;
    @SerializedName("pay")
    private PayEntity pay;
    @SerializedName("star")
    private StarEntity star;
    @SerializedName("fa")
    private FaEntity fa;
    @SerializedName("open")
    private OpenEntity open;
    @SerializedName("expert")
    private ExpertEntity expert;
    @SerializedName("red")
    private RedEntity red;
    @SerializedName("top")
    private TopEntity top;
    @SerializedName("welfare")
    private WelfareEntity welfare;

    public ConsumeEntity getConsume() {
        return consume;
    }

    public ExpertEntity getExpert() {
        return expert;
    }

    public FaEntity getFa() {
        return fa;
    }

    public OpenEntity getOpen() {
        return open;
    }

    public PayEntity getPay() {
        return pay;
    }

    public RedEntity getRed() {
        return red;
    }

    public StarEntity getStar() {
        return star;
    }

    public TopEntity getTop() {
        return top;
    }

    public WelfareEntity getWelfare() {
        return welfare;
    }

    /**
     * Background, one button text and size. The size stays as raw strings and is converted on each
     * getPxWidth or getPxHeight call rather than cached.
     */
    public static class ConsumeEntity implements BgItem {

        @SerializedName("bg")
        private String bg;
        @SerializedName("bt1")
        private String bt1;
        /**
         * Width and height are strings in the JSON, not numbers, so they are kept as text and
         * converted only when a pixel value is requested.
         */
        @SerializedName("width")
        private String width;

        @SerializedName("height")
        private String height;


        /**
         * Overrides BgItem and returns the parsed bg string unchanged, so an absent bg key yields
         * null.
         */
        @Override
        public String getBg() {
            return bg;
        }

        public String getBt1() {
            return bt1;
        }

        public String getHeight() {
            return height;
        }

        /**
         * Converts the stored height string on every call through NumberUtils.toPx; how a null or
         * non-numeric string is handled is left to that helper.
         */
        @Override
        public int getPxHeight() {
            return NumberUtils.toPx(height);
        }

        @Override
        public int getPxWidth() {
            return NumberUtils.toPx(width);
        }

        public String getWidth() {
            return width;
        }
    }

    /**
     * Adds payment details on top of the common background, button and size fields: num, pay_type,
     * money and url.
     */
    public static class PayEntity implements BgItem {

        @SerializedName("bg")
        private String bg;
        @SerializedName("bt1")
        private String bt1;
        @SerializedName("width")
        private String width;

        @SerializedName("height")
        private String height;
        /**
         * num and pay_type are kept as raw strings; no parsing or validation happens in this
         * class.
         */
        @SerializedName("num")
        private String num;
        @SerializedName("pay_type")
        private String payType;
        private String money;
        private String url;

        @Override
        public String getBg() {
            return bg;
        }

        public String getBt1() {
            return bt1;
        }

        public String getHeight() {
            return height;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }

        public String getPayType() {
            return payType;
        }

        @Override
        public int getPxHeight() {
            return NumberUtils.toPx(height);
        }

        @Override
        public int getPxWidth() {
            return NumberUtils.toPx(width);
        }

        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }


    }

    /**
     * Same shape as ConsumeEntity, plus a link read from the url key.
     */
    public static class StarEntity implements BgItem {

        @SerializedName("bg")
        private String bg;
        @SerializedName("bt1")
        private String bt1;
        @SerializedName("width")
        private String width;

        @SerializedName("height")
        private String height;
        @SerializedName("url")
        private String url;

        @Override
        public String getBg() {
            return bg;
        }

        public String getBt1() {
            return bt1;
        }

        public String getHeight() {
            return height;
        }

        @Override
        public int getPxHeight() {
            return NumberUtils.toPx(height);
        }

        @Override
        public int getPxWidth() {
            return NumberUtils.toPx(width);
        }

        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }

    }

    /**
     * Same fields as StarEntity: background, one button text, size strings and a link from the url
     * key.
     */
    public static class FaEntity implements BgItem {

        @SerializedName("bg")
        private String bg;
        @SerializedName("bt1")
        private String bt1;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;
        @SerializedName("url")
        private String url;

        @Override
        public String getBg() {
            return bg;
        }

        public String getBt1() {
            return bt1;
        }

        public String getHeight() {
            return height;
        }

        @Override
        public int getPxHeight() {
            return NumberUtils.toPx(height);
        }

        @Override
        public int getPxWidth() {
            return NumberUtils.toPx(width);
        }

        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }


    }

    /**
     * Same field set as ConsumeEntity, with no link.
     */
    public static class OpenEntity implements BgItem {

        @SerializedName("bg")
        private String bg;
        @SerializedName("bt1")
        private String bt1;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;


        @Override
        public String getBg() {
            return bg;
        }

        public String getBt1() {
            return bt1;
        }

        public String getHeight() {
            return height;
        }

        @Override
        public int getPxHeight() {
            return NumberUtils.toPx(height);
        }

        @Override
        public int getPxWidth() {
            return NumberUtils.toPx(width);
        }

        public String getWidth() {
            return width;
        }

    }

    public static class ExpertEntity implements BgItem {

        @SerializedName("bg")
        private String bg;
        @SerializedName("bt1")
        private String bt1;
        @SerializedName("bt2")
        private String bt2;
        @SerializedName("expert_id")
        private String mExpertId;

        @SerializedName("group_id")
        private String mGroupId;

        @SerializedName("group_name")
        private String mGroupName;

        public String getExpertId() {
            return mExpertId;
        }

        public String getGroupId() {
            return mGroupId;
        }

        public String getGroupName() {
            return mGroupName;
        }


        /**
         * Gson still parses fields declared below the getters, because position within the class
         * does not matter to it.
         */
        @SerializedName("video")
        private String video;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;

        @SerializedName("room_id")
        private String mRoomId;

        public String getRoomId() {
            return mRoomId;
        }

        @SerializedName("poster")
        private String poster;

        @Override
        public String getBg() {
            return bg;
        }

        public String getBt1() {
            return bt1;
        }

        public String getBt2() {
            return bt2;
        }

        public String getHeight() {
            return height;
        }

        public String getPoster() {
            return poster;
        }

        @Override
        public int getPxHeight() {
            // Uses the same conversion as the other sections, so ExpertEntity sizes behave the
            // same for BgItem callers.
            return NumberUtils.toPx(height);
        }

        @Override
        public int getPxWidth() {
            return NumberUtils.toPx(width);
        }

        public String getVideo() {
            return video;
        }

        public String getWidth() {
            return width;
        }

    }

    /**
     * Same fields as OpenEntity: background, one button text and size strings.
     */
    public static class RedEntity implements BgItem {

        @SerializedName("bg")
        private String bg;
        @SerializedName("bt1")
        private String bt1;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;


        @Override
        public String getBg() {
            return bg;
        }

        public String getBt1() {
            return bt1;
        }

        public String getHeight() {
            return height;
        }

        @Override
        public int getPxHeight() {
            return NumberUtils.toPx(height);
        }

        @Override
        public int getPxWidth() {
            return NumberUtils.toPx(width);
        }


        public String getWidth() {
            return width;
        }
    }

    /**
     * The only section without a button text; it carries just the background and size.
     */
    public static class TopEntity implements BgItem {

        @SerializedName("bg")
        private String bg;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;

        @Override
        public String getBg() {
            return bg;
        }

        public String getHeight() {
            return height;
        }

        @Override
        public int getPxHeight() {
            return NumberUtils.toPx(height);
        }

        @Override
        public int getPxWidth() {
            return NumberUtils.toPx(width);
        }

        public String getWidth() {
            return width;
        }
    }

    /**
     * Common view of every section for drawing its background: the image comes from getBg and the
     * pixel size from getPxWidth and getPxHeight. A new section class that implements it can be
     * passed wherever BgItem is expected.
     */
    public interface BgItem {
        String getBg();

        int getPxHeight();

        int getPxWidth();


    }

    /**
     * Same fields as ConsumeEntity: background, one button text and size strings, with no link.
     */
    public static class WelfareEntity implements BgItem {

        @SerializedName("bg")
        private String bg;
        @SerializedName("bt1")
        private String bt1;
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;

        @Override
        public String getBg() {
            return bg;
        }

        public String getBt1() {
            return bt1;
        }

        public String getHeight() {
            return height;
        }

        @Override
        public int getPxHeight() {
            return NumberUtils.toPx(height);
        }

        @Override
        public int getPxWidth() {
            return NumberUtils.toPx(width);
        }

        public String getWidth() {
            return width;
        }

    }
}
