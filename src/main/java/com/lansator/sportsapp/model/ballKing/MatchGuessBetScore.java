/*
 * Models a payload whose Data holds a level string, a level image, a price and a list of score
 * entries. Each score entry has a string id, a string value read back as an int, and a boolean
 * valid flag. Every field has a setter, so the data can be built or changed in code as well as
 * read.
 */
package com.lansator.sportsapp.model.ballKing;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级明星首页的model
 */

public class MatchGuessBetScore extends ABaseModel {


    /**
     * lv : 618
     * score : [{"id":"63","val":"44","valid":false},{"id":"68","val":"2","valid":true},{"id":"69","val":"5","valid":true},{"id":"70","val":"2","valid":true},{"id":"71","val":"2","valid":true},{"id":"72","val":"2","valid":true},{"id":"73","val":"2","valid":true},{"id":"74","val":"2","valid":true},{"id":"75","val":"2","valid":true},{"id":"76","val":"2","valid":true},{"id":"77","val":"2","valid":true},{"id":"107","val":"25","valid":true}]
     * price : 108
     */

    private DataEntity Data;

    public DataEntity getData() {
        // Returns null until Data has been set.
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private String lv;
        private String lvImg;
        private String price;
        private List<ScoreEntity> score;

        public String getLv() {
            return lv;
        }

        public String getLvImg() {
            return lvImg;
        }

        public String getPrice() {
            return price;
        }

        public List<ScoreEntity> getScore() {
            // When score is null, a new empty ArrayList is returned on each call and not stored.
            // Adding to it does not change the model, so use setScore to keep a list.
            return score == null ? new ArrayList<ScoreEntity>() : score;
        }

        public void setLv(String lv) {
            this.lv = lv;
        }

        public void setLvImg(String lvImg) {
            this.lvImg = lvImg;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setScore(List<ScoreEntity> score) {
            this.score = score;
        }
    }

    public static class ScoreEntity {
        /**
         * id : 63
         * val : 44
         * valid : false
         */

        private String id;
        private String val;
        /**
         * Stored as a real boolean here, unlike BetScoreModel, which keeps valid as text.
         */
        private boolean valid;

        public String getId() {
            return id;
        }

        public int getVal() {
            // Converted through NumberUtils.toInt, so "25" gives 25. Other text gives whatever
            // that helper returns.
            return NumberUtils.toInt(val);
        }

        public boolean isValid() {
            return valid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }
}
