/*
 * Holds a list of entries, each with an int id, a name and a url, plus a status int declared in
 * this class. status stays 0 if nothing writes it, and getData returns null when no list was set.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class IndexTabModel extends ABaseModel {
    private List<DataBean> Data;
    private int status;

    public List<DataBean> getData() {
        return Data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
