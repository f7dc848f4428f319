/*
 * One page of MessageListItem entries with a hasNext flag for further paging.
 */
package com.lansator.bst.model.message;

import java.util.List;

public class MessageListInfo {
    private boolean hasNext;
    private List<MessageListItem> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<MessageListItem> getList() {
        return list;
    }
}
