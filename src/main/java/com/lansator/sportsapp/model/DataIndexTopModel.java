/*
 * Wraps a list of named entries; each entry also has a public selectIndex flag that outside code
 * reads and writes directly, since it has no accessor.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class DataIndexTopModel {
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {
        private String name;
        public boolean selectIndex;

        public String getName() {
            return name;
        }
    }
}
