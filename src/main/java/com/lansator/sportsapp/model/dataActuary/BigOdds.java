/*
 * Models a paged odds response: BigOdds wraps a DataBeanX, which carries hasData, hasNext, the
 * purchase state (isBuy, price, buyInfo, buyAll) and a list of DataBean match rows. Each DataBean
 * holds match, score, company and range strings plus a list of PanListBean timeline entries. Only
 * DataBean and PanListBean are Parcelable, so single rows can be packed into a Parcel but the
 * whole response cannot. Each writes its fields in a fixed order that its Parcel constructor reads
 * back in the same order, and the list getters return the stored list as is, which may be null.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a single Data payload with a getter and a setter and no other state.
 */
public class BigOdds extends ABaseModel {


    /**
     * Data : {"hasData":true,"data":[{"fmatchrid":"669603","fleaguename":"客场杯","fteamhname":"罗拉P","fteamaname":"基绍V","matchTime":"18:33:35","halfTime":"18:32:00","fstartdateStr":"05月11日 周六 13:00","fstyle":"下","fplaytype":"总入球","hscore":"1","ascore":"0","status":"上半场","hasPush":false,"companyId":"5","company":"韦德","isRun":true,"hRange":"3","aRange":"0.83","casc":"2 2.5","panList":[{"name":"半入","status":"打","time":"7分","pan":"0","hp":"1.90","ap":"1.08","_p":"800","_t":"0.26"},{"name":"半入","status":"赢","time":"13分","pan":"1","hp":"1.65","ap":"1.08","_p":"300","_t":"0.18"},{"name":"半入","status":"赢","time":"20分","pan":"2","hp":"1.33","ap":"1.08","_p":"0","_t":"0.11"},{"name":"半入","status":"赢","time":"27分","pan":"3","hp":"1.62","ap":"1.08","_p":"400","_t":"0.81"}]}],"isBuy":true,"price":"80"}
     */

    private DataBeanX Data;

    /**
     * Returns the stored payload or null; nothing here creates a default.
     */
    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    /**
     * The payload object. Its flags and price are plain fields with getter and setter pairs and no
     * logic, so their values come only from whatever fills them.
     */
    public static class DataBeanX {
        /**
         * hasData : true
         * data : [{"fmatchrid":"669603","fleaguename":"客场杯","fteamhname":"罗拉P","fteamaname":"基绍V","matchTime":"18:33:35","halfTime":"18:32:00","fstartdateStr":"05月11日 周六 13:00","fstyle":"下","fplaytype":"总入球","hscore":"1","ascore":"0","status":"上半场","hasPush":false,"companyId":"5","company":"韦德","isRun":true,"hRange":"3","aRange":"0.83","casc":"2 2.5","panList":[{"name":"半入","status":"打","time":"7分","pan":"0","hp":"1.90","ap":"1.08","_p":"800","_t":"0.26"},{"name":"半入","status":"赢","time":"13分","pan":"1","hp":"1.65","ap":"1.08","_p":"300","_t":"0.18"},{"name":"半入","status":"赢","time":"20分","pan":"2","hp":"1.33","ap":"1.08","_p":"0","_t":"0.11"},{"name":"半入","status":"赢","time":"27分","pan":"3","hp":"1.62","ap":"1.08","_p":"400","_t":"0.81"}]}]
         * isBuy : true
         * price : 80
         */

        private boolean hasData;
        /**
         * hasNext has no entry in the sample above; like the other booleans, it is false until it
         * is set.
         */
        private boolean hasNext;
        private boolean isBuy;
        /**
         * price is text, as in the sample value "80", so convert it before doing arithmetic.
         */
        private String price;
        private List<DataBean> data;
        /**
         * buyInfo and buyAll share the DataActuaryBuyInfo type and both default to null.
         */
        private DataActuaryBuyInfo buyInfo;
        private DataActuaryBuyInfo buyAll;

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

        public boolean isIsBuy() {
            return isBuy;
        }

        public void setIsBuy(boolean isBuy) {
            this.isBuy = isBuy;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Returns the list as stored, so it may be null when the payload has no rows; check it
         * before iterating.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public DataActuaryBuyInfo getBuyInfo() {
            return buyInfo;
        }

        public void setBuyInfo(DataActuaryBuyInfo buyInfo) {
            this.buyInfo = buyInfo;
        }

        public DataActuaryBuyInfo getBuyAll() {
            return buyAll;
        }

        public void setBuyAll(DataActuaryBuyInfo buyAll) {
            this.buyAll = buyAll;
        }

        /**
         * One match row. It implements Parcelable so it can go into a Parcel, for example as an
         * Intent extra. The public no-arg constructor, writeToParcel, the Parcel constructor and
         * CREATOR must all stay in step.
         */
        public static class DataBean implements Parcelable {

            private String fmatchrid;
            private String fleaguename;
            private String fteamhname;
            private String fteamaname;
            private String matchTime;
            private String halfTime;
            private String fstartdateStr;
            private String fstyle;
            private String fplaytype;
            private String hscore;
            private String ascore;
            private String status;
            /**
             * hasPush and isRun are the only booleans in the row, and a Parcel gets each of them
             * as a single byte.
             */
            private boolean hasPush;
            private String companyId;
            private String company;
            private boolean isRun;
            private String hRange;
            private String aRange;
            private String casc;
            /**
             * Timeline entries for this row, written with writeList and read back with readList.
             */
            private List<PanListBean> panList;

            public String getFmatchrid() {
                return fmatchrid;
            }

            public void setFmatchrid(String fmatchrid) {
                this.fmatchrid = fmatchrid;
            }

            public String getFleaguename() {
                return fleaguename;
            }

            public void setFleaguename(String fleaguename) {
                this.fleaguename = fleaguename;
            }

            public String getFteamhname() {
                return fteamhname;
            }

            public void setFteamhname(String fteamhname) {
                this.fteamhname = fteamhname;
            }

            public String getFteamaname() {
                return fteamaname;
            }

            public void setFteamaname(String fteamaname) {
                this.fteamaname = fteamaname;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public String getHalfTime() {
                return halfTime;
            }

            public void setHalfTime(String halfTime) {
                this.halfTime = halfTime;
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

            public String getFplaytype() {
                return fplaytype;
            }

            public void setFplaytype(String fplaytype) {
                this.fplaytype = fplaytype;
            }

            public String getHscore() {
                return hscore;
            }

            public void setHscore(String hscore) {
                this.hscore = hscore;
            }

            public String getAscore() {
                return ascore;
            }

            public void setAscore(String ascore) {
                this.ascore = ascore;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isHasPush() {
                return hasPush;
            }

            public void setHasPush(boolean hasPush) {
                this.hasPush = hasPush;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public boolean isIsRun() {
                return isRun;
            }

            public void setIsRun(boolean isRun) {
                this.isRun = isRun;
            }

            public String getHRange() {
                return hRange;
            }

            public void setHRange(String hRange) {
                this.hRange = hRange;
            }

            public String getARange() {
                return aRange;
            }

            public void setARange(String aRange) {
                this.aRange = aRange;
            }

            public String getCasc() {
                return casc;
            }

            public void setCasc(String casc) {
                this.casc = casc;
            }

            public List<PanListBean> getPanList() {
                return panList;
            }

            public void setPanList(List<PanListBean> panList) {
                this.panList = panList;
            }

            /**
             * Declared explicitly because declaring the Parcel constructor removes the implicit
             * no-arg constructor that Java would otherwise supply.
             */
            public DataBean(){}
            @Override
            public int describeContents() {
                // Returning 0 declares that the parcelled form holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A Parcel stores values without names, so this sequence is the format: twelve
                // strings, hasPush, two strings, isRun, three strings, then the list. Adding or
                // moving a field here without the same change in DataBean(Parcel) shifts every
                // later read onto the wrong bytes.
                dest.writeString(this.fmatchrid);
                dest.writeString(this.fleaguename);
                dest.writeString(this.fteamhname);
                dest.writeString(this.fteamaname);
                dest.writeString(this.matchTime);
                dest.writeString(this.halfTime);
                dest.writeString(this.fstartdateStr);
                dest.writeString(this.fstyle);
                dest.writeString(this.fplaytype);
                dest.writeString(this.hscore);
                dest.writeString(this.ascore);
                dest.writeString(this.status);
                // Booleans go out as byte 1 for true and 0 for false; for example, hasPush true
                // writes 1, which the reader turns back into true.
                dest.writeByte(this.hasPush ? (byte) 1 : (byte) 0);
                dest.writeString(this.companyId);
                dest.writeString(this.company);
                dest.writeByte(this.isRun ? (byte) 1 : (byte) 0);
                // hRange, aRange and casc are text; the sample casc value "2 2.5" holds two
                // space-separated parts, so it cannot be parsed as one number.
                dest.writeString(this.hRange);
                dest.writeString(this.aRange);
                dest.writeString(this.casc);
                // writeList writes the size and then each element through the Parcel's generic
                // value writer, which for a Parcelable stores its class name and calls its
                // writeToParcel.
                dest.writeList(this.panList);
            }

            /**
             * Protected, so outside code builds rows through CREATOR or the no-arg constructor; it
             * must read exactly what writeToParcel wrote, in the same order.
             */
            protected DataBean(Parcel in) {
                this.fmatchrid = in.readString();
                this.fleaguename = in.readString();
                this.fteamhname = in.readString();
                this.fteamaname = in.readString();
                this.matchTime = in.readString();
                this.halfTime = in.readString();
                this.fstartdateStr = in.readString();
                this.fstyle = in.readString();
                this.fplaytype = in.readString();
                this.hscore = in.readString();
                this.ascore = in.readString();
                this.status = in.readString();
                // Any non-zero byte counts as true, which matches the 1 or 0 written above.
                this.hasPush = in.readByte() != 0;
                this.companyId = in.readString();
                this.company = in.readString();
                this.isRun = in.readByte() != 0;
                this.hRange = in.readString();
                this.aRange = in.readString();
                this.casc = in.readString();
                // The list is created before reading and readList only fills it, so panList is
                // non-null after unparcelling even if it was null when written.
                this.panList = new ArrayList<PanListBean>();
                // Passing PanListBean's class loader lets readList find PanListBean.CREATOR for
                // each element.
                in.readList(this.panList, PanListBean.class.getClassLoader());
            }

            /**
             * Android looks up this public static CREATOR field by name when it recreates a
             * DataBean, so it must keep this name and these modifiers.
             */
            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel source) {
                    return new DataBean(source);
                }

                @Override
                public DataBean[] newArray(int size) {
                    // Returns an array of the requested size whose slots are all null; callers
                    // fill them.
                    return new DataBean[size];
                }
            };

            /**
             * One timeline entry of a row, with eight String fields. As the innermost type it has
             * no nested objects, so its parcel format is just those strings in order.
             */
            public static class PanListBean implements Parcelable {
                /**
                 * name : 半入
                 * status : 打
                 * time : 7分
                 * pan : 0
                 * hp : 1.90
                 * ap : 1.08
                 * _p : 800
                 * _t : 0.26
                 */

                private String name;
                private String status;
                private String time;
                /**
                 * pan, hp, ap, _p and _t are stored as strings, so a caller must parse them before
                 * comparing values; for example, the sample "1.90" becomes 1.9 as a double.
                 */
                private String pan;
                private String hp;
                private String ap;
                private String _p;
                private String _t;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getPan() {
                    return pan;
                }

                public void setPan(String pan) {
                    this.pan = pan;
                }

                public String getHp() {
                    return hp;
                }

                public void setHp(String hp) {
                    this.hp = hp;
                }

                public String getAp() {
                    return ap;
                }

                public void setAp(String ap) {
                    this.ap = ap;
                }

                public String get_p() {
                    return _p;
                }

                public void set_p(String _p) {
                    this._p = _p;
                }

                public String get_t() {
                    return _t;
                }

                public void set_t(String _t) {
                    this._t = _t;
                }



                 /**
                  * An explicit no-arg constructor, needed beside the Parcel constructor for code
                  * that builds entries with new.
                  */
                 public  PanListBean(){}

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The order here is name, status, time, pan, hp, ap, _p, _t;
                    // PanListBean(Parcel) reads in the same order, and the two must change
                    // together.
                    dest.writeString(this.name);
                    dest.writeString(this.status);
                    dest.writeString(this.time);
                    dest.writeString(this.pan);
                    dest.writeString(this.hp);
                    dest.writeString(this.ap);
                    dest.writeString(this._p);
                    dest.writeString(this._t);
                }

                /**
                 * Reads the eight strings back in write order; a field that was null when written
                 * with writeString comes back as null.
                 */
                protected PanListBean(Parcel in) {
                    this.name = in.readString();
                    this.status = in.readString();
                    this.time = in.readString();
                    this.pan = in.readString();
                    this.hp = in.readString();
                    this.ap = in.readString();
                    this._p = in.readString();
                    this._t = in.readString();
                }

                /**
                 * readList in DataBean(Parcel) reaches this CREATOR through the class loader given
                 * there, and uses it to rebuild each entry.
                 */
                public static final Creator<PanListBean> CREATOR = new Creator<PanListBean>() {
                    @Override
                    public PanListBean createFromParcel(Parcel source) {
                        return new PanListBean(source);
                    }

                    @Override
                    public PanListBean[] newArray(int size) {
                        return new PanListBean[size];
                    }
                };
            }
        }
    }
}
