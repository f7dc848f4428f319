/*
 * Wraps one page of comments in three lists, essence, hot and regular, plus a paging cursor. Each
 * list getter returns an immutable empty list in place of null. hasNext() reads the String flag as
 * true only for "1".
 */
package com.lansator.bst.model.home.hot;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Describe: 列表封装实体
 */

public class HotNewsDetailCommentList {

    /**
     * {"code":"1000","hasNext":"0","list":[],"lastId":null}
     */

    @SerializedName("essence_list")
    private List<HotNewsDetailCommentItem> essenceList;
    /**
     * The sample sends this as the string "0". getHasNext exposes that raw value, and hasNext()
     * gives the boolean reading of it.
     */
    private String hasNext;
    @SerializedName("hot_list")
    private List<HotNewsDetailCommentItem> hotList;
    /**
     * The sample shows lastId as null, so callers must allow for a null cursor.
     */
    private String lastId;
    private List<HotNewsDetailCommentItem> list;

    public List<HotNewsDetailCommentItem> getEssenceList() {
        return essenceList==null?Collections.<HotNewsDetailCommentItem>emptyList():essenceList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public List<HotNewsDetailCommentItem> getHotList() {
        return hotList==null?Collections.<HotNewsDetailCommentItem>emptyList():hotList;
    }

    public String getLastId() {
        return lastId;
    }

    public List<HotNewsDetailCommentItem> getList() {
        return list==null?Collections.<HotNewsDetailCommentItem>emptyList():list;
    }

    /**
     * Returns true only for "1". Both the sample's "0" and a null value give false.
     */
    public boolean hasNext(){
        return "1".equals(hasNext);
    }
}
