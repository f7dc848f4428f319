/*
 * Wraps a list of TjListItem with msg and get strings; getData() returns a new ArrayList when the
 * list is null, so adds to it are lost.
 */
package com.lansator.bst.model.freeArea;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费专区,免费推荐model
 */
public class FreeTjListModel {

    String msg;
    String get;
    private List<TjListItem> list;

    public String getMsg() {
        return msg;
    }

    public String getGet() {
        return get;
    }

    public List<TjListItem> getData() {
        return list == null ? new ArrayList<TjListItem>() : list;
    }

    public void setData(List<TjListItem> list) {
        this.list = list;
    }


}
