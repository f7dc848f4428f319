/*
 * Models a player detail response in which Data carries profile strings, a birth Date and a
 * transfer list, and each TransferInfo holds one move with its time and team. No setters are
 * declared, so fields change only inside the class or by reflection. The list getter never returns
 * null, and the birth getter turns the Date into text. Every nested class is Serializable, so the
 * whole object can be serialized.
 */
package com.lansator.sportsapp.model.data;

import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.model.ABaseModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 球员基本信息
 */

public class PlayerBasicInfo extends ABaseModel implements Serializable{

    /**
     * With no setter, getData returns null unless the field was filled directly, so callers should
     * check it.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }


    public static class DataEntity implements Serializable{
        /**
         * playerId : 1033443
         * playerName : 维费尔
         * age : 35
         * birth : 1982/07/27 00:00:00
         * height : 187cm
         * weight : 77kg
         * nationality : 西班牙
         * p : DF
         * postion : 右后卫
         * no : -
         * teamId : 628742
         * teamName : 瓦伦西亚
         */

        private String playerId = "";
        /**
         * The String fields start as empty strings, so a new instance reports "" rather than null;
         * birth and transferList have no such default.
         */
        private String playerName = "";
        private String playerImg = "";
        private String age = "";
        private Date birth;
        private String height = "";
        private String weight = "";
        private String nationality = "";
        private String p = "";
        private String postion = "";
        /**
         * Declared as Object, unlike the other fields, so getNo may return a value that is not a
         * String and callers should not cast it blindly.
         */
        private Object no = "";
        private String teamId = "";
        private String teamName = "";
        private String teamImg = "";
        private List<TransferInfo> transferList;

        public String getPlayerId() {
            return playerId;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getPlayerImg() {
            return playerImg;
        }

        public String getAge() {
            return age;
        }

        public String getBirth() {
            // Returns an empty string for a null birth; otherwise it returns the result of
            // DateUtil.formatDate with the pattern yyyy-MM-dd.
            return birth!=null?DateUtil.formatDate("yyyy-MM-dd",birth):"";
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getNationality() {
            return nationality;
        }

        public String getP() {
            return p;
        }

        public String getPostion() {
            return postion;
        }

        public Object getNo() {
            return no;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamImg() {
            return teamImg;
        }

        public List<TransferInfo> getTransferList() {
            // A null list becomes Collections.emptyList(), which is immutable, so calling add on
            // the result throws UnsupportedOperationException.
            return transferList == null ? Collections.<TransferInfo>emptyList(): transferList;
        }

    }

    public static class TransferInfo implements Serializable{

        private String transferTime = "";
        private String teamId = "";
        private String teamName = "";
        private String teamImg = "";

        public String getTransferTime() {
            return transferTime;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamImg() {
            return teamImg;
        }
    }
}
