/*
 * Holds one page of chat history: an int code, the ChatHistoryItem list, and whether more pages
 * remain.
 */
package com.lansator.bst.model.message;

import java.util.List;

public class ChatHistoryInfo {
    private int code;
    private List<ChatHistoryItem> data;
    private boolean hasNext;

    public int getCode() {
        return code;
    }

    public List<ChatHistoryItem> getData() {
        return data;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
