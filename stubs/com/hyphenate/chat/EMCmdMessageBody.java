// Stand-in for the Hyphenate (Easemob) IM SDK's EMCmdMessageBody: the IM cloud can't be had here.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
