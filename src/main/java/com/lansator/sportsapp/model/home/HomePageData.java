/*
 * Turns the home-page response into one flat, ordered list of display items. Gson fills
 * HomePageData with DataBean sections. Each section has a numeric type id and a list of ListBean
 * items, whose fields cover every section kind. getList walks the sections in response order and
 * hands each one to a wrapper class, which copies only the fields it needs into its own bean
 * types. Most beans also get a statistics code, built from the section type id and the item's
 * one-based position, plus a description string. The gold and king sections share one
 * GoldKingWrapper, so their order in the response and the hasGold flag decide which of them reach
 * the output.
 */
package com.lansator.sportsapp.model.home;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Top-level response model. Its only state is the raw section list. Every call to getList builds
 * new wrapper and bean objects from that list, so two calls return separate objects that still
 * point at the same section data.
 */
public class HomePageData extends ABaseModel {

    /**
     * Section type ids, compared against each DataBean's typeId after NumberUtils.toInt in
     * getList. Ids 1 and 3 to 9 have a case there, except 2.
     */
    public static final int BANNER = 1;
    /**
     * getList has no case for this id. A section with typeId 2 falls to the default branch and
     * adds nothing; NEW_MODULES is the id that gets routed to ModulesWrapper.
     */
    public static final int MODULES = 2;
    public static final int MATCHES = 3;
    public static final int GOLDS = 4;
    public static final int KING = 5;
    public static final int CHAT_ROOM = 6;
    public static final int NEWS = 7;
    public static final int SCROLL_TJ = 8;
    public static final int NEW_MODULES = 9;
    /**
     * Raw sections in response order. When this is null or empty, getList returns an empty list
     * rather than null.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Default view that keeps the gold section in the output. It delegates to getList(true), so
     * the king section is emitted only when it comes before the gold section; the case analysis is
     * in getList(boolean).
     */
    @NonNull
    public List<Object> getList() {
        return getList(true);
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Builds a new heterogeneous list on each call: section wrappers, section titles and
     * individual item beans sit side by side, so consumers tell entries apart by their runtime
     * class. Each section in data must be non-null, because getTypeId is called on it before any
     * check.
     */
    @NonNull
    public List<Object> getList(boolean hasGold) {
        List<Object> result = new ArrayList<>();
        List<DataBean> data = getData();
        if (data != null && !data.isEmpty()) {
            int size = data.size();

            NewsWrapper newsWrapper;
            // One wrapper serves both the GOLDS and KING cases, so both sections add their titles
            // to the same titleList inside it. It is created even when neither section is present,
            // and is then simply never added.
            GoldKingWrapper goldKingWrapper = new GoldKingWrapper();
            // Becomes true once a gold section has been processed in this pass. It only affects
            // KING sections that come later in the list.
            boolean boolGold = false;
            for (int i = 0; i < size; i++) {
                DataBean dataBean = data.get(i);
                // The type id arrives as a string and is parsed here. Ids without a case,
                // including MODULES, reach the default branch and are skipped.
                int typeId = NumberUtils.toInt(dataBean.getTypeId());
                switch (typeId) {
                    case BANNER:
                        // Banner sections become a single wrapper entry that holds all the banner
                        // beans, not one entry per banner.
                        BannerWrapper bannerWrapper = new BannerWrapper();
                        bannerWrapper.setDataBean(dataBean);
                        result.add(bannerWrapper);
                        break;
                    case NEW_MODULES:
                        // The modules wrapper always has a non-null item list after setDataBean,
                        // even for a section with no items.
                        ModulesWrapper modulesWrapper = new ModulesWrapper();
                        modulesWrapper.setDataBean(dataBean);
                        result.add(modulesWrapper);
                        break;
                    case MATCHES:
                        // Match sections are added as one wrapper; the title and the matches stay
                        // inside it rather than being flattened into result.
                        MatchesWrapper matchesWrapper = new MatchesWrapper();
                        matchesWrapper.setDataBean(dataBean);
                        result.add(matchesWrapper);
                        break;
                    case GOLDS:
                        // The gold data is parsed into the shared wrapper in every case. The
                        // wrapper and its items (the golds followed by the MoreExpert entry) are
                        // emitted only when hasGold is true.
                        boolGold = true;
                        goldKingWrapper.setGolds(dataBean);
                        if (hasGold) {
                            result.add(goldKingWrapper);
                            result.addAll(goldKingWrapper.getGoldList());
                        }
                        break;
                    case KING:
                        // The king data is always parsed into the shared wrapper, adding a second
                        // title to its titleList when a gold section came first.
                        goldKingWrapper.setKingList(dataBean);
                        // Example with sections [GOLDS, KING] and hasGold true: the gold case
                        // emits the wrapper plus golds; here boolGold and hasGold are both true,
                        // so nothing is added and the kings remain only inside the wrapper. With
                        // hasGold false the gold case emits nothing and the else branch emits the
                        // wrapper plus kings. With [KING, GOLDS] and hasGold true, this first
                        // branch adds the wrapper, and the gold case adds the same object again.
                        if (!boolGold) {
                            result.add(goldKingWrapper);
                            result.addAll(goldKingWrapper.getKingList());
                        } else if (!hasGold) {
                            result.add(goldKingWrapper);
                            result.addAll(goldKingWrapper.getKingList());
                        }
                        break;
                    case CHAT_ROOM:
                        // Chat-room sections are added as a single wrapper that holds the title
                        // and the mixed item list.
                        ChatRoomWrapper chatRoomWrapper = new ChatRoomWrapper();
                        chatRoomWrapper.setDataBean(dataBean);
                        result.add(chatRoomWrapper);
                        break;
                    case NEWS:
                        // Unlike the other sections, news is flattened: the HomePageTitle goes
                        // into result first, then each news item or banner wrapper follows as its
                        // own entry.
                        newsWrapper = new NewsWrapper();
                        newsWrapper.setDataBean(dataBean);
                        result.add(newsWrapper.getTitle());
                        // setDataBean leaves the item list null when the section has no items, so
                        // the items are only added when the list is present.
                        if (newsWrapper.getList() != null) {
                            result.addAll(newsWrapper.getList());
                        }
                        break;
                    case SCROLL_TJ:
                        // Scroll sections become one wrapper entry. That wrapper has no title and
                        // requires a non-null section.
                        ScrollTJWrapper scrollTJWrapper = new ScrollTJWrapper();
                        scrollTJWrapper.setDataBean(dataBean);
                        result.add(scrollTJWrapper);
                        break;
                    // Unknown ids, including MODULES (2), produce no output and leave boolGold and
                    // the shared wrapper untouched.
                    default:
                        break;
                }
            }
        }

        return result;
    }

    /**
     * One news item copied from a ListBean. Items whose type equals TYPE_BANNER do not stay as
     * NewsBean: NewsWrapper.setDataBean replaces them with a BannerWrapper built from their
     * banners list.
     */
    public static class NewsBean {
        public static final int TYPE_HOT = 1;
        public static final int TYPE_BALL = 2;
        public static final int TYPE_BANNER = 5;
        private String title;
        private String img;
        private String type;
        private String time;
        private String typeName;
        private String url;
        private int id;
        private String tag;
        /**
         * Nested banners carried by a banner-type news item. setListBean assigns the ListBean's
         * own list reference here, not a copy.
         */
        private List<BannerBean> banners;
        /**
         * The statistics fields are filled by setStatistics, never by setListBean, and are left
         * out of equals and hashCode.
         */
        private String statisticsType;
        private String statisticsDesc;

        public List<BannerBean> getBanners() {
            return banners;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getStatisticsType() {
            return statisticsType;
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

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUrl() {
            return url;
        }

        public void setBanners(List<BannerBean> banners) {
            this.banners = banners;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setListBean(DataBean.ListBean listBean) {
            title = listBean.title;
            img = listBean.img;
            type = listBean.type;
            time = listBean.time;
            typeName = listBean.typeName;
            url = listBean.url;
            tag = listBean.tag;
            banners = listBean.banners;
            id = (int) NumberUtils.toDouble(listBean.getId());
        }

        /**
         * The statistics code is the parent type id, then "00", then the one-based position padded
         * to two digits. With parentId "7": position 0 gives "70001", position 9 gives "70010",
         * and position 99 gives "700100" because %02d only pads and never truncates. The
         * description is a fixed label followed by the same one-based number.
         */
        public void setStatistics(String parentId, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", parentId, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-波经资讯%d", position + 1));
        }

        public void setStatisticsDesc(String statisticsDesc) {
            this.statisticsDesc = statisticsDesc;
        }

        public void setStatisticsType(String statisticsType) {
            this.statisticsType = statisticsType;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Compares every content field, including id and the banner list (through
         * ListUtils.listsEqual), but not the two statistics fields. The same item shown at two
         * positions therefore compares equal. The getClass check makes subclasses unequal to this
         * class.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NewsBean newsBean = (NewsBean) o;

            if (id != newsBean.id) return false;
            if (title != null ? !title.equals(newsBean.title) : newsBean.title != null)
                return false;
            if (img != null ? !img.equals(newsBean.img) : newsBean.img != null) return false;
            if (type != null ? !type.equals(newsBean.type) : newsBean.type != null) return false;
            if (time != null ? !time.equals(newsBean.time) : newsBean.time != null) return false;
            if (typeName != null ? !typeName.equals(newsBean.typeName) : newsBean.typeName != null)
                return false;
            if (url != null ? !url.equals(newsBean.url) : newsBean.url != null) return false;
            if (tag != null ? !tag.equals(newsBean.tag) : newsBean.tag != null) return false;
            return banners != null ? ListUtils.listsEqual(banners, newsBean.banners) : newsBean.banners == null;

        }

        /**
         * Mixes the same content fields with the usual 31 multiplier and leaves out statistics,
         * matching equals. The banner list contributes its own List.hashCode, or 0 when it is
         * null.
         */
        @Override
        public int hashCode() {
            int result = title != null ? title.hashCode() : 0;
            result = 31 * result + (img != null ? img.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (time != null ? time.hashCode() : 0);
            result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
            result = 31 * result + (url != null ? url.hashCode() : 0);
            result = 31 * result + id;
            result = 31 * result + (tag != null ? tag.hashCode() : 0);
            result = 31 * result + (banners != null ? banners.hashCode() : 0);
            return result;
        }
    }

    /**
     * Holds one news section: a HomePageTitle and a list that mixes NewsBean and BannerWrapper
     * entries, in the same order as the section's items.
     */
    public static class NewsWrapper {
        private HomePageTitle title;
        /**
         * Stays null until setDataBean sees at least one item. Each entry is either a NewsBean or
         * a BannerWrapper.
         */
        private List<Object> list;

        public List<Object> getList() {
            return list;
        }

        /**
         * Returns a new list with the title first and then the items. Call it only after
         * setDataBean has produced items: ArrayList.addAll throws NullPointerException while list
         * is still null.
         */
        public List<Object> getNewList() {
            List<Object> ret = new ArrayList<>();
            ret.add(title);
            ret.addAll(list);
            return ret;
        }

        public HomePageTitle getTitle() {
            return title;
        }

        /**
         * A null dataBean leaves title and list as they were. The title takes its statistics from
         * the section type id and section name.
         */
        public void setDataBean(DataBean dataBean) {
            if (dataBean != null) {
                title = new HomePageTitle();
                title.setDataBean(dataBean);
                title.setStatistics(dataBean.getTypeId(), dataBean.getName());

                // This local variable shadows the field; the field changes only through setList
                // below.
                List<Object> list = new ArrayList<>();
                List<DataBean.ListBean> dataBeanList = dataBean.getList();
                if (dataBeanList != null && !dataBeanList.isEmpty()) {
                    int size = dataBeanList.size();
                    for (int i = 0; i < size; i++) {
                        DataBean.ListBean listBean = dataBeanList.get(i);
                        NewsBean newsBean = new NewsBean();
                        newsBean.setListBean(listBean);
                        // The index i counts every item, including the ones that turn into banner
                        // wrappers, so news positions can skip numbers. With items [news, banner,
                        // news], the news beans get positions 1 and 3.
                        newsBean.setStatistics(dataBean.getTypeId(), i);
                        // TYPE_BANNER + "" is the string "5". TextUtils.equals handles null on
                        // either side, so an item with a null type stays a NewsBean.
                        if (TextUtils.equals(newsBean.getType(), NewsBean.TYPE_BANNER + "")) {
                            BannerWrapper wrapper = new BannerWrapper();
                            // The wrapper is filled through setList, not setDataBean, so no
                            // statistics are assigned to these banners here. The list is the news
                            // item's own banners reference and may be null.
                            wrapper.setList(newsBean.getBanners());
                            list.add(wrapper);
                        } else {
                            list.add(newsBean);
                        }
                    }

                    setList(list);
                }
            }
        }

        public void setList(List<Object> list) {
            this.list = list;
        }

        public void setTitle(HomePageTitle title) {
            this.title = title;
        }
    }

    /**
     * Header data for one section: type id, name, icon, count and title, plus statistics and an
     * aggregated new-item count.
     */
    public static class HomePageTitle {

        private String typeId;
        private String name;
        private String icon;
        private String num;
        private String title;

        /**
         * Only GoldKingWrapper sets this, to the summed item counts; in every other section it
         * stays 0.
         */
        private int newCount;

        /**
         * 统计
         */
        private String statisticsType;
        private String statisticsDesc;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public int getNewCount() {
            return newCount;
        }

        public String getNum() {
            return num;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeId() {
            return typeId;
        }

        /**
         * Reads the bean's fields directly, so bean must be non-null. It does not touch newCount
         * or the statistics fields, so it can be called before or after setStatistics; the
         * wrappers do both orders.
         */
        public void setDataBean(DataBean bean) {
            typeId = bean.typeId;
            name = bean.name;
            icon = bean.icon;
            num = bean.num;
            title = bean.title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewCount(int newCount) {
            this.newCount = newCount;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Builds the section-level statistics code by appending "0099" to the parent type, so "7"
         * becomes "70099". The description is the section name passed through %s; a null name
         * becomes the text "null".
         */
        public void setStatistics(String parentType, String name) {
            setStatisticsType(String.format(Locale.CHINESE, "%s0099", parentType));
            setStatisticsDesc(String.format(Locale.CHINESE, "%s", name));
        }

        public void setStatisticsDesc(String statisticsDesc) {
            this.statisticsDesc = statisticsDesc;
        }

        public void setStatisticsType(String statisticsType) {
            this.statisticsType = statisticsType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }

    /**
     * One section of the response. Its typeId picks the wrapper in getList, and list holds the raw
     * items that the wrapper converts.
     */
    public static class DataBean {

        /**
         * Kept as a string from JSON and parsed with NumberUtils.toInt wherever it is compared
         * with the section constants.
         */
        private String typeId;
        private String icon;
        private String name;
        private String num;
        private String title;
        /**
         * Raw items of this section. A null list and an empty list are treated the same by every
         * wrapper's setDataBean.
         */
        private List<ListBean> list;

        public String getIcon() {
            return icon;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        /**
         * Raw item carrying the union of the fields used by every section kind. Each bean's
         * setListBean copies only its own subset, reading these private fields directly, which is
         * allowed because all of them are nested in the same outer class.
         */
        public static class ListBean {

            private String img;
            private String productId;
            private String name;
            private String msg;
            private String desc;
            private String specialty;
            /**
             * Gson maps fields by name by default, so this field reads the JSON key "isGold". The
             * same holds for isHot, isRead and isTodayFocus.
             */
            private boolean isGold;
            private String type;
            private String id;
            private String newCount;
            private String memberId;
            private String winRate;
            private String price;
            private String time;
            private String color;
            private String summary;
            private String url;
            private String winInfo;
            private String smallCover;
            private String bigCover;
            private String showType;
            private String visitCount;
            private String liveStatus;
            private String chatRoom;
            private String liveId;
            private String hasConnect;
            private String hasGraphicLive;
            private String hasRed;
            private String hteam;
            private String ateam;
            private String matchTime;
            private String score;
            private String hteamGoals;
            private String ateamGoals;
            private String hteamImg;
            private String ateamImg;
            private String hasExpertLive;
            private String hasAnimation;
            private String hasTextLive;
            private String expertImg;
            private String leagueName;
            private String teamHomeName;
            private String teamAwayName;
            private String teamHomeIcon;
            private String teamAwayIcon;
            private String homeOdd;
            private String awayOdd;
            private String concede;
            private String productCount;
            private String productName;
            private String typeName;
            /**
             * Reads the JSON key "scroll" into dbResult. ModulesBean.setListBean copies this list
             * reference as is.
             */
            @SerializedName("scroll")
            private List<String> dbResult;
            private String matchId;
            private String matchtime;
            private String title;
            private String icon;
            private boolean isHot;
            private boolean isRead;
            private boolean isTodayFocus;
            private String tag;
            private List<BannerBean> banners;
            /**
             * Explicitly bound to the JSON key "productList". No code in this file reads it back
             * beyond the getter.
             */
            @SerializedName("productList")
            private List<GoldsBean> productList;
            /**
             * Bound to the JSON key "list" inside an item, not to the section-level list in
             * DataBean. ChatRoomWrapper expands these nested entries into chat-room, smart-live,
             * guess and ball-king beans.
             */
            @SerializedName("list")
            private List<LiveGuessBKBean> liveList;

            public String getAteam() {
                return ateam;
            }

            public String getAteamGoals() {
                return ateamGoals;
            }

            public String getAteamImg() {
                return ateamImg;
            }

            public String getAwayOdd() {
                return awayOdd;
            }

            public List<BannerBean> getBanners() {
                return banners;
            }

            public String getBigCover() {
                return bigCover;
            }

            public String getChatRoom() {
                return chatRoom;
            }

            public String getColor() {
                return color;
            }

            public String getConcede() {
                return concede;
            }

            public List<String> getDbResult() {
                return dbResult;
            }

            public String getDesc() {
                return desc;
            }

            public String getExpertImg() {
                return expertImg;
            }

            public String getHasAnimation() {
                return hasAnimation;
            }

            public String getHasConnect() {
                return hasConnect;
            }

            public String getHasExpertLive() {
                return hasExpertLive;
            }

            public String getHasGraphicLive() {
                return hasGraphicLive;
            }

            public String getHasRed() {
                return hasRed;
            }

            public String getHasTextLive() {
                return hasTextLive;
            }

            public String getHomeOdd() {
                return homeOdd;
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

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public String getLiveId() {
                return liveId;
            }

            public List<LiveGuessBKBean> getLiveList() {
                return liveList;
            }

            public String getLiveStatus() {
                return liveStatus;
            }

            public String getMatchId() {
                return matchId;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public String getMatchtime() {
                return matchtime;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getMsg() {
                return msg;
            }

            public String getName() {
                return name;
            }

            public String getNewCount() {
                return newCount;
            }

            public String getPrice() {
                return price;
            }

            public String getProductCount() {
                return productCount;
            }

            public String getProductId() {
                return productId;
            }

            public List<GoldsBean> getProductList() {
                return productList;
            }

            public String getProductName() {
                return productName;
            }

            public String getScore() {
                return score;
            }

            public String getShowType() {
                return showType;
            }

            public String getSmallCover() {
                return smallCover;
            }

            public String getSpecialty() {
                return specialty;
            }

            public String getSummary() {
                return summary;
            }

            public String getTag() {
                return tag;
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

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUrl() {
                return url;
            }

            public String getVisitCount() {
                return visitCount;
            }

            public String getWinInfo() {
                return winInfo;
            }

            public String getWinRate() {
                return winRate;
            }

            public boolean isGold() {
                return isGold;
            }

            public boolean isHot() {
                return isHot;
            }

            public boolean isRead() {
                return isRead;
            }

            public boolean isTodayFocus() {
                return isTodayFocus;
            }

            public void setAteam(String ateam) {
                this.ateam = ateam;
            }

            public void setAteamGoals(String ateamGoals) {
                this.ateamGoals = ateamGoals;
            }

            public void setAteamImg(String ateamImg) {
                this.ateamImg = ateamImg;
            }

            public void setAwayOdd(String awayOdd) {
                this.awayOdd = awayOdd;
            }

            public void setBanners(List<BannerBean> banners) {
                this.banners = banners;
            }

            public void setBigCover(String bigCover) {
                this.bigCover = bigCover;
            }

            public void setChatRoom(String chatRoom) {
                this.chatRoom = chatRoom;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setConcede(String concede) {
                this.concede = concede;
            }

            public void setDbResult(List<String> dbResult) {
                this.dbResult = dbResult;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setExpertImg(String expertImg) {
                this.expertImg = expertImg;
            }

            public void setGold(boolean gold) {
                isGold = gold;
            }

            public void setHasAnimation(String hasAnimation) {
                this.hasAnimation = hasAnimation;
            }

            public void setHasConnect(String hasConnect) {
                this.hasConnect = hasConnect;
            }

            public void setHasExpertLive(String hasExpertLive) {
                this.hasExpertLive = hasExpertLive;
            }

            public void setHasGraphicLive(String hasGraphicLive) {
                this.hasGraphicLive = hasGraphicLive;
            }

            public void setHasRed(String hasRed) {
                this.hasRed = hasRed;
            }

            public void setHasTextLive(String hasTextLive) {
                this.hasTextLive = hasTextLive;
            }

            public void setHomeOdd(String homeOdd) {
                this.homeOdd = homeOdd;
            }

            public void setHot(boolean hot) {
                isHot = hot;
            }

            public void setHteam(String hteam) {
                this.hteam = hteam;
            }

            public void setHteamGoals(String hteamGoals) {
                this.hteamGoals = hteamGoals;
            }

            public void setHteamImg(String hteamImg) {
                this.hteamImg = hteamImg;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

            public void setLiveId(String liveId) {
                this.liveId = liveId;
            }

            public void setLiveList(List<LiveGuessBKBean> liveList) {
                this.liveList = liveList;
            }

            public void setLiveStatus(String liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setMatchId(String matchId) {
                this.matchId = matchId;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public void setMatchtime(String matchtime) {
                this.matchtime = matchtime;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNewCount(String newCount) {
                this.newCount = newCount;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProductCount(String productCount) {
                this.productCount = productCount;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductList(List<GoldsBean> productList) {
                this.productList = productList;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setRead(boolean read) {
                isRead = read;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setShowType(String showType) {
                this.showType = showType;
            }

            public void setSmallCover(String smallCover) {
                this.smallCover = smallCover;
            }

            public void setSpecialty(String specialty) {
                this.specialty = specialty;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTeamAwayIcon(String teamAwayIcon) {
                this.teamAwayIcon = teamAwayIcon;
            }

            public void setTeamAwayName(String teamAwayName) {
                this.teamAwayName = teamAwayName;
            }

            public void setTeamHomeIcon(String teamHomeIcon) {
                this.teamHomeIcon = teamHomeIcon;
            }

            public void setTeamHomeName(String teamHomeName) {
                this.teamHomeName = teamHomeName;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTodayFocus(boolean todayFocus) {
                isTodayFocus = todayFocus;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVisitCount(String visitCount) {
                this.visitCount = visitCount;
            }

            public void setWinInfo(String winInfo) {
                this.winInfo = winInfo;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }
        }
    }

    /**
     * Holds the converted items of a scroll section. Unlike the other wrappers, it has no title.
     */
    public static class ScrollTJWrapper {
        private List<ScrollTJ> list;

        public List<ScrollTJ> getList() {
            return list;
        }

        /**
         * No null check here: dataBean.getList is called right away, so a null section throws
         * NullPointerException. The field list stays null when the section has no items.
         */
        public void setDataBean(DataBean dataBean) {
            List<ScrollTJ> ret = new ArrayList<>();
            List<DataBean.ListBean> list = dataBean.getList();
            if (list != null && !list.isEmpty()) {
                int size = list.size();

                ScrollTJ scrollTJ;
                DataBean.ListBean listBean;
                for (int i = 0; i < size; i++) {
                    listBean = list.get(i);
                    scrollTJ = new ScrollTJ();
                    scrollTJ.setListBean(listBean);
                    ret.add(scrollTJ);
                }

                setList(ret);
            }
        }

        public void setList(List<ScrollTJ> list) {
            this.list = list;
        }
    }

    /**
     * One scroll entry, copied from five ListBean fields.
     */
    public static class ScrollTJ {
        private String productId;
        private String msg;
        private String winInfo;
        private String url;
        private String color;

        public String getColor() {
            return color;
        }

        public String getMsg() {
            return msg;
        }

        public String getProductId() {
            return productId;
        }

        public String getUrl() {
            return url;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * Copies the five fields from the ListBean's private fields. The listBean must be
         * non-null.
         */
        public void setListBean(DataBean.ListBean listBean) {
            productId = listBean.productId;
            msg = listBean.msg;
            winInfo = listBean.winInfo;
            url = listBean.url;
            color = listBean.color;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWinInfo(String winInfo) {
            this.winInfo = winInfo;
        }

        /**
         * Value equality over all five fields, with null treated as equal only to null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ScrollTJ scrollTJ = (ScrollTJ) o;

            if (productId != null ? !productId.equals(scrollTJ.productId) : scrollTJ.productId != null)
                return false;
            if (msg != null ? !msg.equals(scrollTJ.msg) : scrollTJ.msg != null) return false;
            if (winInfo != null ? !winInfo.equals(scrollTJ.winInfo) : scrollTJ.winInfo != null)
                return false;
            if (url != null ? !url.equals(scrollTJ.url) : scrollTJ.url != null) return false;
            return color != null ? color.equals(scrollTJ.color) : scrollTJ.color == null;

        }

        /**
         * Combines the same five fields with the 31 multiplier, in the same order that equals
         * checks them.
         */
        @Override
        public int hashCode() {
            int result = productId != null ? productId.hashCode() : 0;
            result = 31 * result + (msg != null ? msg.hashCode() : 0);
            result = 31 * result + (winInfo != null ? winInfo.hashCode() : 0);
            result = 31 * result + (url != null ? url.hashCode() : 0);
            result = 31 * result + (color != null ? color.hashCode() : 0);
            return result;
        }
    }

    /**
     * Holds the banner beans of one banner section, or of one banner-type news item when
     * NewsWrapper fills it through setList.
     */
    public static class BannerWrapper {
        private List<BannerBean> list;

        public List<BannerBean> getList() {
            return list;
        }

        /**
         * Converts each item into a BannerBean and numbers it by its index. A null dataBean or an
         * empty item list leaves list untouched.
         */
        public void setDataBean(DataBean dataBean) {
            if (dataBean != null) {
                List<BannerBean> list = new ArrayList<>();
                List<DataBean.ListBean> dataBeanList = dataBean.getList();
                if (dataBeanList != null && !dataBeanList.isEmpty()) {
                    int size = dataBeanList.size();
                    BannerBean bannerBean;
                    for (int i = 0; i < size; i++) {
                        DataBean.ListBean listBean = dataBeanList.get(i);
                        bannerBean = new BannerBean();
                        bannerBean.setListBean(listBean);
                        // For section type "1", the items at indexes 0 and 1 get statistics codes
                        // "10001" and "10002".
                        bannerBean.setStatistics(dataBean.getTypeId(), i);
                        list.add(bannerBean);
                    }

                    setList(list);
                }
            }
        }

        public void setList(List<BannerBean> list) {
            this.list = list;
        }
    }

    /**
     * One banner slide. The NEWS and BANNER constants are public values for the type field;
     * nothing else in this class reads them.
     */
    public static class BannerBean {

        public static final int NEWS = 0;
        public static final int BANNER = 1;
        private String id;
        private String title;
        private String img;
        private String summary;
        private String url;
        private String type;

        private String statisticsType;
        private String statisticsDesc;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getStatisticsType() {
            return statisticsType;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Reads id, title, img and summary through getters and url and type directly; both ways
         * yield the same field values.
         */
        public void setListBean(DataBean.ListBean listBean) {
            id = listBean.getId();
            title = listBean.getTitle();
            img = listBean.getImg();
            summary = listBean.getSummary();
            url = listBean.url;
            type = listBean.type;
        }

        /**
         * Same layout as the other item codes: parent type, "00", then the one-based index padded
         * to two digits. Parent type "1" with position 4 gives "10005". The description is a fixed
         * label plus that number.
         */
        public void setStatistics(String parentType, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", parentType, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-新闻%d", position + 1));
        }

        public void setStatisticsDesc(String statisticsDesc) {
            this.statisticsDesc = statisticsDesc;
        }

        public void setStatisticsType(String statisticsType) {
            this.statisticsType = statisticsType;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Compares the six content fields and leaves out statistics, so a banner counts as equal
         * wherever it is placed.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            BannerBean that = (BannerBean) o;

            if (id != null ? !id.equals(that.id) : that.id != null) return false;
            if (title != null ? !title.equals(that.title) : that.title != null) return false;
            if (img != null ? !img.equals(that.img) : that.img != null) return false;
            if (summary != null ? !summary.equals(that.summary) : that.summary != null)
                return false;
            if (url != null ? !url.equals(that.url) : that.url != null) return false;
            return type != null ? type.equals(that.type) : that.type == null;

        }

        /**
         * Hash over the same six fields in equals order, with 0 standing in for each null field.
         */
        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (img != null ? img.hashCode() : 0);
            result = 31 * result + (summary != null ? summary.hashCode() : 0);
            result = 31 * result + (url != null ? url.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            return result;
        }
    }

    /**
     * Wrapper with a title and a list of CrazyGuessBean. It follows the MatchesWrapper pattern,
     * but with an early return on null.
     */
    public static class CrazyGuessWrapper {
        private HomePageTitle title;
        private List<CrazyGuessBean> list;

        public List<CrazyGuessBean> getList() {
            return list;
        }

        public HomePageTitle getTitle() {
            return title;
        }

        /**
         * When the section has no items, list keeps its previous value, which is null on a new
         * wrapper.
         */
        public void setDataBean(DataBean dataBean) {
            if (dataBean == null) {
                return;
            }
            title = new HomePageTitle();
            title.setDataBean(dataBean);
            title.setStatistics(dataBean.getTypeId(), dataBean.getName());
            List<CrazyGuessBean> list = new ArrayList<>();
            List<DataBean.ListBean> dataBeanList = dataBean.getList();
            if (dataBeanList != null && !dataBeanList.isEmpty()) {
                int size = dataBeanList.size();
                CrazyGuessBean crazyGuessBean;
                for (int i = 0; i < size; i++) {
                    DataBean.ListBean listBean = dataBeanList.get(i);
                    crazyGuessBean = new CrazyGuessBean();
                    crazyGuessBean.setListBean(listBean);
                    // Passes the zero-based index unchanged; CrazyGuessBean.setStatistics does not
                    // add one.
                    crazyGuessBean.setStatistics(dataBean.getTypeId(), i);
                    list.add(crazyGuessBean);
                }
                setList(list);
            }
        }

        public void setList(List<CrazyGuessBean> list) {
            this.list = list;
        }

        public void setTitle(HomePageTitle title) {
            this.title = title;
        }
    }

    /**
     * One item of the crazy-guess list: id, title, image and summary, plus statistics.
     */
    public static class CrazyGuessBean {
        private String id;
        private String title;
        private String img;
        private String summary;

        private String statisticsType;
        private String statisticsDesc;

        /**
         * Equality covers only id, title, img and summary; the statistics fields are ignored.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CrazyGuessBean that = (CrazyGuessBean) o;

            if (id != null ? !id.equals(that.id) : that.id != null) return false;
            if (title != null ? !title.equals(that.title) : that.title != null) return false;
            if (img != null ? !img.equals(that.img) : that.img != null) return false;
            return summary != null ? summary.equals(that.summary) : that.summary == null;

        }

        /**
         * Hashes the same four fields that equals compares.
         */
        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (img != null ? img.hashCode() : 0);
            result = 31 * result + (summary != null ? summary.hashCode() : 0);
            return result;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Copies four fields directly from the ListBean; the listBean must be non-null.
         */
        public void setListBean(DataBean.ListBean listBean) {
            id = listBean.id;
            title = listBean.title;
            img = listBean.img;
            summary = listBean.summary;
        }

        /**
         * Unlike the other beans, this uses position as given. Parent type "7" with position 0
         * gives "70000", and position 1 gives "70001". The number in the description is zero-based
         * too.
         */
        public void setStatistics(String parentType, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", parentType, position));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-疯狂竞猜%d", position));
        }

        public void setStatisticsDesc(String statisticsDesc) {
            this.statisticsDesc = statisticsDesc;
        }

        public void setStatisticsType(String statisticsType) {
            this.statisticsType = statisticsType;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Collects both the gold and the king sections. setGolds and setKingList each add one title to
     * titleList and append their items to separate lists. The lists grow with every call, so a
     * wrapper built twice from the same data would hold duplicates.
     */
    public static class GoldKingWrapper {
        /**
         * One HomePageTitle per setGolds or setKingList call, in call order. getGoldKingTitle and
         * getTitleList hand out this same list object.
         */
        private List<HomePageTitle> titleList = new ArrayList<>();
        /**
         * Holds only ThreeColumnGolds, TwoColumnGolds and PicThreeColumnGolds instances; items of
         * other types are dropped in setGolds.
         */
        private List<Object> totalGoldList = new ArrayList<>();
        private List<Object> totalKingList = new ArrayList<>();
        private GoldKingTitle goldKingTitle = new GoldKingTitle();
        /**
         * Last section type id seen. setGolds and setKingList both overwrite it, so the later call
         * wins.
         */
        private String typeId;
        /**
         * This initializer runs while typeId is still null, so the statistics type starts out as
         * the text "null0099". setGolds replaces it; setKingList does not.
         */
        private MoreExpert moreExpert = new MoreExpert(typeId);

        /**
         * Attaches the live titleList on every call, so titles added after this call also show up
         * in the returned object.
         */
        public GoldKingTitle getGoldKingTitle() {
            goldKingTitle.setTitleList(titleList);
            return goldKingTitle;
        }

        /**
         * Returns a new list: every gold item in parse order, then the MoreExpert entry. The
         * MoreExpert entry is added even when there are no golds or setGolds was never called.
         */
        public List<Object> getGoldList() {
            List<Object> ret = new ArrayList<>();
            ret.addAll(totalGoldList);

            ret.add(moreExpert);

            return ret;
        }

        /**
         * A copy, so callers can change the returned list without affecting totalKingList.
         */
        public List<Object> getKingList() {
            List<Object> ret = new ArrayList<>();
            ret.addAll(totalKingList);
            return ret;
        }

        public List<HomePageTitle> getTitleList() {
            return titleList;
        }

        /**
         * A null dataBean returns before any state changes: no title is added and moreExpert keeps
         * its old statistics.
         */
        public void setGolds(DataBean dataBean) {
            if (dataBean == null) {
                return;
            }

            typeId = dataBean.getTypeId();
            // the field initializer ran before typeId was known
            moreExpert.setStatistics(typeId);

            HomePageTitle homePageTitle = new HomePageTitle();
            // The section title gets the "0099" code from the type id and the section name as its
            // description.
            homePageTitle.setStatistics(dataBean.getTypeId(), dataBean.getName());
            homePageTitle.setDataBean(dataBean);
            titleList.add(homePageTitle);

            List<DataBean.ListBean> list = dataBean.getList();
            if (list != null && !list.isEmpty()) {
                int size = list.size();

                // newCount is an int, but the compound assignment adds a double and casts back to
                // int after each step. Items with counts "2.5" and "3" give (int)(0+2.5)=2, then
                // (int)(2+3.0)=5.
                int newCount = 0;
                for (int i = 0; i < size; i++) {
                    DataBean.ListBean listBean = list.get(i);
                    newCount += NumberUtils.toDouble(listBean.getNewCount());
                    GoldsBean goldsBean;
                    // Type 1 becomes a three-column item, 2 a two-column item and 3 a picture
                    // three-column item. Any other type is dropped, but its count was already
                    // added above, and its index still counts. With item types [9, 1], the kept
                    // item gets position 2, as in "70002".
                    int type = NumberUtils.toInt(listBean.getType());
                    switch (type) {
                        case 1:
                            goldsBean = new ThreeColumnGolds();
                            goldsBean.setListBean(listBean);
                            goldsBean.setStatistics(dataBean.getTypeId(), i);
                            totalGoldList.add(goldsBean);
                            break;
                        case 2:
                            goldsBean = new TwoColumnGolds();
                            goldsBean.setListBean(listBean);
                            goldsBean.setStatistics(dataBean.getTypeId(), i);
                            totalGoldList.add(goldsBean);
                            break;
                        case 3:
                            goldsBean = new PicThreeColumnGolds();
                            goldsBean.setListBean(listBean);
                            goldsBean.setStatistics(dataBean.getTypeId(), i);
                            totalGoldList.add(goldsBean);
                            break;
                        default:
                            break;
                    }
                }
                // Set only when the section has items; otherwise the title's newCount stays 0.
                homePageTitle.setNewCount(newCount);
            }
        }

        /**
         * Same flow as setGolds but for kings. It does not update moreExpert, and it also counts
         * new items into the title.
         */
        public void setKingList(DataBean dataBean) {
            if (dataBean == null) {
                return;
            }

            typeId = dataBean.getTypeId();

            HomePageTitle homePageTitle = new HomePageTitle();
            homePageTitle.setStatistics(dataBean.getTypeId(), dataBean.getName());
            homePageTitle.setDataBean(dataBean);
            titleList.add(homePageTitle);

            List<DataBean.ListBean> list = dataBean.getList();
            if (list != null && !list.isEmpty()) {
                int size = list.size();

                int newCount = 0;
                KingBean kingBean;
                for (int i = 0; i < size; i++) {
                    DataBean.ListBean listBean = list.get(i);
                    newCount += NumberUtils.toDouble(listBean.getNewCount());
                    int type = NumberUtils.toInt(listBean.getType());
                    // Type 1 becomes VerticalKing; every other value, whatever it is, becomes
                    // HorizontalKing, so no king item is ever dropped.
                    if (type == 1) {
                        kingBean = new VerticalKing();
                        kingBean.setListBean(listBean);
                        kingBean.setStatistics(dataBean.getTypeId(), i);
                        totalKingList.add(kingBean);
                    } else {
                        kingBean = new HorizontalKing();
                        kingBean.setListBean(listBean);
                        kingBean.setStatistics(dataBean.getTypeId(), i);
                        totalKingList.add(kingBean);
                    }
                }

                homePageTitle.setNewCount(newCount);
            }
        }
    }

    /**
     * Holder for the shared title list. GoldKingWrapper.getGoldKingTitle sets it to the wrapper's
     * own titleList reference.
     */
    public static class GoldKingTitle {
        private List<HomePageTitle> titleList;

        public List<HomePageTitle> getTitleList() {
            return titleList;
        }

        public void setTitleList(List<HomePageTitle> titleList) {
            this.titleList = titleList;
        }

    }

    /**
     * One king (expert) entry copied from a ListBean. The two subclasses carry the layout variant
     * in their class.
     */
    public static class KingBean {
        private String name;//专家名称
        private String desc;//简单描述
        private String newCount;//新料数目
        private String icon;//头像链接
        private String specialty;//专长
        private String memberId;//会员id
        private String type;
        private String winRate;//胜率
        private String price;

        private String statisticsType;
        private String statisticsDesc;

        /**
         * Compares all nine content fields but not statistics. Because of the getClass check, a
         * VerticalKing and a HorizontalKing with identical data are not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            KingBean kingBean = (KingBean) o;

            if (name != null ? !name.equals(kingBean.name) : kingBean.name != null) return false;
            if (desc != null ? !desc.equals(kingBean.desc) : kingBean.desc != null) return false;
            if (newCount != null ? !newCount.equals(kingBean.newCount) : kingBean.newCount != null)
                return false;
            if (icon != null ? !icon.equals(kingBean.icon) : kingBean.icon != null) return false;
            if (specialty != null ? !specialty.equals(kingBean.specialty) : kingBean.specialty != null)
                return false;
            if (type != null ? !type.equals(kingBean.type) : kingBean.type != null) return false;
            if (memberId != null ? !memberId.equals(kingBean.memberId) : kingBean.memberId != null)
                return false;
            if (winRate != null ? !winRate.equals(kingBean.winRate) : kingBean.winRate != null)
                return false;
            return price != null ? price.equals(kingBean.price) : kingBean.price == null;

        }

        /**
         * Hashes the nine content fields in the same order that equals compares them.
         */
        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (desc != null ? desc.hashCode() : 0);
            result = 31 * result + (newCount != null ? newCount.hashCode() : 0);
            result = 31 * result + (icon != null ? icon.hashCode() : 0);
            result = 31 * result + (specialty != null ? specialty.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (memberId != null ? memberId.hashCode() : 0);
            result = 31 * result + (winRate != null ? winRate.hashCode() : 0);
            result = 31 * result + (price != null ? price.hashCode() : 0);
            return result;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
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

        public String getPrice() {
            return price;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        public String getType() {
            return type;
        }

        public String getWinRate() {
            return winRate;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Copies nine fields directly from the ListBean; the type stays a string here.
         */
        public void setListBean(DataBean.ListBean listBean) {
            name = listBean.name;
            desc = listBean.desc;
            newCount = listBean.newCount;
            icon = listBean.icon;
            specialty = listBean.specialty;
            type = listBean.type;
            memberId = listBean.memberId;
            winRate = listBean.winRate;
            price = listBean.price;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewCount(String newCount) {
            this.newCount = newCount;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        /**
         * One-based item code under the parent type: parent "5" with position 2 gives "50003". The
         * description is a fixed label with the same number.
         */
        public void setStatistics(String parentType, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", parentType, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-民间高手%d", position + 1));
        }

        public void setStatisticsDesc(String statisticsDesc) {
            this.statisticsDesc = statisticsDesc;
        }

        public void setStatisticsType(String statisticsType) {
            this.statisticsType = statisticsType;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWinRate(String winRate) {
            this.winRate = winRate;
        }
    }

    /**
     * Has no members of its own; the class marks the layout variant chosen in setKingList for any
     * type other than 1.
     */
    public static class HorizontalKing extends KingBean {

    }

    /**
     * Has no members of its own; the class marks the variant chosen in setKingList for type 1.
     */
    public static class VerticalKing extends KingBean {

    }

    /**
     * One gold (recommended product) entry. The three subclasses carry the column layout chosen by
     * type in setGolds.
     */
    public static class GoldsBean {

        private String productId;
        private String img;
        private boolean isGold;
        /**
         * The item type parsed with NumberUtils.toInt in setListBean. It is part of equals and
         * hashCode.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private String productName;
        private String newCount;
        private String winInfo;
        private String typeName;

        private String statisticsType;
        private String statisticsDesc;

        /**
         * Compares isGold, type and the string fields, but not statistics. The getClass check
         * keeps items of different column subclasses apart even when their fields match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            GoldsBean goldsBean = (GoldsBean) o;

            if (isGold != goldsBean.isGold) return false;
            if (type != goldsBean.type) return false;
            if (productId != null ? !productId.equals(goldsBean.productId) : goldsBean.productId != null)
                return false;
            if (img != null ? !img.equals(goldsBean.img) : goldsBean.img != null) return false;
            if (productName != null ? !productName.equals(goldsBean.productName) : goldsBean.productName != null)
                return false;
            if (newCount != null ? !newCount.equals(goldsBean.newCount) : goldsBean.newCount != null)
                return false;
            if (winInfo != null ? !winInfo.equals(goldsBean.winInfo) : goldsBean.winInfo != null)
                return false;
            return typeName != null ? typeName.equals(goldsBean.typeName) : goldsBean.typeName == null;

        }

        /**
         * Mixes the same fields as equals; the boolean contributes 1 or 0 and type is added as its
         * raw int.
         */
        @Override
        public int hashCode() {
            int result = productId != null ? productId.hashCode() : 0;
            result = 31 * result + (img != null ? img.hashCode() : 0);
            result = 31 * result + (isGold ? 1 : 0);
            result = 31 * result + (productName != null ? productName.hashCode() : 0);
            result = 31 * result + (newCount != null ? newCount.hashCode() : 0);
            result = 31 * result + (winInfo != null ? winInfo.hashCode() : 0);
            result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
            result = 31 * result + type;
            return result;
        }

        public String getImg() {
            return img;
        }


        public String getNewCount() {
            return newCount;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getStatisticsType() {
            return statisticsType;
        }


        public String getTypeName() {
            return typeName;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public boolean isGold() {
            return isGold;
        }

        public void setGold(boolean gold) {
            isGold = gold;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Copies the item fields from the ListBean and parses the string type into an int. The
         * listBean must be non-null.
         */
        public void setListBean(DataBean.ListBean listBean) {
            productId = listBean.productId;
            img = listBean.img;
            isGold = listBean.isGold;
            productName = listBean.productName;
            newCount = listBean.newCount;
            winInfo = listBean.winInfo;
            typeName = listBean.typeName;
            type = NumberUtils.toInt(listBean.type);
        }

        public void setNewCount(String newCount) {
            this.newCount = newCount;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * One-based code under the parent type: parent "4" with position 0 gives "40001". The
         * description is a fixed label plus the same number.
         */
        public void setStatistics(String parentType, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", parentType, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-名家推介位置%d", position + 1));
        }

        public void setStatisticsDesc(String statisticsDesc) {
            this.statisticsDesc = statisticsDesc;
        }

        public void setStatisticsType(String statisticsType) {
            this.statisticsType = statisticsType;
        }


        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setWinInfo(String winInfo) {
            this.winInfo = winInfo;
        }
    }

    /**
     * Has no members of its own; the class marks item type 2 from setGolds.
     */
    public static class TwoColumnGolds extends GoldsBean {

    }

    /**
     * Has no members of its own; the class marks item type 1 from setGolds.
     */
    public static class ThreeColumnGolds extends GoldsBean {

    }

    /**
     * Has no members of its own; the class marks item type 3 from setGolds.
     */
    public static class PicThreeColumnGolds extends GoldsBean {

    }

    /**
     * One module tile of a NEW_MODULES section. The type constants feed the default page lookup in
     * getSkipPageId.
     */
    public static class ModulesBean {
        public static final int RECOMMEND = 1;
        public static final int BIG_DATA = 2;//大数据
        public static final int SCORE = 3;//比分
        public static final int GUESS = 4;//竞彩
        public static final int YC = 5;
        public static final int LIVE = 6;
        public static final int EXPERT = 7;
        public static final int DATABASE = 8;//数据库

        private String type;
        /**
         * Stays 0 unless setSkipPageId is called, and 0 means "derive it from type" in
         * getSkipPageId.
         */
        private int skipPageId;
        private String icon;
        private String desc;
        private String title;
        private String summary;
        private String newCount;
        private String url;
        private List<String> dbResult;
        private String statisticsType;
        private String statisticsDesc;

        private
        @Expose(serialize = false, deserialize = false)
        boolean odd;

        /**
         * Compares type, title, summary, desc, icon, newCount, url and dbResult (through
         * ListUtils.listsEqual). skipPageId, odd and statistics are left out.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ModulesBean that = (ModulesBean) o;

            if (type != null ? !type.equals(that.type) : that.type != null) return false;
            if (title != null ? !title.equals(that.title) : that.title != null) return false;
            if (summary != null ? !summary.equals(that.summary) : that.summary != null)
                return false;
            if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
            if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
            if (newCount != null ? !newCount.equals(that.newCount) : that.newCount != null)
                return false;
            if (url != null ? !url.equals(that.url) : that.url != null) return false;
            return dbResult != null ? ListUtils.listsEqual(dbResult, that.dbResult) : that.dbResult == null;

        }

        public List<String> getDbResult() {
            return dbResult;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getNewCount() {
            return newCount;
        }

        /**
         * Returns an explicitly set id first. Otherwise it maps the parsed type to a fixed page
         * id, with BIG_DATA and SCORE sharing one. Type "4" gives 61100.
         */
        public int getSkipPageId() {
            if (skipPageId != 0) {
                return skipPageId;
            }
            int type = NumberUtils.toInt(this.type);
            switch (type) {
                case RECOMMEND:
                    return 21200;
                case BIG_DATA:
                case SCORE:
                    return 14000;
                case GUESS:
                    return 61100;
                case YC:
                    return 17000;
                case LIVE:
                    return 41000;
                case EXPERT:
                    return 22200;
                case DATABASE:
                    return 15000;
            }

            // Reached only when skipPageId is 0 and the type matched no case, so the result here
            // is 0.
            return skipPageId;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getStatisticsType() {
            return statisticsType;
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

        /**
         * Hashes the same eight fields that equals compares, in the same order.
         */
        @Override
        public int hashCode() {
            int result = type != null ? type.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (summary != null ? summary.hashCode() : 0);
            result = 31 * result + (desc != null ? desc.hashCode() : 0);
            result = 31 * result + (icon != null ? icon.hashCode() : 0);
            result = 31 * result + (newCount != null ? newCount.hashCode() : 0);
            result = 31 * result + (url != null ? url.hashCode() : 0);
            result = 31 * result + (dbResult != null ? dbResult.hashCode() : 0);
            return result;
        }

        public boolean isOdd() {
            return odd;
        }

        public void setDbResult(List<String> dbResult) {
            this.dbResult = dbResult;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Copies the tile fields, including the dbResult list reference from the JSON "scroll"
         * key. This must run before setStatistics, which reads type and title.
         */
        public void setListBean(DataBean.ListBean listBean) {
            type = listBean.type;
            title = listBean.title;
            summary = listBean.summary;
            desc = listBean.desc;
            icon = listBean.icon;
            newCount = listBean.newCount;
            url = listBean.url;
            dbResult = listBean.dbResult;
        }

        public void setNewCount(String newCount) {
            this.newCount = newCount;
        }

        /**
         * Marks one-based odd positions: position 0 gives 1 % 2 = 1, so odd is true; position 1
         * gives false; position 2 gives true again.
         */
        public void setPosition(int position) {
            odd = (position + 1) % 2 != 0;
        }

        public void setSkipPageId(int skipPageId) {
            this.skipPageId = skipPageId;
        }

        /**
         * Joins the parent type, "00" and the module's own type string, not a position; parent "9"
         * with type "3" gives "9003". The description is a fixed prefix plus the title, and a null
         * title renders as "null".
         */
        public void setStatistics(String parentType) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%s", parentType, getType()));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-%s", getTitle()));
        }

        public void setStatisticsDesc(String statisticsDesc) {
            this.statisticsDesc = statisticsDesc;
        }

        public void setStatisticsType(String statisticsType) {
            this.statisticsType = statisticsType;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One match entry. Besides the copied fields, it parses the raw match time on every call to
     * getMatchTime.
     */
    public static class MatchesBean {

        private String matchId;
        /**
         * Matches the whole string in the form "/Date(digits)/", for example "/Date(0)/". Group 1
         * captures the digits.
         */
        Pattern p = Pattern.compile("/Date\\((\\d+)\\)/");
        /**
         * Reassigned on every getMatchTime call, so it only ever holds the matcher from the latest
         * call.
         */
        Matcher matcher;
        private String matchTime;
        private String leagueName;
        private String teamHomeName;
        private String teamAwayName;
        private String teamHomeIcon;
        private String teamAwayIcon;
        private String homeOdd;
        private String awayOdd;
        private String concede;
        private String productCount;
        private boolean isHot;
        private boolean isRead;
        private boolean isTodayFocus;
        private String statisticsType;
        private String typeId;
        private String statisticsDesc;

        /**
         * Output format month-day:hour:minute:second, using the device's default time zone.
         */
        private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd:HH:mm:ss", Locale.CHINESE);

        public String getAwayOdd() {
            return awayOdd;
        }

        public String getConcede() {
            return concede;
        }

        public String getHomeOdd() {
            return homeOdd;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getMatchTime() {
            try {
                matcher = p.matcher(matchTime);
                if (matcher.matches()) {
                    String timeStr = matcher.group(1);
                    double timeStamp = NumberUtils.toDouble(timeStr);
                    return simpleDateFormat.format(new Date((long) timeStamp));
                }
            } catch (Exception e) {
                return "";
            }
            return "";
        }

        public String getProductCount() {
            return productCount;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getStatisticsType() {
            return statisticsType;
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

        public String getTypeId() {
            return typeId;
        }

        /**
         * Compares the three flags and the eleven copied strings. typeId and the statistics fields
         * are left out, as are the pattern, matcher and formatter.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MatchesBean that = (MatchesBean) o;

            if (isHot != that.isHot) return false;
            if (isRead != that.isRead) return false;
            if (isTodayFocus != that.isTodayFocus) return false;
            if (matchId != null ? !matchId.equals(that.matchId) : that.matchId != null)
                return false;
            if (matchTime != null ? !matchTime.equals(that.matchTime) : that.matchTime != null)
                return false;
            if (leagueName != null ? !leagueName.equals(that.leagueName) : that.leagueName != null)
                return false;
            if (teamHomeName != null ? !teamHomeName.equals(that.teamHomeName) : that.teamHomeName != null)
                return false;
            if (teamAwayName != null ? !teamAwayName.equals(that.teamAwayName) : that.teamAwayName != null)
                return false;
            if (teamHomeIcon != null ? !teamHomeIcon.equals(that.teamHomeIcon) : that.teamHomeIcon != null)
                return false;
            if (teamAwayIcon != null ? !teamAwayIcon.equals(that.teamAwayIcon) : that.teamAwayIcon != null)
                return false;
            if (homeOdd != null ? !homeOdd.equals(that.homeOdd) : that.homeOdd != null)
                return false;
            if (awayOdd != null ? !awayOdd.equals(that.awayOdd) : that.awayOdd != null)
                return false;
            if (concede != null ? !concede.equals(that.concede) : that.concede != null)
                return false;
            return productCount != null ? productCount.equals(that.productCount) : that.productCount == null;

        }

        /**
         * Hashes the same fields as equals; each boolean adds 1 or 0.
         */
        @Override
        public int hashCode() {
            int result = matchId != null ? matchId.hashCode() : 0;
            result = 31 * result + (matchTime != null ? matchTime.hashCode() : 0);
            result = 31 * result + (leagueName != null ? leagueName.hashCode() : 0);
            result = 31 * result + (teamHomeName != null ? teamHomeName.hashCode() : 0);
            result = 31 * result + (teamAwayName != null ? teamAwayName.hashCode() : 0);
            result = 31 * result + (teamHomeIcon != null ? teamHomeIcon.hashCode() : 0);
            result = 31 * result + (teamAwayIcon != null ? teamAwayIcon.hashCode() : 0);
            result = 31 * result + (homeOdd != null ? homeOdd.hashCode() : 0);
            result = 31 * result + (awayOdd != null ? awayOdd.hashCode() : 0);
            result = 31 * result + (concede != null ? concede.hashCode() : 0);
            result = 31 * result + (productCount != null ? productCount.hashCode() : 0);
            result = 31 * result + (isHot ? 1 : 0);
            result = 31 * result + (isRead ? 1 : 0);
            result = 31 * result + (isTodayFocus ? 1 : 0);
            return result;
        }

        public boolean isIsHot() {
            return isHot;
        }

        public boolean isIsRead() {
            return isRead;
        }

        public boolean isIsTodayFocus() {
            return isTodayFocus;
        }

        public void setAwayOdd(String awayOdd) {
            this.awayOdd = awayOdd;
        }

        public void setConcede(String concede) {
            this.concede = concede;
        }

        public void setHomeOdd(String homeOdd) {
            this.homeOdd = homeOdd;
        }

        public void setIsHot(boolean hot) {
            isHot = hot;
        }

        public void setIsRead(boolean read) {
            isRead = read;
        }

        public void setIsTodayFocus(boolean todayFocus) {
            isTodayFocus = todayFocus;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        /**
         * Copies from ListBean.matchTime, not the separate matchtime field. typeId is not set
         * here; setTypeId is the only way to fill it.
         */
        public void setListBean(DataBean.ListBean listBean) {
            matchId = listBean.matchId;
            matchTime = listBean.matchTime;
            leagueName = listBean.leagueName;
            teamHomeName = listBean.teamHomeName;
            teamAwayName = listBean.teamAwayName;
            teamHomeIcon = listBean.teamHomeIcon;
            teamAwayIcon = listBean.teamAwayIcon;
            homeOdd = listBean.homeOdd;
            awayOdd = listBean.awayOdd;
            concede = listBean.concede;
            productCount = listBean.productCount;
            isHot = listBean.isHot;
            isRead = listBean.isRead;
            isTodayFocus = listBean.isTodayFocus;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        /**
         * One-based code under the parent type: parent "3" with position 1 gives "30002". The
         * description is a fixed label plus the same number.
         */
        public void setStatistics(String parentType, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", parentType, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-热门赛事%d", position + 1));
        }

        public void setStatisticsDesc(String statisticsDesc) {
            this.statisticsDesc = statisticsDesc;
        }

        public void setStatisticsType(String statisticsType) {
            this.statisticsType = statisticsType;
        }

        public void setTeamAwayIcon(String teamAwayIcon) {
            this.teamAwayIcon = teamAwayIcon;
        }

        public void setTeamAwayName(String teamAwayName) {
            this.teamAwayName = teamAwayName;
        }

        public void setTeamHomeIcon(String teamHomeIcon) {
            this.teamHomeIcon = teamHomeIcon;
        }

        public void setTeamHomeName(String teamHomeName) {
            this.teamHomeName = teamHomeName;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }

    /**
     * Holds a match section: a HomePageTitle with the "0099" code and the converted MatchesBean
     * list.
     */
    public static class MatchesWrapper {
        private HomePageTitle title;
        private List<MatchesBean> list;

        public List<MatchesBean> getList() {
            return list;
        }

        public HomePageTitle getTitle() {
            return title;
        }

        /**
         * A null dataBean leaves the wrapper unchanged. When the section has no items, list stays
         * as it was (null on a new wrapper).
         */
        public void setDataBean(DataBean dataBean) {
            if (dataBean != null) {
                title = new HomePageTitle();
                title.setDataBean(dataBean);
                title.setStatistics(dataBean.getTypeId(), dataBean.getName());
                List<MatchesBean> list = new ArrayList<>();
                List<DataBean.ListBean> dataBeanList = dataBean.getList();
                if (dataBeanList != null && !dataBeanList.isEmpty()) {
                    int size = dataBeanList.size();
                    MatchesBean matchesBean;
                    for (int i = 0; i < size; i++) {
                        DataBean.ListBean listBean = dataBeanList.get(i);
                        matchesBean = new MatchesBean();
                        matchesBean.setListBean(listBean);
                        matchesBean.setStatistics(dataBean.getTypeId(), i);
                        list.add(matchesBean);
                    }
                    setList(list);
                }
            }
        }

        public void setList(List<MatchesBean> list) {
            this.list = list;
        }

        public void setTitle(HomePageTitle title) {
            this.title = title;
        }
    }

    /**
     * Holds a module section: a title, the module tiles and a Space marker object.
     */
    public static class ModulesWrapper {
        private HomePageTitle title;
        private List<ModulesBean> list;
        private Space space = new Space();

        public List<ModulesBean> getList() {
            return list;
        }

        public Space getSpace() {
            return space;
        }

        public HomePageTitle getTitle() {
            return title;
        }

        /**
         * Unlike the other wrappers, this calls setList even when there are no items, so list ends
         * up as an empty list rather than null. No statistics are set on the title.
         */
        public void setDataBean(DataBean dataBean) {
            if (dataBean != null) {
                title = new HomePageTitle();
                title.setDataBean(dataBean);
                List<ModulesBean> list = new ArrayList<>();
                List<DataBean.ListBean> dataBeanList = dataBean.getList();
                if (dataBeanList != null && !dataBeanList.isEmpty()) {
                    int size = dataBeanList.size();
                    ModulesBean modulesBean;
                    for (int i = 0; i < size; i++) {
                        DataBean.ListBean listBean = dataBeanList.get(i);
                        modulesBean = new ModulesBean();
                        modulesBean.setListBean(listBean);
                        // Must follow setListBean, because ModulesBean.setStatistics builds its
                        // code from the type and title that were just copied.
                        modulesBean.setStatistics(dataBean.getTypeId());
                        list.add(modulesBean);
                    }
                }
                setList(list);
            }
        }

        public void setList(List<ModulesBean> list) {
            this.list = list;
        }

        public void setSpace(Space space) {
            this.space = space;
        }

        public void setTitle(HomePageTitle title) {
            this.title = title;
        }
    }

    /**
     * Has no members; its instance in ModulesWrapper marks a gap entry by its class alone.
     */
    public static class Space {
    }

    /**
     * The trailing "more" entry of the gold list. Its statistics code uses "0099" under the parent
     * type and a fixed description.
     */
    public static class MoreExpert {
        private String statisticsType;

        private String statisticsDesc;

        /**
         * Sets the statistics from the constructor argument right away; a null parentType yields
         * "null0099".
         */
        public MoreExpert(String parentType) {
            setStatistics(parentType);
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        /**
         * Parent "4" gives "40099". The description is a fixed label that does not depend on the
         * argument.
         */
        public void setStatistics(String parentType) {
            setStatisticsType(String.format(Locale.CHINESE, "%s0099", parentType));
            setStatisticsDesc("首页-名家推介更多");
        }

        public void setStatisticsDesc(String statisticsDesc) {
            this.statisticsDesc = statisticsDesc;
        }

        public void setStatisticsType(String statisticsType) {
            this.statisticsType = statisticsType;
        }
    }

    /**
     * Holds a chat-room section. Each item's type picks the bean class, and each item's nested
     * list supplies the entries. DK_LIVE, SMART_LIVE, GUESS and BALL_KING map to ChatRoomsBean,
     * SmartLiveBean, GuessBean and BallKingBean.
     */
    public static class ChatRoomWrapper {
        public static final int DK_LIVE = 1;//大咖直播
        public static final int SMART_LIVE = 2;//智能直播
        public static final int GUESS = 3;
        public static final int BALL_KING = 4;
        private HomePageTitle title;
        private List<Object> list;

        public List<Object> getList() {
            return list;
        }

        public HomePageTitle getTitle() {
            return title;
        }

        /**
         * Flattens two levels into one list: for every outer item, each nested LiveGuessBKBean
         * becomes one bean of the class chosen by the outer item's type. Outer items with an
         * unknown type or an empty nested list add nothing. Unlike NewsWrapper, list is always
         * set, and may be empty.
         */
        public void setDataBean(DataBean dataBean) {
            if (dataBean != null) {
                title = new HomePageTitle();
                title.setStatistics(dataBean.getTypeId(), dataBean.getName());
                title.setDataBean(dataBean);
                List<Object> list = new ArrayList<>();

                List<DataBean.ListBean> beanList = dataBean.getList();

                String dataName = dataBean.getName();
                String dataTypeId = dataBean.getTypeId();

                if (beanList != null && !beanList.isEmpty()) {
                    int wrapperSize = beanList.size();
                    for (int i = 0; i < wrapperSize; i++) {
                        DataBean.ListBean listBean = beanList.get(i);
                        // The type comes from the outer ListBean, so every nested entry under it
                        // gets the same bean class; LiveGuessBKBean's own type field does not
                        // affect the choice.
                        int type = NumberUtils.toInt(listBean.getType());
                        List<LiveGuessBKBean> liveGuessBKBeen = listBean.getLiveList();
                        if (liveGuessBKBeen != null && !liveGuessBKBeen.isEmpty()) {
                            int size = liveGuessBKBeen.size();
                            for (int j = 0; j < size; j++) {
                                LiveGuessBKBean liveGuessBKBean = liveGuessBKBeen.get(j);
                                ChatRoomsBean chatRoomsBean;
                                SmartLiveBean smartLiveBean;
                                GuessBean guessBean;
                                BallKingBean ballKingBean;
                                switch (type) {
                                    case DK_LIVE:
                                        chatRoomsBean = new ChatRoomsBean();
                                        chatRoomsBean.setListBean(liveGuessBKBean);
                                        list.add(chatRoomsBean);
                                        // Numbering uses the outer index i, not j, so all entries
                                        // under one outer item share a code. With section "6" and
                                        // three entries under the first item, all three get
                                        // "60001", and the description is the section name plus 1.
                                        // Adding before the statistics call is harmless because
                                        // the list holds the object reference.
                                        chatRoomsBean.setStatistics(dataName, dataTypeId, i);
                                        break;
                                    case SMART_LIVE:
                                        smartLiveBean = new SmartLiveBean();
                                        smartLiveBean.setListBean(liveGuessBKBean);
                                        list.add(smartLiveBean);
                                        smartLiveBean.setStatistics(dataName, dataTypeId, i);
                                        break;
                                    case GUESS:
                                        guessBean = new GuessBean();
                                        guessBean.setListBean(liveGuessBKBean);
                                        list.add(guessBean);
                                        guessBean.setStatistics(dataName, dataTypeId, i);
                                        break;
                                    case BALL_KING:
                                        ballKingBean = new BallKingBean();
                                        ballKingBean.setListBean(liveGuessBKBean);
                                        list.add(ballKingBean);
                                        ballKingBean.setStatistics(dataName, dataTypeId, i);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
                setList(list);
            }
        }

        public void setList(List<Object> list) {
            this.list = list;
        }

        public void setTitle(HomePageTitle title) {
            this.title = title;
        }
    }

    /**
     * One expert-live room entry. Its has-flags are kept as strings and turned into booleans by
     * the getters.
     */
    public static class ChatRoomsBean {

        private String id;
        private String title;
        private String type;
        private String summary;
        private String smallCover;
        private String bigCover;
        private String showType;
        private String visitCount;
        private String liveStatus;
        private String chatRoom;
        private String liveId;
        private String hasConnect;
        private String hasGraphicLive;
        private String hasRed;
        private String hteam;
        private String ateam;
        private String matchtime;
        private String score;
        private String hteamGoals;
        private String ateamGoals;
        private String hteamImg;
        private String ateamImg;
        private String hasExpertLive;
        private String hasAnimation;
        private String hasTextLive;
        private String expertImg;

        private String statisticsDesc;
        private String statisticsType;

        /**
         * Compares all twenty-six copied strings; only the statistics fields are left out.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ChatRoomsBean chatRoomsBean = (ChatRoomsBean) o;

            if (id != null ? !id.equals(chatRoomsBean.id) : chatRoomsBean.id != null) return false;
            if (title != null ? !title.equals(chatRoomsBean.title) : chatRoomsBean.title != null)
                return false;
            if (summary != null ? !summary.equals(chatRoomsBean.summary) : chatRoomsBean.summary != null)
                return false;
            if (smallCover != null ? !smallCover.equals(chatRoomsBean.smallCover) : chatRoomsBean.smallCover != null)
                return false;
            if (bigCover != null ? !bigCover.equals(chatRoomsBean.bigCover) : chatRoomsBean.bigCover != null)
                return false;
            if (showType != null ? !showType.equals(chatRoomsBean.showType) : chatRoomsBean.showType != null)
                return false;
            if (visitCount != null ? !visitCount.equals(chatRoomsBean.visitCount) : chatRoomsBean.visitCount != null)
                return false;
            if (liveStatus != null ? !liveStatus.equals(chatRoomsBean.liveStatus) : chatRoomsBean.liveStatus != null)
                return false;
            if (type != null ? !type.equals(chatRoomsBean.type) : chatRoomsBean.type != null)
                return false;
            if (chatRoom != null ? !chatRoom.equals(chatRoomsBean.chatRoom) : chatRoomsBean.chatRoom != null)
                return false;
            if (liveId != null ? !liveId.equals(chatRoomsBean.liveId) : chatRoomsBean.liveId != null)
                return false;
            if (hasConnect != null ? !hasConnect.equals(chatRoomsBean.hasConnect) : chatRoomsBean.hasConnect != null)
                return false;
            if (hasGraphicLive != null ? !hasGraphicLive.equals(chatRoomsBean.hasGraphicLive) : chatRoomsBean.hasGraphicLive != null)
                return false;
            if (hasRed != null ? !hasRed.equals(chatRoomsBean.hasRed) : chatRoomsBean.hasRed != null)
                return false;
            if (hteam != null ? !hteam.equals(chatRoomsBean.hteam) : chatRoomsBean.hteam != null)
                return false;
            if (ateam != null ? !ateam.equals(chatRoomsBean.ateam) : chatRoomsBean.ateam != null)
                return false;
            if (matchtime != null ? !matchtime.equals(chatRoomsBean.matchtime) : chatRoomsBean.matchtime != null)
                return false;
            if (score != null ? !score.equals(chatRoomsBean.score) : chatRoomsBean.score != null)
                return false;
            if (hteamGoals != null ? !hteamGoals.equals(chatRoomsBean.hteamGoals) : chatRoomsBean.hteamGoals != null)
                return false;
            if (ateamGoals != null ? !ateamGoals.equals(chatRoomsBean.ateamGoals) : chatRoomsBean.ateamGoals != null)
                return false;
            if (hteamImg != null ? !hteamImg.equals(chatRoomsBean.hteamImg) : chatRoomsBean.hteamImg != null)
                return false;
            if (ateamImg != null ? !ateamImg.equals(chatRoomsBean.ateamImg) : chatRoomsBean.ateamImg != null)
                return false;
            if (hasExpertLive != null ? !hasExpertLive.equals(chatRoomsBean.hasExpertLive) : chatRoomsBean.hasExpertLive != null)
                return false;
            if (hasAnimation != null ? !hasAnimation.equals(chatRoomsBean.hasAnimation) : chatRoomsBean.hasAnimation != null)
                return false;
            if (hasTextLive != null ? !hasTextLive.equals(chatRoomsBean.hasTextLive) : chatRoomsBean.hasTextLive != null)
                return false;
            return expertImg != null ? expertImg.equals(chatRoomsBean.expertImg) : chatRoomsBean.expertImg == null;

        }

        /**
         * Hashes the same twenty-six fields in equals order.
         */
        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (summary != null ? summary.hashCode() : 0);
            result = 31 * result + (smallCover != null ? smallCover.hashCode() : 0);
            result = 31 * result + (bigCover != null ? bigCover.hashCode() : 0);
            result = 31 * result + (showType != null ? showType.hashCode() : 0);
            result = 31 * result + (visitCount != null ? visitCount.hashCode() : 0);
            result = 31 * result + (liveStatus != null ? liveStatus.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (chatRoom != null ? chatRoom.hashCode() : 0);
            result = 31 * result + (liveId != null ? liveId.hashCode() : 0);
            result = 31 * result + (hasConnect != null ? hasConnect.hashCode() : 0);
            result = 31 * result + (hasGraphicLive != null ? hasGraphicLive.hashCode() : 0);
            result = 31 * result + (hasRed != null ? hasRed.hashCode() : 0);
            result = 31 * result + (hteam != null ? hteam.hashCode() : 0);
            result = 31 * result + (ateam != null ? ateam.hashCode() : 0);
            result = 31 * result + (matchtime != null ? matchtime.hashCode() : 0);
            result = 31 * result + (score != null ? score.hashCode() : 0);
            result = 31 * result + (hteamGoals != null ? hteamGoals.hashCode() : 0);
            result = 31 * result + (ateamGoals != null ? ateamGoals.hashCode() : 0);
            result = 31 * result + (hteamImg != null ? hteamImg.hashCode() : 0);
            result = 31 * result + (ateamImg != null ? ateamImg.hashCode() : 0);
            result = 31 * result + (hasExpertLive != null ? hasExpertLive.hashCode() : 0);
            result = 31 * result + (hasAnimation != null ? hasAnimation.hashCode() : 0);
            result = 31 * result + (hasTextLive != null ? hasTextLive.hashCode() : 0);
            result = 31 * result + (expertImg != null ? expertImg.hashCode() : 0);
            return result;
        }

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

        public String getChatRoom() {
            return chatRoom;
        }

        public String getExpertImg() {
            return expertImg;
        }

        /**
         * Each flag is true only for the exact string "1"; null, "0", "true" or any other text
         * gives false.
         */
        public boolean getHasAnimation() {
            return "1".equals(hasAnimation);
        }

        public boolean getHasConnect() {
            return "1".equals(hasConnect);
        }

        public boolean getHasExpertLive() {
            return "1".equals(hasExpertLive);
        }
        public boolean getHasGraphicLive() {
            return "1".equals(hasGraphicLive);
        }

        public boolean getHasRed() {
            return "1".equals(hasRed);
        }

        public boolean getHasTextLive() {
            return "1".equals(hasTextLive);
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

        /**
         * Builds a new list of feature badges in a fixed order: expert chat, connection, graphic,
         * text, animation. Graphic and text live share the same drawable. With no flag set to "1",
         * the list is empty.
         */
        public List<LiveFunction> getLiveFunction() {
            List<LiveFunction> liveFunctions = new ArrayList<>();
            boolean hasConnect = getHasConnect();
            boolean hasAnimation = getHasAnimation();
            boolean hasGraphic = getHasGraphicLive();
            boolean hasText = getHasTextLive();
            boolean hasExpert = getHasExpertLive();
            if (hasExpert) {
                LiveFunction liveFunction = new LiveFunction(R.drawable.dk_live_video_icon, "大咖直聊");
                liveFunctions.add(liveFunction);
            }
            if (hasConnect) {
                LiveFunction liveFunction = new LiveFunction(R.drawable.dk_live_online, "大咖连线");
                liveFunctions.add(liveFunction);
            }
            if (hasGraphic) {
                LiveFunction liveFunction = new LiveFunction(R.drawable.dk_live_words, "图文直播");
                liveFunctions.add(liveFunction);
            }
            if (hasText) {
                LiveFunction liveFunction = new LiveFunction(R.drawable.dk_live_words, "文字直播");
                liveFunctions.add(liveFunction);
            }
            if (hasAnimation) {
                LiveFunction liveFunction = new LiveFunction(R.drawable.dk_live_animation_icon, "动画直播");
                liveFunctions.add(liveFunction);
            }

            return liveFunctions;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getMatchtime() {
            return matchtime;
        }

        public String getScore() {
            return score;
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

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getVisitCount() {
            return visitCount;
        }

        public void setAteam(String ateam) {
            this.ateam = ateam;
        }

        public void setAteamGoals(String ateamGoals) {
            this.ateamGoals = ateamGoals;
        }

        public void setAteamImg(String ateamImg) {
            this.ateamImg = ateamImg;
        }

        public void setBigCover(String bigCover) {
            this.bigCover = bigCover;
        }

        public void setChatRoom(String chatRoom) {
            this.chatRoom = chatRoom;
        }

        public void setExpertImg(String expertImg) {
            this.expertImg = expertImg;
        }

        public void setHasAnimation(String hasAnimation) {
            this.hasAnimation = hasAnimation;
        }

        public void setHasConnect(String hasConnect) {
            this.hasConnect = hasConnect;
        }

        public void setHasExpertLive(String hasExpertLive) {
            this.hasExpertLive = hasExpertLive;
        }

        public void setHasGraphicLive(String hasGraphicLive) {
            this.hasGraphicLive = hasGraphicLive;
        }

        public void setHasRed(String hasRed) {
            this.hasRed = hasRed;
        }

        public void setHasTextLive(String hasTextLive) {
            this.hasTextLive = hasTextLive;
        }

        public void setHteam(String hteam) {
            this.hteam = hteam;
        }

        public void setHteamGoals(String hteamGoals) {
            this.hteamGoals = hteamGoals;
        }

        public void setHteamImg(String hteamImg) {
            this.hteamImg = hteamImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Copies every field that the bean keeps from the nested entry. img and url have no
         * counterpart here and are not copied.
         */
        public void setListBean(LiveGuessBKBean liveGuessBKBean) {
            id = liveGuessBKBean.id;
            title = liveGuessBKBean.title;
            summary = liveGuessBKBean.summary;
            smallCover = liveGuessBKBean.smallCover;
            bigCover = liveGuessBKBean.bigCover;
            showType = liveGuessBKBean.showType;
            visitCount = liveGuessBKBean.visitCount;
            liveStatus = liveGuessBKBean.liveStatus;
            type = liveGuessBKBean.type;
            chatRoom = liveGuessBKBean.chatRoom;
            liveId = liveGuessBKBean.liveId;
            hasConnect = liveGuessBKBean.hasConnect;
            hasGraphicLive = liveGuessBKBean.hasGraphicLive;
            hasRed = liveGuessBKBean.hasRed;
            hteam = liveGuessBKBean.hteam;
            ateam = liveGuessBKBean.ateam;
            matchtime = liveGuessBKBean.matchtime;
            score = liveGuessBKBean.score;
            hteamGoals = liveGuessBKBean.hteamGoals;
            ateamGoals = liveGuessBKBean.ateamGoals;
            hteamImg = liveGuessBKBean.hteamImg;
            ateamImg = liveGuessBKBean.ateamImg;
            hasExpertLive = liveGuessBKBean.hasExpertLive;
            hasAnimation = liveGuessBKBean.hasAnimation;
            hasTextLive = liveGuessBKBean.hasTextLive;
            expertImg = liveGuessBKBean.expertImg;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setMatchtime(String matchtime) {
            this.matchtime = matchtime;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public void setSmallCover(String smallCover) {
            this.smallCover = smallCover;
        }

        /**
         * The description uses the caller's section name instead of a fixed label. Name "X",
         * parent "6" and position 0 give "X1" and "60001".
         */
        public void setStatistics(String parentDesc, String parentType, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", parentType, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "%s%d", parentDesc, position + 1));
        }

        public void setStatisticsDesc(String statisticsDesc) {
            this.statisticsDesc = statisticsDesc;
        }

        public void setStatisticsType(String statisticsType) {
            this.statisticsType = statisticsType;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVisitCount(String visitCount) {
            this.visitCount = visitCount;
        }
    }

    /**
     * A drawable resource id paired with a label, as returned by the getLiveFunction methods.
     */
    public static class LiveFunction {
        private int resId;
        private String text;

        public LiveFunction(int resId, String text) {
            this.resId = resId;
            this.text = text;
        }

        public int getResId() {
            return resId;
        }

        public String getText() {
            return text;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Same fields, flag handling and copy rules as ChatRoomsBean, but with its own class and a
     * different badge order.
     */
    public static class SmartLiveBean {

        private String id;
        private String title;
        private String type;
        private String summary;
        private String smallCover;
        private String bigCover;
        private String showType;
        private String visitCount;
        private String liveStatus;
        private String chatRoom;
        private String liveId;
        private String hasConnect;
        private String hasGraphicLive;
        private String hasRed;
        private String hteam;
        private String ateam;
        private String matchtime;
        private String score;
        private String hteamGoals;
        private String ateamGoals;
        private String hteamImg;
        private String ateamImg;
        private String hasExpertLive;
        private String hasAnimation;
        private String hasTextLive;
        private String expertImg;

        private String statisticsDesc;
        private String statisticsType;

        /**
         * Compares the same twenty-six fields as ChatRoomsBean.equals. The getClass check keeps a
         * SmartLiveBean from ever equaling a ChatRoomsBean.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SmartLiveBean smartLiveBean = (SmartLiveBean) o;

            if (id != null ? !id.equals(smartLiveBean.id) : smartLiveBean.id != null) return false;
            if (title != null ? !title.equals(smartLiveBean.title) : smartLiveBean.title != null)
                return false;
            if (summary != null ? !summary.equals(smartLiveBean.summary) : smartLiveBean.summary != null)
                return false;
            if (smallCover != null ? !smallCover.equals(smartLiveBean.smallCover) : smartLiveBean.smallCover != null)
                return false;
            if (bigCover != null ? !bigCover.equals(smartLiveBean.bigCover) : smartLiveBean.bigCover != null)
                return false;
            if (showType != null ? !showType.equals(smartLiveBean.showType) : smartLiveBean.showType != null)
                return false;
            if (visitCount != null ? !visitCount.equals(smartLiveBean.visitCount) : smartLiveBean.visitCount != null)
                return false;
            if (liveStatus != null ? !liveStatus.equals(smartLiveBean.liveStatus) : smartLiveBean.liveStatus != null)
                return false;
            if (type != null ? !type.equals(smartLiveBean.type) : smartLiveBean.type != null)
                return false;
            if (chatRoom != null ? !chatRoom.equals(smartLiveBean.chatRoom) : smartLiveBean.chatRoom != null)
                return false;
            if (liveId != null ? !liveId.equals(smartLiveBean.liveId) : smartLiveBean.liveId != null)
                return false;
            if (hasConnect != null ? !hasConnect.equals(smartLiveBean.hasConnect) : smartLiveBean.hasConnect != null)
                return false;
            if (hasGraphicLive != null ? !hasGraphicLive.equals(smartLiveBean.hasGraphicLive) : smartLiveBean.hasGraphicLive != null)
                return false;
            if (hasRed != null ? !hasRed.equals(smartLiveBean.hasRed) : smartLiveBean.hasRed != null)
                return false;
            if (hteam != null ? !hteam.equals(smartLiveBean.hteam) : smartLiveBean.hteam != null)
                return false;
            if (ateam != null ? !ateam.equals(smartLiveBean.ateam) : smartLiveBean.ateam != null)
                return false;
            if (matchtime != null ? !matchtime.equals(smartLiveBean.matchtime) : smartLiveBean.matchtime != null)
                return false;
            if (score != null ? !score.equals(smartLiveBean.score) : smartLiveBean.score != null)
                return false;
            if (hteamGoals != null ? !hteamGoals.equals(smartLiveBean.hteamGoals) : smartLiveBean.hteamGoals != null)
                return false;
            if (ateamGoals != null ? !ateamGoals.equals(smartLiveBean.ateamGoals) : smartLiveBean.ateamGoals != null)
                return false;
            if (hteamImg != null ? !hteamImg.equals(smartLiveBean.hteamImg) : smartLiveBean.hteamImg != null)
                return false;
            if (ateamImg != null ? !ateamImg.equals(smartLiveBean.ateamImg) : smartLiveBean.ateamImg != null)
                return false;
            if (hasExpertLive != null ? !hasExpertLive.equals(smartLiveBean.hasExpertLive) : smartLiveBean.hasExpertLive != null)
                return false;
            if (hasAnimation != null ? !hasAnimation.equals(smartLiveBean.hasAnimation) : smartLiveBean.hasAnimation != null)
                return false;
            if (hasTextLive != null ? !hasTextLive.equals(smartLiveBean.hasTextLive) : smartLiveBean.hasTextLive != null)
                return false;
            return expertImg != null ? expertImg.equals(smartLiveBean.expertImg) : smartLiveBean.expertImg == null;

        }

        /**
         * Hashes the twenty-six fields in equals order.
         */
        @Override
        public int hashCode() {
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (summary != null ? summary.hashCode() : 0);
            result = 31 * result + (smallCover != null ? smallCover.hashCode() : 0);
            result = 31 * result + (bigCover != null ? bigCover.hashCode() : 0);
            result = 31 * result + (showType != null ? showType.hashCode() : 0);
            result = 31 * result + (visitCount != null ? visitCount.hashCode() : 0);
            result = 31 * result + (liveStatus != null ? liveStatus.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (chatRoom != null ? chatRoom.hashCode() : 0);
            result = 31 * result + (liveId != null ? liveId.hashCode() : 0);
            result = 31 * result + (hasConnect != null ? hasConnect.hashCode() : 0);
            result = 31 * result + (hasGraphicLive != null ? hasGraphicLive.hashCode() : 0);
            result = 31 * result + (hasRed != null ? hasRed.hashCode() : 0);
            result = 31 * result + (hteam != null ? hteam.hashCode() : 0);
            result = 31 * result + (ateam != null ? ateam.hashCode() : 0);
            result = 31 * result + (matchtime != null ? matchtime.hashCode() : 0);
            result = 31 * result + (score != null ? score.hashCode() : 0);
            result = 31 * result + (hteamGoals != null ? hteamGoals.hashCode() : 0);
            result = 31 * result + (ateamGoals != null ? ateamGoals.hashCode() : 0);
            result = 31 * result + (hteamImg != null ? hteamImg.hashCode() : 0);
            result = 31 * result + (ateamImg != null ? ateamImg.hashCode() : 0);
            result = 31 * result + (hasExpertLive != null ? hasExpertLive.hashCode() : 0);
            result = 31 * result + (hasAnimation != null ? hasAnimation.hashCode() : 0);
            result = 31 * result + (hasTextLive != null ? hasTextLive.hashCode() : 0);
            result = 31 * result + (expertImg != null ? expertImg.hashCode() : 0);
            return result;
        }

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

        public String getChatRoom() {
            return chatRoom;
        }

        public String getExpertImg() {
            return expertImg;
        }

        public boolean getHasAnimation() {
            return "1".equals(hasAnimation);
        }

        public boolean getHasConnect() {
            return "1".equals(hasConnect);
        }

        public boolean getHasExpertLive() {
            return "1".equals(hasExpertLive);
        }

        public boolean getHasGraphicLive() {
            return "1".equals(hasGraphicLive);
        }

        public boolean getHasRed() {
            return "1".equals(hasRed);
        }

        public boolean getHasTextLive() {
            return "1".equals(hasTextLive);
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

        /**
         * Same five badges as ChatRoomsBean, in a different order: connection, animation, graphic,
         * text, expert chat.
         */
        public List<LiveFunction> getLiveFunction() {
            List<LiveFunction> liveFunctions = new ArrayList<>();
            boolean hasConnect = getHasConnect();
            boolean hasAnimation = getHasAnimation();
            boolean hasGraphic = getHasGraphicLive();
            boolean hasText = getHasTextLive();
            boolean hasExpert = getHasExpertLive();

            if (hasConnect) {
                LiveFunction liveFunction = new LiveFunction(R.drawable.dk_live_online, "大咖连线");
                liveFunctions.add(liveFunction);
            }
            if (hasAnimation) {
                LiveFunction liveFunction = new LiveFunction(R.drawable.dk_live_animation_icon, "动画直播");
                liveFunctions.add(liveFunction);
            }
            if (hasGraphic) {
                LiveFunction liveFunction = new LiveFunction(R.drawable.dk_live_words, "图文直播");
                liveFunctions.add(liveFunction);
            }
            if (hasText) {
                LiveFunction liveFunction = new LiveFunction(R.drawable.dk_live_words, "文字直播");
                liveFunctions.add(liveFunction);
            }
            if (hasExpert) {
                LiveFunction liveFunction = new LiveFunction(R.drawable.dk_live_video_icon, "大咖直聊");
                liveFunctions.add(liveFunction);
            }

            return liveFunctions;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getMatchtime() {
            return matchtime;
        }

        public String getScore() {
            return score;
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

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getVisitCount() {
            return visitCount;
        }

        public void setAteam(String ateam) {
            this.ateam = ateam;
        }

        public void setAteamGoals(String ateamGoals) {
            this.ateamGoals = ateamGoals;
        }

        public void setAteamImg(String ateamImg) {
            this.ateamImg = ateamImg;
        }

        public void setBigCover(String bigCover) {
            this.bigCover = bigCover;
        }

        public void setChatRoom(String chatRoom) {
            this.chatRoom = chatRoom;
        }

        public void setExpertImg(String expertImg) {
            this.expertImg = expertImg;
        }

        public void setHasAnimation(String hasAnimation) {
            this.hasAnimation = hasAnimation;
        }

        public void setHasConnect(String hasConnect) {
            this.hasConnect = hasConnect;
        }

        public void setHasExpertLive(String hasExpertLive) {
            this.hasExpertLive = hasExpertLive;
        }

        public void setHasGraphicLive(String hasGraphicLive) {
            this.hasGraphicLive = hasGraphicLive;
        }

        public void setHasRed(String hasRed) {
            this.hasRed = hasRed;
        }

        public void setHasTextLive(String hasTextLive) {
            this.hasTextLive = hasTextLive;
        }

        public void setHteam(String hteam) {
            this.hteam = hteam;
        }

        public void setHteamGoals(String hteamGoals) {
            this.hteamGoals = hteamGoals;
        }

        public void setHteamImg(String hteamImg) {
            this.hteamImg = hteamImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Copies the same fields as ChatRoomsBean.setListBean; img and url are not kept.
         */
        public void setListBean(LiveGuessBKBean liveGuessBKBean) {
            id = liveGuessBKBean.id;
            title = liveGuessBKBean.title;
            summary = liveGuessBKBean.summary;
            smallCover = liveGuessBKBean.smallCover;
            bigCover = liveGuessBKBean.bigCover;
            showType = liveGuessBKBean.showType;
            visitCount = liveGuessBKBean.visitCount;
            liveStatus = liveGuessBKBean.liveStatus;
            type = liveGuessBKBean.type;
            chatRoom = liveGuessBKBean.chatRoom;
            liveId = liveGuessBKBean.liveId;
            hasConnect = liveGuessBKBean.hasConnect;
            hasGraphicLive = liveGuessBKBean.hasGraphicLive;
            hasRed = liveGuessBKBean.hasRed;
            hteam = liveGuessBKBean.hteam;
            ateam = liveGuessBKBean.ateam;
            matchtime = liveGuessBKBean.matchtime;
            score = liveGuessBKBean.score;
            hteamGoals = liveGuessBKBean.hteamGoals;
            ateamGoals = liveGuessBKBean.ateamGoals;
            hteamImg = liveGuessBKBean.hteamImg;
            ateamImg = liveGuessBKBean.ateamImg;
            hasExpertLive = liveGuessBKBean.hasExpertLive;
            hasAnimation = liveGuessBKBean.hasAnimation;
            hasTextLive = liveGuessBKBean.hasTextLive;
            expertImg = liveGuessBKBean.expertImg;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setMatchtime(String matchtime) {
            this.matchtime = matchtime;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public void setSmallCover(String smallCover) {
            this.smallCover = smallCover;
        }

        /**
         * Built like the other chat-room codes: the caller's section name plus the one-based
         * index, and the parent type plus "00" plus the padded index.
         */
        public void setStatistics(String parentDesc, String parentType, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", parentType, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "%s%d", parentDesc, position + 1));
        }

        public void setStatisticsDesc(String statisticsDesc) {
            this.statisticsDesc = statisticsDesc;
        }

        public void setStatisticsType(String statisticsType) {
            this.statisticsType = statisticsType;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVisitCount(String visitCount) {
            this.visitCount = visitCount;
        }
    }

    /**
     * A guess entry taken from a nested chat-room entry. It does not override equals or hashCode,
     * so instances compare by identity.
     */
    public static class GuessBean {

        private String id;
        private String title;
        private String summary;
        private String img;
        private String url;
        private String type;

        private String statisticsType;

        private String statisticsDesc;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getStatisticsType() {
            return statisticsType;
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

        /**
         * Copies only six fields: id, title, img, summary, url and type.
         */
        public void setListBean(LiveGuessBKBean liveGuessBKBean) {
            id = liveGuessBKBean.id;
            title = liveGuessBKBean.title;
            img = liveGuessBKBean.img;
            summary = liveGuessBKBean.summary;
            url = liveGuessBKBean.url;
            type = liveGuessBKBean.type;
        }

        /**
         * Parent "6" with position 2 gives "60003", and the description is the section name with a
         * 3 appended.
         */
        public void setStatistics(String parentDesc, String parentType, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", parentType, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "%s%d", parentDesc, position + 1));
        }

        public void setStatisticsDesc(String statisticsDesc) {
            this.statisticsDesc = statisticsDesc;
        }

        public void setStatisticsType(String statisticsType) {
            this.statisticsType = statisticsType;
        }
    }

    /**
     * A ball-king entry. Its layout and copy rules match GuessBean, and it also compares by
     * identity.
     */
    public static class BallKingBean {

        private String id;
        private String title;
        private String summary;
        private String img;
        private String url;
        private String type;

        private String statisticsType;

        private String statisticsDesc;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getStatisticsType() {
            return statisticsType;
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

        /**
         * Copies the same six fields as GuessBean.setListBean.
         */
        public void setListBean(LiveGuessBKBean liveGuessBKBean) {
            id = liveGuessBKBean.id;
            title = liveGuessBKBean.title;
            img = liveGuessBKBean.img;
            summary = liveGuessBKBean.summary;
            url = liveGuessBKBean.url;
            type = liveGuessBKBean.type;
        }

        /**
         * Same code layout as GuessBean: the section name plus the one-based index, and the parent
         * type plus "00" plus the padded index.
         */
        public void setStatistics(String parentDesc, String parentType, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", parentType, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "%s%d", parentDesc, position + 1));
        }

        public void setStatisticsDesc(String statisticsDesc) {
            this.statisticsDesc = statisticsDesc;
        }

        public void setStatisticsType(String statisticsType) {
            this.statisticsType = statisticsType;
        }
    }

    /**
     * A raw nested entry parsed from the JSON "list" key of a chat-room item. It holds the union
     * of the fields that the four chat-room bean classes copy, with every flag kept as a string.
     */
    public static class LiveGuessBKBean {

        private String id;
        private String title;
        private String summary;
        private String smallCover;
        private String bigCover;
        private String showType;
        private String visitCount;
        private String liveStatus;
        private String chatRoom;
        private String liveId;
        private String hasConnect;
        private String hasGraphicLive;
        private String hasRed;
        private String hteam;
        private String ateam;
        private String matchtime;
        private String score;
        private String hteamGoals;
        private String ateamGoals;
        private String hteamImg;
        private String ateamImg;
        private String hasExpertLive;
        private String hasAnimation;
        private String hasTextLive;
        private String expertImg;
        private String img;
        private String url;
        /**
         * Not consulted by ChatRoomWrapper when choosing a bean class; it is only copied into the
         * type field of the bean that gets created.
         */
        private String type;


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

        public String getChatRoom() {
            return chatRoom;
        }

        public String getExpertImg() {
            return expertImg;
        }

        public String getHasAnimation() {
            return hasAnimation;
        }

        public String getHasConnect() {
            return hasConnect;
        }

        public String getHasExpertLive() {
            return hasExpertLive;
        }

        public String getHasGraphicLive() {
            return hasGraphicLive;
        }

        public String getHasRed() {
            return hasRed;
        }

        public String getHasTextLive() {
            return hasTextLive;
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

        public String getImg() {
            return img;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getMatchtime() {
            return matchtime;
        }

        public String getScore() {
            return score;
        }

        public String getShowType() {
            return showType;
        }

        public String getSmallCover() {
            return smallCover;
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

        public String getVisitCount() {
            return visitCount;
        }

        public void setAteam(String ateam) {
            this.ateam = ateam;
        }

        public void setAteamGoals(String ateamGoals) {
            this.ateamGoals = ateamGoals;
        }

        public void setAteamImg(String ateamImg) {
            this.ateamImg = ateamImg;
        }

        public void setBigCover(String bigCover) {
            this.bigCover = bigCover;
        }

        public void setChatRoom(String chatRoom) {
            this.chatRoom = chatRoom;
        }

        public void setExpertImg(String expertImg) {
            this.expertImg = expertImg;
        }

        public void setHasAnimation(String hasAnimation) {
            this.hasAnimation = hasAnimation;
        }

        public void setHasConnect(String hasConnect) {
            this.hasConnect = hasConnect;
        }

        public void setHasExpertLive(String hasExpertLive) {
            this.hasExpertLive = hasExpertLive;
        }

        public void setHasGraphicLive(String hasGraphicLive) {
            this.hasGraphicLive = hasGraphicLive;
        }

        public void setHasRed(String hasRed) {
            this.hasRed = hasRed;
        }

        public void setHasTextLive(String hasTextLive) {
            this.hasTextLive = hasTextLive;
        }

        public void setHteam(String hteam) {
            this.hteam = hteam;
        }

        public void setHteamGoals(String hteamGoals) {
            this.hteamGoals = hteamGoals;
        }

        public void setHteamImg(String hteamImg) {
            this.hteamImg = hteamImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setMatchtime(String matchtime) {
            this.matchtime = matchtime;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }

        public void setSmallCover(String smallCover) {
            this.smallCover = smallCover;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVisitCount(String visitCount) {
            this.visitCount = visitCount;
        }
    }
}
