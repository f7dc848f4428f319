/*
 * Models one detail entry parsed from JSON by Gson: a content string, an id, a tj string and a
 * nested odds block whose values are almost all plain strings. The id is the only field with a
 * setter, so it is the one value callers can replace after parsing.
 */
package com.lansator.bst.model.vip.bowls;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class BowlsTjDetailListItem {
    @SerializedName("content")
    private String content;
    @SerializedName("id")
    private String id;
    @SerializedName("odds")
    private OddsEntity odds;
    @SerializedName("tj")
    private String tj;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public OddsEntity getOdds() {
        return odds;
    }

    public String getTj() {
        return tj;
    }

    /**
     * Overwrites the parsed id; no other field of this entry can be changed after parsing.
     */
    public void setId(String id) {
        this.id = id;
    }

    public static class OddsEntity {
        @SerializedName("a_odds")
        private String aOdds;
        @SerializedName("h_odds")
        private String hOdds;
        @SerializedName("pan")
        private String pan;
        @SerializedName("score")
        private String score;
        @SerializedName("select")
        private String select;
        @SerializedName("select_val")
        private String selectVal;
        @SerializedName("time")
        private String time;
        /**
         * title arrives as a JSON array of strings, unlike the other odds fields, which are single
         * strings.
         */
        @SerializedName("title")
        private List<String> title;

        public String getAOdds() {
            return aOdds;
        }

        public String getHOdds() {
            return hOdds;
        }

        public String getPan() {
            return pan;
        }

        public String getScore() {
            return score;
        }

        public String getSelect() {
            return select;
        }

        public String getSelectVal() {
            return selectVal;
        }

        public String getTime() {
            return time;
        }

        public List<String> getTitle() {
            // A missing title array yields an immutable empty list. Callers can loop over it
            // without a null check but cannot add to it.
            return title == null ? Collections.<String>emptyList() : title;
        }
    }
}
