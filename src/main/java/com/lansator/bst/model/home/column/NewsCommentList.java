/*
 * Maps one page of news comments; a missing list reads as empty, and only hasNext "1" means more
 * pages.
 */
package com.lansator.bst.model.home.column;

import java.util.Collections;
import java.util.List;

public class NewsCommentList {

    private String hasNext;
    private List<NewsCommentInfo> list;

    public String getHasNext() {
        return hasNext;
    }

    public List<NewsCommentInfo> getList() {
        return list == null ? Collections.<NewsCommentInfo>emptyList() : list;
    }

    public boolean hasNext(){
        return "1".equals(hasNext);
    }
}
