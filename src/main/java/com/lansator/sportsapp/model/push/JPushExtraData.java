/*
 * Carries a message and a content string, set once by the constructor (message first, content
 * second) and only read afterwards.
 */
package com.lansator.sportsapp.model.push;

public class JPushExtraData {
    private String content;
    private String message;

    public JPushExtraData(String message, String content) {
        this.message = message;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getMessage() {
        return message;
    }
}
