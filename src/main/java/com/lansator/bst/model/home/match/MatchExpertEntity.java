/*
 * Expert row with id, name, head image and an attention flag. status is the only field with a
 * setter, so it can change in place while the others stay as received.
 */
package com.lansator.bst.model.home.match;

public class MatchExpertEntity {
    private boolean attention;
    private String expertId;
    private String expertName;
    private String headImg;
    private String status;

    public boolean isAttention() {
        return attention;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
