/*
 * Models a home-screen payload. A Data bean bundles gift and rank info texts, a gift block with
 * its own item list, menu entries, news lines split into four parts with per-part red flags, top
 * players, rank rows and a recharge flag. Most getters return their field as stored. Only getRank
 * and GiftEntity.getList turn a null list into an empty one, so the menu, news and top-player
 * lists can come back null. TopPlayerList is separate from Data and gathers top players across
 * setList calls instead of replacing them.
 */
package com.lansator.sportsapp.model.ballKing;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 球王会首页
 *
 */

public class BallKingHome extends ABaseModel {

    private DataBean Data;

    /**
     * Returns null until Data has been set, so check it before reading nested lists.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String giftInfo;
        private String rankInfo;
        private GiftEntity gift;
        private List<MenuBean> menu;
        private List<NewslistBean> newslist;
        private List<TopPlayerBean> topPlayer;
        private List<RankEntity> rank;
        /**
         * Read through isShowRecharge. No setter exists in this bean.
         */
        private boolean isShowRecharge;

        public GiftEntity getGift() {
            return gift;
        }

        public String getGiftInfo() {
            return giftInfo;
        }

        /**
         * Unlike getRank, this returns null when no menu was supplied.
         */
        public List<MenuBean> getMenu() {
            return menu;
        }

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public List<RankEntity> getRank() {
            // A null rank list becomes an immutable empty list; calling add on the result throws
            // UnsupportedOperationException.
            return rank == null ? Collections.<RankEntity>emptyList() : rank;
        }

        public String getRankInfo() {
            return rankInfo;
        }

        public List<TopPlayerBean> getTopPlayer() {
            return topPlayer;
        }

        public boolean isShowRecharge() {
            return isShowRecharge;
        }

        /**
         * Only newslist and topPlayer can be replaced from code; the other Data fields have
         * getters only.
         */
        public void setNewslist(List<NewslistBean> newslist) {
            this.newslist = newslist;
        }

        public void setTopPlayer(List<TopPlayerBean> topPlayer) {
            this.topPlayer = topPlayer;
        }

        /**
         * One menu entry with id, name, url, icon, color and a needLogin flag, all read-only
         * through this class.
         */
        public static class MenuBean {
            private String id;
            private String name;
            private String url;
            private String icon;
            private String color;
            private boolean needLogin;

            public String getColor() {
                return color;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public boolean isNeedLogin() {
                return needLogin;
            }
        }

        /**
         * A news line in up to four text parts. Each part pairs with the red flag of the same
         * index: part1 with red1, part2 with red2, and so on. Unlike the other beans here, every
         * field has a setter.
         */
        public static class NewslistBean {
            private String memberId;
            private String part1;
            private String part2;
            private String part3;
            private String part4;
            private boolean red1;
            private boolean red2;
            private boolean red3;
            private boolean red4;

            public String getMemberId() {
                return memberId;
            }

            public String getPart1() {
                return part1;
            }

            public String getPart2() {
                return part2;
            }

            public String getPart3() {
                return part3;
            }

            public String getPart4() {
                return part4;
            }

            public boolean isRed1() {
                return red1;
            }

            public boolean isRed2() {
                return red2;
            }

            public boolean isRed3() {
                return red3;
            }

            public boolean isRed4() {
                return red4;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setPart1(String part1) {
                this.part1 = part1;
            }

            public void setPart2(String part2) {
                this.part2 = part2;
            }

            public void setPart3(String part3) {
                this.part3 = part3;
            }

            public void setPart4(String part4) {
                this.part4 = part4;
            }

            public void setRed1(boolean red1) {
                this.red1 = red1;
            }

            public void setRed2(boolean red2) {
                this.red2 = red2;
            }

            public void setRed3(boolean red3) {
                this.red3 = red3;
            }

            public void setRed4(boolean red4) {
                this.red4 = red4;
            }
        }

        /**
         * One top-player row. Every field, tjCount included, is a String with a getter and a
         * setter.
         */
        public static class TopPlayerBean {
            private String memberId;
            private String name;
            private String img;
            private String topName;
            private String tjCount;

            public void setImg(String img) {
                this.img = img;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTjCount(String tjCount) {
                this.tjCount = tjCount;
            }

            public void setTopName(String topName) {
                this.topName = topName;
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

            public String getTjCount() {
                return tjCount;
            }

            public String getTopName() {
                return topName;
            }
        }
    }

    /**
     * Accumulating holder for top players. It starts with an empty list and never holds null.
     */
    public static class TopPlayerList {
        /**
         * Created once and never reassigned. getList hands out this same instance, so changes made
         * through it change the holder.
         */
        private List<DataBean.TopPlayerBean> list = new ArrayList<>();

        public List<DataBean.TopPlayerBean> getList() {
            return list;
        }

        public void setList(List<DataBean.TopPlayerBean> list) {
            // Null or empty input is ignored, and anything else is appended. Calling setList with
            // 3 players and then with 2 leaves 5 in arrival order. Duplicates are not filtered,
            // and the list can never be cleared through this method.
            if (list != null && !list.isEmpty()) {
                this.list.addAll(list);
            }
        }
    }

    /**
     * Gift block with url, icon, title and a list of items. A null item list is read back as an
     * immutable empty list.
     */
    public static class GiftEntity {
        private String url;
        private String icon;
        private String title;
        private List<ListEntity> list;

        public String getIcon() {
            return icon;
        }

        public List<ListEntity> getList() {
            return list == null ? Collections.<ListEntity>emptyList() : list;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

    }

    /**
     * Item type used in GiftEntity's list: name, desc, img and url, read-only.
     */
    public static class ListEntity {
        private String name;
        private String desc;
        private String img;
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
    /**
     * One rank row. Every field is a String, including FVAL and FDAYS, so any numeric use needs
     * parsing by the caller.
     */
    public static class RankEntity {
        private String FTYPE;
        private String FID;
        private String FNAME;
        private String FVAL;
        private String FMEMBERID;
        private String FINFO1;
        private String FINFO2;
        private String FINFO3;
        private String FINFO4;
        private String FINFO5;
        private String FHEAD;
        private String FDAYS;
        private String FSPECIALTY;

        public String getFDAYS() {
            return FDAYS;
        }

        public String getFHEAD() {
            return FHEAD;
        }

        public String getFID() {
            return FID;
        }

        public String getFINFO1() {
            return FINFO1;
        }

        public String getFINFO2() {
            return FINFO2;
        }

        public String getFINFO3() {
            return FINFO3;
        }

        public String getFINFO4() {
            return FINFO4;
        }

        public String getFINFO5() {
            return FINFO5;
        }

        public String getFMEMBERID() {
            return FMEMBERID;
        }

        public String getFNAME() {
            return FNAME;
        }

        public String getFSPECIALTY() {
            return FSPECIALTY;
        }

        public String getFTYPE() {
            return FTYPE;
        }

        public String getFVAL() {
            return FVAL;
        }
    }
}
