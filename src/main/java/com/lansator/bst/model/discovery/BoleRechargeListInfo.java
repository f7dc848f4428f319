/*
 * Maps a server response, through Gson, onto a list of recharge options. Each option keeps every
 * value as the raw JSON string. getList returns an empty, immutable list in place of null, so
 * callers can loop without a null check but cannot add to the result.
 */
package com.lansator.bst.model.discovery;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class BoleRechargeListInfo {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public static class ListEntity {

        /**
         * id : 1
         * num : 100
         * money : 1.00
         * icon :
         * default : 1
         * hot : 1
         */

        private String id;
        private String num;
        private String money;
        private String icon;
        /**
         * The JSON key default is a Java keyword, so this annotation binds it to defaultX. The
         * field can be renamed, but the annotation value must stay as it is.
         */
        @SerializedName("default")
        private String defaultX;
        private String hot;

        public String getDefaultX() {
            return defaultX;
        }

        public String getHot() {
            return hot;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }
    }
}
