/*
 * Holds a response whose Status is a String, unlike the int status in the other models here,
 * together with a message and one DataEntity of nine String fields. These fields fall into three
 * groups, Pay, Single and UserPackage, each with title and description text. The Single and
 * UserPackage groups also have a count, and UserPackage has one more plain field. No getter
 * substitutes defaults, so any value may come back null.
 */
package com.lansator.sportsapp.model;

public class bstPayHintModel {

    /**
     * getData returns null when Data was never set, so callers must check before reading fields.
     */
    private DataEntity Data;
    private String Msg;
    /**
     * Kept as a String, so comparisons must use equals on text rather than a numeric test.
     */
    private String Status;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * Every field is a String, including the counts, so numeric use needs parsing, and parsing
     * fails on a null or non-numeric value.
     */
    public static class DataEntity {

        private String PayDesc;
        private String PayTitle;
        private String SingleCount;
        private String SingleDesc;
        private String SingleTitle;
        private String UserPackage;
        private String UserPackageCount;
        private String UserPackageDesc;
        private String UserPackageTitle;

        public String getPayDesc() {
            return PayDesc;
        }

        public void setPayDesc(String PayDesc) {
            this.PayDesc = PayDesc;
        }

        public String getPayTitle() {
            return PayTitle;
        }

        public void setPayTitle(String PayTitle) {
            this.PayTitle = PayTitle;
        }

        /**
         * A count held as text: it is read back exactly as set, with no conversion.
         */
        public String getSingleCount() {
            return SingleCount;
        }

        public void setSingleCount(String SingleCount) {
            this.SingleCount = SingleCount;
        }

        public String getSingleDesc() {
            return SingleDesc;
        }

        public void setSingleDesc(String SingleDesc) {
            this.SingleDesc = SingleDesc;
        }

        public String getSingleTitle() {
            return SingleTitle;
        }

        public void setSingleTitle(String SingleTitle) {
            this.SingleTitle = SingleTitle;
        }

        public String getUserPackage() {
            return UserPackage;
        }

        public void setUserPackage(String UserPackage) {
            this.UserPackage = UserPackage;
        }

        public String getUserPackageCount() {
            return UserPackageCount;
        }

        public void setUserPackageCount(String UserPackageCount) {
            this.UserPackageCount = UserPackageCount;
        }

        public String getUserPackageDesc() {
            return UserPackageDesc;
        }

        public void setUserPackageDesc(String UserPackageDesc) {
            this.UserPackageDesc = UserPackageDesc;
        }

        public String getUserPackageTitle() {
            return UserPackageTitle;
        }

        public void setUserPackageTitle(String UserPackageTitle) {
            this.UserPackageTitle = UserPackageTitle;
        }
    }
}
