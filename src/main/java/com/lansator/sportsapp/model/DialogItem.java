/*
 * Holds three ints, bid, name and rid, with plain accessors. The name field is an int, not text.
 */
package com.lansator.sportsapp.model;

public class DialogItem {

    private int bid;
    private int name;
    private int rid;

    public int getBId() {
        return bid;
    }

    public int getName() {
        return name;
    }

    public int getRId() {
        return rid;
    }

    public void setBId(int bid) {
        this.bid = bid;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setRId(int rid) {
        this.rid = rid;
    }

}
