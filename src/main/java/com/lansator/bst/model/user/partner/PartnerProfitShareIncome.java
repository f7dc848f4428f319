/*
 * One page of TjListItem income entries. getList returns an immutable empty list instead of null,
 * and hasNext is read from a key of that exact name.
 */
package com.lansator.bst.model.user.partner;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class PartnerProfitShareIncome {
    private boolean hasNext;
    private List<TjListItem> list;

    public List<TjListItem> getList() {
        return list == null ? Collections.<TjListItem>emptyList() : list;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
