/*
 * Holds a list of entries, each with an icon, an int id, a status flag, a title and a url. It does
 * not extend ABaseModel, so it carries no inherited fields.
 */
package com.lansator.sportsapp.model.main;

import java.util.List;

public class RedPage {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String icon;
        private int id;
        private boolean status;
        private String title;
        private String url;

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        /**
         * The boolean getter is named isStatus because the field itself is called status.
         */
        public boolean isStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
