/*
 * Response model whose Data holds two lists, groups and products; the getters return null for
 * absent lists.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class BstSetMSGModel extends ABaseModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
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
