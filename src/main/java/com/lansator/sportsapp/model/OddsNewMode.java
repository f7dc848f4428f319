/*
 * Wraps an odds response in a code, a status and a data block that holds two lists of OddsItemNew,
 * named all and hot. The data block returns an empty list in place of a missing list, but it does
 * not store that empty list.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class OddsNewMode {

    /**
     * Lowercase code, unlike the capitalized Data and Status; the getter and setter follow this
     * field.
     */
    private int code;
    private DataBean Data;
    private int Status;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public static class DataBean {
        private List<OddsItemNew> all;
        private List<OddsItemNew> hot;

        public List<OddsItemNew> getAll() {

            // This fresh empty list is not kept: each call makes a new one, and items added to it
            // are lost until setAll supplies a real list.
            if (null == all) {
                return new ArrayList<>();
            }
            return all;
        }

        public List<OddsItemNew> getHot() {

            // Works like getAll: a missing hot list yields a new, unstored empty list on every
            // call.
            if (null == hot) {
                return new ArrayList<>();
            }

            return hot;
        }

        public void setAll(List<OddsItemNew> all) {
            this.all = all;
        }

        public void setHot(List<OddsItemNew> hot) {
            this.hot = hot;
        }

    }
}
