/*
 * Wraps one page of GoodsAllOrdersListItem entries with a HasNext flag; getOrders never returns
 * null, because it creates and keeps an empty list instead.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class GoodsAllOrders {

    /**
     * A primitive boolean, so it is false when never set, which reports no further page.
     */
    private boolean HasNext;

    private List<GoodsAllOrdersListItem> Orders;

    public boolean isHasNext() {
        return HasNext;
    }

    public List<GoodsAllOrdersListItem> getOrders() {
        if (Orders == null) {
            Orders = new ArrayList<GoodsAllOrdersListItem>();
        }
        return Orders;
    }

    public void setHasNext(boolean HasNext) {
        this.HasNext = HasNext;
    }

    public void setOrders(List<GoodsAllOrdersListItem> Orders) {
        this.Orders = Orders;
    }

}
