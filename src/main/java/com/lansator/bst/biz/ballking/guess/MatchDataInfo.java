/*
 * Carries one match day's data (a date string, an integer id and a list of Match entries of title,
 * score and optional detail) between Android components as a Parcelable. Setters fill the outer
 * object. Each writeToParcel method must keep the same field order as its matching Parcel
 * constructor, because a Parcel is read back by position and not by name. The match list is
 * written with writeTypedList and rebuilt through Match.CREATOR, so the nested matches travel
 * inside the outer parcel.
 */
package com.lansator.bst.biz.ballking.guess;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public class MatchDataInfo implements Parcelable {
    private String matchDate;

    private int matchId;

    /**
     * May stay null when setMatches is never called or is given null; getMatches hides that from
     * callers.
     */
    private List<Match> matches;

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public List<Match> getMatches() {
        // Returns a shared immutable empty list instead of null, so callers can loop without a
        // null check but must not add to the result. A list that was set is returned as the same
        // instance, not a copy.
        return matches == null ? Collections.<Match>emptyList() : matches;
    }

    public int getMatchId() {
        return matchId;
    }

    public static class Match implements Parcelable {
        private String title;

        private String score;

        private String detail;

        /**
         * Leaves detail null. writeString writes that null and readString gives it back as null,
         * so a Match from this constructor survives a round trip.
         */
        public Match(String title, String score) {
            this.title = title;
            this.score = score;
        }

        public Match(String title, String score, String detail) {
            this.title = title;
            this.score = score;
            this.detail = detail;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getScore() {
            return score;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order title, score, detail must match the reads in the Parcel constructor below.
            dest.writeString(this.title);
            dest.writeString(this.score);
            dest.writeString(this.detail);
        }

        protected Match(Parcel in) {
            this.title = in.readString();
            this.score = in.readString();
            this.detail = in.readString();
        }

        public static final Creator<Match> CREATOR = new Creator<Match>() {
            @Override
            public Match createFromParcel(Parcel source) {
                return new Match(source);
            }

            @Override
            public Match[] newArray(int size) {
                return new Match[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchDate);
        dest.writeInt(this.matchId);
        // writeTypedList also writes a null list, and createTypedArrayList reads that back as
        // null, so the null survives the trip and getMatches still covers it.
        dest.writeTypedList(this.matches);
    }

    public MatchDataInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: date, then id, then matches. Swapping any
     * two of these steps would mix up the values.
     */
    protected MatchDataInfo(Parcel in) {
        this.matchDate = in.readString();
        this.matchId = in.readInt();
        this.matches = in.createTypedArrayList(Match.CREATOR);
    }

    public static final Creator<MatchDataInfo> CREATOR = new Creator<MatchDataInfo>() {
        @Override
        public MatchDataInfo createFromParcel(Parcel source) {
            return new MatchDataInfo(source);
        }

        @Override
        public MatchDataInfo[] newArray(int size) {
            return new MatchDataInfo[size];
        }
    };
}
