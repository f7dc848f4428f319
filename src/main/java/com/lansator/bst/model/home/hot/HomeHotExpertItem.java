/*
 * Holds one expert entry that Gson fills from JSON. @SerializedName maps the snake_case keys, such
 * as expert_id, onto camelCase fields. Every field is a String. The class has getters but no
 * setters, so its values come only from deserialization.
 */
package com.lansator.bst.model.home.hot;

import com.google.gson.annotations.SerializedName;

public class HomeHotExpertItem {

    /**
     * expert_id : 6080
     * productId : 5953081
     * expert_name : 66622
     * person : 42
     * summary : 42
     */

    @SerializedName("expert_id")
    private String expertId;
    @SerializedName("productId")
    private String productId;
    @SerializedName("expert_name")
    private String expertName;
    /**
     * The sample above has no head key. Gson leaves a field null when its key is absent, so
     * getHead returns null in that case.
     */
    @SerializedName("head")
    private String head;
    @SerializedName("person")
    private String person;
    @SerializedName("summary")
    private String summary;

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getHead() {
        return head;
    }

    public String getPerson() {
        return person;
    }

    public String getProductId() {
        return productId;
    }

    public String getSummary() {
        return summary;
    }
}
