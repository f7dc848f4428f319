package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.List;

public class DataIndexTopsModel {
    public static class DataEntity {
        public static class LeagueListEntity implements Serializable {
            private int id;
            private List<String> scheduleDate;
            private List<DataEntity.LeagueListEntity.TypeListEntity> typeList;

            public int getId() {
                return id;
            }

            public List<String> getScheduleDate() {
                return scheduleDate;
            }

            public List<DataEntity.LeagueListEntity.TypeListEntity> getTypeList() {
                return typeList;
            }

            public static class TypeListEntity {
                private int id;
                private String name;
                public boolean select;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
