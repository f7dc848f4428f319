// Stand-in for the Hyphenate (Easemob) IM SDK's EMTextMessageBody: the IM cloud can't be had here.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
