/*
 * Gson model of a floating home activity: a title, a show flag and a list of tag entries, each
 * with its own icon, id, title, link and show flag.
 */
package com.lansator.bst.model.home.activity;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class HomeFloatActivityInfo {

    @SerializedName("title")
    private String title;
    @SerializedName("is_show")
    private boolean isShow;
    @SerializedName("tags")
    private List<TagsEntity> tags;

    /**
     * A missing "tags" key leaves the field null, so an empty list is returned instead and callers
     * can iterate without a null check. That list is immutable, so callers must not add to it.
     */
    public List<TagsEntity> getTags() {
        return tags == null ? Collections.emptyList() : tags;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public static class TagsEntity {

        @SerializedName("icon")
        private String icon;
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;
        @SerializedName("is_show")
        private boolean isShow;

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public boolean isShow() {
            return isShow;
        }
    }

}
