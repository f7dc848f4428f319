/*
 * Holds a nested result: an int code plus a DataBean that pairs one ExpertInfoBean, made of grade,
 * link and name strings, with a news_list of ColumnListInfo.ListEntity items, and no constructor
 * or setter here assigns any field, so each getter returns null or 0 until the fields are filled
 * by other means.
 */
package com.lansator.bst.model.freeArea;

import com.lansator.bst.model.home.column.ColumnListInfo;
import java.util.List;

public class FreeBallUserHomeModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DataBean.ExpertInfoBean expert_info;
        /**
         * Reuses the entry type from ColumnListInfo, so a change to that class changes what this
         * list holds.
         */
        private List<ColumnListInfo.ListEntity> news_list;

        public DataBean.ExpertInfoBean getExpert_info() {
            return expert_info;
        }

        public List<ColumnListInfo.ListEntity> getNews_list() {
            return news_list;
        }

        public static class ExpertInfoBean {
            private String grade;
            private String link;
            private String name;

            public String getGrade() {
                return grade;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }
        }
    }
}
