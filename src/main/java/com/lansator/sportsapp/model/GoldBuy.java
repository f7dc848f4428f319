/*
 * Wraps a list of GoldBuyItem entries together with Msg and Status strings, as plain get/set
 * pairs.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class GoldBuy {

    private String Msg;
    private String Status;

    List<GoldBuyItem> Data;

    /**
     * When Data is null, creates an empty ArrayList and keeps it, so callers can loop without a
     * null check and items they add stay in this object.
     */
    public List<GoldBuyItem> getData() {
        if (Data == null) {
            Data = new ArrayList<GoldBuyItem>();
        }
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setData(List<GoldBuyItem> Data) {
        this.Data = Data;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }


}
