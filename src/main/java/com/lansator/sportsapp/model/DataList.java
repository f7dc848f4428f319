/*
 * Holds one page of a generic list with a timestamp string and a nullable has-next flag.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一览
 */
public class DataList<T> {


    private List<T> List;
    private String TimeStamp;
    private Boolean HasNext;//是否有下一页


    /**
     * Stores the new empty list it creates, so items a caller adds to it persist.
     */
    public List<T> getList() {
        if (List == null)
            List = new ArrayList<>();
        return List;
    }

    /**
     * A null HasNext is reported as false, meaning no next page.
     */
    public Boolean getNextPage() {
        return HasNext == null ? false : HasNext;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setList(List<T> list) {
        List = list;
    }

    public void setNextPage(Boolean hasNext) {
        HasNext = hasNext;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }
}
