/*
 * Holds product sections; each DataBean pairs a title and a color string with its list of
 * ProductListItem entries, and missing sections or lists come back null.
 */
package com.lansator.bst.model.product;

import java.util.List;

public class ProductListModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String color;
        private List<ProductListItem> list;
        private String title;

        public String getColor() {
            return color;
        }

        public List<ProductListItem> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }
    }
}
