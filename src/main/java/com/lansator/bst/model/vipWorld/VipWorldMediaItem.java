/*
 * Models one media entry parsed by Gson. It holds text fields (title, description, tag and type
 * names), link fields (hlink, url, mp3url, videourl), an expert name and image, and a list of
 * image strings. Every field except img is a plain string, and the object is read-only after
 * parsing.
 */
package com.lansator.bst.model.vipWorld;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class VipWorldMediaItem {
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("date")
    private String date;
    @SerializedName("description")
    private String description;
    @SerializedName("displaymodel")
    private String displaymodel;
    @SerializedName("expert_img")
    private String expertImg;
    /**
     * The JSON key "expertname" has no underscore, while expert_img does. Each annotation must
     * match its key exactly, or the field stays null.
     */
    @SerializedName("expertname")
    private String expertName;
    @SerializedName("hlink")
    private String hlink;
    @SerializedName("id")
    private String id;
    @SerializedName("img")
    private List<String> img;
    @SerializedName("mp3url")
    private String mp3url;
    /**
     * num is kept as the raw string; no numeric conversion happens here.
     */
    @SerializedName("num")
    private String num;
    @SerializedName("tag_name")
    private String tagName;
    @SerializedName("title")
    private String title;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("url")
    private String url;
    @SerializedName("videourl")
    private String videourl;

    public String getCreateTime() {
        return createTime;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplaymodel() {
        return displaymodel;
    }

    public String getExpertImg() {
        return expertImg;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getHlink() {
        return hlink;
    }

    public String getId() {
        return id;
    }

    public List<String> getImg() {
        // A missing img array yields an immutable empty list. Callers can loop without a null
        // check but cannot add to it.
        return img == null ? Collections.<String>emptyList() : img;
    }

    public String getMp3url() {
        return mp3url;
    }

    public String getNum() {
        return num;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUrl() {
        return url;
    }

    public String getVideourl() {
        return videourl;
    }
}
