/*
 * Wraps a single TjListItem in a separate type, and the getter returns the same reference that was
 * passed in.
 */
package com.lansator.sportsapp.model.product.cheap;

import com.lansator.sportsapp.model.home.TjListItem;

public class TjCheapListItem {
    private TjListItem mTjListItem;

    public TjCheapListItem(TjListItem tjListItem) {
        mTjListItem = tjListItem;
    }

    public TjListItem getTjListItem() {
        return mTjListItem;
    }
}
