/*
 * Holds one chat message: sender, group, ids, text, like count and state, a timestamp kept as a
 * string, and the attached ExtData. ViewType defaults to TYPE_NORMAL and has a setter for the
 * other TYPE_ values. getExtData never returns null, and getTimestamp turns the stored string into
 * a long, falling back to 0.
 */
package com.lansator.sportsapp.model.socket;

import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.io.Serializable;

public class MessageData implements Serializable {
    /**
     * The other types are derived from TYPE_ME = 18: TYPE_NORMAL is 17, TYPE_EXPERT is 19 and
     * TYPE_ADMIN is 20. Changing TYPE_ME shifts all four together while keeping them distinct.
     */
    public static final int TYPE_ME = 18;
    //普通
    public static final int TYPE_NORMAL = TYPE_ME - 1;
    //专家
    public static final int TYPE_EXPERT = TYPE_ME + 1;
    //管理员
    public static final int TYPE_ADMIN = TYPE_ME + 2;

    private String timestamp;
    private String fromuser;
    private String msgid;
    private String groupid;
    private String uid;
    private String type;
    private String chat_type;
    /**
     * msg and id start as "" rather than null, so unset reads give empty strings. setMsg and setId
     * can still store null.
     */
    private String msg = "";
    /**
     * The field shares its name with its type. Java resolves the name by context, so new ExtData()
     * in getExtData still names the class.
     */
    private ExtData ExtData;
    private int like;
    private String id = "";
    private boolean isLike;
    private int ViewType = TYPE_NORMAL;


    public String getChat_type() {
        return chat_type;
    }

    public ExtData getExtData() {
        // While the field is null, each call builds a new ExtData, so setters called on the
        // returned object are lost unless it is passed to setExtData.
        return null == ExtData ? new ExtData() : ExtData;
    }

    public String getFromuser() {
        return fromuser;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getId() {
        return id;
    }

    public int getLike() {
        return like;
    }

    public boolean isLike() {
        return isLike;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg_id() {
        // Reads the field msgid. The getter and setter use the name msg_id instead.
        return msgid;
    }

    public long getTimestamp() {
        // If TextUtil.isNumeric accepts the string, it is parsed with Long.valueOf, so for example
        // "12345" gives 12345L. Otherwise the method returns 0L.
        return TextUtil.isNumeric(timestamp) ? Long.valueOf(timestamp) : 0L;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public int getViewType() {
        return ViewType;
    }

    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }

    public void setExtData(ExtData extData) {
        this.ExtData = extData;
    }

    public void setFromuser(String fromuser) {
        this.fromuser = fromuser;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLike(int like) {
        this.like = like;
    }

    /**
     * Sets the boolean behind isLike(). This is separate from the int like count.
     */
    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_id(String msg_id) {
        this.msgid = msg_id;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setViewType(int viewType) {
        ViewType = viewType;
    }

    @Override
    public String toString() {
        // uid and ViewType are left out of the printed text, and ExtData is printed with its own
        // partial toString.
        return "MessageData{" +
                "timestamp='" + timestamp + '\'' +
                ", fromuser='" + fromuser + '\'' +
                ", msgid='" + msgid + '\'' +
                ", groupid='" + groupid + '\'' +
                ", type='" + type + '\'' +
                ", chat_type='" + chat_type + '\'' +
                ", msg='" + msg + '\'' +
                ", ExtData=" + ExtData +
                ", like=" + like +
                ", id='" + id + '\'' +
                ", isLike=" + isLike +
                '}';
    }
}
