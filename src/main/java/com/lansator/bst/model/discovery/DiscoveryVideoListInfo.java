/*
 * Maps a page of video items in the column list model through Gson. getList swaps a missing list
 * for an empty one, and hasNext() reports more pages only when the raw string is exactly "1".
 */
package com.lansator.bst.model.discovery;

import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.Collections;
import java.util.List;

public class DiscoveryVideoListInfo {

    private String hasNext;
    private List<ColumnListInfo.ListEntity> list;

    public String getHasNext() {
        return hasNext;
    }

    public List<ColumnListInfo.ListEntity> getList() {
        return list == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : list;
    }

    public boolean hasNext() {
        return "1".equals(hasNext);
    }


}
