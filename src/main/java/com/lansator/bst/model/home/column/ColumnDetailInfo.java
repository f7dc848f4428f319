/*
 * Detail of one column article: text and media fields, author or expert data, related and further
 * article lists, and optional match odds. Flags stored as strings become booleans by comparing
 * them with "1", so null or any other value reads as false. The two article lists reuse
 * ColumnListInfo.ListEntity and fall back to empty lists. setComment and setPraise are the only
 * setters in the file, so every other field keeps the value it was loaded with.
 */
package com.lansator.bst.model.home.column;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 专栏详情
 */

public class ColumnDetailInfo {
    /**
     * Direction codes are kept as strings, so any comparison must use equals; ASC_DOWN is the
     * string "-1", not a number.
     */
    public final static String ASC_UP = "1";
    public final static String ASC_KEEP = "0";
    public final static String ASC_DOWN = "-1";
    public static final int COLOR_DARK_BLUE = 0xff7dafbc;
    public static final int COLOR_BLUE = 0xff5588ec;
    public static final int COLOR_GREEN = 0xff46a046;
    public static final int COLOR_RED = 0xfffb8181;


    private String id;
    private String title;
    private String cname;
    private String date;
    private String comment;
    private String description;
    private String content;
    private String coverpath;
    private String author;
    private String videourl;
    private String expert_img;
    private String mp3url;
    private String praise;
    private String create_time;
    private String expert_type;
    private String game_id;
    private String expertid;
    private String expertname;
    private GameOddsEntity game_odds;
    private String had_praise;
    private String expert_grade;
    private String share_url;
    /**
     * The relation_news and three_news JSON keys map to differently named fields; the getters
     * return empty lists when either key is absent.
     */
    @SerializedName("relation_news")
    private List<ColumnListInfo.ListEntity> relationNews;
    @SerializedName("three_news")
    private List<ColumnListInfo.ListEntity> moreNews;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCname() {
        return cname;
    }

    public String getDate() {
        return date;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Replaces the loaded comment text with no checks.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getCoverpath() {
        return coverpath;
    }

    public String getAuthor() {
        return author;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getExpert_img() {
        return expert_img;
    }

    public String getMp3url() {
        return mp3url;
    }

    public String getPraise() {
        return praise;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExpertType() {
        return expert_type;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getExpertid() {
        return expertid;
    }

    public String getExpertname() {
        return expertname;
    }

    public GameOddsEntity getGame_odds() {
        return game_odds;
    }

    /**
     * had_praise equal to "1" means true; any other text, including null, means false, because the
     * literal is the receiver of equals.
     */
    public boolean hasPraise() {
        return "1".equals(had_praise);
    }

    public String getExpert_grade() {
        return expert_grade;
    }

    public String getShareUrl() {
        return share_url;
    }

    public List<ColumnListInfo.ListEntity> getRelationNews() {
        return relationNews == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : relationNews;
    }

    /**
     * Reads expert_type the same way as hasPraise, so only "1" yields true; getExpertType still
     * returns the raw string for other checks.
     */
    public boolean isExpertType() {
        return "1".equals(expert_type);
    }

    public List<ColumnListInfo.ListEntity> getMoreNews() {
        return moreNews == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : moreNews;
    }

    /**
     * praise is a string count with no arithmetic here, so a caller updating it must compute the
     * new text itself.
     */
    public void setPraise(String praise) {
        this.praise = praise;
    }

    /**
     * Match summary attached to the article. Three short-name keys map to home, away and league.
     * hda, ou and ah each hold one OddsEntity and return null when absent from the input, since
     * their getters have no fallback.
     */
    public static class GameOddsEntity {

        @SerializedName("home_team_short_name")
        private String home;
        @SerializedName("away_team_short_name")
        private String away;
        private String game_id;
        @SerializedName("competition_short_name")
        private String league;
        private OddsEntity hda;
        private OddsEntity ou;
        private OddsEntity ah;

        public String getHome() {
            return home;
        }

        public String getAway() {
            return away;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getLeague() {
            return league;
        }

        public OddsEntity getHda() {
            return hda;
        }

        public OddsEntity getOu() {
            return ou;
        }

        public OddsEntity getAh() {
            return ah;
        }
    }

    /**
     * One set of odds kept as strings with no parsing; each value keeps whatever form the input
     * gave, so callers must convert before doing arithmetic.
     */
    public static class OddsEntity {

        private String hp;
        private String cp;
        private String ap;
        private String casc;
        private String aasc;
        private String hasc;

        public String getHp() {
            return hp;
        }

        public String getCp() {
            return cp;
        }

        public String getAp() {
            return ap;
        }

        public String getCasc() {
            return casc;
        }

        public String getAasc() {
            return aasc;
        }

        public String getHasc() {
            return hasc;
        }
    }
}
