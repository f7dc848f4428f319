/*
 * Response shape with status, code and message fields plus a Data object whose list holds entries
 * of description, id, image and media id. It repeats ABaseModel's fields instead of extending it,
 * so getActualMsg and the empty-string fallback of getErrMsg are not available here.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class AtlasData {

    private int code;

    /**
     * getData returns this field as stored, so it is null until setData is called.
     */
    private DataEntity Data;
    private String errMsg;
    private int Status;
    private String Msg;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return Data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getStatus() {
        return Status;
    }

    public String getMsg() {
        return Msg;
    }

    public static class DataEntity {
        /**
         * getList returns this field as stored, null until setList runs, unlike
         * BstFinancialDetail.getData, which creates an empty list.
         */
        private List<ListEntity> list;

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One list entry: FID and FMEDIAID are ints, and FDESC and FIMG are strings, each with a
         * getter and setter.
         */
        public static class ListEntity {

            private String FDESC;
            private int FID;
            private String FIMG;
            private int FMEDIAID;

            public void setFDESC(String FDESC) {
                this.FDESC = FDESC;
            }

            public void setFID(int FID) {
                this.FID = FID;
            }

            public void setFIMG(String FIMG) {
                this.FIMG = FIMG;
            }

            public void setFMEDIAID(int FMEDIAID) {
                this.FMEDIAID = FMEDIAID;
            }

            public String getFDESC() {
                return FDESC;
            }

            public int getFID() {
                return FID;
            }

            public String getFIMG() {
                return FIMG;
            }

            public int getFMEDIAID() {
                return FMEDIAID;
            }
        }
    }
}
