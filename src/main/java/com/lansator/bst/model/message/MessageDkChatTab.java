/*
 * One tab with id, display name and url strings, all read-only.
 */
package com.lansator.bst.model.message;

public class MessageDkChatTab {
    private String id;
    private String name;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
