/*
 * Wraps a list of messages, each with content, send time, sender and title, all held as strings.
 * The list is read only through getData.
 */
package com.lansator.sportsapp.model.financial;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class FinancialMessageResult extends ABaseModel {
    /**
     * The name keeps a capital D, and renaming it changes the field name seen by reflection.
     */
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {
        private String content;
        private String sendTime;
        private String sendUser;
        private String title;

        public String getContent() {
            return content;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getSendUser() {
            return sendUser;
        }

        public String getTitle() {
            return title;
        }
    }
}
