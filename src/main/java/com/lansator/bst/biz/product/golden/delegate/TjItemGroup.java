/*
 * Groups one period's recommendations behind a fold row. The delegate toggles expanded, and the
 * caller inserts the items while it is true.
 */
package com.lansator.bst.biz.product.golden.delegate;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * 一期推荐的折叠组，展开时推荐插入列表
 */
public class TjItemGroup {
    private List<TjListItem> items;
    /**
     * Starts false, so a new group shows folded.
     */
    private boolean expanded;

    public TjItemGroup(List<TjListItem> items) {
        this.items = items;
    }

    public List<TjListItem> getItems() {
        return items;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Package-private, so only code in this package flips it, which keeps the fold row's label in
     * step with the flag.
     */
    void toggle() {
        expanded = !expanded;
    }
}
