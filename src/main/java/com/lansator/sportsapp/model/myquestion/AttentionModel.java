/*
 * Describes a paged list of entries, adding a status int to the ABaseModel fields. DataBean keeps
 * hasNext as an int rather than a boolean, and keeps the page entries in list. Each ListBean has
 * an int id, a name, a head image, a description and two counts held as strings.
 */
package com.lansator.sportsapp.model.myquestion;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class AttentionModel extends ABaseModel {
    private DataBean Data;
    private int status;

    public DataBean getData() {
        return Data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * An int flag rather than a boolean. No code here interprets it, so reading it as "more
         * pages" is up to the caller.
         */
        private int hasNext;
        private List<DataBean.ListBean> list;

        public int getHasNext() {
            return hasNext;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String description;
            private String headImage;
            private int id;
            /**
             * likedCount and replyCount are strings, so a caller must parse them before comparing
             * or adding them.
             */
            private String likedCount;
            private String name;
            private String replyCount;

            public String getDescription() {
                return description;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getId() {
                return id;
            }

            public String getLikedCount() {
                return likedCount;
            }

            public String getName() {
                return name;
            }

            public String getReplyCount() {
                return replyCount;
            }
        }
    }
}
