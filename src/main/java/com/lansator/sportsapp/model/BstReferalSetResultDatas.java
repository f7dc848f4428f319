/*
 * Holds the reply to a set or update request. It has both a lowercase `code` and a `Status` field,
 * matched by name.
 */
package com.lansator.sportsapp.model;

public class BstReferalSetResultDatas {

    private int code ;
    /**
     * `Data` and `errMsg` are typed `Object`, so Gson fills them with whatever JSON shape arrives,
     * such as a map, list, string or number. Callers must check the runtime type before casting.
     */
    private Object Data;
    private Object errMsg;
    private String Msg;
    private int Status;

    public int getCode() {
        return code;
    }

    public Object getData() {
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

    public void setData(Object data) {
        Data = data;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
