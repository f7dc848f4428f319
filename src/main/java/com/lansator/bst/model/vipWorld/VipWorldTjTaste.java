/*
 * Holds one page of recommendation items. getHasNext is true only for the string "1", and getList
 * may return null.
 */
package com.lansator.bst.model.vipWorld;

import android.text.TextUtils;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * Describe:vip尝鲜推荐
 */
public class VipWorldTjTaste {

    private String hasNext;
    private List<TjListItem> list;

    public boolean getHasNext(){
        return TextUtils.equals("1", hasNext);
    }

    public List<TjListItem> getList() {
        return list;
    }
}
