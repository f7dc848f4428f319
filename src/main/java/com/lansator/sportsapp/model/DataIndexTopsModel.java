package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DataIndexTopsModel {
    public static class DataEntity {
        public static class LeagueListEntity implements Serializable {
            private int id;
            private ArrayList<String> scheduleDate;
            private ArrayList<DataEntity.LeagueListEntity.TypeListEntity> typeList;

            public int getId() {
                return id;
            }

            public ArrayList<String> getScheduleDate() {
                return scheduleDate;
            }

            public ArrayList<DataEntity.LeagueListEntity.TypeListEntity> getTypeList() {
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
