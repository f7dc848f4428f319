/*
 * Describes a group with title, desc, content and icon, plus an optional ActEntity carrying its
 * own desc and icon.
 */
package com.lansator.bst.model.message;

public class MessageGroupDetail {
    private ActEntity act;
    private String content;
    private String desc;
    private String icon;
    private String title;

    /**
     * Returns null when no act is present, so check it before reading its fields.
     */
    public ActEntity getAct() {
        return act;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public static class ActEntity {
        private String desc;
        private String icon;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }
    }
}
