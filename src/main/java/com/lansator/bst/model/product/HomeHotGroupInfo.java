/*
 * Holds two lists of QuickWinListInfo.GroupItem, single and multiple, alongside int constants 1
 * and 2 named after the two lists.
 */
package com.lansator.bst.model.product;

import com.lansator.sportsapp.model.product.QuickWinListInfo;

import java.util.Collections;
import java.util.List;

public class HomeHotGroupInfo {

    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTIPLE = 2;

    private List<QuickWinListInfo.GroupItem> single;
    private List<QuickWinListInfo.GroupItem> multiple;

    public List<QuickWinListInfo.GroupItem> getMultiple() {
        // Null lists come back as the immutable Collections.emptyList(). Callers can loop over
        // them without null checks but cannot add to them.
        return multiple == null ? Collections.<QuickWinListInfo.GroupItem>emptyList() : multiple;
    }

    public List<QuickWinListInfo.GroupItem> getSingle() {
        return single == null ? Collections.<QuickWinListInfo.GroupItem>emptyList() : single;
    }
}
