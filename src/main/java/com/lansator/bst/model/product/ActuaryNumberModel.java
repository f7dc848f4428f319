/*
 * Plain holder for an integer code, two message strings, an integer Data value and an integer
 * Status. Each is read and written through its own getter and setter with no checks or defaults,
 * so unset ints read as zero and unset strings as null.
 */
package com.lansator.bst.model.product;

public class ActuaryNumberModel {

    private int code;
    private String Msg;
    private String errMsg;
    private int Data;
    private int Status;

    public int getCode() {
        return code;
    }

    public int getData() {
        return Data;
    }

    public String getErrMsg() {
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

    public void setData(int data) {
        Data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
