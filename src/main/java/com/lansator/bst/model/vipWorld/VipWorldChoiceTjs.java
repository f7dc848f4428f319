/*
 * Wraps one page of recommendation items with a paging flag. The list getter never returns null.
 */
package com.lansator.bst.model.vipWorld;

import android.text.TextUtils;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class VipWorldChoiceTjs {
    private String hasNext;
    private List<TjListItem> list;

    public List<TjListItem> getList() {
        return list == null ? Collections.<TjListItem>emptyList() : list;
    }

    public boolean hasNext() {
        // Only the exact string "1" means another page exists; null, "0" or "true" all give false.
        return TextUtils.equals("1", hasNext);
    }
}
