/*
 * Holds one media record and its author. The record has id, title, url, fileName, mediaType, view
 * and good counts, lastUpdate as a Date, and a nested AuthorEntity with expertId, expertName and
 * headImg. Besides getData, the class exposes ABaseModel's code through getCode and its message
 * through getMsg, which reads getLMsg.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class LiveCountModel extends ABaseModel {
    private DataEntity Data;

    public int getCode() {
        return super.getCode();
    }

    public DataEntity getData() {
        return Data;
    }

    public String getMsg() {
        return getLMsg();
    }

    public static class DataEntity {
        private DataEntity.AuthorEntity author;
        /**
         * authorType is a String here but an int in ExpertLiveDetailItem, so code that moves
         * values between the two must convert.
         */
        private String authorType;
        private String fileName;
        private int goodCount;
        private String id;
        /**
         * lastUpdate is a java.util.Date, a mutable object returned by reference, so calling
         * setTime on the returned value also changes this record.
         */
        private Date lastUpdate;
        private int mediaType;
        private String title;
        private String url;
        private int viewCount;

        public DataEntity.AuthorEntity getAuthor() {
            return author;
        }

        public String getAuthorType() {
            return authorType;
        }

        public String getFileName() {
            return fileName;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public String getId() {
            return id;
        }

        public Date getLastUpdate() {
            return lastUpdate;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getViewCount() {
            return viewCount;
        }

        public static class AuthorEntity {
            private String expertId;
            private String expertName;
            private String headImg;

            public String getExpertId() {
                return expertId;
            }

            public String getExpertName() {
                return expertName;
            }

            public String getHeadImg() {
                return headImg;
            }
        }
    }
}
