/*
 * Holds one news comment that Gson fills from JSON. Most of its values stay as raw Strings. The
 * praise flag and count, and the message, have setters so a caller can update a comment in place.
 * Two local flags, hot and essence, are not read from JSON and change only through their setters.
 */
package com.lansator.bst.model.home.hot;

import com.google.gson.annotations.SerializedName;

public class HotNewsDetailCommentItem {


    /**         "cid": "158972",
     "news_id": "97417",
     "parent_id": "158970",
     "create_time": "1510243670",
     "status": "1",
     "had_praise": "0",
     "praise": "0",
     "to_user_name": "AC米兰",
     "message": "你好棒",
     "date": "2小时前",
     "reply_count": "0"
     */

    @SerializedName("cid")
    private String cid;
    @SerializedName("news_id")
    private String newsId;
    @SerializedName("uid")
    private String uid;
    @SerializedName("username")
    private String username;
    @SerializedName("avatar_url")
    private String avatarUrl;
    /**
     * The sample links a reply to the comment it answers through this value, shown there as the
     * cid of another comment.
     */
    @SerializedName("parent_id")
    private String parentId;
    /**
     * Kept as the raw String from create_time, with no parsing done here. getDate returns the
     * separate preformatted text, such as the sample's relative time.
     */
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("status")
    private String status;
    /**
     * This field is read both as a raw String and through hasPrainse, which treats only "1" as
     * praised.
     */
    @SerializedName("had_praise")
    private String hadPraise;
    /**
     * This is a count held as a String, so changing it means writing a new String through
     * setPraise.
     */
    @SerializedName("praise")
    private String praise;
    @SerializedName("to_user_name")
    private String toUserName;
    @SerializedName("message")
    private String message;
    @SerializedName("date")
    private String date;
    @SerializedName("reply_count")
    private String replyCount;

    /**
     * This flag has no JSON key. It stays false unless setHot(true) is called.
     */
    private boolean isHot;

    /**
     * Like isHot, this flag is only local state. It starts false and changes only through
     * setEssence.
     */
    private boolean isEssence;

    /**
     * Overwrites the deserialized message in place. Everything that holds this same object sees
     * the new text.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Because hasPrainse compares this value with "1", setting "1" makes it return true, and any
     * other value, including null, makes it return false.
     */
    public void setHadPraise(String hadPraise) {
        this.hadPraise = hadPraise;
    }

    public String getCid() {
        return cid;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getParentId() {
        return parentId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getHadPraise() {
        return hadPraise;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getReplyCount() {
        return replyCount;
    }

    /**
     * Returns true only for the exact string "1". Null, "0" or any other text gives false.
     */
    public boolean hasPrainse() {
        return "1".equals(hadPraise);
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public boolean isEssence() {
        return isEssence;
    }

    public void setEssence(boolean essence) {
        isEssence = essence;
    }
}
