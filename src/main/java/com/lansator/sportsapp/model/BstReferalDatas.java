/*
 * Wraps a response carrying a status code, a message and a list of referral square groups.
 * `getData` swaps a null list for an empty one and stores it, so repeated calls and later
 * additions all work on the same list.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BstReferalDatas implements Serializable{
    /**
     * A fixed `serialVersionUID` keeps earlier serialized copies readable after compatible edits
     * to the class.
     */
    private static final long serialVersionUID = 7278194526524883009L;

    private String Msg ;
    private List<BstReferalSquareItem> Data ;
    private int Status ;

    public List<BstReferalSquareItem> getData() {
        if (null == Data){
            Data = new ArrayList<>();
        }
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public int getStatus() {
        return Status;
    }

    public void setData(List<BstReferalSquareItem> data) {
        Data = data;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
