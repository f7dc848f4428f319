/*
 * Holds a list of experts, each with expertId, expertName and headImg as strings. It does not
 * extend ABaseModel, so it has no inherited envelope fields, and getData returns null when no list
 * was set.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class ExpertsListModel {
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {
        private String expertId;
        private String expertName;
        private String headImg;

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
