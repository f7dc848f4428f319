/*
 * Holds the fields of a message to send. Every field starts null and is filled through setters, in
 * any order.
 */
package com.lansator.sportsapp.model.socket;

public class SendMsgData {
    private String fuid;
    private String groupid;
    private MessageData messageData;
    private String type;
    private String uid;
    private String version;

    /**
     * fuid, uid and version have setters but no getters, so outside this class they can be read
     * back only by reflection, for example when the object is serialised.
     */
    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public MessageData getMessageData() {
        return messageData;
    }

    public void setMessageData(MessageData messageData) {
        this.messageData = messageData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
