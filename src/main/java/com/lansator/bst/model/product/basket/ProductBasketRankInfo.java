/*
 * Holds a ranking of named product groups: each ItemInfo pairs a name with its own list of
 * ProductListItem entries. Both list getters return an empty list in place of a missing one, so
 * callers can loop without null checks. Neither class has setters.
 */
package com.lansator.bst.model.product.basket;

import com.lansator.bst.model.product.ProductListItem;

import java.util.Collections;
import java.util.List;

public class ProductBasketRankInfo {

    /**
     * list
     */
    private List<ItemInfo> list;

    public List<ItemInfo> getList() {
        // Collections.emptyList() is immutable, so adding to the result when the field is null
        // throws UnsupportedOperationException.
        return list == null ? Collections.emptyList() : list;
    }

    public static class ItemInfo {
        /**
         * name
         */
        private String name;
        /**
         * list
         */
        private List<ProductListItem> list;

        public List<ProductListItem> getList() {
            return list == null ? Collections.emptyList() : list;
        }

        public String getName() {
            return name;
        }
    }
}
