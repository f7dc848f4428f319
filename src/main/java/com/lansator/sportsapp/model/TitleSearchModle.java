/*
 * Response envelope with two status/message pairs and one page of ExpertLiveDetailItem results
 * plus a HasNext flag, all stored and returned without checks.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Both the outer class and DataEntity are Serializable, so an instance with Data set can be
 * serialized.
 */
public class TitleSearchModle implements Serializable{

    private int Status;
    private String Msg;
    private DataEntity Data;
    private int code;
    private String errMsg;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Serialization also needs the list's implementation and each ExpertLiveDetailItem in it to be
     * serializable, or writing the object throws NotSerializableException.
     */
    public static class DataEntity implements Serializable {

        private List<ExpertLiveDetailItem> list;
        private boolean HasNext;

        /**
         * Returns null until setList is called; there is no empty-list fallback here.
         */
        public List<ExpertLiveDetailItem> getList() {
            return list;
        }

        public void setList(List<ExpertLiveDetailItem> list) {
            this.list = list;
        }

        /**
         * Reads false until setHasNext is called, the same as an explicit false.
         */
        public boolean isHasNext() {
            return HasNext;
        }

        public void setHasNext(boolean hasNext) {
            HasNext = hasNext;
        }
    }
}
