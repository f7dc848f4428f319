/*
 * Response holding a message, a status and a list of BstFinancialDetailDatas.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class BstFinancialDetail {

    private List<BstFinancialDetailDatas> Data;
    private String Msg;
    private int Status;

    public List<BstFinancialDetailDatas> getData() {
        // Lazily replaces a null list with a new empty ArrayList and stores it, so later calls
        // return that same list and anything added to it persists.
        if (Data == null) {
            Data = new ArrayList<BstFinancialDetailDatas>();
        }
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public int getStatus() {
        return Status;
    }

    public void setData(List<BstFinancialDetailDatas> data) {
        Data = data;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
