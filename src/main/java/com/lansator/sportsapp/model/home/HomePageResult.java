/*
 * Turns the home page response into one flat, ordered list of row objects for display. Gson fills
 * Data with DataBean sections, as the SerializedName annotations show. Each section carries a
 * numeric type id and a list of ListBean records whose fields cover every section kind. getList
 * walks the sections in order and hands each to a wrapper class, which copies the needed ListBean
 * fields into per-row beans. Each row also gets a statistics type and description built from the
 * section type id and its position. One GoldKingWrapper is shared by the gold and king sections
 * within a single getList call, and it decides which of the two joins the output.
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
 * Root response object; Data is the only instance state, and the section constants below are
 * compared with the integer parsed from DataBean.getTypeId, not with the raw string.
 */
public class HomePageResult extends ABaseModel {
    /**
     * Section types, matched against {@link DataBean#getTypeId()}.
     */
    public static final int BANNER = 1;
    public static final int MODULES = 2;
    public static final int MATCHES = 3;
    public static final int GOLDS = 4;
    public static final int KING = 5;
    public static final int CHAT_ROOM = 6;
    public static final int NEWS = 7;
    public static final int CRAZY_GUESS = 8;
    /**
     * With Gson's default naming this field is filled from the key Data, matching its capitalised
     * name, so renaming it changes which JSON key is read; it may stay null when the key is
     * absent.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Shortcut for the layout where isPublic is true, which places the gold section, not the king
     * section, in the combined gold/king block.
     */
    @NonNull
    public List<Object> getList() {
        return getList(true);
    }

    @NonNull
    public List<Object> getList(boolean isPublic) {
        List<Object> list = new ArrayList<>();
        List<HomePageResult.DataBean> data = getData();
        // A null or empty Data gives an empty list rather than null, which is what the NonNull
        // annotation promises to callers.
        if (data == null || data.isEmpty()) {
            return list;
        }
        // Created once per call, so a gold section and a king section in the same response write
        // their titles into the same titleList, and the header row reflects both even when only
        // one of their row sets is emitted.
        HomePageResult.GoldKingWrapper goldKingWrapper = new HomePageResult.GoldKingWrapper();
        // Records whether a gold section has already been seen, so a later king section knows
        // whether the shared wrapper was claimed by gold.
        boolean goldAdded = false;
        for (HomePageResult.DataBean bean : data) {
            // A null element in Data throws here at getTypeId before any wrapper sees it, because
            // the bean is dereferenced directly.
            int typeId = NumberUtils.toInt(bean.getTypeId());
            if (typeId == HomePageResult.BANNER) {
                HomePageResult.BannerWrapper bannerWrapper = new HomePageResult.BannerWrapper();
                bannerWrapper.setDataBean(bean);
                list.add(bannerWrapper);
            } else if (typeId == HomePageResult.MODULES) {
                HomePageResult.ModulesWrapper modulesWrapper = new HomePageResult.ModulesWrapper();
                modulesWrapper.setDataBean(bean);
                // The Space spacer is added only when modules is the first section to produce
                // output; if a banner came first, the list is not empty and no spacer appears,
                // e.g. sections [1,2] give BannerWrapper then module beans with no Space.
                if (list.isEmpty())
                    list.add(modulesWrapper.getSpace());
                // The modules section is expanded inline; ModulesWrapper always sets its list
                // (possibly empty) after a non-null bean, so addAll never sees null here.
                list.addAll(modulesWrapper.getList());
            } else if (typeId == HomePageResult.MATCHES) {
                HomePageResult.MatchesWrapper matchesWrapper = new HomePageResult.MatchesWrapper();
                matchesWrapper.setDataBean(bean);
                list.add(matchesWrapper);
            } else if (typeId == HomePageResult.GOLDS) {
                // The gold rows are registered on the shared wrapper even when isPublic is false,
                // so the gold title still lands in titleList and the header can show it.
                goldKingWrapper.setGolds(bean);
                if (isPublic) {
                    list.add(goldKingWrapper);
                    // getGoldList returns a fresh copy ending with the MoreExpert row, so the rows
                    // added here are a snapshot taken at this point and do not change when a later
                    // king section fills the wrapper.
                    list.addAll(goldKingWrapper.getGoldList());
                }
                goldAdded = true;
            } else if (typeId == HomePageResult.KING) {
                goldKingWrapper.setKingList(bean);
                if (!goldAdded) {
                    list.add(goldKingWrapper);
                    list.addAll(goldKingWrapper.getKingList());
                } else {
                    if (!isPublic) {
                        list.add(goldKingWrapper);
                        list.addAll(goldKingWrapper.getKingList());
                    }
                }
            } else if (typeId == HomePageResult.CHAT_ROOM) {
                HomePageResult.ChatRoomWrapper chatRoomWrapper = new HomePageResult.ChatRoomWrapper();
                chatRoomWrapper.setDataBean(bean);
                list.add(chatRoomWrapper);
            } else if (typeId == HomePageResult.NEWS) {
                HomePageResult.NewsWrapper newsWrapper = new HomePageResult.NewsWrapper();
                newsWrapper.setDataBean(bean);
                // News is flattened into a leading title row followed by its items; banner-type
                // news items arrive already converted into BannerWrapper rows.
                list.add(newsWrapper.getTitle());
                // NewsWrapper always assigns its list after a non-null bean, so this addAll gets a
                // list even when the section has no items.
                list.addAll(newsWrapper.getList());
            } else if (typeId == HomePageResult.CRAZY_GUESS) {
                HomePageResult.CrazyGuessWrapper crazyGuessWrapper = new HomePageResult.CrazyGuessWrapper();
                crazyGuessWrapper.setDataBean(bean);
                // Unlike news and modules, the crazy guess section goes in as one wrapper row,
                // leaving its title and items to whoever renders the wrapper.
                list.add(crazyGuessWrapper);
            }
        }
        // Sections whose parsed type id matches none of the constants are silently left out, and
        // the relative order of the emitted sections always follows Data.
        return list;
    }

    /**
     * Holds both the gold and the king sections so they can share one header row; setGolds and
     * setKingList fill it, and getGoldList or getKingList then read copies of the accumulated
     * rows.
     */
    public static class GoldKingWrapper {
        /**
         * Grows by one HomePageTitle per setGolds or setKingList call, gold or king in the order
         * they were set, and is handed by reference to goldKingTitle.
         */
        private List<HomePageTitle> titleList = new ArrayList<>();
        /**
         * Accumulates the gold row beans across setGolds calls; it is never cleared, so calling
         * setGolds twice appends a second set of rows.
         */
        private List<Object> totalGoldList = new ArrayList<>();
        /**
         * Accumulates king row beans in the same append-only way as totalGoldList.
         */
        private List<Object> totalKingList = new ArrayList<>();
        private GoldKingTitle goldKingTitle = new GoldKingTitle();
        private String typeId;
        /**
         * The field initializer runs while typeId is still null, so MoreExpert starts with a
         * statistics type formatted from null; setGolds replaces it with the real type id before
         * getGoldList is normally read.
         */
        private MoreExpert moreExpert = new MoreExpert(typeId);

        /**
         * Re-attaches the live titleList each time, so the header always sees every title added so
         * far, and it is the same list instance, not a copy.
         */
        public GoldKingTitle getGoldKingTitle() {
            goldKingTitle.setTitleList(titleList);
            return goldKingTitle;
        }

        /**
         * Returns a new list each call: all gold rows followed by the single shared MoreExpert
         * row, so the "more" entry is always last even when there are no gold rows.
         */
        public List<Object> getGoldList() {
            List<Object> list = new ArrayList<>();
            list.addAll(totalGoldList);
            list.add(moreExpert);
            return list;
        }

        /**
         * Returns a copy of the king rows; unlike getGoldList it appends no trailing row.
         */
        public List<Object> getKingList() {
            List<Object> list = new ArrayList<>();
            list.addAll(totalKingList);
            return list;
        }

        public List<HomePageTitle> getTitleList() {
            return titleList;
        }

        /**
         * Registers a gold section: records its type id, adds a header title for it, then turns
         * each ListBean into a gold row whose concrete class depends on the item type, and finally
         * stores the summed newCount on that title.
         */
        public void setGolds(DataBean golds) {
            if (golds == null) return;
            // Overwrites typeId on each call, so with both sections set the field holds whichever
            // of setGolds or setKingList ran last.
            typeId = golds.getTypeId();
            // Refreshes the MoreExpert statistics with the real type id; for type id "4" the type
            // becomes "40099".
            moreExpert.setStatistics(typeId);
            HomePageResult.HomePageTitle title = new HomePageResult.HomePageTitle();
            title.setStatistics(golds.getTypeId(), golds.getName());
            title.setDataBean(golds);
            // The title is added before the item list is checked, so a gold section with no items
            // still produces a header entry with newCount left at 0.
            titleList.add(title);
            List<DataBean.ListBean> list = golds.getList();
            if (list == null || list.isEmpty()) return;
            int newCount = 0;
            int stat = 0;
            for (DataBean.ListBean liveBean : list) {
                // The compound assignment adds a double and narrows the sum back to int on each
                // step, e.g. 0 + 2.7 gives 2, then 2 + 1.5 gives 3, so fractions are dropped per
                // item rather than once at the end.
                newCount += NumberUtils.toDouble(liveBean.getNewCount());
                // 1: three columns, 2: two columns, 3: three columns with pictures
                int type = NumberUtils.toInt(liveBean.getType());
                // The integer item type chooses the row class; values other than 1, 2 or 3 create
                // no row at all.
                if (type == 2) {
                    GoldsBean bean = new TwoColumnGolds();
                    bean.setListBean(liveBean);
                    // Statistics use the unchanged loop index, so with item types [2, 9, 1] and
                    // type id "4" the rows get "40001" and "40003", and the skipped item leaves a
                    // gap.
                    bean.setStatistics(golds.getTypeId(), stat);
                    totalGoldList.add(bean);
                } else if (type == 1) {
                    GoldsBean bean = new ThreeColumnGolds();
                    bean.setListBean(liveBean);
                    bean.setStatistics(golds.getTypeId(), stat);
                    totalGoldList.add(bean);
                } else if (type == 3) {
                    GoldsBean bean = new PicThreeColumnGolds();
                    bean.setListBean(liveBean);
                    bean.setStatistics(golds.getTypeId(), stat);
                    totalGoldList.add(bean);
                }
                // Incremented for every item, including skipped types, so the statistics position
                // always matches the item's index in the source list.
                stat++;
            }
            // Only reached when the list had items; the title's newCount is the truncated sum of
            // all items, whatever their type.
            title.setNewCount(newCount);
        }

        /**
         * Same flow as setGolds for the king section, except it does not touch MoreExpert and
         * never skips an item, because every type maps to one of two row classes.
         */
        public void setKingList(DataBean king) {
            if (king == null) return;
            typeId = king.getTypeId();
            HomePageResult.HomePageTitle title = new HomePageResult.HomePageTitle();
            title.setStatistics(king.getTypeId(), king.getName());
            title.setDataBean(king);
            titleList.add(title);
            List<DataBean.ListBean> list = king.getList();
            // An empty or missing item list leaves a header with newCount 0 and no king rows.
            if (list == null || list.isEmpty()) return;
            int newCount = 0;
            int stat = 0;
            for (DataBean.ListBean dataBean : list) {
                // Same per-step int narrowing as in setGolds: item counts 1.9 and 1.9 give a total
                // of 2, not 3.
                newCount += NumberUtils.toDouble(dataBean.getNewCount());
                int type = NumberUtils.toInt(dataBean.getType());
                // Type 1 gives a VerticalKing and every other value, including an unparsable one,
                // gives a HorizontalKing; the two classes differ only by type.
                if (type == 1) {
                    KingBean bean = new VerticalKing();
                    bean.setListBean(dataBean);
                    bean.setStatistics(king.getTypeId(), stat);
                    totalKingList.add(bean);
                } else {
                    KingBean bean = new HorizontalKing();
                    bean.setListBean(dataBean);
                    bean.setStatistics(king.getTypeId(), stat);
                    totalKingList.add(bean);
                }
                stat++;
            }
            title.setNewCount(newCount);
        }
    }

    /**
     * Converts a chat room section into a flat list of row beans, one per live entry nested inside
     * each ListBean, with the bean class chosen by that ListBean's type.
     */
    public static class ChatRoomWrapper {
        private List<Object> list;
        private HomePageTitle title;
        /**
         * Values of ListBean.type that select the row class in setDataBean; any other value yields
         * no rows for that ListBean.
         */
        public static final int DK_LIVE = 1;
        public static final int SMART_LIVE = 2;
        public static final int GUESS = 3;
        public static final int BALL_KING = 4;

        public List<Object> getList() {
            return list;
        }

        public HomePageTitle getTitle() {
            return title;
        }

        /**
         * Builds the title first, then walks the nested lists. A null bean returns early and
         * leaves list and title as they were, which is null on a new wrapper.
         */
        public void setDataBean(DataBean bean) {
            if (bean == null) return;
            title = new HomePageTitle();
            title.setStatistics(bean.getTypeId(), bean.getName());
            title.setDataBean(bean);
            List<Object> list = new ArrayList<>();
            List<DataBean.ListBean> chatRoomList = bean.getList();
            // This local deliberately reuses the name title and shadows the field; from here on
            // title means the section name string passed into each row's statistics, not the
            // HomePageTitle.
            String title = bean.getName();
            String typeId = bean.getTypeId();
            if (chatRoomList != null && !chatRoomList.isEmpty()) {
                int pos = 0;
                // Each ListBean is a group whose own type applies to all entries in its liveList,
                // so the switch is evaluated per entry but always takes the same branch within one
                // group.
                for (DataBean.ListBean listBean : chatRoomList) {
                    int type = NumberUtils.toInt(listBean.getType());
                    List<LiveGuessBKBean> liveList = listBean.getLiveList();
                    // A group with a null or empty liveList contributes nothing but still consumes
                    // a position.
                    if (liveList != null && !liveList.isEmpty()) {
                        for (LiveGuessBKBean dataBean : liveList) {
                            // An unmatched type adds nothing; there is no default branch.
                            switch (type) {
                                case DK_LIVE:
                                    ChatRoomsBean roomsBean = new ChatRoomsBean();
                                    roomsBean.setListBean(dataBean);
                                    list.add(roomsBean);
                                    // Statistics are set after the add, which is harmless because
                                    // the list holds the same object reference.
                                    roomsBean.setStatistics(title, typeId, pos);
                                    break;
                                case SMART_LIVE:
                                    HomePageResult.SmartLiveBean smartLiveBean = new HomePageResult.SmartLiveBean();
                                    smartLiveBean.setListBean(dataBean);
                                    list.add(smartLiveBean);
                                    smartLiveBean.setStatistics(title, typeId, pos);
                                    break;
                                case GUESS:
                                    GuessBean guessBean = new GuessBean();
                                    guessBean.setListBean(dataBean);
                                    list.add(guessBean);
                                    guessBean.setStatistics(title, typeId, pos);
                                    break;
                                case BALL_KING:
                                    BallKingBean kingBean = new BallKingBean();
                                    kingBean.setListBean(dataBean);
                                    list.add(kingBean);
                                    kingBean.setStatistics(title, typeId, pos);
                                    break;
                            }
                        }
                    }

                    // The position advances per group, not per entry. Example with type id "6": a
                    // group of type 1 with two entries gives two ChatRoomsBean rows both labelled
                    // "60001", then a group of type 2 with one entry gives a SmartLiveBean
                    // labelled "60002".
                    pos++;
                }
            }
            // Always assigned once the bean is non-null, so getList returns an empty list rather
            // than null for a section without rows.
            setList(list);
        }

        public void setList(List<Object> list) {
            this.list = list;
        }

        public void setTitle(HomePageTitle title) {
            this.title = title;
        }
    }

    /**
     * Wraps a crazy guess section as a title plus one CrazyGuessBean per item; getList adds the
     * wrapper itself as a single row.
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
         * Title statistics are set after setDataBean here, which gives the same result as the
         * reverse order because the two write separate fields.
         */
        public void setDataBean(DataBean bean) {
            if (bean == null) return;
            title = new HomePageTitle();
            title.setDataBean(bean);
            title.setStatistics(bean.getTypeId(), bean.getName());
            List<CrazyGuessBean> list = new ArrayList<>();
            List<DataBean.ListBean> chatRoomList = bean.getList();
            if (chatRoomList != null && !chatRoomList.isEmpty()) {
                int pos = 0;
                for (DataBean.ListBean listBean : chatRoomList) {
                    CrazyGuessBean crazyGuessBean = new CrazyGuessBean();
                    crazyGuessBean.setListBean(listBean);
                    // Passes the raw index; CrazyGuessBean itself does not add one, so the first
                    // item is labelled with position 0, e.g. type id "8" gives "80000".
                    crazyGuessBean.setStatistics(bean.getTypeId(), pos);
                    list.add(crazyGuessBean);
                    pos++;
                }
                // Only assigned when there are items, so an empty section leaves list null and
                // callers reading getList must allow for that.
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
     * Header model for the combined gold/king block; its titleList is the wrapper's own list,
     * assigned by reference in getGoldKingTitle.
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
     * The trailing "more" row appended after the gold rows; it carries only statistics fields.
     */
    public static class MoreExpert {
        private String statisticsType;
        private String statisticsDesc;

        /**
         * Statistics are computed at construction and again whenever setStatistics is called, so
         * the stored values always reflect the last type id given.
         */
        public MoreExpert(String typeId) {
            setStatistics(typeId);
        }

        public String getStatisticsDesc() {
            return statisticsDesc;
        }

        public String getStatisticsType() {
            return statisticsType;
        }

        /**
         * The type is the type id followed by the fixed suffix 0099, e.g. "4" gives "40099", the
         * same value HomePageTitle produces for that section; the description is a fixed label
         * that ignores typeId.
         */
        public void setStatistics(String typeId) {
            setStatisticsType(String.format(Locale.CHINESE, "%s0099", typeId));
            setStatisticsDesc("首页-名家推介更多");
        }

        public void setStatisticsDesc(String mStatisticsDesc) {
            this.statisticsDesc = mStatisticsDesc;
        }

        public void setStatisticsType(String mStatisticsType) {
            this.statisticsType = mStatisticsType;
        }
    }

    /**
     * Converts a news section into a title plus row objects, where most items become NewsBean rows
     * and banner-type items become BannerWrapper rows.
     */
    public static class NewsWrapper {
        private HomePageTitle title;

        private List<Object> list;

        public List<Object> getList() {
            return list;
        }

        /**
         * Combines the title and items into one new list; it needs setDataBean to have run on a
         * non-null bean first, because addAll on a null list throws.
         */
        public List<Object> getNewList() {
            List<Object> objs = new ArrayList<>();
            objs.add(title);
            objs.addAll(list);
            return objs;
        }

        public HomePageTitle getTitle() {
            return title;
        }

        /**
         * Rebuilds title and list from the bean; a null bean returns early and keeps the previous
         * values.
         */
        public void setDataBean(DataBean bean) {
            if (bean == null) return;
            title = new HomePageTitle();
            title.setDataBean(bean);
            title.setStatistics(bean.getTypeId(), bean.getName());

            List<Object> list = new ArrayList<>();
            List<DataBean.ListBean> newsList = bean.getList();
            if (newsList != null && !newsList.isEmpty()) {
                int pos = 0;
                for (DataBean.ListBean listBean : newsList) {
                    NewsBean newsBean = new NewsBean();
                    newsBean.setListBean(listBean);
                    // Statistics are set before the banner check, so a banner-type item's
                    // statistics are computed but then dropped with the NewsBean when it is
                    // replaced by a wrapper.
                    newsBean.setStatistics(bean.getTypeId(), pos);
                    // TYPE_BANNER + "" is the string "5", and TextUtils.equals also accepts null
                    // types, which simply fall through to a plain news row.
                    if (TextUtils.equals(newsBean.getType(), NewsBean.TYPE_BANNER + "")) {
                        //广告转换为BannerWrapper
                        BannerWrapper wrapper = new BannerWrapper();
                        // The wrapper gets the item's banners as delivered in the response,
                        // without statistics, because setDataBean is not used on this path.
                        wrapper.setList(newsBean.getBanners());
                        list.add(wrapper);
                    } else {
                        list.add(newsBean);
                    }
                    // Incremented for banner items too, so positions always equal the item's index
                    // in the news list.
                    pos++;
                }
            }
            // Always assigned, giving an empty list for a section without items.
            setList(list);
        }

        public void setList(List<Object> list) {
            this.list = list;
        }

        public void setTitle(HomePageTitle title) {
            this.title = title;
        }
    }

    /**
     * One news row copied from a ListBean, plus statistics; the type string is compared with the
     * TYPE_ constants as text, not parsed.
     */
    public static class NewsBean {
        public static final int TYPE_HOT = 1;
        public static final int TYPE_BALL = 2;
        public static final int TYPE_BANNER = 5;

        private int id;
        private String title;
        private String img;
        private String type;
        private String time;
        private String typeName;
        private String url;
        private String tag;
        private List<BannerBean> banners;

        private String statisticsType;
        private String statisticsDesc;

        /**
         * Compares every copied content field and the banners but ignores the statistics fields,
         * so two rows at different positions with the same content are equal; the getClass check
         * makes a subclass never equal to this class.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            NewsBean newsBean = (NewsBean) o;

            if (id != newsBean.id) return false;
            if (title != null ? !title.equals(newsBean.title) : newsBean.title != null) return false;
            if (img != null ? !img.equals(newsBean.img) : newsBean.img != null) return false;
            if (type != null ? !type.equals(newsBean.type) : newsBean.type != null) return false;
            if (time != null ? !time.equals(newsBean.time) : newsBean.time != null) return false;
            if (typeName != null ? !typeName.equals(newsBean.typeName) : newsBean.typeName != null)
                return false;
            if (url != null ? !url.equals(newsBean.url) : newsBean.url != null) return false;
            if (tag != null ? !tag.equals(newsBean.tag) : newsBean.tag != null) return false;
            // Banners are compared through ListUtils.listsEqual when this side has a list; if this
            // side is null the other side must also be null.
            return banners != null ? ListUtils.listsEqual(banners, newsBean.banners) : newsBean.banners == null;

        }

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

        /**
         * Combines the same content fields as equals with the usual multiplier 31, using 0 for
         * each null; statistics fields do not affect the hash.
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

        public void setBanners(List<BannerBean> banners) {
            this.banners = banners;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Copies fields straight from the ListBean, which must not be null; the banners list is
         * shared with the source bean, not copied.
         */
        public void setListBean(DataBean.ListBean bean) {
            title = bean.title;
            img = bean.img;
            type = bean.type;
            time = bean.time;
            typeName = bean.typeName;
            url = bean.url;
            tag = bean.tag;
            banners = bean.banners;
            id = (int) NumberUtils.toDouble(bean.getId());
        }

        /**
         * The type is the type id, the literal 00 and the one-based position padded to two digits,
         * e.g. type id "7" at index 0 gives "70001" and at index 11 gives "70012"; from index 99
         * it grows to three digits, "700100". The description appends the same one-based number to
         * a fixed label.
         */
        public void setStatistics(String typeId, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", typeId, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-波经资讯%d", position + 1));
        }

        public void setStatisticsDesc(String mStatisticsDesc) {
            this.statisticsDesc = mStatisticsDesc;
        }

        public void setStatisticsType(String mStatisticsType) {
            this.statisticsType = mStatisticsType;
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
    }

    /**
     * Converts a matches section into a title plus MatchesBean rows; getList adds the wrapper as
     * one row.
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
         * A null bean returns early; otherwise title is always rebuilt and the rows follow.
         */
        public void setDataBean(DataBean bean) {
            if (bean == null) return;
            title = new HomePageTitle();
            title.setDataBean(bean);
            title.setStatistics(bean.getTypeId(), bean.getName());

            List<MatchesBean> list = new ArrayList<>();

            List<DataBean.ListBean> list1 = bean.getList();

            if (list1 != null && !list1.isEmpty()) {
                int pos = 0;
                for (DataBean.ListBean listBean : list1) {
                    MatchesBean matchesBean = new MatchesBean();
                    matchesBean.setListBean(listBean);
                    // Every item becomes a row; the zero-based loop index becomes a one-based
                    // label, e.g. index 2 with type id "3" gives "30003".
                    matchesBean.setStatistics(bean.getTypeId(), pos);
                    list.add(matchesBean);
                    pos++;
                }
                // Assigned only for a non-empty section, so an empty one keeps list null.
                setList(list);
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
     * Converts a modules section into ModulesBean rows plus an optional Space spacer, and getList
     * expands the rows inline.
     */
    public static class ModulesWrapper {
        private HomePageTitle title;

        private List<Object> list;

        /**
         * One Space per wrapper, created eagerly; getList uses it only when modules is the first
         * section to produce rows.
         */
        private Space space = new Space();

        public List<Object> getList() {
            return list;
        }

        public Space getSpace() {
            return space;
        }

        public HomePageTitle getTitle() {
            return title;
        }

        /**
         * A null bean returns early; otherwise the rows are rebuilt from the bean's items.
         */
        public void setDataBean(DataBean bean) {
            if (bean == null) return;
            // Unlike the other wrappers, this title gets no statistics, so its statistics fields
            // stay null.
            title = new HomePageTitle();
            title.setDataBean(bean);
            List<Object> list = new ArrayList<>();
            List<DataBean.ListBean> list1 = bean.getList();
            if (list1 != null && !list1.isEmpty()) {
                for (DataBean.ListBean listBean : list1) {
                    ModulesBean modulesBean = new ModulesBean();
                    modulesBean.setListBean(listBean);
                    // Must run after setListBean, because the statistics type is built from the
                    // type field it copies, e.g. type id "2" with item type "5" gives "2005".
                    modulesBean.setStatistics(bean.getTypeId());
                    list.add(modulesBean);
                }
            }
            // Always assigned, so getList can call addAll on it without a null check.
            setList(list);

        }

        public void setList(List<Object> list) {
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
     * Empty marker row inserted before leading modules rows; it carries no data and is told apart
     * only by its class.
     */
    public static class Space {

    }

    /**
     * Holds the banner rows for a banner section, or for one banner-type news item where
     * NewsWrapper sets the list directly.
     */
    public static class BannerWrapper {
        private List<HomePageResult.BannerBean> list;

        public List<HomePageResult.BannerBean> getList() {
            return list;
        }

        /**
         * Turns each item into a BannerBean with one-based statistics; a null bean returns early.
         */
        public void setDataBean(HomePageResult.DataBean bean) {
            if (bean == null) return;
            List<HomePageResult.BannerBean> list = new ArrayList<>();
            List<HomePageResult.DataBean.ListBean> list1 = bean.getList();
            if (list1 != null && !list1.isEmpty()) {
                int pos = 0;
                for (HomePageResult.DataBean.ListBean listBean : list1) {
                    HomePageResult.BannerBean bannerBean = new HomePageResult.BannerBean();
                    bannerBean.setListBean(listBean);
                    bannerBean.setStatistics(bean.getTypeId(), pos);
                    list.add(bannerBean);
                    pos++;
                }
                // Assigned only for a non-empty section, so an empty banner section leaves list
                // null.
                setList(list);
            }

        }

        public void setList(List<HomePageResult.BannerBean> list) {
            this.list = list;
        }

    }

    /**
     * Row class for king items whose type is anything but 1; no fields of its own, so only the
     * class tells it from VerticalKing.
     */
    public static class HorizontalKing extends KingBean {
    }

    /**
     * Row class for king items of type 1.
     */
    public static class VerticalKing extends KingBean {

    }

    /**
     * Section header shared by every wrapper; setDataBean copies the header fields, and
     * setStatistics labels it with the suffix 0099.
     */
    public static class HomePageTitle {
        private String typeId;
        private String name;
        private String icon;
        private String num;
        private String title;
        /**
         * Filled only by GoldKingWrapper with the truncated sum of item counts; other headers keep
         * 0.
         */
        private int newCount;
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
         * Reads DataBean's private fields directly, which the nesting allows; the bean must not be
         * null, and every caller checks this before calling.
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
         * The type is the type id followed by 0099, e.g. "5" gives "50099"; the description is the
         * section name unchanged, and a null name is formatted as the text "null".
         */
        public void setStatistics(String typeId, String name) {
            setStatisticsType(String.format(Locale.CHINESE, "%s0099", typeId));
            setStatisticsDesc(String.format(Locale.CHINESE, "%s", name));
        }

        public void setStatisticsDesc(String mStatisticsDesc) {
            this.statisticsDesc = mStatisticsDesc;
        }

        public void setStatisticsType(String mStatisticsType) {
            this.statisticsType = mStatisticsType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }

    /**
     * One banner row copied from a ListBean; the type field is kept as the raw string.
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
         * Uses the ListBean getters for id, title, img and summary and its fields for url and
         * type; both read the same values, so the mix has no effect on the result.
         */
        public void setListBean(DataBean.ListBean bean) {
            id = bean.getId();
            title = bean.getTitle();
            img = bean.getImg();
            summary = bean.getSummary();
            url = bean.url;
            type = bean.type;
        }

        /**
         * Same layout as the other row statistics: type id "1" at index 0 gives "10001", and the
         * description ends with the one-based position.
         */
        public void setStatistics(String typeId, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", typeId, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-新闻%d", position + 1));
        }

        public void setStatisticsDesc(String mStatisticsDesc) {
            this.statisticsDesc = mStatisticsDesc;
        }

        public void setStatisticsType(String mStatisticsType) {
            this.statisticsType = mStatisticsType;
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
         * Hashes exactly the six fields that equals compares; the statistics fields are left out
         * of both.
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

        /**
         * The getClass check means a subclass instance is never equal to a plain BannerBean, even
         * with identical fields.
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
    }

    /**
     * One module row; the type constants select a fixed page id in getSkipPageId when no explicit
     * id was set.
     */
    public static class ModulesBean {
        public static final int RECOMMEND = 1;
        public static final int BIG_DATA = 2;
        public static final int SCORE = 3;
        public static final int GUESS = 4;
        public static final int YC = 5;
        public static final int LIVE = 6;
        public static final int EXPERT = 7;
        public static final int DATABASE = 8;

        /**
         * An explicitly set page id; 0 means unset and hands the choice to the type mapping.
         */
        private int skipPageId;
        @Expose(serialize = false, deserialize = false)
        private boolean odd;

        private String desc;
        private String icon;
        private String newCount;
        private String title;
        private String summary;
        private String type;
        private String url;
        private List<String> dbResult;

        private String statisticsType;
        private String statisticsDesc;

        /**
         * Hashes the same eight content fields that equals compares; skipPageId, odd and
         * statistics are ignored by both.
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
            // The dbResult list is compared through ListUtils.listsEqual when present, otherwise
            // both sides must be null.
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
         * A non-zero explicit id always wins; otherwise the type string is parsed and mapped to a
         * fixed page id.
         */
        public int getSkipPageId() {
            if (skipPageId != 0) {
                return skipPageId;
            }

            int typeId = NumberUtils.toInt(type);
            switch (typeId) {
                case RECOMMEND:
                    return 21200;
                case BIG_DATA:
                // BIG_DATA and SCORE fall through to the same page id.
                case SCORE:
                    return 14000;
                case GUESS:
                    return 61100;
                case YC:
                    return 17000;
                case LIVE:
                    return 41000;
                case DATABASE:
                    return 15000;
                case EXPERT:
                    return 22200;
                // An unknown type returns skipPageId, which is 0 here because the non-zero case
                // returned earlier.
                default:
                    return skipPageId;
            }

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
         * Copies the content fields by reference, including the dbResult list, which comes from
         * the JSON key scroll on ListBean.
         */
        public void setListBean(DataBean.ListBean bean) {
            type = bean.type;
            title = bean.title;
            summary = bean.summary;
            desc = bean.desc;
            icon = bean.icon;
            newCount = bean.newCount;
            url = bean.url;
            dbResult = bean.dbResult;
        }

        public void setNewCount(String newCount) {
            this.newCount = newCount;
        }

        /**
         * Marks even zero-based positions as odd, because it tests pos + 1: pos 0 gives 1 and odd
         * is true, pos 1 gives 2 and odd is false.
         */
        public void setPosition(int pos) {
            if ((pos + 1) % 2 != 0) {
                odd = true;
            } else {
                odd = false;
            }
        }

        public void setSkipPageId(int skipPageId) {
            this.skipPageId = skipPageId;
        }

        /**
         * Reads getType and getTitle, so setListBean must have run first; with type id "2", type
         * "5" and no prior copy the type would come out as "200null".
         */
        public void setStatistics(String typeId) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%s", typeId, getType()));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-%s", getTitle()));
        }

        public void setStatisticsDesc(String mStatisticsDesc) {
            this.statisticsDesc = mStatisticsDesc;
        }

        public void setStatisticsType(String mStatisticsType) {
            this.statisticsType = mStatisticsType;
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
     * One match row copied from a ListBean; getMatchTime reformats the raw time string on every
     * call rather than storing the result.
     */
    public static class MatchesBean {
        private String matchId;
        private String matchTime;
        private String leagueName;
        private String teamHomeName;
        private String teamAwayName;
        private String teamHomeIcon;
        private String teamAwayIcon;
        private String homeOdd;
        private String awayOdd;
        private String concede;
        private boolean isHot;
        private boolean isRead;
        private boolean isTodayFocus;
        private String productCount;

        private String statisticsType;
        private String statisticsDesc;

        /**
         * Not set by setListBean, so it stays null unless setTypeId is called; it is not part of
         * equals or hashCode.
         */
        private String typeId;

        // matchTime is sent as "/Date(millis)/"
        Pattern p = Pattern.compile("/Date\\((\\d+)\\)/");
        /**
         * Reused across calls to getMatchTime, so its state belongs to the most recent call.
         */
        Matcher matcher;
        /**
         * Formats with month-day, a colon, then hours, minutes and seconds on a 24-hour clock, in
         * the device's default time zone.
         */
        private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd:HH:mm:ss", Locale.CHINESE);

        /**
         * Hashes the eleven string fields plus the three flags, matching the fields equals
         * compares; typeId, statistics and the formatting helpers are excluded.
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

        /**
         * Compares the three flags first and then the string fields; the getClass check rules out
         * subclasses.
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

        /**
         * Returns "" when the raw value is not wholly in the form /Date(digits)/; otherwise the
         * digits are read as milliseconds since the epoch and formatted with simpleDateFormat.
         */
        public String getMatchTime() {
            try {
                // A null matchTime makes the matcher call throw, which the catch below turns into
                // "".
                matcher = p.matcher(matchTime);
                // matches requires the whole string to fit the pattern, so a value with a time
                // zone suffix such as /Date(123+0800)/ yields "".
                if (matcher.matches()) {
                    String group = matcher.group(1);
                    long time = (long) NumberUtils.toDouble(group);
                    Date date = new Date(time);
                    return simpleDateFormat.format(date);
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

        public void setIsHot(boolean isHot) {
            this.isHot = isHot;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }

        public void setIsTodayFocus(boolean isTodayFocus) {
            this.isTodayFocus = isTodayFocus;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        /**
         * Copies all match fields from the ListBean by reference; typeId and statistics are left
         * to separate calls.
         */
        public void setListBean(DataBean.ListBean bean) {
            matchId = bean.matchId;
            matchTime = bean.matchTime;
            leagueName = bean.leagueName;
            teamHomeName = bean.teamHomeName;
            teamAwayName = bean.teamAwayName;
            teamHomeIcon = bean.teamHomeIcon;
            teamAwayIcon = bean.teamAwayIcon;
            homeOdd = bean.homeOdd;
            awayOdd = bean.awayOdd;
            concede = bean.concede;
            productCount = bean.productCount;
            isHot = bean.isHot;
            isRead = bean.isRead;
            isTodayFocus = bean.isTodayFocus;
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
         * Type id "3" at index 0 gives "30001"; the description ends with the same one-based
         * number.
         */
        public void setStatistics(String typeId, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", typeId, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-热门赛事%d", position + 1));
        }

        public void setStatisticsDesc(String mStatisticsDesc) {
            this.statisticsDesc = mStatisticsDesc;
        }

        public void setStatisticsType(String mStatisticsType) {
            this.statisticsType = mStatisticsType;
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
     * Base class for the gold rows; setGolds picks the subclass from the item type, and the
     * subclasses add no fields.
     */
    public static class GoldsBean {
        private String newCount;
        private String productId;
        private String img;
        private boolean isGold;
        private String productName;
        private String winInfo;
        private String typeName;
        /**
         * Parsed once from the ListBean's string type in setListBean, so it keeps whatever integer
         * NumberUtils.toInt produced.
         */
        private int type;

        private String statisticsType;
        private String statisticsDesc;

        /**
         * Hashes the same eight content fields that equals compares; statistics are excluded.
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

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Because of getClass, a TwoColumnGolds and a ThreeColumnGolds with identical fields
            // are never equal, although their hash codes match.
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

        public int getType() {
            return type;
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
         * Copies the gold fields from the ListBean and converts its type to int; the concrete
         * class was already chosen by the caller from that same type.
         */
        public void setListBean(DataBean.ListBean bean) {
            productId = bean.productId;
            img = bean.img;
            isGold = bean.isGold;
            productName = bean.productName;
            newCount = bean.newCount;
            winInfo = bean.winInfo;
            typeName = bean.typeName;
            type = NumberUtils.toInt(bean.type);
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
         * Type id "4" at index 0 gives "40001", and index 11 gives "40012".
         */
        public void setStatistics(String typeId, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", typeId, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-名家推介位置%d", position + 1));
        }

        public void setStatisticsDesc(String mStatisticsDesc) {
            this.statisticsDesc = mStatisticsDesc;
        }

        public void setStatisticsType(String mStatisticsType) {
            this.statisticsType = mStatisticsType;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setWinInfo(String winInfo) {
            this.winInfo = winInfo;
        }

    }

    /**
     * Gold row for item type 3.
     */
    public static class PicThreeColumnGolds extends GoldsBean {

    }

    /**
     * Gold row for item type 1.
     */
    public static class ThreeColumnGolds extends GoldsBean {

    }

    /**
     * Gold row for item type 2.
     */
    public static class TwoColumnGolds extends GoldsBean {
    }

    /**
     * Base class for the king rows; the two subclasses mark layout only, and all data lives here.
     */
    public static class KingBean {
        private String name;
        private String desc;
        private String newCount;
        private String icon;
        private String specialty;
        private String type;
        private String memberId;
        private String winRate;
        private String price;
        private String statisticsType;
        private String statisticsDesc;


        /**
         * Hashes the nine content fields that equals compares; statistics fields are excluded.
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

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // With getClass here, a VerticalKing never equals a HorizontalKing, even when every
            // field matches.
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
         * Copies the nine king fields by reference from the ListBean; type stays a string here,
         * unlike in GoldsBean.
         */
        public void setListBean(DataBean.ListBean bean) {
            name = bean.name;
            desc = bean.desc;
            newCount = bean.newCount;
            icon = bean.icon;
            specialty = bean.specialty;
            type = bean.type;
            memberId = bean.memberId;
            winRate = bean.winRate;
            price = bean.price;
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
         * Type id "5" at index 0 gives "50001"; the description ends with the same one-based
         * number.
         */
        public void setStatistics(String typeId, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", typeId, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-民间高手%d", position + 1));
        }

        public void setStatisticsDesc(String mStatisticsDesc) {
            this.statisticsDesc = mStatisticsDesc;
        }

        public void setStatisticsType(String mStatisticsType) {
            this.statisticsType = mStatisticsType;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWinRate(String winRate) {
            this.winRate = winRate;
        }

    }

    /**
     * A drawable resource id paired with a label, produced by getLiveFunction in the chat room and
     * smart live rows.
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
     * One entry of the nested list inside a chat room ListBean, read from the JSON key list; its
     * fields are copied into ChatRoomsBean, SmartLiveBean, GuessBean or BallKingBean.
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
        private String type;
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

    /**
     * One section of the response: a type id that getList parses to pick a wrapper, header fields
     * copied into HomePageTitle, and the items.
     */
    public static class DataBean {

        private String typeId;
        private String name;
        private String icon;
        private String num;
        /**
         * Has no accessor but is read directly by HomePageTitle.setDataBean, so it is still filled
         * and used.
         */
        private String title;
        /**
         * The section's items; a null or empty list means every wrapper emits no rows, though most
         * still build a title.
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
         * A single item type used for every section kind. Each wrapper row bean reads only the
         * fields relevant to its section, so most fields stay null for any given item.
         */
        public static class ListBean {
            private String title;
            private String img;
            private String summary;
            private String url;
            private String id;

            private String matchId;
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
            /**
             * These primitive flags default to false when the response omits them.
             */
            private boolean isHot;
            private boolean isRead;
            private boolean isTodayFocus;

            private String desc;
            private String newCount;
            private String icon;
            private String name;

            private String specialty;

            private String type;

            private String memberId;
            private String winRate;
            private String price;

            private String productId;
            private String productName;
            private boolean isGold;
            private String winInfo;
            private String typeName;

            private String tag;
            private String time;
            private List<BannerBean> banners;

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

            /**
             * Read from the JSON key scroll rather than a key matching the field name.
             */
            @SerializedName(value = "scroll")
            private List<String> dbResult;

            /**
             * Read from the JSON key list; chat room sections put their live entries here, nested
             * one level below DataBean's own list.
             */
            @SerializedName(value = "list")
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
     * One crazy guess row; unlike the other rows its statistics use the zero-based position as
     * given.
     */
    public static class CrazyGuessBean {
        private String id;
        private String title;
        private String img;
        private String summary;

        private String statisticsType;
        private String statisticsDesc;

        /**
         * Compares id, title, img and summary only; statistics fields are ignored.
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

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Reads the ListBean's fields directly; the source must not be null.
         */
        public void setListBean(DataBean.ListBean bean) {
            id = bean.id;
            title = bean.title;
            img = bean.img;
            summary = bean.summary;
        }

        /**
         * No one is added, so type id "8" at index 0 gives "80000" and index 1 gives "80001"; the
         * description ends with the same unshifted number.
         */
        public void setStatistics(String typeId, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", typeId, position));
            setStatisticsDesc(String.format(Locale.CHINESE, "首页-疯狂竞猜%d", position));
        }

        public void setStatisticsDesc(String mStatisticsDesc) {
            this.statisticsDesc = mStatisticsDesc;
        }

        public void setStatisticsType(String mStatisticsType) {
            this.statisticsType = mStatisticsType;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * A chat room row for group type 1, copied field by field from a LiveGuessBKBean, with flag
     * getters that turn "1" strings into booleans.
     */
    public static class ChatRoomsBean {
        private String liveStatus;
        private String type;
        private String hasConnect;
        private String hasGraphicLive;
        private String hasRed;
        private String hteam;
        private String ateam;
        private String hteamImg;
        private String ateamImg;
        private String hteamGoals;
        private String ateamGoals;
        private String score;
        private String matchtime;
        private String id;
        private String title;
        private String smallCover;
        private String bigCover;
        private String showType;
        private String summary;
        private String visitCount;
        private String chatRoom;
        private String liveId;

        private String hasExpertLive;
        private String hasAnimation;
        private String hasTextLive;
        private String expertImg;
        private String statisticsType;
        private String statisticsDesc;

        /**
         * Compares all twenty-six copied fields and ignores the two statistics fields; the flags
         * are compared as raw strings, so "1" and "01" differ here even though both getters treat
         * "01" as false.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ChatRoomsBean that = (ChatRoomsBean) o;

            if (id != null ? !id.equals(that.id) : that.id != null) return false;
            if (title != null ? !title.equals(that.title) : that.title != null) return false;
            if (summary != null ? !summary.equals(that.summary) : that.summary != null)
                return false;
            if (smallCover != null ? !smallCover.equals(that.smallCover) : that.smallCover != null)
                return false;
            if (bigCover != null ? !bigCover.equals(that.bigCover) : that.bigCover != null)
                return false;
            if (showType != null ? !showType.equals(that.showType) : that.showType != null)
                return false;
            if (visitCount != null ? !visitCount.equals(that.visitCount) : that.visitCount != null)
                return false;
            if (liveStatus != null ? !liveStatus.equals(that.liveStatus) : that.liveStatus != null)
                return false;
            if (type != null ? !type.equals(that.type) : that.type != null) return false;
            if (chatRoom != null ? !chatRoom.equals(that.chatRoom) : that.chatRoom != null)
                return false;
            if (liveId != null ? !liveId.equals(that.liveId) : that.liveId != null) return false;
            if (hasConnect != null ? !hasConnect.equals(that.hasConnect) : that.hasConnect != null)
                return false;
            if (hasGraphicLive != null ? !hasGraphicLive.equals(that.hasGraphicLive) : that.hasGraphicLive != null)
                return false;
            if (hasRed != null ? !hasRed.equals(that.hasRed) : that.hasRed != null) return false;
            if (hteam != null ? !hteam.equals(that.hteam) : that.hteam != null) return false;
            if (ateam != null ? !ateam.equals(that.ateam) : that.ateam != null) return false;
            if (matchtime != null ? !matchtime.equals(that.matchtime) : that.matchtime != null)
                return false;
            if (score != null ? !score.equals(that.score) : that.score != null) return false;
            if (hteamGoals != null ? !hteamGoals.equals(that.hteamGoals) : that.hteamGoals != null)
                return false;
            if (ateamGoals != null ? !ateamGoals.equals(that.ateamGoals) : that.ateamGoals != null)
                return false;
            if (hteamImg != null ? !hteamImg.equals(that.hteamImg) : that.hteamImg != null)
                return false;
            if (ateamImg != null ? !ateamImg.equals(that.ateamImg) : that.ateamImg != null)
                return false;
            if (hasExpertLive != null ? !hasExpertLive.equals(that.hasExpertLive) : that.hasExpertLive != null)
                return false;
            if (hasAnimation != null ? !hasAnimation.equals(that.hasAnimation) : that.hasAnimation != null)
                return false;
            if (hasTextLive != null ? !hasTextLive.equals(that.hasTextLive) : that.hasTextLive != null)
                return false;
            return expertImg != null ? expertImg.equals(that.expertImg) : that.expertImg == null;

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
         * Builds a new list each call in a fixed order of up to five entries. Example: only
         * hasAnimation and hasTextLive set to "1" gives two entries, the animation one first, then
         * the text one.
         */
        public List<LiveFunction> getLiveFunction() {
            List<LiveFunction> liveFunction = new ArrayList<>();
            boolean hasConnect = getHasConnect();
            boolean hasAnimation = getHasAnimation();
            boolean hasGraphicLive = getHasGraphicLive();
            boolean hasTextLive = getHasTextLive();
            boolean hasExpertLive = getHasExpertLive();

            if (hasConnect)
                liveFunction.add(new LiveFunction(R.drawable.dk_live_online, "大咖连线"));
            if (hasAnimation)
                liveFunction.add(new LiveFunction(R.drawable.dk_live_animation_icon, "动画直播"));
            // The graphic live entry and the text live entry use the same drawable and differ only
            // in their label.
            if (hasGraphicLive)
                liveFunction.add(new LiveFunction(R.drawable.dk_live_words, "图文直播"));
            if (hasTextLive)
                liveFunction.add(new LiveFunction(R.drawable.dk_live_words, "文字直播"));
            if (hasExpertLive) liveFunction.add(new LiveFunction(R.drawable.dk_live_video_icon, "大咖直聊"));
            return liveFunction;
        }

        /**
         * Only the exact string "1" counts as true; null, "0", "true" or " 1" all give false.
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

        /**
         * Hashes the same twenty-six fields that equals compares, in the same order as the field
         * declarations.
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
         * Copies every field of the live entry, which must not be null; statistics come from a
         * separate setStatistics call.
         */
        public void setListBean(LiveGuessBKBean bean) {
            id = bean.id;
            title = bean.title;
            summary = bean.summary;
            smallCover = bean.smallCover;
            bigCover = bean.bigCover;
            showType = bean.showType;
            visitCount = bean.visitCount;
            liveStatus = bean.liveStatus;
            type = bean.type;
            chatRoom = bean.chatRoom;
            liveId = bean.liveId;
            hasConnect = bean.hasConnect;
            hasGraphicLive = bean.hasGraphicLive;
            hasRed = bean.hasRed;
            hteam = bean.hteam;
            ateam = bean.ateam;
            matchtime = bean.matchtime;
            score = bean.score;
            hteamGoals = bean.hteamGoals;
            ateamGoals = bean.ateamGoals;
            hteamImg = bean.hteamImg;
            ateamImg = bean.ateamImg;
            hasExpertLive = bean.hasExpertLive;
            hasAnimation = bean.hasAnimation;
            hasTextLive = bean.hasTextLive;

            expertImg = bean.expertImg;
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
         * The description is the section name followed by the one-based position, e.g. name "X" at
         * index 0 gives "X1"; the type follows the usual pattern, e.g. "60001".
         */
        public void setStatistics(String name, String typeId, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", typeId, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "%s%d", name, position + 1));
        }

        public void setStatisticsDesc(String mStatisticsDesc) {
            this.statisticsDesc = mStatisticsDesc;
        }

        public void setStatisticsType(String mStatisticsType) {
            this.statisticsType = mStatisticsType;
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
     * A row for chat room group type 2 with the same fields and flag handling as ChatRoomsBean;
     * only the class differs, so rendering can tell the two apart.
     */
    public static class SmartLiveBean {
        private String liveStatus;
        private String type;
        private String hasConnect;
        private String hasGraphicLive;
        private String hasRed;
        private String hteam;
        private String ateam;
        private String hteamImg;
        private String ateamImg;
        private String hteamGoals;
        private String ateamGoals;
        private String score;
        private String matchtime;
        private String id;
        private String title;
        private String smallCover;
        private String bigCover;
        private String showType;
        private String summary;
        private String visitCount;
        private String chatRoom;
        private String liveId;

        private String hasExpertLive;
        private String hasAnimation;
        private String hasTextLive;
        private String expertImg;
        private String statisticsType;
        private String statisticsDesc;

        /**
         * Same comparison rules as ChatRoomsBean.equals; statistics are ignored, and getClass
         * keeps a SmartLiveBean from ever equalling a ChatRoomsBean.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SmartLiveBean that = (SmartLiveBean) o;

            if (id != null ? !id.equals(that.id) : that.id != null) return false;
            if (title != null ? !title.equals(that.title) : that.title != null) return false;
            if (summary != null ? !summary.equals(that.summary) : that.summary != null)
                return false;
            if (smallCover != null ? !smallCover.equals(that.smallCover) : that.smallCover != null)
                return false;
            if (bigCover != null ? !bigCover.equals(that.bigCover) : that.bigCover != null)
                return false;
            if (showType != null ? !showType.equals(that.showType) : that.showType != null)
                return false;
            if (visitCount != null ? !visitCount.equals(that.visitCount) : that.visitCount != null)
                return false;
            if (liveStatus != null ? !liveStatus.equals(that.liveStatus) : that.liveStatus != null)
                return false;
            if (type != null ? !type.equals(that.type) : that.type != null) return false;
            if (chatRoom != null ? !chatRoom.equals(that.chatRoom) : that.chatRoom != null)
                return false;
            if (liveId != null ? !liveId.equals(that.liveId) : that.liveId != null) return false;
            if (hasConnect != null ? !hasConnect.equals(that.hasConnect) : that.hasConnect != null)
                return false;
            if (hasGraphicLive != null ? !hasGraphicLive.equals(that.hasGraphicLive) : that.hasGraphicLive != null)
                return false;
            if (hasRed != null ? !hasRed.equals(that.hasRed) : that.hasRed != null) return false;
            if (hteam != null ? !hteam.equals(that.hteam) : that.hteam != null) return false;
            if (ateam != null ? !ateam.equals(that.ateam) : that.ateam != null) return false;
            if (matchtime != null ? !matchtime.equals(that.matchtime) : that.matchtime != null)
                return false;
            if (score != null ? !score.equals(that.score) : that.score != null) return false;
            if (hteamGoals != null ? !hteamGoals.equals(that.hteamGoals) : that.hteamGoals != null)
                return false;
            if (ateamGoals != null ? !ateamGoals.equals(that.ateamGoals) : that.ateamGoals != null)
                return false;
            if (hteamImg != null ? !hteamImg.equals(that.hteamImg) : that.hteamImg != null)
                return false;
            if (ateamImg != null ? !ateamImg.equals(that.ateamImg) : that.ateamImg != null)
                return false;
            if (hasExpertLive != null ? !hasExpertLive.equals(that.hasExpertLive) : that.hasExpertLive != null)
                return false;
            if (hasAnimation != null ? !hasAnimation.equals(that.hasAnimation) : that.hasAnimation != null)
                return false;
            if (hasTextLive != null ? !hasTextLive.equals(that.hasTextLive) : that.hasTextLive != null)
                return false;
            return expertImg != null ? expertImg.equals(that.expertImg) : that.expertImg == null;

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
         * Same fixed order and flag rules as ChatRoomsBean.getLiveFunction, returning a new list
         * on each call.
         */
        public List<LiveFunction> getLiveFunction() {
            List<LiveFunction> liveFunction = new ArrayList<>();
            boolean hasConnect = getHasConnect();
            boolean hasAnimation = getHasAnimation();
            boolean hasGraphicLive = getHasGraphicLive();
            boolean hasTextLive = getHasTextLive();
            boolean hasExpertLive = getHasExpertLive();

            if (hasConnect)
                liveFunction.add(new LiveFunction(R.drawable.dk_live_online, "大咖连线"));
            if (hasAnimation)
                liveFunction.add(new LiveFunction(R.drawable.dk_live_animation_icon, "动画直播"));
            if (hasGraphicLive)
                liveFunction.add(new LiveFunction(R.drawable.dk_live_words, "图文直播"));
            if (hasTextLive)
                liveFunction.add(new LiveFunction(R.drawable.dk_live_words, "文字直播"));
            if (hasExpertLive) liveFunction.add(new LiveFunction(R.drawable.dk_live_video_icon, "大咖直聊"));
            return liveFunction;
        }

        /**
         * True only for the exact string "1", as in ChatRoomsBean.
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

        /**
         * Hashes the same fields that equals compares.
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
         * Copies every field of the live entry, which must not be null.
         */
        public void setListBean(LiveGuessBKBean bean) {
            id = bean.id;
            title = bean.title;
            summary = bean.summary;
            smallCover = bean.smallCover;
            bigCover = bean.bigCover;
            showType = bean.showType;
            visitCount = bean.visitCount;
            liveStatus = bean.liveStatus;
            type = bean.type;
            chatRoom = bean.chatRoom;
            liveId = bean.liveId;
            hasConnect = bean.hasConnect;
            hasGraphicLive = bean.hasGraphicLive;
            hasRed = bean.hasRed;
            hteam = bean.hteam;
            ateam = bean.ateam;
            matchtime = bean.matchtime;
            score = bean.score;
            hteamGoals = bean.hteamGoals;
            ateamGoals = bean.ateamGoals;
            hteamImg = bean.hteamImg;
            ateamImg = bean.ateamImg;
            hasExpertLive = bean.hasExpertLive;
            hasAnimation = bean.hasAnimation;
            hasTextLive = bean.hasTextLive;

            expertImg = bean.expertImg;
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
         * The name is followed by the one-based position in the description, and the type id by 00
         * and the two-digit position in the type, e.g. "60002" for index 1.
         */
        public void setStatistics(String name, String typeId, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", typeId, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "%s%d", name, position + 1));
        }

        public void setStatisticsDesc(String mStatisticsDesc) {
            this.statisticsDesc = mStatisticsDesc;
        }

        public void setStatisticsType(String mStatisticsType) {
            this.statisticsType = mStatisticsType;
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
     * A row for chat room group type 3, keeping only six fields of the live entry; it defines no
     * equals or hashCode, so instances compare by identity.
     */
    public static class GuessBean {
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

        /**
         * Copies id, title, img, summary, url and type from the live entry, which must not be
         * null.
         */
        public void setListBean(LiveGuessBKBean bean) {
            id = bean.id;
            title = bean.title;
            img = bean.img;
            summary = bean.summary;
            url = bean.url;
            type = bean.type;
        }

        /**
         * Here title is the section name passed in by ChatRoomWrapper, not this row's own title
         * field.
         */
        public void setStatistics(String title, String typeId, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", typeId, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "%s%d", title, position + 1));
        }

        public void setStatisticsDesc(String mStatisticsDesc) {
            this.statisticsDesc = mStatisticsDesc;
        }

        public void setStatisticsType(String mStatisticsType) {
            this.statisticsType = mStatisticsType;
        }
    }

    /**
     * A row for chat room group type 4 with the same fields as GuessBean; it also compares by
     * identity.
     */
    public static class BallKingBean {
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

        /**
         * Same six-field copy as GuessBean.setListBean.
         */
        public void setListBean(LiveGuessBKBean bean) {
            id = bean.id;
            title = bean.title;
            img = bean.img;
            summary = bean.summary;
            url = bean.url;
            type = bean.type;
        }

        /**
         * The title parameter is again the section name; type id "6" with index 3 gives "60004"
         * and the description ends with 4.
         */
        public void setStatistics(String title, String typeId, int position) {
            setStatisticsType(String.format(Locale.CHINESE, "%s00%02d", typeId, position + 1));
            setStatisticsDesc(String.format(Locale.CHINESE, "%s%d", title, position + 1));
        }

        public void setStatisticsDesc(String mStatisticsDesc) {
            this.statisticsDesc = mStatisticsDesc;
        }

        public void setStatisticsType(String mStatisticsType) {
            this.statisticsType = mStatisticsType;
        }
    }

}
