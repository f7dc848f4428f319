/*
 * Holds one page of activities as a list plus a hasNext flag saying whether another page follows.
 */
package com.lansator.bst.model.worldCup;

import com.lansator.sportsapp.model.dklive.DkActivity;

import java.util.List;

public class WorldCupActivityInfo {
    private boolean hasNext;
    private List<DkActivity.ListBeanX.ListBean> list;

    public List<DkActivity.ListBeanX.ListBean> getList() {
        return list;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
