/*
 * Holds one page of chat messages along with a picture root path and an int hasNext flag, on top
 * of SocketBaseModel.
 */
package com.lansator.sportsapp.model.socket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageListModel extends SocketBaseModel {

    /**
     * Starts as an empty ArrayList, so getData returns a list that can be changed unless
     * setData(null) was called.
     */
    private List<MessageData> Data=new ArrayList<MessageData>();

    private String picRoot;
    public List<MessageData> getData() {
        // After setData(null), the raw Collections.EMPTY_LIST is returned. It is immutable and
        // throws UnsupportedOperationException on add.
        return  Data== null ? Collections.EMPTY_LIST : Data;
    }

    /**
     * 是否有下一页
     */
    private int hasNext;

    public int getHasNext() {
        return hasNext;
    }
    public String getPicRoot() {
        return picRoot;
    }

    public void setPicRoot(String picRoot) {
        this.picRoot = picRoot;
    }

    public void setData(List<MessageData> data) {
        Data = data;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }
}
