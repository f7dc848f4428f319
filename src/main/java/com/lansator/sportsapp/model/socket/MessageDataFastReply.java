/*
 * Holds a title and content pair set once by the constructor, title first, and only read
 * afterwards.
 */
package com.lansator.sportsapp.model.socket;

public class MessageDataFastReply {
    private String content;
    private String title;

    public MessageDataFastReply(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
