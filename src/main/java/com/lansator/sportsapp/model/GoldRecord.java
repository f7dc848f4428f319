/*
 * Pairs one GoldRecordData payload with Msg and Status strings; getData returns null until setData
 * is called, unlike the list getters in these models that create an empty list.
 */
package com.lansator.sportsapp.model;

public class GoldRecord {

    private GoldRecordData Data;
    private String Msg;
    private String Status;

    public GoldRecordData getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setData(GoldRecordData Data) {
        this.Data = Data;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
