/*
 * One chat task entry with its name, icon, prize and progress strings, plus an integer status.
 */
package com.lansator.bst.model.chattask;

public class ChatTaskListModel {
    private String count;
    private String cur;
    private String icon;
    private String id;
    private String name;
    private String prize;
    /**
     * status is an int, so a missing value reads as 0; count and cur stay text and need parsing
     * before any arithmetic.
     */
    private int status;

    public String getCount() {
        return count;
    }

    public String getCur() {
        return cur;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrize() {
        return prize;
    }

    public int getStatus() {
        return status;
    }
}
