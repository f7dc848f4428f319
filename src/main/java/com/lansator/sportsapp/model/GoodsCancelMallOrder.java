/*
 * Holds a response of three strings, Data, Msg and Status, stored and returned as given; it has
 * the same shape as GetUserMobileModel, so status checks compare strings.
 */
package com.lansator.sportsapp.model;

public class GoodsCancelMallOrder {

    private String Data;
    private String Msg;
    private String Status;

    public String getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
