/*
 * Groups a room id, a group id, a ChatRoomDetail.DataEntity detail and an operation list, all
 * settable, and implements Serializable so the whole object can be stored or passed on.
 */
package com.lansator.bst.model.message;

import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing members changes it.
 */
public class MessageDkGroupInfo implements Serializable {
    private ChatRoomDetail.DataEntity detail;
    private String groupId;
    private List<ChatOperationItem> operate;
    private String roomId;

    public ChatRoomDetail.DataEntity getDetail() {
        return detail;
    }

    public void setDetail(ChatRoomDetail.DataEntity detail) {
        this.detail = detail;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<ChatOperationItem> getOperate() {
        return operate;
    }

    public void setOperate(List<ChatOperationItem> operate) {
        this.operate = operate;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
