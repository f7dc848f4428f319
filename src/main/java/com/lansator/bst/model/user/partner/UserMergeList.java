/*
 * One page of partner entries created under the current user's invite codes, held as TjListItem
 * values. getList returns an immutable empty list instead of null, and hasNext drives paging.
 */
package com.lansator.bst.model.user.partner;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

/**
 * 类描述：我作为邀请码创建者创建的邀请码合伙人列表；
 */

public class UserMergeList {

    private boolean hasNext;
    private List<TjListItem> list;

    public List<TjListItem> getList() {
        return list == null ? Collections.<TjListItem>emptyList() : list;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
