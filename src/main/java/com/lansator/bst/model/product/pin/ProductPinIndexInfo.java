/*
 * Pairs the bargain item list with the limited-time item list; each getter returns an immutable
 * empty list when its key was missing.
 */
package com.lansator.bst.model.product.pin;

import java.util.Collections;
import java.util.List;

public class ProductPinIndexInfo {

    private List<ProductPinCutItem> bargain;

    public List<ProductPinCutItem> getBargain() {
        return bargain == null ? Collections.emptyList() : bargain;
    }

    private List<ProductPinLimitItem> limit;

    public List<ProductPinLimitItem> getLimit() {
        return limit == null ? Collections.emptyList() : limit;
    }
}
