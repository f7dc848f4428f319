/*
 * Holds the detail of one live chat room: ChatRoomDetail wraps a single DataEntity, which keeps
 * raw strings and numbers and turns some of them into ints, booleans or non-null lists when read.
 * String-coded ids, roles and statuses are parsed only when TextUtil.isNumeric accepts them, and
 * otherwise fall back to 0. Null lists come back empty. OtherChatRoomEntity and TabEntity are the
 * list items, and the constants are the values that getRole() and getStatus() are compared
 * against.
 */
package com.lansator.sportsapp.model.dklive;

import android.text.TextUtils;

import com.lansator.bst.model.message.ChatOperationItem;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatRoomDetail extends ABaseModel implements Serializable {
    /**
     * Role codes to compare with DataEntity.getRole(); a role that cannot be parsed reads as 0,
     * which is the same value as ROLE_NORMAL.
     */
    public static final int ROLE_ADMINISTRATOR = 1;//管理员
    public static final int ROLE_ANCHOR = 2;//主播老师
    public static final int ROLE_PLAYER = 3;//球员
    public static final int ROLE_EXPERT = 4;//专家
    public static final int ROLE_ANCHOR_SMART = 5;//智能主播老师
    public static final int ROLE_NORMAL = 0;//学员
    /**
     * Purchase states are strings, matched against getStatus() with equals rather than parsed.
     */
    public static final String STATUS_UNBUY = "0";//未购买
    public static final String STATUS_BUY = "1";//已购买
    public static final String STATUS_EXPIRE = "2";//已过期

    /**
     * getData() returns this field as it is, so the result is null when nothing has assigned it.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    @SuppressWarnings("WeakerAccess")
    public static class DataEntity implements Serializable {
        /**
         * Most strings start as "" so their getters return non-null unless null is assigned;
         * matchId starts as "0", which isMatch() reads as no match.
         */
        private String title = "";
        private String liveStatus = "";
        private String visitCount = "";
        private String chatRoom = "";
        private String matchId = "0";
        private String mediaUrl = "";
        private String meidaHlsUrl = "";
        private int mediaId;
        private String liveid;
        private List<TabEntity> tab;
        private List<TabEntity> tab2;
        private String otherChatRoomTitle = "";
        private List<OtherChatRoomEntity> otherChatRoom;
        private String role = "";
        private String chatRoomId;
        private String status;
        private String shareTitle;
        private String shareUrl="";
        private String shareCover ="";
        private String shareContent;
        private String cover = "";
        private String score = "";
        private String hteam = "";
        private String ateam = "";
        private int hteamId;
        private int ateamId;
        private String audioUrl = "";
        private String hteamIcon = "";
        private String ateamIcon = "";
        private String price;
        private boolean hasBet;
        private int likeTeamId = 0;
        private int hteamLikeCount;
        private int ateamLikeCount;
        private boolean hasRed = false;

        private String chatLevel; //聊天等级

        private String hxChatRoom = "";

        /**
         * Returns an immutable empty list when operate is null, so callers can iterate without a
         * null check but must not add to the result.
         */
        public List<ChatOperationItem> getOperate() {
            return operate == null ? Collections.<ChatOperationItem>emptyList() : operate;
        }
        private List<ChatOperationItem> operate; //菜单按钮

        public boolean isHasConnect() {
            return hasConnect;
        }

        /**
         * Only hasConnect, mediaUrl and liveStatus have setters, so these are the only fields that
         * can be changed after the entity is filled.
         */
        public void setHasConnect(boolean hasConnect) {
            this.hasConnect = hasConnect;
        }

        private boolean hasConnect ; //用户是否已经连接

        private String liveAnimationUrl = "";//直播动画地址

        public String getHxChatRoom() {
            return hxChatRoom;
        }

        public String getHteam() {
            return hteam;
        }

        public String getAteam() {
            return ateam;
        }

        public int getHteamId() {
            return hteamId;
        }

        public int getAteamId() {
            return ateamId;
        }

        public String getHteamIcon() {
            return hteamIcon;
        }

        public String getAteamIcon() {
            return ateamIcon;
        }

        public int getLikeTeamId() {
            return likeTeamId;
        }

        public String getPrice() {
            return price;
        }

        public boolean hasBet() {
            return hasBet;
        }

        public int getHteamLikeCount() {
            return hteamLikeCount;
        }

        public int getAteamLikeCount() {
            return ateamLikeCount;
        }

        public boolean hasRed() {
            return hasRed;
        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so setting mediaUrl to either makes
         * this false.
         */
        public boolean isMediaPlay() {
            return !TextUtils.isEmpty(mediaUrl);
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getCover() {
            return cover;
        }

        public String getScore() {
            return score;
        }

        public String getMatchId() {
            return matchId;
        }

        /**
         * Any matchId other than exactly "0" counts, null included: "0" gives false, "123" gives
         * true and null gives true.
         */
        public boolean isMatch() {
            return !"0".equals(matchId);
        }

        public String getTitle() {
            return title;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getMeidaHlsUrl() {
            return meidaHlsUrl;
        }

        public int getMediaId() {
            return mediaId;
        }

        public String getLiveid() {
            return liveid;
        }

        public String getChatLevel() {
            return chatLevel;
        }

        /**
         * Parses liveStatus only when TextUtil.isNumeric accepts it: "1" gives 1, and a rejected
         * string gives 0.
         */
        public int getLiveStatus() {
            return TextUtil.isNumeric(liveStatus) ? Integer.valueOf(liveStatus) : 0;
        }

        /**
         * Compares the raw text rather than getLiveStatus(), so only the exact string "1" counts;
         * "01" gives false here even when getLiveStatus() returns 1.
         */
        public boolean isLiving(){
            return "1".equals(liveStatus);
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getVisitCount() {
            return visitCount;
        }

        /**
         * chatRoom is stored as a string but read as an int, with 0 for a value that isNumeric
         * rejects.
         */
        public int getChatRoom() {
            return TextUtil.isNumeric(chatRoom) ? Integer.valueOf(chatRoom) : 0;
        }


        /**
         * The two getters differ on null. getTab() returns the shared immutable empty list, while
         * getTab2() returns a fresh ArrayList that is not stored, so anything added to it is lost.
         */
        public List<TabEntity> getTab() {
            return tab == null ? Collections.<TabEntity>emptyList() : tab;
        }

        public List<TabEntity> getTab2() {
            return tab2 == null ? new ArrayList<TabEntity>() : tab2;
        }

        public String getOtherChatRoomTitle() {
            return otherChatRoomTitle;
        }

        public List<OtherChatRoomEntity> getOtherChatRoom() {
            return otherChatRoom == null ? Collections.<OtherChatRoomEntity>emptyList() : otherChatRoom;
        }

        /**
         * Parses role for comparison with the ROLE_ constants; getRoleStr() returns the unparsed
         * text.
         */
        public int getRole() {
            return TextUtil.isNumeric(role) ? Integer.valueOf(role) : 0;
        }

        public String getRoleStr() {
            return role;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public String getStatus() {
            return status;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareCover() {
            return shareCover;
        }

        public String getLiveAnimationUrl() {
            return liveAnimationUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

    }
    /**
     * Item of otherChatRoom; getChatRoomId() parses the string id with the same isNumeric guard
     * and returns 0 when the id is rejected.
     */
    @SuppressWarnings("WeakerAccess")
    public static class OtherChatRoomEntity implements Serializable{
        private String chatRoomId;
        private String title;
        private String conver;

        public int getChatRoomId() {
            return TextUtil.isNumeric(chatRoomId) ? Integer.valueOf(chatRoomId) : 0;
        }

        public String getTitle() {
            return title;
        }

        public String getConver() {
            return conver;
        }
    }

    /**
     * Item of tab and tab2; getId() parses the string id with the isNumeric guard, returning 0
     * when it is rejected, while title and url are returned raw.
     */
    public static class TabEntity implements Serializable{
        private String title;
        private String id;
        private String url;

        public int getId() {
            return TextUtil.isNumeric(id) ? Integer.valueOf(id) : 0;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

}
