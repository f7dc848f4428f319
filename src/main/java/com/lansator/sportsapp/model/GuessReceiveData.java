/*
 * Adds a DataEntity payload to ABaseModel; getData returns null until it is set, while
 * DataEntity.getMsg turns a null Msg into an empty string.
 */
package com.lansator.sportsapp.model;

public class GuessReceiveData extends ABaseModel{

    private DataEntity Data;


    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        String Msg;

        public String getMsg() {
            return (Msg == null) ? "" : Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }
}
