/*
 * Collects paged results into one list and tracks a page number that starts at 1. Callers append
 * each response with addAllUnique or addAllUniqueCount, then pass the same response to nextPage,
 * so the page only moves on when data arrived.
 */
package com.lansator.sportsapp.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页list
 *
 */
public class PagingList<T> {

    private int page = 1;
    private List<T> items = new ArrayList<>();

    public void addAllUnique(List<T> newItems) {
        if (newItems != null && !newItems.isEmpty()) {
            for (T item : newItems) {
                // contains compares with equals and scans the whole list. Duplicates inside
                // newItems are dropped as well, because the first copy is already present when the
                // second is checked.
                if (!items.contains(item)) {
                    items.add(item);
                }
            }
        }
    }

    public int addAllUniqueCount(List<T> newItems) {
        int count = 0;
        if (newItems != null && !newItems.isEmpty()) {
            for (T item : newItems) {
                if (!items.contains(item)) {
                    items.add(item);
                    count++;
                }
            }
        }
        return count;
    }


    public boolean isFirstPage() {
        return page == 1;
    }

    public void resetPage() {
        page = 1;
    }

    public void nextPage(List<T> newItems) {
        // 如果请求数据有效，才能增加页码
        if (newItems != null && !newItems.isEmpty()) {
            page += 1;
        }
    }

    public int getPage() {
        return page;
    }

    public List<T> getItems() {
        return items;
    }
}
