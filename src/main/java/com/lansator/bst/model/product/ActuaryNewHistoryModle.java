/*
 * Wraps an int status and a DataBean holding two match lists, newList and oldList; their entries
 * are read-only strings with no parsing.
 */
package com.lansator.bst.model.product;

import java.util.List;

public class ActuaryNewHistoryModle {
    private DataBean data;
    private int status;

    /**
     * Returns null when no data is present, so check it before calling getNewList or getOldList.
     */
    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * Both lists are returned as stored, without copying or substituting an empty list for
         * null.
         */
        private List<DataBean.NewListBean> newList;
        private List<DataBean.OldListBean> oldList;

        public List<DataBean.NewListBean> getNewList() {
            return newList;
        }

        public List<DataBean.OldListBean> getOldList() {
            return oldList;
        }

        /**
         * Match date and match time are kept as two separate strings; combining or comparing them
         * is left to the caller.
         */
        public static class NewListBean {
            private String ATeam;
            private String HTeam;
            private String league;
            private String matchDate;
            private String matchId;
            private String matchTime;

            public String getATeam() {
                return ATeam;
            }

            public String getHTeam() {
                return HTeam;
            }

            public String getLeague() {
                return league;
            }

            public String getMatchDate() {
                return matchDate;
            }

            public String getMatchId() {
                return matchId;
            }

            public String getMatchTime() {
                return matchTime;
            }
        }

        /**
         * Repeats every NewListBean field and adds result; the two classes share no supertype, so
         * code handling both lists must treat each type separately.
         */
        public static class OldListBean {
            private String ATeam;
            private String HTeam;
            private String league;
            private String matchDate;
            private String matchId;
            private String matchTime;
            /**
             * result is a raw string; no getter interprets it.
             */
            private String result;

            public String getATeam() {
                return ATeam;
            }

            public String getHTeam() {
                return HTeam;
            }

            public String getLeague() {
                return league;
            }

            public String getMatchDate() {
                return matchDate;
            }

            public String getMatchId() {
                return matchId;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public String getResult() {
                return result;
            }
        }
    }
}
