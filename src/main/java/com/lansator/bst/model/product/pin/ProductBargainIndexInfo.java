/*
 * Wraps the bargain recommendation list; a missing list comes back as an immutable empty list
 * instead of null.
 */
package com.lansator.bst.model.product.pin;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class ProductBargainIndexInfo {

    private List<TjListItem> bargain;

    public List<TjListItem> getBargain() {
        return bargain == null ? Collections.emptyList() : bargain;
    }

}
