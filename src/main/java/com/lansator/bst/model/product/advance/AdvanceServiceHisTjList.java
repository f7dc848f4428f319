/*
 * Gson-mapped page of tip items with a title and a has-next flag. Without @SerializedName, its
 * keys must match hasNext, title and list under Gson's default naming. getList never returns null.
 */
package com.lansator.bst.model.product.advance;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

/**
 * 历史贴士列表
 */

public class AdvanceServiceHisTjList {

    private boolean hasNext;
    private String title;
    private List<TjListItem> list;

    public List<TjListItem> getList() {
        return list==null?Collections.<TjListItem>emptyList():list;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasNext() {
        return hasNext;
    }

}
