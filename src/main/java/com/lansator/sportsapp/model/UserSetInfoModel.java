/*
 * Models a settings response by extending ABaseModel with a Data payload reached through getData.
 * The payload holds the user's switches as int codes, a privacy link title and URL, share content
 * and a receive count.
 */
package com.lansator.sportsapp.model;

public class UserSetInfoModel extends ABaseModel{

    /**
     * Starts null, so getData returns null until setData stores a DataBean, and callers must check
     * before reading any setting.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Each switch is stored as an int rather than a boolean, so whatever code is supplied is kept
     * unchanged. The share fields and receiveCount are plain strings.
     */
    public static class DataBean {
        private int goalSound;
        private int goalShock;
        private int msgPush;
        /**
         * An int code kept alongside the other switches, distinct from the lang string that User
         * holds.
         */
        private int language;
        private int onlyAttention;
        private int noDisturb;
        /**
         * privacyTitle and privacyUrl have getters but no setters, so no code in this class
         * changes them.
         */
        private String privacyTitle;
        private String privacyUrl;

        private String shareUrl;
        private String shareTitle;
        private String shareDesc;
        private String shareImg;
        private String receiveCount;

        public String getPrivacyTitle() {
            return privacyTitle;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public int getGoalSound() {
            return goalSound;
        }

        public void setGoalSound(int goalSound) {
            this.goalSound = goalSound;
        }

        public int getGoalShock() {
            return goalShock;
        }

        public void setGoalShock(int goalShock) {
            this.goalShock = goalShock;
        }

        public int getMsgPush() {
            return msgPush;
        }

        public void setMsgPush(int msgPush) {
            this.msgPush = msgPush;
        }

        public int getLanguage() {
            return language;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public int getOnlyAttention() {
            return onlyAttention;
        }

        public void setOnlyAttention(int onlyAttention) {
            this.onlyAttention = onlyAttention;
        }

        public int getNoDisturb() {
            return noDisturb;
        }

        public void setNoDisturb(int noDisturb) {
            this.noDisturb = noDisturb;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getReceiveCount() {
            return receiveCount;
        }

        public void setReceiveCount(String receiveCount) {
            this.receiveCount = receiveCount;
        }
    }
}
