/*
 * Maps one page of home-feed sections from JSON: each section carries a display type, name, id and
 * two lists of ColumnListInfo.ListEntity articles. All list getters fall back to an immutable
 * empty list when the JSON omitted the array. isHasNext treats only the string "1" as meaning
 * another page exists.
 */
package com.lansator.bst.model.home.column;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class HomeNewsListInfo {

    public static final String DP_TYPE_ROLL = "1";
    public static final String DP_TYPE_COMMON_TOP = "2";
    public static final String DP_TYPE_COMMON = "4";

    private String key;
    private String lastId;
    private String hasNext;
    private List<ListEntity> list;

    public String getKey() {
        return key;
    }

    public String getLastId() {
        return lastId;
    }

    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public boolean isHasNext() {
        return "1".equals(hasNext);
    }

    /**
     * One feed section; its articles reuse ColumnListInfo.ListEntity, so they get the same lazily
     * built title and tag spans.
     */
    public static class ListEntity {

        @SerializedName("display_type")
        private String displayType;
        private String name;
        private String id;
        @SerializedName("common_news")
        private List<ColumnListInfo.ListEntity> commonNews;
        @SerializedName("top_news")
        private List<ColumnListInfo.ListEntity> topNews;

        public List<ColumnListInfo.ListEntity> getCommonNews() {
            // Top and common news are separate lists; either may be empty while the other has
            // items.
            return commonNews == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : commonNews;
        }

        public String getDisplayType() {
            return displayType;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ColumnListInfo.ListEntity> getTopNews() {
            return topNews == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : topNews;
        }
    }
}
