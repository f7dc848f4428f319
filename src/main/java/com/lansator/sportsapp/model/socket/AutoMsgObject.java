/*
 * Carries an automatically generated message as three Gson-mapped lists: head lines, content
 * entries and foot lines. Each list getter swaps a null field for an immutable empty list, so
 * callers can iterate without checks but must not add to what they get back. The TYPE_ constants
 * are the string codes described on ContentEntity's type field.
 */
package com.lansator.sportsapp.model.socket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 描    述：封装自动生成的消息
 */
public class AutoMsgObject implements Serializable {

    /**
     * Gson matches the JSON keys given in SerializedName, so a Java field can be renamed safely as
     * long as its annotation keeps the key.
     */
    @SerializedName("head")
    private List<String> head;
    @SerializedName("content")
    private List<ContentEntity> content;
    @SerializedName("foot")
    private List<String> foot;


    public static final String TYPE_NONE = "0";
    //下一条
    public static final String TYPE_NEXT = "1";
    //链接
    public static final String TYPE_URL = "2";
    //直播推荐
    public static final String TYPE_PRODUCT = "3";
    //推介
    public static final String TYPE_TJ = "4";

    public List<ContentEntity> getContent() {
        // The empty list from Collections.emptyList is immutable and throws
        // UnsupportedOperationException on add. A non-null list is returned as is, so changes made
        // through it reach this object.
        return null == content ? Collections.<ContentEntity>emptyList() : content;
    }


    public List<String> getFoot() {
        return null == foot ? Collections.<String>emptyList() : foot;
    }

    public List<String> getHead() {
        return null == head ? Collections.<String>emptyList() : head;
    }

    /**
     * Has getters but no setters, so its fields are filled through the SerializedName keys when
     * JSON is parsed into it.
     */
    public static class ContentEntity implements Serializable {

        //Type 0无链接（含直播）1下一条2跳转URL3直播跳转4推荐
        @SerializedName("desc")
        private String desc;
        @SerializedName("id")
        private String id;
        @SerializedName("url")
        private String url;
        @SerializedName("oid")
        private String oid;
        /**
         * Kept as a String, so it must be compared with the TYPE_ constants using equals rather
         * than ==.
         */
        @SerializedName("type")
        private String type;

        @SerializedName("title")
        private String title;

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getOid() {
            return oid;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }


        public String getUrl() {
            return url;
        }
    }

}
