/*
 * Response model carrying two filter lists under Data: experts, each with a memberId and name, and
 * question types, each with a typeID and name. Every class here has only getters, so the values
 * come from whatever fills the fields outside these methods.
 */
package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class AskLookersFilter extends ABaseModel {
    /**
     * Nothing shown assigns this field, so it stays null unless it is populated from outside.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class ExpertsEntity {
        private String memberId;
        private String name;

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }
    }

    public static class QuestionTypeEntity {
        private String name;
        private String typeID;

        public String getName() {
            return name;
        }

        public String getTypeID() {
            return typeID;
        }
    }

    public static class DataEntity {
        private List<ExpertsEntity> experts;
        private List<QuestionTypeEntity> questionType;

        public List<ExpertsEntity> getExperts() {
            return experts;
        }

        public List<QuestionTypeEntity> getQuestionType() {
            return questionType;
        }
    }
}
