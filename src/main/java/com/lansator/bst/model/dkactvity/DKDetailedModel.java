/*
 * All four values are read-only and stay null until filled; the getter getList_img keeps the
 * field's underscore name.
 */
package com.lansator.bst.model.dkactvity;

/**
 * 打卡聊 activity detail: its title, cover, organiser line and the HTML introduction.
 */
public class DKDetailedModel {
    private String title;
    private String list_img;
    private String cname;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getList_img() {
        return list_img;
    }

    public String getCname() {
        return cname;
    }

    public String getContent() {
        return content;
    }
}
