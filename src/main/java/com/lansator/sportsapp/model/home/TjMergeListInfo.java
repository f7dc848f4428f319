/*
 * Wraps one page of list items with a paging flag and a set value, both kept as strings.
 */
package com.lansator.sportsapp.model.home;

import java.util.Collections;
import java.util.List;

public class TjMergeListInfo {

    private String hasNext;
    private String set;

    private List<TjListItem> list;

    public String getHasNext() {
        return hasNext;
    }

    public boolean hasNext(){
        // Only the exact string "1" means another page. Null or any other value gives false.
        return "1".equals(hasNext);
    }

    public String getSet() {
        return set;
    }

    public List<TjListItem> getList() {
        // Never returns null.
        return this.list == null ? Collections.<TjListItem>emptyList() : this.list;
    }

}
