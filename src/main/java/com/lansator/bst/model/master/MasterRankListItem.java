/*
 * Holds one entry of a ranked list as read-only strings plus a follow flag, which is the only
 * field callers can change after the object is built.
 */
package com.lansator.bst.model.master;

public class MasterRankListItem {
    private String desc;
    private boolean follow;
    private String id;
    private String img;
    private String name;
    private String rank;
    private String val;

    public String getDesc() {
        return desc;
    }

    public boolean isFollow() {
        return follow;
    }

    /**
     * Overwrites follow in this object alone; nothing here sends the change anywhere else.
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public String getVal() {
        return val;
    }
}
