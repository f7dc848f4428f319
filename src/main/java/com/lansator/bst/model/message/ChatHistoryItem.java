/*
 * A single history message reduced to its id and its text content.
 */
package com.lansator.bst.model.message;

public class ChatHistoryItem {
    private String content;
    private String id;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }
}
