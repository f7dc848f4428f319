/*
 * A single message row: title, content, description, images, type, display time and activity
 * fields, plus a read flag.
 */
package com.lansator.bst.model.message;

public class MessageListItem {
    private String actName;
    private String actValid;
    private String content;
    private String desc;
    private String icon;
    private String img;
    /**
     * Primitive boolean, so a message with no read value reads false; there is no setter, so
     * changing it means replacing the object.
     */
    private boolean read;
    private String showTime;
    private String title;
    private String type;
    private String welfareTime;

    public String getActName() {
        return actName;
    }

    public String getActValid() {
        return actValid;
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

    public String getImg() {
        return img;
    }

    public boolean isRead() {
        return read;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getWelfareTime() {
        return welfareTime;
    }
}
