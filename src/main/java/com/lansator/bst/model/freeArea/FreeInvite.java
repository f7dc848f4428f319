/*
 * Keeps an invite's url, count and status, set once through the constructor and read through
 * getters.
 */
package com.lansator.bst.model.freeArea;

public class FreeInvite {
    private String count;
    private int status;
    private String url;

    /**
     * Arguments come as url, count, status, which is not the field order, and url and count are
     * both strings, so swapping them still compiles.
     */
    public FreeInvite(String url, String count, int status) {
        this.url = url;
        this.count = count;
        this.status = status;
    }

    public String getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
