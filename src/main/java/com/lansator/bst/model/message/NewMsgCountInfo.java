/*
 * Read-only count, groupCount and msgCount; as primitive ints, any count absent from the source
 * reads as 0.
 */
package com.lansator.bst.model.message;

public class NewMsgCountInfo {
    private int count;
    private int groupCount;
    private int msgCount;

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
