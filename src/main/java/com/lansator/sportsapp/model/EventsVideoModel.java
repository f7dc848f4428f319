/*
 * Holds a response with two status fields, code and Status, a Msg string, an untyped errMsg, and a
 * payload whose list contains ExpertLiveDetailItem objects. Every member is a plain accessor, so
 * nothing here checks for nulls.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class EventsVideoModel {

    private int code;
    private DataEntity Data;
    /**
     * Typed as Object, so callers must check its runtime type before treating it as text.
     */
    private Object errMsg;
    private String Msg;
    private int Status;

    public int getCode() {
        return code;
    }

    /**
     * Returns Data unchanged, which may be null, and the inner getList may return null too.
     */
    public DataEntity getData() {
        return Data;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public String getMsg() {
        return Msg;
    }

    public int getStatus() {
        return Status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public static class DataEntity {
        private List<ExpertLiveDetailItem> list;

        public List<ExpertLiveDetailItem> getList() {
            return list;
        }

        public void setList(List<ExpertLiveDetailItem> list) {
            this.list = list;
        }
    }
}
