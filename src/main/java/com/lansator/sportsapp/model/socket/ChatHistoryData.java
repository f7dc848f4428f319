/*
 * Holds chat history: Data carries current and last markers as Strings and a list of ItemsEntity
 * messages.
 */
package com.lansator.sportsapp.model.socket;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class ChatHistoryData extends ABaseModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    /**
     * Returns the inherited getLMsg() value, not any item's msg; ItemsEntity.getMsg gives the
     * per-message value.
     */
    public String getMsg() {
        return getLMsg();
    }

    public static class DataEntity {
        private String current;
        private List<ItemsEntity> items;
        private String last;

        public String getCurrent() {
            return current;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public String getLast() {
            return last;
        }
    }

    public static class ItemsEntity {
        private String msg;
        private String msg_id;
        /**
         * timestamp is a String, so ordering messages by it compares text.
         */
        private String timestamp;

        public String getMsg() {
            return msg;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
