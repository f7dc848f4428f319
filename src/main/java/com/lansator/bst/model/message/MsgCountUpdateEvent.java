/*
 * Immutable event carrying count, groupCount and msgCount, fixed in the constructor; its fields
 * mirror NewMsgCountInfo, so one can be built from the other.
 */
package com.lansator.bst.model.message;

public class MsgCountUpdateEvent {
    private int count;
    private int groupCount;
    private int msgCount;

    public MsgCountUpdateEvent(int count, int groupCount, int msgCount) {
        this.count = count;
        this.groupCount = groupCount;
        this.msgCount = msgCount;
    }

    public int getCount() {
        return count;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public int getMsgCount() {
        return msgCount;
    }
}
