/*
 * Maps a page of game entries, a shop link and a paging flag through Gson. Gson fills the private
 * fields by reflection, so there are no setters. Here hasNext is a JSON boolean, which stays false
 * when the key is absent.
 */
package com.lansator.bst.model.discovery;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class DiscoveryGameListInfo {
    public static final String ID_BK = "1";//篮球次
    private boolean hasNext;

    /**
     * Without this annotation Gson would look for a key named shopUrl and leave the field null.
     */
    @SerializedName("shop_url")
    private String shopUrl;

    public boolean isHasNext() {
        return hasNext;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    private List<ListEntity> list;

    /**
     * The empty list returned for a missing key is immutable, so copy it before adding entries.
     */
    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public static class ListEntity {


        /**
         * desc :
         * id : 60
         * name : 亚洲之星-亚星1号
         */
        private String id;

        private String desc;
        private String name;
        private String img;
        private String url;


        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
