package com.lansator.bst.model.vip;

import java.util.List;

public class HotProductList {
    private String icon;
    private String payUrl;
    private List<HotProductBean> product;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public List<HotProductBean> getProduct() {
        return product;
    }

    public String getTitle() {
        return title;
    }
}
