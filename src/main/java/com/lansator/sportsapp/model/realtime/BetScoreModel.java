/*
 * ScoreEntity sits beside DataEntity, not inside it. Each entry pairs a String val with a valid
 * flag.
 */
package com.lansator.sportsapp.model.realtime;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 实时竞猜的投注积分：三档投注额与用户现有积分
 */
public class BetScoreModel extends ABaseModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {
        private List<ScoreEntity> score;
        /**
         * userScore is an int while each option's val is a String, so comparing them needs
         * parsing.
         */
        private int userScore;

        public List<ScoreEntity> getScore() {
            return score;
        }

        public int getUserScore() {
            return userScore;
        }
    }

    public static class ScoreEntity {
        private String val;
        private boolean valid;

        public String getVal() {
            return val;
        }

        public boolean isValid() {
            return valid;
        }
    }
}
