/*
 * Holds a list of entries, each with title, summary, date, address, a status and a list of
 * buttons. Each button pairs a title with a chatRoomId and a url. The outer model has its own
 * status field besides ABaseModel's inherited state, and each entry has a separate status. The two
 * status values come from different levels, and no code here links them.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class GoodWaveModel extends ABaseModel {
    private List<DataEntity> Data;
    private int status;

    public List<DataEntity> getData() {
        return Data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataEntity {
        private String activityUrl;
        private String address;
        private List<DataEntity.ButtonEntity> button;
        private String conver;
        private String date;
        private String number;
        private int status;
        private String summary;
        private String title;

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getAddress() {
            return address;
        }

        public List<DataEntity.ButtonEntity> getButton() {
            return button;
        }

        public String getConver() {
            return conver;
        }

        public String getDate() {
            return date;
        }

        public String getNumber() {
            return number;
        }

        public int getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        /**
         * A button holds a chatRoomId and a url side by side; both are plain strings, and either
         * is null when not set.
         */
        public static class ButtonEntity {
            private String buttonTitle;
            private String chatRoomId;
            private String url;

            public String getButtonTitle() {
                return buttonTitle;
            }

            public String getChatRoomId() {
                return chatRoomId;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
