/*
 * One page of AI list items with a title and a next-page flag; getList returns an empty list
 * rather than null when the list is absent.
 */
package com.lansator.bst.model.home.ai;

import java.util.Collections;
import java.util.List;

/**
 * AI列表数据
 */
public class AIListInfo {

    private List<AIListItem> list;
    private String title;
    private boolean hasNext;

    public List<AIListItem> getList() {
        return list == null ? Collections.<AIListItem>emptyList() : list;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasNext() {
        return hasNext;
    }

}
