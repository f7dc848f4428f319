/*
 * Holds odds-change statistics for a single match, in the same shape as ChangeHandicapOdds but
 * with one DataBean in place of a list. The outer model wraps one DataBeanX. That payload carries
 * a purchase descriptor, paging flags, a price and the single row. The row reuses
 * ChangeHandicapOdds' PanListBean for its timeline, so timeline entries keep that class's date
 * splitting and score formatting. Its own HaBean is a separate type, however. Unlike
 * ChangeHandicapOdds, the row's match id and scores are returned exactly as stored.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

// 变盘统计Model
public class ChangeHandicapSingleOdds extends ABaseModel {

    /**
     * Null until setData is called, and getData hands back this same reference.
     */
    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    /**
     * Compared with ChangeHandicapOdds.DataBeanX, this has only one purchase descriptor, with no
     * buyAll, and its data is a single object rather than a list.
     */
    public static class DataBeanX {
        private DataActuaryBuyInfo buyInfo;

        /**
         * Primitive flag that reads false when never set, as do isBuy and hasData.
         */
        private boolean hasNext;

        private boolean isBuy;

        /**
         * One row rather than a list, so callers check it for null instead of checking for an
         * empty list.
         */
        private DataBean data;

        private boolean hasData;

        private String price;

        public DataActuaryBuyInfo getBuyInfo() {
            return buyInfo;
        }

        public void setBuyInfo(DataActuaryBuyInfo buyInfo) {
            this.buyInfo = buyInfo;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public boolean isHasData() {
            return hasData;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        /**
         * Named isBuy and setBuy here, whereas ChangeHandicapOdds exposes the same flag as isIsBuy
         * and setIsBuy.
         */
        public boolean isBuy() {
            return isBuy;
        }

        public void setBuy(boolean buy) {
            isBuy = buy;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * The match row. It has no company, companyId or isRun fields, unlike
         * ChangeHandicapOdds.DataBean.
         */
        public static class DataBean {
            private String status;
            /**
             * Each of the four summaries is its own HaBean instance and is null if never set.
             */
            private HaBean aMax;                  //客盘1
            private HaBean aMin;
            private HaBean hMax;                  //主盘3
            private HaBean hMin;
            private String hscore;          //主队得分
            private String ascore;          //客队得分
            private String fleaguename;     //比赛名称
            private String fplaytype;   //比赛类型: 1,竞彩足球; 2,竞彩篮球; 3,亚盘；4,欧赔 6,大小球 7,比分 8,心态 9,实力数字模型 10,实力图表模型 11,球队近况模型；12,球员评分模型
            private String fstartdateStr;   //比赛时间
            private String fmatchrid;
            private String fstyle;          //0 默认无状态、1、待开赛、2、已开赛、3、完场、4、中断、5、腰斩、6、取消、7、延期、8、改期、9、推迟、10、数据有误、11、对手弃权、12、待定、13、 申请中断、14、 申请取消
            private String fteamaname;      //客队名称
            private String fteamhname;      //主队名称
            private boolean hasPush;        //是否赛前推送
            /**
             * Typed with ChangeHandicapOdds' nested PanListBean, so each entry's getDate,
             * getNowTime, getAscore and getHscore behave as they do in that class.
             */
            private List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> panList;

            /**
             * Returns the stored score unformatted, as getHscore does. Timeline entries in panList
             * format their scores through NumberUtils.formatScore.
             */
            public String getAscore() {
                return ascore;
            }

            public void setAscore(String ascore) {
                this.ascore = ascore;
            }

            public String getFleaguename() {
                return fleaguename;
            }

            public void setFleaguename(String fleaguename) {
                this.fleaguename = fleaguename;
            }

            /**
             * Returned as stored. ChangeHandicapOdds.DataBean.getFmatchrid formats its id with
             * NumberUtils.formatMatchId instead.
             */
            public String getFmatchrid() {
                return fmatchrid;
            }

            public void setFmatchrid(String fmatchrid) {
                this.fmatchrid = fmatchrid;
            }

            public String getFplaytype() {
                return fplaytype;
            }

            public void setFplaytype(String fplaytype) {
                this.fplaytype = fplaytype;
            }

            public String getFstartdateStr() {
                return fstartdateStr;
            }

            public void setFstartdateStr(String fstartdateStr) {
                this.fstartdateStr = fstartdateStr;
            }

            public String getFstyle() {
                return fstyle;
            }

            public void setFstyle(String fstyle) {
                this.fstyle = fstyle;
            }

            public String getFteamaname() {
                return fteamaname;
            }

            public void setFteamaname(String fteamaname) {
                this.fteamaname = fteamaname;
            }

            public String getFteamhname() {
                return fteamhname;
            }

            public void setFteamhname(String fteamhname) {
                this.fteamhname = fteamhname;
            }

            public String getHscore() {
                return hscore;
            }

            public void setHscore(String hscore) {
                this.hscore = hscore;
            }

            public List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> getPanList() {
                return panList;
            }

            public void setPanList(List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> panList) {
                this.panList = panList;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public HaBean getaMax() {
                return aMax;
            }

            public void setaMax(HaBean aMax) {
                this.aMax = aMax;
            }

            public HaBean getaMin() {
                return aMin;
            }

            public void setaMin(HaBean aMin) {
                this.aMin = aMin;
            }

            public HaBean gethMax() {
                return hMax;
            }

            public void sethMax(HaBean hMax) {
                this.hMax = hMax;
            }

            public HaBean gethMin() {
                return hMin;
            }

            public void sethMin(HaBean hMin) {
                this.hMin = hMin;
            }

            public boolean isHasPush() {
                return hasPush;
            }

            public void setHasPush(boolean hasPush) {
                this.hasPush = hasPush;
            }

            /**
             * Declares the same fields as ChangeHandicapOdds.DataBean.HaBean but is a distinct
             * class, so instances of one cannot be assigned to the other.
             */
            public static class HaBean {
                private String ap;      //客盘变化： 绿色是降，红色是升
                private String cp;      //主盘变化:   绿色是降，红色是升
                private String hp;      //主盘变化:   绿色是降，红色是升
                /**
                 * These doubles read 0.0 when unset.
                 */
                private double _a;
                private double _h;
                private double _c;

                public String getAp() {
                    return ap;
                }

                public void setAp(String ap) {
                    this.ap = ap;
                }

                public String getCp() {
                    return cp;
                }

                public void setCp(String cp) {
                    this.cp = cp;
                }

                public String getHp() {
                    return hp;
                }

                public void setHp(String hp) {
                    this.hp = hp;
                }

                public double get_a() {
                    return _a;
                }

                public void set_a(double _a) {
                    this._a = _a;
                }

                public double get_h() {
                    return _h;
                }

                public void set_h(double _h) {
                    this._h = _h;
                }

                public double get_c() {
                    return _c;
                }

                public void set_c(double _c) {
                    this._c = _c;
                }
            }
        }
    }
}
