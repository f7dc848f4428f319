/*
 * Describes one notification with text, icon, link, time and a display flag, plus a list of option
 * entries. Each option carries its own id, title, content and URL. All values are read-only
 * through getters and stay null or false unless filled reflectively.
 */
package com.lansator.bst.model.bubble;

import java.util.List;

public class BubbleNotificationItem {
    private String content;
    private boolean display;
    private String icon;
    private String id;
    /**
     * Null when no options were supplied, so callers should check it before iterating.
     */
    private List<OptEntity> opt;
    private String situation;
    private String time;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    /**
     * display is a primitive, so a missing value reads as false.
     */
    public boolean isDisplay() {
        return display;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public List<OptEntity> getOpt() {
        return opt;
    }

    public String getSituation() {
        return situation;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public static class OptEntity {
        private String content;
        private String oid;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        public String getOid() {
            return oid;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
