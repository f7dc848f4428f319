/*
 * Holds a list of titled groups. Each group has its own list of ranked items that give icon, id,
 * name, popularity and rank, all as strings.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class HighestRatedModel extends ABaseModel {
    private List<DataEntity> Data;

    /**
     * Returns ABaseModel's getCode value unchanged.
     */
    public int getCode() {
        return super.getCode();
    }

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {
        private List<DataEntity.ListEntity> list;
        private String title;

        public List<DataEntity.ListEntity> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public static class ListEntity {
            private String icon;
            private String id;
            private String name;
            private String popularity;
            /**
             * rank and popularity are strings, so ordering by them means parsing them first; the
             * list keeps whatever order it was filled in.
             */
            private String rank;

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPopularity() {
                return popularity;
            }

            public String getRank() {
                return rank;
            }
        }
    }
}
