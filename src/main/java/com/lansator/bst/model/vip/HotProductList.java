/*
 * Read-only holder of one titled group of HotProductBean entries, with an icon and a pay link.
 */
package com.lansator.bst.model.vip;

import java.util.ArrayList;

public class HotProductList {
    private String icon;
    private String payUrl;
    /**
     * This is a concrete ArrayList, not a List, so a caller gets it without conversion.
     */
    private ArrayList<HotProductBean> product;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public ArrayList<HotProductBean> getProduct() {
        return product;
    }

    public String getTitle() {
        return title;
    }
}
