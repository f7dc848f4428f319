package com.lansator.sportsapp.model;

import java.util.List;

/**
 * Holds two lists of id and name pairs, filterList and sortList. FilterListEntity and
 * SortListEntity have the same fields but are separate classes, so one cannot be passed where the
 * other is expected. Ids are strings in both, and either list getter returns null when that list
 * was never set.
 */
public class NiuPlayeTopItem extends ABaseModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {
        private List<DataEntity.FilterListEntity> filterList;
        private List<DataEntity.SortListEntity> sortList;

        public List<DataEntity.FilterListEntity> getFilterList() {
            return filterList;
        }

        public List<DataEntity.SortListEntity> getSortList() {
            return sortList;
        }

        public static class FilterListEntity {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class SortListEntity {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
