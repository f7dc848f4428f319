/*
 * Holds a response with an int status, a message and a list of DataEntity rows, each pairing an
 * int FSCORE with an int FID. getData returns a new, unstored empty list when no list was set, so
 * loops need no null check, but additions to that substitute list are lost.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class niuBstScoreModel {

    private String Msg;
    private int Status;

    private List<DataEntity> Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public List<DataEntity> getData() {
        if(Data==null){
            return new ArrayList<>();
        }
        return Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private int FSCORE;
        private int FID;

        public int getFSCORE() {
            return FSCORE;
        }

        public void setFSCORE(int FSCORE) {
            this.FSCORE = FSCORE;
        }

        public int getFID() {
            return FID;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }
    }
}
