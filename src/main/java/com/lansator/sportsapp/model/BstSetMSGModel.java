package com.lansator.sportsapp.model;

import java.util.List;

public class BstSetMSGModel extends ABaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BstSetMSGGroupsModel> groups;
        private List<BstReferalSquareItem> products;

        public List<BstSetMSGGroupsModel> getGroups() {
            return groups;
        }

        public List<BstReferalSquareItem> getProducts() {
            return products;
        }
    }
}
