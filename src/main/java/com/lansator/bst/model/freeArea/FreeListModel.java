/*
 * Wraps an int code and a DataBean carrying a product list plus count, status and url. These match
 * FreeInvite's three fields, but count is an int here and a String there, so moving a value
 * between the two needs a conversion.
 */
package com.lansator.bst.model.freeArea;

import com.lansator.bst.model.product.ProductListItem;
import java.util.List;

public class FreeListModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ProductListItem> products;
        private int status;
        private String url;

        public int getCount() {
            return count;
        }

        public List<ProductListItem> getProducts() {
            return products;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
