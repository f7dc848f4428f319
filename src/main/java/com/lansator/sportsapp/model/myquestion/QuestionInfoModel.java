/*
 * Holds a status int and one DataBean. The DataBean has counts for new items, answers and
 * questions as ints, and id, name, description, head image, likedCount and qaIncome as strings.
 */
package com.lansator.sportsapp.model.myquestion;

import com.lansator.sportsapp.model.ABaseModel;

public class QuestionInfoModel extends ABaseModel {
    private DataBean Data;
    private int status;

    public DataBean getData() {
        return Data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * These counts are ints, unlike likedCount and qaIncome below. Those two are strings and
         * must be parsed before any arithmetic.
         */
        private int allNewCount;
        private int answerCount;
        private String description;
        private String headImage;
        private String id;
        private String likedCount;
        private String name;
        private String qaIncome;
        private int questionCount;

        public int getAllNewCount() {
            return allNewCount;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public String getDescription() {
            return description;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getId() {
            return id;
        }

        public String getLikedCount() {
            return likedCount;
        }

        public String getName() {
            return name;
        }

        public String getQaIncome() {
            return qaIncome;
        }

        public int getQuestionCount() {
            return questionCount;
        }
    }
}
