/*
 * Holds a ranking response whose Data pairs one MyRankBean describing the caller with a list of
 * RankBean rows. As in the other model classes here, fields have getters only and are filled by
 * reflection or deserialisation. Absent keys leave Strings null and tjCount at 0.
 */
package com.lansator.sportsapp.model.product;

import java.util.List;

public class WeekMonthRankModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Unlike RankingModel, myRank here is a whole object carrying image, name, rank and win
         * rate, not a single String.
         */
        private DataBean.MyRankBean myRank;
        private List<DataBean.RankBean> rank;

        public DataBean.MyRankBean getMyRank() {
            return myRank;
        }

        public List<DataBean.RankBean> getRank() {
            return rank;
        }

        public static class MyRankBean {
            private String img;
            private String name;
            /**
             * RankBean has no rank field at all; a row's place comes only from its position in the
             * rank list.
             */
            private String rank;
            private String winRate;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getRank() {
                return rank;
            }

            public String getWinRate() {
                return winRate;
            }
        }

        public static class RankBean {
            private String lvImg;
            private String memberId;
            private String name;
            private int tjCount;
            private String winInfo;
            /**
             * winInfo, winOnly and winRate are kept as raw Strings, so any numeric use needs
             * parsing first.
             */
            private String winOnly;
            private String winRate;

            public String getLvImg() {
                return lvImg;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getName() {
                return name;
            }

            public int getTjCount() {
                return tjCount;
            }

            public String getWinInfo() {
                return winInfo;
            }

            public String getWinOnly() {
                return winOnly;
            }

            public String getWinRate() {
                return winRate;
            }
        }
    }
}
