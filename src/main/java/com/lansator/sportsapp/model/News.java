/*
 * Holds one page of news results: a list of NewsItem entries, a list of AdItem entries and a
 * HasNext flag that says whether more pages exist. The list getters create an empty list the first
 * time they find the field null and keep it. Callers can therefore iterate without null checks.
 * The setters store whatever list they get, including null.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息Model
 */
public class News implements Serializable {
    /**
     * Image layout codes 0 to 10; no method in this class reads them.
     */
    public static final int SPECIAL_BIG = 10;
    public static final int EXPERT_BIG_IMAGE_TYPE = 9;

    public static final int BEVEL_IMAGE_TYPE_GREEN = 8;
    //斜角
    public static final int BEVEL_ANGLE_IMAGE_TYPE = 7;

    //1003 多图接口
    public static final int OTHER_1003_MORE_IMAGE_TYPE = 6;
    //1003 较大单图
    public static final int OTHER_1003_SINGLE_LEFT_IMAGE_TYPE = 5;

    //少单图在最上面
    public static final int SINGLE_TOP_BIG_IMAGE_TYPE = 4;

    //3多图
    public static final int MORE_IMAGE_TYPE = 3;

    //无图
    public static final int NO_IMAGE_TYPE = 0;

    //2单图在最底部
    public static final int SINGLE_BOTTOM_BIG_IMAGE_TYPE = 2;
    //1 单图
    public static final int SINGLE_LEFT_IMAGE_TYPE = 1;
    private static final long serialVersionUID = 1243763094131775040L;
    private List<NewsItem> List;
    /**
     * Stays false until set, so a page built without the flag reads as the last one.
     */
    private boolean HasNext = false;
    private List<AdItem> AdList;


    /**
     * Replaces a null list with an empty ArrayList and stores it, so later calls return that same
     * instance and items added to it stay.
     */
    public List<AdItem> getAdList() {
        if (AdList == null) {
            AdList = new ArrayList<AdItem>();
        }
        return AdList;
    }

    public List<NewsItem> getList() {
        if (List == null) {
            List = new ArrayList<NewsItem>();
        }
        return List;
    }

    public boolean isHasNext() {
        return HasNext;
    }

    /**
     * Accepts null; the next getAdList call then swaps in a new empty list.
     */
    public void setAdList(List<AdItem> adList) {
        AdList = adList;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    public void setList(List<NewsItem> list) {
        List = list;
    }
}
