/*
 * Holds the live room list as groups, each with a name, an icon and its rooms, and flattens them
 * into one list for display. getChatRoomList walks getData() and tags each entry through viewType:
 * a header for each group, then the group's rooms, then a footer. Null lists read as new empty
 * ArrayLists, so a missing Data gives an empty flattened list.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播List
 */

public class DkChatListInfo extends ABaseModel {

    private List<DataEntity> Data;

    /**
     * Returns a new empty list on each call when Data is null; that list is not stored.
     */
    public List<DataEntity> getData() {
        return Data == null ? new ArrayList<DataEntity>() : Data;
    }

    public static class DataEntity {
        private String name;
        private String icon;
        private List<ChatRoomInfo> list;

        public List<ChatRoomInfo> getList() {
            return list == null ? new ArrayList<ChatRoomInfo>() : list;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Builds a new list on each call. Each group adds a new header with viewType 0 carrying its
     * icon and name, then its rooms with viewType 1, then a new footer with viewType 2 whose other
     * fields are null. Example: groups with 3 rooms and 0 rooms give header, 3 rooms, footer,
     * header, footer, which is 7 entries.
     */
    public List<ChatRoomInfo> getChatRoomList() {
        List<ChatRoomInfo> list = new ArrayList<>();
        for (DataEntity data : getData()) {
            ChatRoomInfo chatRoom = new ChatRoomInfo();
            chatRoom.setViewType(0);
            chatRoom.setTypeIcon(data.getIcon());
            chatRoom.setTypeName(data.getName());
            list.add(chatRoom);
            for (ChatRoomInfo child : data.getList()) {
                // Tags the room objects themselves, so they keep viewType 1 after the call.
                child.setViewType(1);
                list.add(child);
            }
            ChatRoomInfo footer = new ChatRoomInfo();
            footer.setViewType(2);
            list.add(footer);
        }
        return list;
    }


    /**
     * A room, or a header or footer entry built by getChatRoomList. All data is kept as strings,
     * and only typeIcon, typeName and viewType have setters.
     */
    public static class ChatRoomInfo {
        private String id;
        private String title;
        private String summary;
        private String smallCover;
        private String bigCover;
        private String visitCount;
        private String liveStatus;
        private String typeIcon;
        private String typeName;
        private String type;
        private String hasConnect;
        private String chatRoom;   //直播间ID
        private String hasGraphicLive;
        private String showType;

        private String liveId;

        /**
         * Defaults to 0, the header value, until getChatRoomList or setViewType assigns it.
         */
        private int viewType;

        public String getHasConnect() {
            return hasConnect;
        }

        public String getLiveId(){ return  liveId; }

        public String getType() {
            return type;
        }

        public String getShowType() {
            return showType;
        }

        public String getHasGraphicLive() {
            return hasGraphicLive;
        }

        public String getChatRoom() {
            return chatRoom;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getSmallCover() {
            return smallCover;
        }

        public String getBigCover() {
            return bigCover;
        }

        public String getVisitCount() {
            return visitCount;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public String getTypeIcon() {
            return typeIcon;
        }

        public void setTypeIcon(String typeIcon) {
            this.typeIcon = typeIcon;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

}
