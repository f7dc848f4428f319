/*
 * Wraps a DataBean that pairs an img and url with a list of ProductListItem products; data itself
 * may be null, so callers check it before reading products.
 */
package com.lansator.bst.model.product.expert;

import com.lansator.bst.model.product.ProductListItem;
import java.util.List;

public class ExplosionModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private List<ProductListItem> products;
        private String url;

        public String getImg() {
            return img;
        }

        public List<ProductListItem> getProducts() {
            return products;
        }

        public String getUrl() {
            return url;
        }
    }
}
