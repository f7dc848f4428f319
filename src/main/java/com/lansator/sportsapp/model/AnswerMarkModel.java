/*
 * Response model holding a list of marks, each with text, an id and a boolean type.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;

public class AnswerMarkModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {
        private ArrayList<DataEntity.MarksEntity> marks;

        public ArrayList<DataEntity.MarksEntity> getMarks() {
            return marks;
        }

        public static class MarksEntity {
            private String mark;
            private String markId;
            private boolean type;

            public String getMark() {
                return mark;
            }

            public String getMarkId() {
                return markId;
            }

            public boolean isType() {
                return type;
            }

            /**
             * The only setter in this model, so type is the one value callers can change after
             * loading.
             */
            public void setType(boolean type) {
                this.type = type;
            }
        }
    }
}
