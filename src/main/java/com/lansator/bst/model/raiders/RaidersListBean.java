/*
 * Describes one guide section: an icon, a title, left and total counts as text, and lists of
 * GroupBean and ProductBean entries. isViewShow combines the two counts into one flag.
 */
package com.lansator.bst.model.raiders;

import android.text.TextUtils;

import java.util.ArrayList;

public class RaidersListBean {

    private String icon;
    private String left;
    private String title;
    private String total;
    private ArrayList<GroupBean> group;
    private ArrayList<ProductBean> product;

    /**
     * When group is null, a fresh ArrayList is returned on each call, so items added to it are
     * lost; use setGroup to keep them. getProduct behaves the same way.
     */
    public ArrayList<GroupBean> getGroup() {
        return group == null ? new ArrayList<GroupBean>() : group;
    }

    public String getIcon() {
        return icon;
    }

    public String getLeft() {
        return left;
    }

    public ArrayList<ProductBean> getProduct() {
        return product == null ? new ArrayList<ProductBean>() : product;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Compares raw strings, not numbers: left "3" with total "10" gives true and left "0" gives
     * false, but "00" or "0.0" still count as non-zero.
     */
    public boolean isViewShow(){
        return !TextUtils.isEmpty(this.left) && !"0".equals(this.left)
                && !TextUtils.isEmpty(this.total) && !"0".equals(this.total);
    }

    public void setGroup(ArrayList<GroupBean> group) {
        this.group = group;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setProduct(ArrayList<ProductBean> product) {
        this.product = product;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
