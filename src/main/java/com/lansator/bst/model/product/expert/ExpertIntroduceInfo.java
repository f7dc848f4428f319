/*
 * Holds an expert's introduction texts, each mapped from a JSON key by @SerializedName. There is
 * no logic, so values are null when a key is absent.
 */
package com.lansator.bst.model.product.expert;

import com.google.gson.annotations.SerializedName;

public class ExpertIntroduceInfo {
    /**
     * title
     */
    @SerializedName("title")
    private String title;
    /**
     * good_at
     */
    @SerializedName("good_at")
    private String goodAt;
    /**
     * goot_at_title
     */
    @SerializedName("goot_at_title")
    private String goodAtTitle;
    /**
     * introduce
     */
    @SerializedName("introduce")
    private String introduce;

    public String getGoodAt() {
        return goodAt;
    }

    /**
     * Filled from the key spelled goot_at_title in the annotation, so the incoming data must use
     * that exact spelling.
     */
    public String getGoodAtTitle() {
        return goodAtTitle;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getTitle() {
        return title;
    }
}
