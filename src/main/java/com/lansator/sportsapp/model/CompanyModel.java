/*
 * Holds a code, a message and a list of entries. Each entry is a company id and name plus a local
 * selection flag that callers can toggle.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class CompanyModel {

    private int Code;
    private String Message;
    private List<DataEntity> Data;

    public int getCode() {
        return Code;
    }

    /**
     * Returns a fresh, unstored empty list when Data is null; otherwise it returns the stored list
     * itself.
     */
    public List<DataEntity> getData() {
        if (Data == null) return new ArrayList<>();
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class DataEntity {

        private int CompanyId;
        private String CompanyName;

        /**
         * Starts false for every entry and changes only through setIsSelected. Selection state
         * therefore lives on each entry object and is lost if the list is rebuilt.
         */
        private boolean isSelected = false;


        public int getCompanyId() {
            return CompanyId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCompanyId(int CompanyId) {
            this.CompanyId = CompanyId;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setIsSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
