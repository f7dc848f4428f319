/*
 * One page of history entries; hasNext() is true only for the exact string "1", and a null list
 * reads as an immutable empty list.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.Collections;
import java.util.List;

/**
 * 历史回顾更多list
 */

public class DkOnlineHistoryMore {
    private String hasNext;
    private List<HomePageBean.ChatRoomsBean> list;

    public List<HomePageBean.ChatRoomsBean> getList() {
        return list==null? Collections.<HomePageBean.ChatRoomsBean>emptyList(): list;
    }

    public boolean hasNext() {
        return "1".equals(hasNext);
    }
}
