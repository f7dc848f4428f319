/*
 * Holds one page of TjListItem rows from Gson, with a next-page flag, an empty-state tip and a set
 * flag; each flag counts as true only when it is exactly "1".
 */
package com.lansator.bst.model.home.newbie;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

/**
 * 新手园地大咖列表
 */

public class NewbieParkListInfo {

    private String hasNext;
    @SerializedName("no_data_tips")
    private String noDataTips;
    /**
     * Unannotated fields map by name; a missing list reads back as an immutable empty list.
     */
    private List<TjListItem> list;
    private String set;

    public List<TjListItem> getList() {
        return list == null ? Collections.<TjListItem>emptyList() : list;
    }

    public String getNoDataTips() {
        return noDataTips;
    }

    public String getSet() {
        return set;
    }

    public boolean isHasNext() {
        return TextUtils.equals("1", hasNext);
    }

    public boolean isSet() {
        return "1".equals(set);
    }
}
