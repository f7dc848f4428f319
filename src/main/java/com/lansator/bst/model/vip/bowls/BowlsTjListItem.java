/*
 * Models one entry of a recommendation list as Gson parses it from JSON: price and status strings,
 * a purchase flag, a nested expert block (name, image, description) and a nested match block
 * (teams, icons, league, time, week, odds, score). No getter converts or validates a value; each
 * returns the parsed field as it stands. A missing key leaves its field null, or false for the
 * boolean.
 */
package com.lansator.bst.model.vip.bowls;

import com.google.gson.annotations.SerializedName;

public class BowlsTjListItem {

    @SerializedName("expert")
    private ExpertEntity expert;
    @SerializedName("id")
    private String id;
    /**
     * is_buy is read as a JSON boolean. If the key is omitted, the field keeps Java's default of
     * false.
     */
    @SerializedName("is_buy")
    private boolean isBuy;
    @SerializedName("match")
    private MatchEntity match;
    @SerializedName("price")
    private String price;
    /**
     * status and statusName are separate raw strings from the server; nothing in this class maps
     * one to the other.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("status_name")
    private String statusName;

    public ExpertEntity getExpert() {
        return expert;
    }

    public String getId() {
        return id;
    }

    public MatchEntity getMatch() {
        return match;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * The getter is named isBuy rather than getIsBuy.
     */
    public boolean isBuy() {
        return isBuy;
    }

    public static class ExpertEntity {
        @SerializedName("desc")
        private String desc;
        @SerializedName("img")
        private String img;
        @SerializedName("name")
        private String name;

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }

    public static class MatchEntity {
        @SerializedName("a_icon")
        private String aIcon;
        @SerializedName("a_team")
        private String aTeam;
        @SerializedName("h_icon")
        private String hIcon;
        @SerializedName("h_team")
        private String hTeam;
        @SerializedName("league")
        private String league;
        @SerializedName("match_id")
        private String matchId;
        /**
         * match_time is kept as the raw server string; no date parsing happens in this class.
         */
        @SerializedName("match_time")
        private String matchTime;
        /**
         * Match-level odds arrive as a single string here, unlike the structured odds object in
         * BowlsTjDetailListItem.
         */
        @SerializedName("odds")
        private String odds;
        @SerializedName("score")
        private String score;

        /**
         * week is declared below its getter. Field order does not matter to Gson, which still
         * fills it from the "week" key.
         */
        public String getWeek() {
            return week;
        }

        @SerializedName("week")
        private String week;

        public String getAIcon() {
            return aIcon;
        }

        public String getATeam() {
            return aTeam;
        }

        public String getHIcon() {
            return hIcon;
        }

        public String getHTeam() {
            return hTeam;
        }

        public String getLeague() {
            return league;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getOdds() {
            return odds;
        }

        public String getScore() {
            return score;
        }
    }
}
