/*
 * Models a match lineup response. ABaseModel's Data holds a DataBean with each side's formation
 * string, an int forecast and the players. Players appear two ways: as flat lists of HomeAway
 * rows, each pairing one home Player with one away Player, and as per-side lists of Player groups.
 * A Player may carry a Substitutes record that names another player by id, name and shirt number.
 * Gson fills the fields, using @SerializedName wherever the key differs from the field name.
 * Nothing here parses, validates or links the lists, so callers read them exactly as delivered.
 */
package com.lansator.sportsapp.model.score;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 阵容
 */
public class MatchLineUp extends ABaseModel {

    /**
     * Null until set or deserialized, so every reader must check getData() for null before going
     * deeper.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Both formation fields are kept as raw strings; nothing here splits or checks them.
         */
        private String hformation;
        private String aformation;
        /**
         * This is a primitive int, so an absent key leaves it at 0, and a sent 0 cannot be told
         * apart from a missing one.
         */
        private int forecast;
        /**
         * The JSON key "players_3" fills this list. Each HomeAway element holds one Player per
         * side, and either side may be null.
         */
        @SerializedName("players_3")
        private List<HomeAway> mainTeam;//主力
        @SerializedName("players_0")
        private List<HomeAway> subTeam;//替补
        /**
         * Each outer element is one group of Players, grouped as the response sends them. The
         * outer list, any inner list or any entry may be null.
         */
        @SerializedName("hplayers")
        private List<List<Player>> homeTeam;//主队阵容
        @SerializedName("aplayers")
        private List<List<Player>> awayTeam;//客队阵容

        public String getHformation() {
            return hformation;
        }

        public void setHformation(String hformation) {
            this.hformation = hformation;
        }

        public String getAformation() {
            return aformation;
        }

        public void setAformation(String aformation) {
            this.aformation = aformation;
        }

        public int getForecast() {
            return forecast;
        }

        public void setForecast(int forecast) {
            this.forecast = forecast;
        }

        public List<HomeAway> getMainTeam() {
            return mainTeam;
        }

        public void setMainTeam(List<HomeAway> mainTeam) {
            this.mainTeam = mainTeam;
        }

        public List<HomeAway> getSubTeam() {
            return subTeam;
        }

        public void setSubTeam(List<HomeAway> subTeam) {
            this.subTeam = subTeam;
        }

        public List<List<Player>> getHomeTeam() {
            return homeTeam;
        }

        public void setHomeTeam(List<List<Player>> homeTeam) {
            this.homeTeam = homeTeam;
        }

        public List<List<Player>> getAwayTeam() {
            return awayTeam;
        }

        public void setAwayTeam(List<List<Player>> awayTeam) {
            this.awayTeam = awayTeam;
        }
    }


    public static class Player {

        private String Id;
        private String Name;
        private String ShitNo;
        /**
         * Pos, teamType and Status are ints and default to 0 when absent. gold stays a String and
         * is not parsed here.
         */
        private int Pos;
        /**
         * Gson key matching is case-sensitive, so the key "PosDesc" needs this mapping to reach
         * the differently cased field.
         */
        @SerializedName("PosDesc")
        private String Posdesc;
        private String gold;
        private int teamType;
        private int Status;
        /**
         * Null when no substitution data is present, so check it before reading upid, upname or
         * upshirtno.
         */
        private Substitutes substitutes;

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getShitNo() {
            return ShitNo;
        }

        public void setShitNo(String ShitNo) {
            this.ShitNo = ShitNo;
        }

        public int getPos() {
            return Pos;
        }

        public void setPos(int Pos) {
            this.Pos = Pos;
        }

        public String getPosdesc() {
            return Posdesc;
        }

        public void setPosdesc(String Posdesc) {
            this.Posdesc = Posdesc;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public Substitutes getSubstitutes() {
            return substitutes;
        }

        public void setSubstitutes(Substitutes substitutes) {
            this.substitutes = substitutes;
        }

        public int getTeamType() {
            return teamType;
        }

        public void setTeamType(int teamType) {
            this.teamType = teamType;
        }
    }

    public static class Substitutes {
        private String upid;
        private String upname;
        private String upshirtno;

        public String getUpid() {
            return upid;
        }

        public void setUpid(String upid) {
            this.upid = upid;
        }

        public String getUpname() {
            return upname;
        }

        public void setUpname(String upname) {
            this.upname = upname;
        }

        public String getUpshirtno() {
            return upshirtno;
        }

        public void setUpshirtno(String upshirtno) {
            this.upshirtno = upshirtno;
        }
    }

    /**
     * One row of the paired lists. home and away are independent references, so a row can have
     * only one side filled.
     */
    public static class HomeAway {

        private Player home;
        private Player away;

        public Player getHome() {
            return home;
        }

        public void setHome(Player home) {
            this.home = home;
        }

        public Player getAway() {
            return away;
        }

        public void setAway(Player away) {
            this.away = away;
        }
    }
}
