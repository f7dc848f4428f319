/*
 * A Serializable holder of an int type, with an optional attention flag, expert id and
 * ExpertLiveDetailItem. Its four constructors each fill a different subset of these. Serializing
 * an instance also serializes detailItem, so that item must itself be Serializable.
 */
package com.lansator.sportsapp.model.evbus;

import com.lansator.sportsapp.model.ExpertLiveDetailItem;

import java.io.Serializable;

public class LiveVideBack implements Serializable{
    int type;
    boolean IsAttention;
    String ExpertId;
    ExpertLiveDetailItem detailItem;
    public int getType() {
        return type;
    }


    public void setType(int type) {
        this.type = type;
    }

    /**
     * IsAttention stays false and detailItem stays null.
     */
    public LiveVideBack(int type, String expertId) {
        this.type = type;
        ExpertId = expertId;
    }

    public LiveVideBack(int type, boolean isAttention, String expertId) {
        this.type = type;
        IsAttention = isAttention;
        ExpertId = expertId;
    }

    public boolean isAttention() {
        return IsAttention;
    }

    public void setAttention(boolean attention) {
        IsAttention = attention;
    }

    public String getExpertId() {
        return ExpertId;
    }

    public void setExpertId(String expertId) {
        ExpertId = expertId;
    }

    /**
     * The parameter order is swapped relative to the other constructors; ExpertId stays null here.
     */
    public LiveVideBack(boolean isAttention, int type) {
        IsAttention = isAttention;
        this.type = type;
    }

    public ExpertLiveDetailItem getDetailItem() {
        return detailItem;
    }

    /**
     * Returns this so the call can be chained onto construction, e.g. new
     * LiveVideBack(2).setDetailItem(item).
     */
    public LiveVideBack setDetailItem(ExpertLiveDetailItem detailItem) {
        this.detailItem = detailItem;
        return this;
    }

    /**
     * Sets only type; every other field keeps its default of false or null.
     */
    public LiveVideBack(int type) {
        this.type = type;
    }
}
