/*
 * Holds a list of GoldRecord objects with an int Count and a PageIndex; the list getter creates
 * and keeps an empty ArrayList when none was set.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class GoldRecordList {

    private int Count;

    /**
     * Defaults to 1, not 0, so a new instance reports page 1 until setPageIndex changes it.
     */
    private int PageIndex = 1;

    private List<GoldRecord> BstGoldLogList;

    public List<GoldRecord> getBstGoldLogList() {
        if (BstGoldLogList == null) {
            BstGoldLogList = new ArrayList<GoldRecord>();
        }
        return BstGoldLogList;
    }

    public int getCount() {
        return Count;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setBstGoldLogList(List<GoldRecord> BstGoldLogList) {
        this.BstGoldLogList = BstGoldLogList;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }
}
