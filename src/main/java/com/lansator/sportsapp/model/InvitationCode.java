/*
 * Holds Data and Msg strings with an int Status; unlike the String Status in similar models, this
 * one is compared as a number and reads 0 when never set.
 */
package com.lansator.sportsapp.model;

public class InvitationCode {

    private String Data;
    private String Msg;
    private int Status;

    public String getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public int getStatus() {
        return Status;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

}
