/*
 * Holds one page of scheme purchase log entries and whether another page follows.
 */
package com.lansator.bst.model.scheme;

import java.util.ArrayList;
import java.util.List;

public class SchemeBuyLogModel {
    private boolean hasNext;
    private List<SchemeBuyLogLsitBean> list;

    /**
     * A null list yields a new empty ArrayList on each call, so adding to it stores nothing.
     */
    public List<SchemeBuyLogLsitBean> getList() {
        return list == null ? new ArrayList<SchemeBuyLogLsitBean>() : list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setList(List<SchemeBuyLogLsitBean> list) {
        this.list = list;
    }
}
