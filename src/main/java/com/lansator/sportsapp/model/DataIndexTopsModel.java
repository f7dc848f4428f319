/*
 * Nests a list of leagues inside a data object, and each league holds an id, a name, a list of
 * schedule date strings and a list of types. The league and type classes are Serializable. Each
 * type carries a public select flag that outside code sets directly.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DataIndexTopsModel {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private ArrayList<LeagueListEntity> leagueList;

        public ArrayList<LeagueListEntity> getLeagueList() {
            return leagueList;
        }

        /**
         * Java serialization of a league also writes its typeList elements, and that works only
         * because TypeListEntity is Serializable as well; a non-serializable element would throw
         * NotSerializableException.
         */
        public static class LeagueListEntity implements Serializable {
            private int id;
            private String name;
            private ArrayList<String> scheduleDate;
            private ArrayList<DataEntity.LeagueListEntity.TypeListEntity> typeList;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public ArrayList<String> getScheduleDate() {
                return scheduleDate;
            }

            public ArrayList<DataEntity.LeagueListEntity.TypeListEntity> getTypeList() {
                return typeList;
            }

            public static class TypeListEntity implements Serializable {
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
