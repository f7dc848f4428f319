/*
 * Gson-mapped page of history entries: a title, a has-next flag and a list of entries. Each entry
 * has a count, js, id, name, result and time, all kept as strings. The list getter never returns
 * null.
 */
package com.lansator.bst.model.product.advance;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 历史回顾->期数
 */

public class AdvanceServiceHisTimes {

    /**
     * Defaults to false when the response has no has_next key.
     */
    @SerializedName("has_next")
    private boolean hasNext;
    @SerializedName("title")
    private String title;
    @SerializedName("list")
    private List<ListEntity> list;

    /**
     * Immutable empty list when the key is absent, otherwise the parsed list itself.
     */
    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class ListEntity {

        @SerializedName("count")
        private String count;
        @SerializedName("js")
        private String js;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("result")
        private String result;
        @SerializedName("time")
        private String time;

        public String getCount() {
            return count;
        }

        public String getJs() {
            return js;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getResult() {
            return result;
        }

        public String getTime() {
            return time;
        }
    }
}
