/*
 * Maps, through Gson, one theme's news items, the theme's header and the paging fields key and
 * lastId. hasNext arrives as a string. hasNext() treats only "1" as meaning another page exists,
 * while getHasNext exposes the raw value.
 */
package com.lansator.bst.model.discovery;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.Collections;
import java.util.List;

public class DiscoveryShowListInfo {

    private String key;
    /**
     * Null when the response omits theme, so check it before reading its colour or name.
     */
    private ThemeEntity theme;
    private String hasNext;
    private List<ColumnListInfo.ListEntity> list;
    private String lastId;

    public String getHasNext() {
        return hasNext;
    }

    public String getKey() {
        return key;
    }

    public String getLastId() {
        return lastId;
    }

    public List<ColumnListInfo.ListEntity> getList() {
        return list == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : list;
    }

    public ThemeEntity getTheme() {
        return theme;
    }

    /**
     * A null, empty or "0" value gives false, so a missing key ends paging instead of throwing.
     */
    public boolean hasNext() {
        return "1".equals(hasNext);
    }

    public static class ThemeEntity {

        /**
         * id : 161
         * display_type : 1
         * name : 法甲
         * color : #0049de
         */

        private String id;
        @SerializedName("display_type")
        private String displayType;
        private String name;
        private String icon;
        private String color;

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
    }
}
