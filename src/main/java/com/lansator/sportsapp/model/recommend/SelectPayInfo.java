/*
 * Holds a list of payment choices, each DataEntity pairing an icon string with a method string,
 * with no ABaseModel parent.
 */
package com.lansator.sportsapp.model.recommend;

import java.util.List;

public class SelectPayInfo {
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {
        private String icon;
        private String method;

        public String getIcon() {
            return icon;
        }

        public String getMethod() {
            return method;
        }
    }
}
