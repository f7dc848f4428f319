/*
 * Holds one response made of a list of match rows plus purchase and paging flags, as plain fields
 * read and written through getters and setters. MorningIndexModel wraps a single DataBeanX. That
 * DataBeanX carries two DataActuaryBuyInfo values, the hasData, hasNext, price and isBuy flags,
 * and a list of DataBean rows. Each DataBean is a Serializable row of strings and ints. getFstyle
 * is the only accessor that does more than return its field: it turns an empty or unparseable
 * colour string into a fixed grey. No method depends on another being called first.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.graphics.Color;
import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a single payload on top of ABaseModel, and getData returns null until setData is called.
 */
public class MorningIndexModel extends ABaseModel {

    /**
     * Starts null and nothing here creates a default, so callers must null-check getData before
     * reading flags or rows.
     */
    private DataBeanX Data;

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    /**
     * Being static, it can be created without a MorningIndexModel instance; fields without an
     * initialiser start as false, null or zero.
     */
    public static class DataBeanX {


        /**
         * Both fields are package-private, so classes in this package can reach them directly as
         * well as through the accessors.
         */
        DataActuaryBuyInfo buyAll;
        DataActuaryBuyInfo buyInfo;
        public DataActuaryBuyInfo getBuyAll() {
            return buyAll;
        }

        public void setBuyAll(DataActuaryBuyInfo buyAll) {
            this.buyAll = buyAll;
        }

        /**
         * The accessor pair for buyInfo is named getDataActuaryBuyInfo and setDataActuaryBuyInfo,
         * not after the field, so search for these names when tracing its uses.
         */
        public DataActuaryBuyInfo getDataActuaryBuyInfo() {
            return buyInfo;
        }

        public void setDataActuaryBuyInfo(DataActuaryBuyInfo dataActuaryBuyInfo) {
            this.buyInfo = dataActuaryBuyInfo;
        }


        /**
         * price is kept as text and is never parsed in this class.
         */
        private boolean hasData;
        private boolean hasNext;
        private String price;
        private boolean isBuy;
        /**
         * May be null; getData returns this same list object rather than a copy, so a caller's
         * changes to it show up in the bean.
         */
        private List<DataBean> data;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * The isBuy flag is exposed as isIsBuy and setIsBuy.
         */
        public boolean isIsBuy() {
            return isBuy;
        }

        public void setIsBuy(boolean isBuy) {
            this.isBuy = isBuy;
        }


        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Every field is a String or an int, and both types are serializable themselves, so the
         * row can be written with Java serialization.
         */
        public static class DataBean implements Serializable {
            /**
             * casc : 1
             * hp : 1.11+
             * aasc : 0
             * cp : 1.11-
             * fplaytype : F
             * hasc : 0
             * fleaguename : 欧罗巴
             * fhp : 1.11+
             * fap : 1.11
             * fcp : 1.11-
             * fmatchrid : 1
             * fstartdateStr : 2019-08-06 4:00
             * vt : 1.11
             * vs : 1.11
             * ap : 1.11
             * fvt : 1.11
             * fteamaname : bbb
             * fteamhname : aa
             */
            String fstartdateShortStr;
            /**
             * These three fields are package-private, unlike the private fields below, and their
             * accessors come after the other getters.
             */
            String companyId;
            String name;
            private int casc;
            private String hp;
            private int aasc;
            private String cp;
            private String fplaytype;
            private int hasc;
            private String fleaguename;
            private String fhp;
            private String fap;
            private String fcp;
            /**
             * Held as an int, so an unset value reads as 0.
             */
            private int fmatchrid;
            private String fstartdateStr;
            private String vt;
            private String vs;
            private String ap;
            private String fvt;
            private String fteamaname;
            private String fteamhname;

            /**
             * No setter is declared for fstyle; getFstyle is its only reader and checks it before
             * returning it.
             */
            private String fstyle;

            public int getCasc() {
                return casc;
            }

            public void setCasc(int casc) {
                this.casc = casc;
            }

            public String getHp() {
                return hp;
            }

            public void setHp(String hp) {
                this.hp = hp;
            }

            public int getAasc() {
                return aasc;
            }

            public void setAasc(int aasc) {
                this.aasc = aasc;
            }

            public String getCp() {
                return cp;
            }

            public void setCp(String cp) {
                this.cp = cp;
            }

            public String getFplaytype() {
                return fplaytype;
            }

            public void setFplaytype(String fplaytype) {
                this.fplaytype = fplaytype;
            }

            public int getHasc() {
                return hasc;
            }

            public void setHasc(int hasc) {
                this.hasc = hasc;
            }

            public String getFleaguename() {
                return fleaguename;
            }

            public void setFleaguename(String fleaguename) {
                this.fleaguename = fleaguename;
            }

            public String getFhp() {
                return fhp;
            }

            public void setFhp(String fhp) {
                this.fhp = fhp;
            }

            public String getFap() {
                return fap;
            }

            public void setFap(String fap) {
                this.fap = fap;
            }

            public String getFcp() {
                return fcp;
            }

            public void setFcp(String fcp) {
                this.fcp = fcp;
            }

            public int getFmatchrid() {
                return fmatchrid;
            }

            public void setFmatchrid(int fmatchrid) {
                this.fmatchrid = fmatchrid;
            }

            public String getFstartdateStr() {
                return fstartdateStr;
            }

            public void setFstartdateStr(String fstartdateStr) {
                this.fstartdateStr = fstartdateStr;
            }

            public String getVt() {
                return vt;
            }

            public void setVt(String vt) {
                this.vt = vt;
            }

            public String getVs() {
                return vs;
            }

            public void setVs(String vs) {
                this.vs = vs;
            }

            public String getAp() {
                return ap;
            }

            public void setAp(String ap) {
                this.ap = ap;
            }

            public String getFvt() {
                return fvt;
            }

            public void setFvt(String fvt) {
                this.fvt = fvt;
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

            public String getFstartdateShortStr() {
                return fstartdateShortStr;
            }

            public void setFstartdateShortStr(String fstartdateShortStr) {
                this.fstartdateShortStr = fstartdateShortStr;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns either a string that Color.parseColor accepts or the grey fallback. For
             * example, null or empty gives the fallback. A colour name such as red, or a hash
             * followed by six hex digits, passes and is returned as stored. A malformed value such
             * as #12 makes parsing fail and gives the fallback.
             */
            public String getFstyle() {
                // TextUtils.isEmpty is true for both null and an empty string, so either one
                // returns the fallback without calling parseColor.
                if (TextUtils.isEmpty(fstyle)) {
                    return "#666666";
                }
                try {
                    // The parsed int is discarded; the call only tests validity, because
                    // parseColor throws for text it cannot read.
                    Color.parseColor(fstyle);
                } catch (Exception e) {
                    return "#666666";
                }
                // Returns the stored text unchanged, not a normalised form of the colour.
                return fstyle;
            }
        }
    }
}
