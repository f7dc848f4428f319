/*
 * Carries one hot-strategy card read from JSON: left and right tag name/value pairs, a value
 * colour, button text, a description, two images, a product id and a name. Every field is a
 * String, so values such as "7场" or "82%" arrive as display text, and a caller must parse any
 * number it needs.
 */
package com.lansator.bst.model.strategy.superior;

import com.google.gson.annotations.SerializedName;

public class StrategySuperiorHotItem {

    /**
     * button_text : 点击查看赛事回顾
     * tag_left_name : 最高连红
     * value_color : #ffb83b
     * tag_left_value : 7场
     * tag_right_value : 82%
     * product_id : 222
     * desc : wilkidwpljl xmwbnvtkr c,t
     * tag_right_name : 近七天命中率
     */

    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("tag_left_name")
    private String tagLeftName;
    @SerializedName("value_color")
    private String valueColor;
    @SerializedName("tag_left_value")
    private String tagLeftValue;
    @SerializedName("tag_right_value")
    private String tagRightValue;
    @SerializedName("img")
    private String img;            //球员头像
    @SerializedName("head_url")
    private String headUrl;         //背景图
    /**
     * Kept as a String although the sample value is numeric; Gson reads a JSON number such as 222
     * as the text "222".
     */
    @SerializedName("product_id")
    private String productId;
    @SerializedName("desc")
    private String desc;
    @SerializedName("tag_right_name")
    private String tagRightName;

    private String color;
    @SerializedName("name")
    private String name;            //球员名字

    /**
     * No getter in this class substitutes a default, so each returns null for any key missing from
     * the payload.
     */
    public String getButtonText() {
        return buttonText;
    }

    public String getColor() {
        return color;
    }

    public String getDesc() {
        return desc;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getTagLeftName() {
        return tagLeftName;
    }

    public String getTagLeftValue() {
        return tagLeftValue;
    }

    public String getTagRightName() {
        return tagRightName;
    }

    public String getTagRightValue() {
        return tagRightValue;
    }

    public String getValueColor() {
        return valueColor;
    }
}
