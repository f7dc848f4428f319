/*
 * Photo label record whose served fields are read as raw strings. It also keeps one piece of local
 * state, a selected flag that only setSelected changes.
 */
package com.lansator.bst.model.dkactvity;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 照片标签
 */
public class PhotoLabelData {

    private String addtime;
    private String color;
    private String did;
    private String id;
    private String name;
    private String statis;
    private String tid;
    private String url;
    private String weight;

    /**
     * Mapped from the JSON key is_hot and read only through isHot, which turns it into a boolean.
     */
    @SerializedName("is_hot")
    private String isHot;

    private boolean selected;

    public String getAddtime() {
        return addtime;
    }

    public String getColor() {
        return color;
    }

    public String getDid() {
        return did;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatis() {
        return statis;
    }

    public String getTid() {
        return tid;
    }

    public String getUrl() {
        return url;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * True only when the is_hot value is exactly "1"; null, "0", "true" or anything else yields
     * false.
     */
    public boolean isHot() {
        return "1".equals(isHot);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
