/*
 * Extends ABaseModel with a hasNext flag and a list of NewsItem objects. getData returns a new,
 * unstored empty list when none was set.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队新闻
 */

public class ballTeamNewsModel extends ABaseModel {

    private boolean hasNext;

    private List<NewsItem> Data;

    public List<NewsItem> getData() {
        if(Data==null){
            return new ArrayList<>();
        }
        return Data;
    }



    public void setData(List<NewsItem> Data) {
        this.Data = Data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
