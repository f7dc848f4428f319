/*
 * One page of purchase-log entries, each with a date, product name and money string, plus a
 * hasNext flag.
 */
package com.lansator.bst.model.account;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class UserBuyLogInfo {

    private boolean hasNext;
    private List<ListEntity> list;

    /**
     * A missing list gives an immutable empty list, so callers can iterate without a null check
     * but must not add to the result.
     */
    public List<ListEntity> getList() {
        if (list == null) return Collections.emptyList();
        return list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class ListEntity {
        private String date;
        @SerializedName("product_name")
        private String productName;
        private String money;

        public String getDate() {
            return date;
        }

        public String getProductName() {
            return productName;
        }

        public String getMoney() {
            return money;
        }
    }
}
