/*
 * Flat room-list model. getList puts a single Space row ahead of all rooms. Its Space is a
 * separate class from LiveChatRoom.Space, so an instanceof check against one never matches the
 * other.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.ArrayList;
import java.util.List;

public class LiveChatRoomAuto extends ABaseModel {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * A Space row on top, then one row per room.
     */
    public List<Object> getList() {
        List<Object> rows = new ArrayList<>();
        // A null or empty Data gives an empty list with no Space row. Two rooms give three rows:
        // Space, room, room.
        if (Data != null && !Data.isEmpty()) {
            rows.add(new Space());
            // Adds the DataBean instances themselves, in Data order, without copying them.
            rows.addAll(Data);
        }
        return rows;
    }

    /**
     * Every field is text, including type and liveStatus, so comparisons against them are string
     * comparisons.
     */
    public static class DataBean {
        private String ateam;
        private String ateamImg;
        private String bigCover;
        private String hteam;
        private String hteamImg;
        private String id;
        private String liveStatus;
        private String matchtime;
        private String showType;
        private String smallCover;
        private String type;

        public String getAteam() {
            return ateam;
        }

        public String getAteamImg() {
            return ateamImg;
        }

        public String getBigCover() {
            return bigCover;
        }

        public String getHteam() {
            return hteam;
        }

        public String getHteamImg() {
            return hteamImg;
        }

        public String getId() {
            return id;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getMatchtime() {
            return matchtime;
        }

        public String getShowType() {
            return showType;
        }

        public String getSmallCover() {
            return smallCover;
        }

        public String getType() {
            return type;
        }
    }

    public static class Space {
    }
}
