/*
 * Holds a list of recommendation items and a time string. getList returns null when the list key
 * is absent.
 */
package com.lansator.bst.model.vipWorld;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class VipWorldLimitTjList {
    private List<TjListItem> list;
    private String time;

    public List<TjListItem> getList() {
        return list;
    }

    public String getTime() {
        return time;
    }
}
