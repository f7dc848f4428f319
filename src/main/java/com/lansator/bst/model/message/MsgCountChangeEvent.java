/*
 * Signals that a message count changed, tagged TYPE_CHAT or TYPE_SYS; the two factories are
 * shortcuts for those types.
 */
package com.lansator.bst.model.message;

public class MsgCountChangeEvent {
    public static final int TYPE_CHAT = 0;
    public static final int TYPE_SYS = 1;

    private int msgType;

    /**
     * Accepts any int; only 0 and 1 have named constants.
     */
    public MsgCountChangeEvent(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }

    public static MsgCountChangeEvent createChatEvent() {
        return new MsgCountChangeEvent(TYPE_CHAT);
    }

    public static MsgCountChangeEvent createSysEvent() {
        return new MsgCountChangeEvent(TYPE_SYS);
    }
}
