/*
 * Holds a ranking response. Data wraps the caller's own rank and score plus two lists, one of
 * JlListBean rows and one of RankListBean entries. Every field is private and has only a getter.
 * Values can therefore arrive only through reflection or deserialisation, and otherwise stay null
 * or 0.
 */
package com.lansator.sportsapp.model.product;

import java.util.List;

public class RankingModel {
    /**
     * Stays null unless filled from outside, so getData can return null.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<DataBean.JlListBean> jlList;
        private List<DataBean.RankListBean> rankList;
        private String myRank;
        private String myScore;

        public String getMyRank() {
            return myRank;
        }

        public String getMyScore() {
            return myScore;
        }

        public List<DataBean.JlListBean> getJlList() {
            return jlList;
        }

        public List<DataBean.RankListBean> getRankList() {
            return rankList;
        }

        public static class JlListBean {
            private String jl;
            private String rank;

            public String getJl() {
                return jl;
            }

            public String getRank() {
                return rank;
            }
        }

        public static class RankListBean {
            private String img;
            private String lvImg;
            private String name;
            /**
             * rank is an int here but a String in JlListBean and in the top-level myRank, so
             * comparing them needs a conversion; a missing rank reads as 0.
             */
            private int rank;
            private String score;
            private String winRate;

            public String getImg() {
                return img;
            }

            public String getLvImg() {
                return lvImg;
            }

            public String getName() {
                return name;
            }

            public int getRank() {
                return rank;
            }

            public String getScore() {
                return score;
            }

            public String getWinRate() {
                return winRate;
            }
        }
    }
}
