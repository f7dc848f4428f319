/*
 * Holds chat conversation rows; each ListEntity gives one peer's uid, nickname, avatar, remark,
 * last message, time and type, plus an int msgCount.
 */
package com.lansator.bst.model.message;

import java.util.List;

public class MessageChatListInfo {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Not final, and BackstageCustomerItem extends it, so adding or changing members here also
     * changes that subclass.
     */
    public static class ListEntity {
        private String avatar;
        private String lastChatMsg;
        private int msgCount;
        private String nickname;
        private String remark;
        private String time;
        private String type;
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getLastChatMsg() {
            return lastChatMsg;
        }

        /**
         * msgCount is a primitive int, so it reads 0 rather than null when no value was set.
         */
        public int getMsgCount() {
            return msgCount;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRemark() {
            return remark;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }
    }
}
