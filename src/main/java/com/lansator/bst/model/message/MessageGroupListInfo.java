/*
 * Lists message groups; each ListEntity links a group id and room id to an expert, with display
 * text, a jump url and tip, a vip flag and two counters.
 */
package com.lansator.bst.model.message;

import java.util.List;

public class MessageGroupListInfo {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * MessageIndexInfo reuses this type for its groups list, so changes here reach both.
     */
    public static class ListEntity {
        private String desc;
        private String expertId;
        private String expertName;
        private String groupId;
        private String icon;
        private String jumpTips;
        private String jumpUrl;
        /**
         * newMsgCount is an int defaulting to 0, while num beside it stays an unparsed string; the
         * two are separate values.
         */
        private int newMsgCount;
        private String num;
        private String roomId;
        private String status;
        private String title;
        /**
         * Primitive boolean, so an absent value reads as false.
         */
        private boolean vip;

        public String getDesc() {
            return desc;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getIcon() {
            return icon;
        }

        public String getJumpTips() {
            return jumpTips;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getNewMsgCount() {
            return newMsgCount;
        }

        public String getNum() {
            return num;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public boolean isVip() {
            return vip;
        }
    }
}
