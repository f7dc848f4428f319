/*
 * Maps, through Gson, a page of discovery themes. Each theme has a display type, a colour, a title
 * image and its own news items in the column list model. key, lastId and hasNext carry the paging
 * state. Here hasNext is a JSON boolean, which is false when the key is missing.
 */
package com.lansator.bst.model.discovery;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.Collections;
import java.util.List;

public class DiscoveryShowInfo {

    /**
     * Codes compared against ListEntity.displayType, which Gson reads as a string, so compare with
     * equals.
     */
    public static final String DP_TYPE_SINGLE = "2";
    public static final String DP_TYPE_DOUBLE = "1";
    private String key;
    private boolean hasNext;
    private List<ListEntity> list;
    private String lastId;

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
        return hasNext;
    }

    public static class ListEntity {

        /**
         * id : 226
         * display_type : 1
         * name : 足球
         * color : #4596ea
         */

        private String id;
        @SerializedName("display_type")
        private String displayType;
        private String name;
        @SerializedName("title_img")
        private String titleImg;
        private String icon;
        /**
         * A colour string, such as the hex form in the sample. Nothing here parses it, so a caller
         * using Color.parseColor must handle a null or malformed value, which throws.
         */
        private String color;
        private List<ColumnListInfo.ListEntity> news;

        public String getColor() {
            return color;
        }

        public String getDisplayType() {
            return displayType;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ColumnListInfo.ListEntity> getNews() {
            return news == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : news;
        }

        public String getTitleImg() {
            return titleImg;
        }
    }
}
