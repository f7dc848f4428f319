/*
 * One news tab, mapped from the JSON keys tab_key, tab_type and tab_name onto camel-case fields;
 * all three stay strings and are returned unchanged.
 */
package com.lansator.bst.model.home.column;

import com.google.gson.annotations.SerializedName;

/**
 * 资最新tab实体
 */

public class BallNewsTabInfo {
    /**
     * tab_key : eng
     * tab_type : 1
     * tab_name : 英超
     */
    @SerializedName("tab_key")
    private String tabKey;
    @SerializedName("tab_type")
    private String tabType;
    @SerializedName("tab_name")
    private String tabName;

    public String getTabKey() {
        return tabKey;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTabType() {
        return tabType;
    }
}
