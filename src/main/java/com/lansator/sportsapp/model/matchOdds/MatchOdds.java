/*
 * Holds one match-odds response: a list of match rows, a boolean flag and a DataActuaryBuyInfo
 * object, on top of the ABaseModel base. Each DataBean row describes one match through String
 * fields and carries its own list of OddslistBean entries, so a reader walks getData() and then
 * each row's getOddslist(). Every value except the two booleans is kept as a String, so any
 * numeric use needs parsing by the caller. None of the getters supplies a default: any list or
 * object that was never set comes back as null.
 */
package com.lansator.sportsapp.model.matchOdds;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;

import java.util.List;

public class MatchOdds extends ABaseModel{


    /**
     * getData and setData share this exact list reference with no copy, so edits made through the
     * returned list change this model.
     */
    private List<DataBean> Data;
    /**
     * Only stored and read back through isHasTJ's sibling isHasNext; it defaults to false when
     * never set.
     */
    private boolean hasNext;
    /**
     * Null until setBuyInfo is called; nothing here fills it from the rows.
     */
    private DataActuaryBuyInfo buyInfo;

    public DataActuaryBuyInfo getBuyInfo() {
        return buyInfo;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setBuyInfo(DataActuaryBuyInfo buyInfo) {
        this.buyInfo = buyInfo;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * One match row. All ten descriptive fields are Strings, so a score such as "2" must be parsed
     * before arithmetic, and a missing value stays null rather than reading as zero.
     */
    public static class DataBean {
        private String fstartdateStr;
        private String ascore;
        private String fplaytype;
        private String nf;
        private String fteamhname;
        private String fleaguename;
        private String fstyle;
        private String hscore;
        private String fteamaname;


        /**
         * Defaults to false when the value never arrives; read through isHasTJ.
         */
        private boolean hasTJ;
        private String fmatchrid;
        /**
         * Odds entries for this row; getOddslist returns this list itself, or null when the row
         * carried none.
         */
        private List<OddslistBean> oddslist;
        public String getAscore() {
            return ascore;
        }

        public String getFleaguename() {
            return fleaguename;
        }

        public String getFmatchrid() {
            return fmatchrid;
        }

        public String getFplaytype() {
            return fplaytype;
        }

        public String getFstartdateStr() {
            return fstartdateStr;
        }

        public String getFstyle() {
            return fstyle;
        }

        public String getFteamaname() {
            return fteamaname;
        }

        public String getFteamhname() {
            return fteamhname;
        }

        public String getHscore() {
            return hscore;
        }

        public String getNf() {
            return nf;
        }



        public List<OddslistBean> getOddslist() {
            return oddslist;
        }

        public boolean isHasTJ() {
            return hasTJ;
        }

        public void setAscore(String ascore) {
            this.ascore = ascore;
        }

        public void setFleaguename(String fleaguename) {
            this.fleaguename = fleaguename;
        }

        public void setFmatchrid(String fmatchrid) {
            this.fmatchrid = fmatchrid;
        }


        public void setFplaytype(String fplaytype) {
            this.fplaytype = fplaytype;
        }

        public void setFstartdateStr(String fstartdateStr) {
            this.fstartdateStr = fstartdateStr;
        }

        public void setFstyle(String fstyle) {
            this.fstyle = fstyle;
        }

        public void setFteamaname(String fteamaname) {
            this.fteamaname = fteamaname;
        }

        public void setFteamhname(String fteamhname) {
            this.fteamhname = fteamhname;
        }

        public void setHasTJ(boolean hasTJ) {
            this.hasTJ = hasTJ;
        }

        public void setHscore(String hscore) {
            this.hscore = hscore;
        }

        public void setNf(String nf) {
            this.nf = nf;
        }


        public void setOddslist(List<OddslistBean> oddslist) {
            this.oddslist = oddslist;
        }


        /**
         * One odds entry inside a match row. All thirteen fields are Strings, including values a
         * screen would show as numbers, so comparing two of them orders by text: "10" sorts before
         * "9". Parse them before comparing or summing.
         */
        public static
        class OddslistBean {

            private String fap;

            private String fhp;
            private String id;
            private String casc;
            private String hasc;
            private String fcp;
            private String hp;

            private String vt;
            private String fvt;

            private String name;
            private String ap;
            private String aasc;
            private String cp;

            public String getAasc() {
                return aasc;
            }

            public String getAp() {
                return ap;
            }

            public String getCasc() {
                return casc;
            }

            public String getCp() {
                return cp;
            }


            public String getFap() {
                return fap;
            }

            public String getFcp() {
                return fcp;
            }

            public String getFhp() {
                return fhp;
            }

            public String getFvt() {
                return fvt;
            }

            public String getHasc() {
                return hasc;
            }

            public String getHp() {
                return hp;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getVt() {
                return vt;
            }

            public void setAasc(String aasc) {
                this.aasc = aasc;
            }

            public void setAp(String ap) {
                this.ap = ap;
            }

            public void setCasc(String casc) {
                this.casc = casc;
            }

            public void setCp(String cp) {
                this.cp = cp;
            }


            public void setFap(String fap) {
                this.fap = fap;
            }

            public void setFcp(String fcp) {
                this.fcp = fcp;
            }

            public void setFhp(String fhp) {
                this.fhp = fhp;
            }

            public void setFvt(String fvt) {
                this.fvt = fvt;
            }

            public void setHasc(String hasc) {
                this.hasc = hasc;
            }

            public void setHp(String hp) {
                this.hp = hp;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setVt(String vt) {
                this.vt = vt;
            }
        }
    }

}
