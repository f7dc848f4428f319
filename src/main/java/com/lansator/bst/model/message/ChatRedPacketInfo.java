/*
 * Read-only description of a red packet entry: id, name, title, description and icon, all strings
 * with no defaults, so absent values come back null.
 */
package com.lansator.bst.model.message;

public class ChatRedPacketInfo {
    private String desc;
    private String icon;
    private String id;
    private String redPacketName;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getRedPacketName() {
        return redPacketName;
    }

    public String getTitle() {
        return title;
    }
}
