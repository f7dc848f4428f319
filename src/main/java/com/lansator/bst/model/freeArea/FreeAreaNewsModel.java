/*
 * Nests a response in three levels. A data object holds an expert list and a list of
 * FreeBallListModel entries. Each expert carries a background, grade, link, name, a new flag and
 * one news item with its match info and title. Everything is read-only and null until filled.
 */
package com.lansator.bst.model.freeArea;

import java.util.List;

public class FreeAreaNewsModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.ExpertListBean> expert_list;
        private List<FreeBallListModel> rdqj_list;

        public List<DataBean.ExpertListBean> getExpert_list() {
            return expert_list;
        }

        public List<FreeBallListModel> getRdqj_list() {
            return rdqj_list;
        }

        public static class ExpertListBean {
            private String bg;
            private String grade;
            /**
             * is_new is an int, not a boolean, so its values are whatever the source sends, and a
             * missing value reads as 0.
             */
            private int is_new;
            private String link;
            private String name;
            /**
             * Holds a single news item per expert, not a list, and is null when unset.
             */
            private DataBean.ExpertListBean.NewsBean news;

            public String getBg() {
                return bg;
            }

            public String getGrade() {
                return grade;
            }

            public int getIs_new() {
                return is_new;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public DataBean.ExpertListBean.NewsBean getNews() {
                return news;
            }

            public static class NewsBean {
                private String VSinfo;
                private String competition_short_name;
                private String id;
                private String title;

                public String getVSinfo() {
                    return VSinfo;
                }

                public String getCompetition_short_name() {
                    return competition_short_name;
                }

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
