/*
 * Hot product reply with the same VIP flag and payment fields as the daily discount model, plus a
 * list of HotProductList entries. Setters let callers replace any field after parsing.
 */
package com.lansator.bst.model.vip;

import java.util.ArrayList;
import java.util.List;

public class HotProductModel {


    private boolean is_vip;
    private String pay_url;
    private String pay_desc;
    private List<HotProductList> list;

    public List<HotProductList> getList() {
        // A null list yields a fresh ArrayList on each call, so changes to it are lost unless they
        // are passed to setList.
        return list == null ? new ArrayList<HotProductList>() : list;
    }

    public boolean isIs_vip() {
        return is_vip;
    }


    public void setList(List<HotProductList> list) {
        this.list = list;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public String getPay_url() {
        return pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    public String getPay_desc() {
        return pay_desc;
    }

    public void setPay_desc(String pay_desc) {
        this.pay_desc = pay_desc;
    }


}
