/*
 * Response model for a list of chat rooms, each with an id, a title, a summary, a cover image and
 * three integer status fields.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class ChatRoomModel {
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {
        /**
         * hasConnect, hasGraphicLive and liveStatus are ints rather than booleans, so callers
         * compare them against numeric values.
         */
        private int hasConnect;
        private int hasGraphicLive;
        /**
         * Room id, held as a long.
         */
        private long id;
        private int liveStatus;
        private String smallCover;
        private String summary;
        private String title;

        public int getHasConnect() {
            return hasConnect;
        }

        public int getHasGraphicLive() {
            return hasGraphicLive;
        }

        public long getId() {
            return id;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getSmallCover() {
            return smallCover;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }
    }
}
