/*
 * Describes one item with teams, league, match date, price and view data, plus a nested author
 * record. This class and AuthorBean are both Serializable, and so are Date, String and the
 * primitive fields, so Java serialization can write a whole item together with its author. Only
 * isRead, itemViewType and type have setters, so they are the only fields code can change after
 * the object is filled. Every other field keeps the value it was given or its Java default (null,
 * 0 or false).
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.Date;

public class ExpertLiveDetailItem implements Serializable {
    private String ateam;
    private AuthorBean author;
    private int authorType;
    private String fileName;
    private String hteam;
    private int id;
    private String img;
    private boolean isFree;
    private boolean isRead;
    private int itemViewType;
    private Date lastUpdate;
    private String league;
    private Date matchDate;
    private String matchId;
    private int mediaType;
    private String picNum;
    /**
     * price, picNum and propIncome are stored as strings, so the caller has to parse them before
     * doing any arithmetic.
     */
    private String price;
    private String propIncome;
    private int second;
    private String title;
    private String topics;
    private int type;
    private String typeName;
    private String url;
    private int viewCount;
    private String winInfo;

    public String getAteam() {
        return ateam;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public int getAuthorType() {
        return authorType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getHteam() {
        return hteam;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public boolean isIsFree() {
        return isFree;
    }

    public boolean isIsRead() {
        return isRead;
    }

    /**
     * Changes the read state only on this object; nothing here sends the change anywhere else.
     */
    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    /**
     * itemViewType is a plain int with no range check, so getItemViewType returns whatever a
     * caller stored, unchanged.
     */
    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public String getLeague() {
        return league;
    }

    public Date getMatchDate() {
        return matchDate;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getPicNum() {
        return picNum;
    }

    public String getPrice() {
        return price;
    }

    public String getPropIncome() {
        return propIncome;
    }

    public int getSecond() {
        return second;
    }

    public String getTitle() {
        return title;
    }

    public String getTopics() {
        return topics;
    }

    public int getType() {
        return type;
    }

    /**
     * type can be overwritten after loading, but typeName is left untouched, so after setType the
     * two fields may no longer describe the same value.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUrl() {
        return url;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getWinInfo() {
        return winInfo;
    }

    /**
     * Serializable so it can be written along with the item that holds it; it has the same expert
     * fields as ExpertLiveInfoData and adds expertType.
     */
    public static class AuthorBean implements Serializable {
        private boolean attention;
        private String attentionCount;
        private String bgImg;
        private boolean buyMonth;
        private String desc;
        private int expertId;
        private String expertName;
        private int expertType;
        private String fansCount;
        private String headImg;
        private String liveCount;
        private String monthPrice;

        public boolean isAttention() {
            return attention;
        }

        public String getAttentionCount() {
            return attentionCount;
        }

        public String getBgImg() {
            return bgImg;
        }

        public boolean isBuyMonth() {
            return buyMonth;
        }

        public String getDesc() {
            return desc;
        }

        public int getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public int getExpertType() {
            return expertType;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getLiveCount() {
            return liveCount;
        }

        public String getMonthPrice() {
            return monthPrice;
        }
    }
}
