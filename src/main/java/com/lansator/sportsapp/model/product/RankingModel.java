package com.lansator.sportsapp.model.product;

public class RankingModel {
    public static class DataBean {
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
