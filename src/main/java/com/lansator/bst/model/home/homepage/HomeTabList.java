/*
 * A list of tabs with an idx string and a has_more flag that stays false when absent; getList
 * returns an immutable empty list when the list key is missing.
 */
package com.lansator.bst.model.home.homepage;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class HomeTabList {

    private String idx;
    @SerializedName("has_more")
    private boolean hasMore;
    private List<HomeTabItem> list;

    public String getIdx() {
        return idx;
    }

    public List<HomeTabItem> getList() {
        return list == null ? Collections.<HomeTabItem>emptyList() : list;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
