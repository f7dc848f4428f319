/*
 * Serves only as a container for static nested classes describing home page pieces: banners, chat
 * rooms, shares, experts, matches, recommended products, modules, news and list wrappers. The
 * outer class holds no state, so each nested type is used on its own. Some nested types refer to
 * each other; for example, NewsBean holds BannerBean entries, and HotRecommendProductBean and
 * RecommendProductWrapper both hold RecommendProductBean lists. Most fields are read-only. Setters
 * exist only where code may adjust a value after loading, such as types, titles, lists and a chat
 * room's showStyle.
 */
package com.lansator.sportsapp.model.home;

import java.util.List;

public class HomePageBean {
    /**
     * A banner entry. type is an int defaulting to 0, while every other field, id included, is a
     * string.
     */
    public static class BannerBean {
        private String icon;
        private String id;
        private String img;
        private String summary;
        private String title;
        private int type;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds a raw List, so elements come back as Object and each reader must cast them to whatever
     * it expects. A wrong cast fails only at runtime, with ClassCastException.
     */
    public static class BkChatDataBean {
        private List list;
        private int type;

        public List getList() {
            return list;
        }

        /**
         * Stores the caller's reference rather than a copy, so later changes to that list show
         * through here.
         */
        public void setList(List list) {
            this.list = list;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * One chat room or live card. It combines match data (teams, goals, images, score, status)
     * with cover images, price, visit count and display hints such as width, height, showStyle and
     * showType.
     */
    public static class ChatRoomsBean {
        /**
         * Team data comes in pairs: hteam, hteamGoals and hteamImg against ateam, ateamGoals and
         * ateamImg.
         */
        private String ateam;
        /**
         * Goals are strings, so comparing "2" with "10" as text puts "2" higher unless both are
         * parsed first.
         */
        private String ateamGoals;
        private String ateamImg;
        private String bigCover;
        private String expertImg;
        private String focus;
        /**
         * Read through getHasRed rather than an is-prefixed getter.
         */
        private boolean hasRed;
        /**
         * Width and height are ints that stay 0 when absent. An integer ratio of width to height
         * therefore needs a guard against dividing by zero.
         */
        private int height;
        private String hteam;
        private String hteamGoals;
        private String hteamImg;
        private String id;
        private List<HomePageData.LiveFunction> liveFunction;
        private String liveStatus;
        private String matchtime;
        private String price;
        private String score;
        private int showStyle;
        private String showType;
        private String smallCover;
        private String statisticsDesc;
        private String statisticsType;
        private String status;
        private String summary;
        private String title;
        private String type;
        private String url;
        private String visitCount;
        private int width;

        public String getAteam() {
            return ateam;
        }

        public String getAteamGoals() {
            return ateamGoals;
        }

        public String getAteamImg() {
            return ateamImg;
        }

        public String getBigCover() {
            return bigCover;
        }

        public String getExpertImg() {
            return expertImg;
        }

        public String getFocus() {
            return focus;
        }

        public boolean getHasRed() {
            return hasRed;
        }

        public int getHeight() {
            return height;
        }

        public String getHteam() {
            return hteam;
        }

        public String getHteamGoals() {
            return hteamGoals;
        }

        public String getHteamImg() {
            return hteamImg;
        }

        public String getId() {
            return id;
        }

        public List<HomePageData.LiveFunction> getLiveFunction() {
            return liveFunction;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getMatchtime() {
            return matchtime;
        }

        public String getPrice() {
            return price;
        }

        public String getScore() {
            return score;
        }

        public int getShowStyle() {
            return showStyle;
        }

        /**
         * showStyle and type are the only fields here with setters, so the display style and type
         * can be overridden after the data is loaded.
         */
        public void setShowStyle(int showStyle) {
            this.showStyle = showStyle;
        }

        public String getShowType() {
            return showType;
        }

        public String getSmallCover() {
            return smallCover;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public String getVisitCount() {
            return visitCount;
        }

        public int getWidth() {
            return width;
        }
    }

    /**
     * A share entry with icon, count, summary, title, type and url, all strings. newCount stays
     * text, such as "5", until parsed.
     */
    public static class CommonShare {
        private String icon;
        private String newCount;
        private String summary;
        private String title;
        private String type;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A guess card: an image, a title and a list of AnswerBean choices, each holding just a name.
     */
    public static class CrazyGuessBean {
        private String img;
        /**
         * Stays null when never set, so a caller looping over getItems needs a null check.
         */
        private List<CrazyGuessBean.AnswerBean> items;
        private String title;

        public String getImg() {
            return img;
        }

        public List<CrazyGuessBean.AnswerBean> getItems() {
            return items;
        }

        public String getTitle() {
            return title;
        }

        public static class AnswerBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Generic section wrapper. list holds elements of type T; desc, icon, title, hasMargin and
     * typeId can be set after creation, while name and num stay read-only.
     */
    public static class DataBean<T> {
        private String desc;
        private boolean hasMargin;
        private String icon;
        /**
         * Because of type erasure, the instance does not record T. Anything that fills list must
         * be given the concrete element type from outside.
         */
        private List<T> list;
        private String name;
        private String num;
        private String title;
        /**
         * typeId reads 0 when never set, so an unset value cannot be told apart from an explicit
         * 0.
         */
        private int typeId;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isHasMargin() {
            return hasMargin;
        }

        public void setHasMargin(boolean hasMargin) {
            this.hasMargin = hasMargin;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<T> getList() {
            return list;
        }

        /**
         * Stores the given reference, so later edits to the caller's list are visible through
         * getList.
         */
        public void setList(List<T> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }

    /**
     * Expert product summary keyed by memberId, with name, description, specialty and a newCount
     * string.
     */
    public static class ExpertProductBean {
        private String desc;
        private String memberId;
        private String name;
        private String newCount;
        private String specialty;

        public String getDesc() {
            return desc;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getSpecialty() {
            return specialty;
        }
    }

    /**
     * Free product card with an icon, a summary and two separate title strings, title1 and title2.
     */
    public static class FreeProductBean {
        private String icon;
        private String summary;
        private String title1;
        private String title2;

        public String getIcon() {
            return icon;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }
    }

    /**
     * Holds buyTop and winTop as two independent lists of HomePopProductItem.
     */
    public static class HomePopProduct {
        private List<HomePopProductItem> buyTop;
        private List<HomePopProductItem> winTop;

        public List<HomePopProductItem> getBuyTop() {
            return buyTop;
        }

        public List<HomePopProductItem> getWinTop() {
            return winTop;
        }
    }

    /**
     * Expert entry used by both HomeExpertListInfoBean and HomeExpertRollInfoBean. red, tjCount
     * and winInfo are strings, not numbers.
     */
    public static class HotExpertBean {
        private String desc;
        private String expertId;
        private String expertName;
        private String headImg;
        private String red;
        private String tjCount;
        private String winInfo;

        public String getDesc() {
            return desc;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getRed() {
            return red;
        }

        public String getTjCount() {
            return tjCount;
        }

        public String getWinInfo() {
            return winInfo;
        }
    }

    /**
     * Hot match with teams, icons, odds, concede, league, times, head images and a product count.
     * Both matchTime and formatMatchTime are kept as strings.
     */
    public static class HotMatchBean {
        /**
         * Odds and concede are strings, so a value like "-0.5" stays text until parsed.
         */
        private String awayOdd;
        private String concede;
        private String formatMatchTime;
        private List<String> headImg;
        private String homeOdd;
        /**
         * The getter isIsTodayFocus puts "is" in front of the field name isTodayFocus.
         */
        private boolean isTodayFocus;
        private String leagueName;
        private String matchId;
        private String matchTime;
        private String productCount;
        private String teamAwayIcon;
        private String teamAwayName;
        private String teamHomeIcon;
        private String teamHomeName;
        private boolean hasAnalysis;

        public String getAwayOdd() {
            return awayOdd;
        }

        public String getConcede() {
            return concede;
        }

        public String getFormatMatchTime() {
            return formatMatchTime;
        }

        public List<String> getHeadImg() {
            return headImg;
        }

        public String getHomeOdd() {
            return homeOdd;
        }

        public boolean isIsTodayFocus() {
            return isTodayFocus;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getProductCount() {
            return productCount;
        }

        public String getTeamAwayIcon() {
            return teamAwayIcon;
        }

        public String getTeamAwayName() {
            return teamAwayName;
        }

        public String getTeamHomeIcon() {
            return teamHomeIcon;
        }

        public String getTeamHomeName() {
            return teamHomeName;
        }

        /**
         * Named hasAnalysis() without a get or is prefix, so callers must use this exact name.
         */
        public boolean hasAnalysis() {
            return hasAnalysis;
        }
    }

    /**
     * A titled, typed group of RecommendProductBean entries.
     */
    public static class HotRecommendProductBean {
        private List<RecommendProductBean> list;
        private String title;
        private String type;

        public List<RecommendProductBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Pairs an image with a url.
     */
    public static class LimitBean {
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Module tile. title and type have setters so they can be adjusted after loading, and type is
     * an int defaulting to 0.
     */
    public static class ModulesBean {
        private String icon;
        private String newCount;
        private String summary;
        private String title;
        private boolean top;
        private int type;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTop(boolean top) {
            this.top = top;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * A richer share card than CommonShare. It adds a background image, a subtitle and a tag image
     * to the same string fields.
     */
    public static class NewCommonShare {
        private String bgImg;
        private String icon;
        private String newCount;
        private String subTitle;
        private String summary;
        private String tagImg;
        private String title;
        private String type;
        private String url;

        public String getBgImg() {
            return bgImg;
        }

        public String getIcon() {
            return icon;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSummary() {
            return summary;
        }

        public String getTagImg() {
            return tagImg;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * News item that can carry nested BannerBean entries. displayModel and type are ints
     * defaulting to 0; the rest are strings.
     */
    public static class NewsBean {
        /**
         * Reuses BannerBean, so one news entry can hold several banners, each with its own type,
         * url and image.
         */
        private List<BannerBean> banners;
        private int displayModel;
        private String id;
        private String img;
        private String tag;
        private String time;
        private String title;
        private int type;
        /**
         * typeName sits beside the int type as a separate string, with no check that the two
         * agree.
         */
        private String typeName;
        private String url;

        public List<BannerBean> getBanners() {
            return banners;
        }

        public int getDisplayModel() {
            return displayModel;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTag() {
            return tag;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Recommended product combining expert fields (memberId, name, specialty) with product fields
     * (productId, productName, price, winRate). Only parentType and type can be changed after
     * loading.
     */
    public static class RecommendProductBean {
        private String desc;
        /**
         * Defaults to false when never set.
         */
        private boolean gold;
        private String icon;
        private String img;
        private String memberId;
        private String name;
        private String newCount;
        private String parentType;
        private String price;
        private String productId;
        private String productName;
        private String specialty;
        private String type;
        /**
         * typeName is independent of type, and setType changes only type.
         */
        private String typeName;
        private String winInfo;
        /**
         * winRate and price are strings, so comparing "9" with "10" as text puts "9" higher. Parse
         * them before ordering.
         */
        private String winRate;

        public String getDesc() {
            return desc;
        }

        public boolean isGold() {
            return gold;
        }

        public String getIcon() {
            return icon;
        }

        public String getImg() {
            return img;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getParentType() {
            return parentType;
        }

        public void setParentType(String parentType) {
            this.parentType = parentType;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getWinRate() {
            return winRate;
        }
    }

    /**
     * Holds only a list of RecommendProductBean. setList stores the given reference as is.
     */
    public static class RecommendProductWrapper {
        private List<RecommendProductBean> list;

        public List<RecommendProductBean> getList() {
            return list;
        }

        public void setList(List<RecommendProductBean> list) {
            this.list = list;
        }
    }

    /**
     * ReturnBean and SignBean have no fields, so only their types carry meaning.
     */
    public static class ReturnBean {
    }

    /**
     * Scrolling item used in the rollNews lists of both expert info beans. It holds a message, a
     * color, an icon with a showIcon flag defaulting to false, a product id, a url and win info.
     */
    public static class ScrollRecommendProductBean {
        private String color;
        private String icon;
        private String msg;
        private String productId;
        private boolean showIcon;
        private String url;
        private String winInfo;

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        public String getMsg() {
            return msg;
        }

        public String getProductId() {
            return productId;
        }

        public boolean isShowIcon() {
            return showIcon;
        }

        public String getUrl() {
            return url;
        }

        public String getWinInfo() {
            return winInfo;
        }
    }

    public static class SignBean {
    }

    /**
     * Bundles match analysis items with two TjListItem lists, newTjList and newZxList, plus
     * showIndex and showZx. The three lists have setters, so callers can swap them.
     */
    public static class TjAnalysisList {
        /**
         * All three lists stay null until assigned, so an empty section and an absent one differ:
         * size 0 versus null.
         */
        private List<AnalysisListItem> matchAnalysisList;
        private List<TjListItem> newTjList;
        private List<TjListItem> newZxList;
        /**
         * showIndex is held as text, not an int.
         */
        private String showIndex;
        /**
         * Defaults to false when never set.
         */
        private boolean showZx;

        public List<AnalysisListItem> getMatchAnalysisList() {
            return matchAnalysisList;
        }

        public void setMatchAnalysisList(List<AnalysisListItem> matchAnalysisList) {
            this.matchAnalysisList = matchAnalysisList;
        }

        public List<TjListItem> getNewTjList() {
            return newTjList;
        }

        public void setNewTjList(List<TjListItem> newTjList) {
            this.newTjList = newTjList;
        }

        public List<TjListItem> getNewZxList() {
            return newZxList;
        }

        public void setNewZxList(List<TjListItem> newZxList) {
            this.newZxList = newZxList;
        }

        public String getShowIndex() {
            return showIndex;
        }

        public boolean isShowZx() {
            return showZx;
        }
    }
}
