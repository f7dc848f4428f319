/*
 * Maps the state of one sign-in entry through Gson: its day, image, type, value and the id of the
 * next entry, all kept as strings except the sign flag.
 */
package com.lansator.bst.model.discovery;

import com.google.gson.annotations.SerializedName;

public class DiscoverySignInfo {
    private String day;
    private String id;//唯一ID
    /**
     * Bound from is_sign. The primitive field stays false when the key is missing.
     */
    @SerializedName("is_sign")
    private boolean isSign;//是否已签到
    private String img;
    private String type;
    @SerializedName("next_id")
    private String nextId;
    private String val;

    public String getDay() {
        return day;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getNextId() {
        return nextId;
    }

    public String getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    public boolean isSign() {
        return isSign;
    }
}
