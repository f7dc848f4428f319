/*
 * Model for an odds-trend table screen. It holds one match's header fields, three parallel lists
 * of trend rows and the current and opening odds for three columns, and it can be passed through
 * an Android Parcel. getTableItemList merges the three trend lists by row index into TableItem
 * rows, and getRowCount sets how many rows there are. The getHpTx, getCpTx and getApTx getters
 * build coloured text on first use through getStatusText and cache it. The nested entity classes
 * are also Parcelable, so the whole tree can be written to and rebuilt from a Parcel.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance can act as a table header, a body row, an empty placeholder or a handicap row,
 * chosen by viewType against the TYPE_ constants. The header fields, trend lists and odds are
 * shared by whichever of these roles it takes.
 */
public class OddsTrendTableData implements Parcelable {
    public static final int TYPE_HEADER = 0;        //表头
    public static final int TYPE_TABLE_ROW = 1;    //盘口表格数据
    public static final int TYPE_EMPTY = 2;        //盘口表格无数据
    public static final int TYPE_HANDICAP = 3;      //让球盘

    public static final int STATUS_HOST = 0;        //主队
    public static final int STATUS_AGAINST = 1;     //客队

    private String fmatchrid;
    private String fleaguename;
    private String fteamhname;
    private String fteamaname;
    private String fstartdateStr;
    private String fstyle;
    private String fplaytype;       //玩法类型
    private String hscore;          //主队分数
    private String ascore;          //客队分数

    //盘口
    private List<String> panTitle;      //盘口标题
    /**
     * The three trend lists are read in step by index: entry i of each list belongs to table row
     * i. They can have different lengths, and getRowCount and getTableItemList handle the gaps.
     */
    private List<TrendListEntity> hTrendList;
    private List<TrendListEntity> cTrendList;
    private List<TrendListEntity> aTrendList;

    //即时盘口
    private String firstHp;
    /**
     * The first* values are only stored and parcelled here. The plain hp, cp and ap values are the
     * ones getStatusText turns into coloured text.
     */
    private String firstCp;
    private String firstAp;
    private String hp;
    private String cp;
    private String ap;
    /**
     * Only the exact strings "1" and "-1" change colour in getStatusText. Null, empty or any other
     * value leaves the text uncoloured.
     */
    private String hasc;        //1：升,-1：降
    private String casc;        //1：升,-1：降
    private String aasc;        //1：升,-1：降

    private int viewType;           //0：表格头部，1：表格主体内容，2：无数据，3：让球盘
    /**
     * May be null. writeParcelable and readParcelable carry a null value through the Parcel.
     */
    private StatusInfo mStatusInfo;

    //支持即时盘口是否为有色
    private CharSequence hpTx;
    private CharSequence cpTx;
    private CharSequence apTx;

    /**
     * A single row carried with this object and parcelled with it. It is separate from the rows
     * that getTableItemList builds on demand.
     */
    private TableItem tableItem;

    public TableItem getTableItem() {
        return tableItem;
    }

    public void setTableItem(TableItem tableItem) {
        this.tableItem = tableItem;
    }

    public StatusInfo getStatusInfo() {
        return mStatusInfo;
    }

    public OddsTrendTableData() {
    }

    public void setStatusInfo(StatusInfo statusInfo) {
        mStatusInfo = statusInfo;
    }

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

    /**
     * A null field yields a new empty list on every call, and that list is not stored. Anything a
     * caller adds to it is lost, so set a real list first when it must be filled. The trend-list
     * getters below follow the same rule.
     */
    public List<String> getPanTitle() {
        if (panTitle == null) return new ArrayList<>();
        return panTitle;
    }

    public void setPanTitle(List<String> panTitle) {
        this.panTitle = panTitle;
    }

    public List<TrendListEntity> getHTrendList() {
        if (hTrendList == null) return new ArrayList<>();
        return hTrendList;
    }

    public List<TrendListEntity> getCTrendList() {
        if (cTrendList == null) return new ArrayList<>();
        return cTrendList;
    }


    public List<TrendListEntity> getATrendList() {
        if (aTrendList == null) return new ArrayList<>();
        return aTrendList;
    }


    public String getFirstHp() {
        return firstHp;
    }

    public void setFirstHp(String firstHp) {
        this.firstHp = firstHp;
    }

    public String getFirstCp() {
        return firstCp;
    }

    public void setFirstCp(String firstCp) {
        this.firstCp = firstCp;
    }

    public String getFirstAp() {
        return firstAp;
    }

    public void setFirstAp(String firstAp) {
        this.firstAp = firstAp;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public String getHasc() {
        return hasc;
    }

    public void setHasc(String hasc) {
        this.hasc = hasc;
    }

    public String getCasc() {
        return casc;
    }

    public void setCasc(String casc) {
        this.casc = casc;
    }

    public String getAasc() {
        return aasc;
    }

    public void setAasc(String aasc) {
        this.aasc = aasc;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Builds the text from hp and hasc only while the cache is null, then returns the same object
     * on later calls.
     */
    public CharSequence getHpTx() {
        if (hpTx == null) {
            hpTx = getStatusText(this.hp, this.hasc);
        }
        return hpTx;
    }

    public void setHpTx(CharSequence hpTx) {
        this.hpTx = hpTx;
    }

    public CharSequence getCpTx() {
        if (cpTx == null) {
            cpTx = getStatusText(this.cp, this.casc);
        }
        return cpTx;
    }

    public void setCpTx(CharSequence cpTx) {
        this.cpTx = cpTx;
    }

    public CharSequence getApTx() {
        if (apTx == null) {
            apTx = getStatusText(this.ap, this.aasc);
        }
        return apTx;
    }

    public void setApTx(CharSequence apTx) {
        this.apTx = apTx;
    }

    /**
     * Returns value as it is when no colour applies, or a SpannableStringBuilder whose full length
     * carries a foreground colour. For example, value "0.85" with isDrop "1" gives "0.85" in the
     * colour for "1", and value "0.85" with isDrop "0" gives the plain String "0.85".
     */
    public static CharSequence getStatusText(String value, String isDrop) {
        // Null or empty input comes back unchanged, so the caller still gets null for a null
        // value.
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        int color = -1;
        // A null isDrop is mapped to "" because switching on a null String throws a
        // NullPointerException. "" then matches no case.
        switch (isDrop == null ? "" : isDrop) {
            case "-1":
                color = 0xFF46A046;
                break;
            case "1":
                color = 0xFFFF0000;
                break;
        }
        CharSequence charSequence;
        // No case assigns -1, so color stays -1 only when isDrop matched neither case.
        if (color != -1) {
            String str = value;
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            ForegroundColorSpan graySpan = new ForegroundColorSpan(color);
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted later at the start of the builder takes
            // the colour and text appended at the end does not.
            builder.setSpan(graySpan, 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            charSequence = builder;
        } else {
            charSequence = value;
        }
        return charSequence;
    }

    /**
     * Returns the longest of the three trend lists, which is how many merged rows getTableItemList
     * builds. For example, sizes H=3, A=2 and C=5 give max(max(3,2), max(3,5)) = 5. All lists null
     * gives 0.
     */
    public int getRowCount() {
        return Math.max(Math.max(getHTrendList().size(), getATrendList().size()), Math.max(getHTrendList().size(), getCTrendList().size()));
    }


    /**
     * One named trend row holding min and max strings and a list of handicap entries.
     */
    public static class TrendListEntity implements Parcelable {
        private String name;
        private String min;
        private String max;
        private List<PanListEntity> panList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        /**
         * As with the outer getters, a null panList yields a fresh, unstored empty list.
         */
        public List<PanListEntity> getPanList() {
            if (panList == null) return new ArrayList<>();
            return panList;
        }

        public void setPanList(List<PanListEntity> panList) {
            this.panList = panList;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.min);
            dest.writeString(this.max);
            // writeTypedList is paired with createTypedArrayList using PanListEntity.CREATOR in
            // the constructor, so the element type is not written for each item.
            dest.writeTypedList(this.panList);
        }

        public TrendListEntity() {
        }

        protected TrendListEntity(Parcel in) {
            this.name = in.readString();
            this.min = in.readString();
            this.max = in.readString();
            this.panList = in.createTypedArrayList(PanListEntity.CREATOR);
        }

        public static final Parcelable.Creator<TrendListEntity> CREATOR = new Parcelable.Creator<TrendListEntity>() {
            @Override
            public TrendListEntity createFromParcel(Parcel source) {
                return new TrendListEntity(source);
            }

            @Override
            public TrendListEntity[] newArray(int size) {
                return new TrendListEntity[size];
            }
        };


    }

    /**
     * One handicap value with counts of rises and drops. Each count is kept as a string and
     * formatted for display by the *Tx getters.
     */
    public static class PanListEntity implements Parcelable {
        private String pan;
        private String upCount;
        private String downCount;

        public String getPan() {
            return pan;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public String getUpCount() {
            return upCount;
        }

        /**
         * Only the exact string "0" becomes "-". Any other value, including null, is formatted
         * into the bracket text and coloured with the same colour getStatusText uses for "1". For
         * example, "3" gives "[3]家稳升".
         */
        public CharSequence getUpCountTx() {
            if (TextUtils.equals(upCount, "0")) {
                return "-";
            }
            return SpanUtil.colorText(String.format("[%s]家稳升", upCount), new int[]{0xFFFF0000});
        }

        public void setUpCount(String upCount) {
            this.upCount = upCount;
        }

        public String getDownCount() {
            return downCount;
        }

        /**
         * Mirrors getUpCountTx, using the colour getStatusText uses for "-1". For example, "2"
         * gives "[2]家下降" and "0" gives "-".
         */
        public CharSequence getDownCountTx() {
            if (TextUtils.equals(downCount, "0")) {
                return "-";
            }
            return SpanUtil.colorText(String.format("[%s]家下降", downCount), new int[]{0xFF46A046});
        }

        public void setDownCount(String downCount) {
            this.downCount = downCount;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pan);
            dest.writeString(this.upCount);
            dest.writeString(this.downCount);
        }

        public PanListEntity() {
        }

        protected PanListEntity(Parcel in) {
            this.pan = in.readString();
            this.upCount = in.readString();
            this.downCount = in.readString();
        }

        public static final Parcelable.Creator<PanListEntity> CREATOR = new Parcelable.Creator<PanListEntity>() {
            @Override
            public PanListEntity createFromParcel(Parcel source) {
                return new PanListEntity(source);
            }

            @Override
            public PanListEntity[] newArray(int size) {
                return new PanListEntity[size];
            }
        };
    }

    /**
     * Holds one flag that defaults to true in the no-argument constructor.
     */
    public static class StatusInfo implements Parcelable {
        private boolean isHost = true;

        public boolean isHost() {
            return isHost;
        }

        public void setHost(boolean host) {
            isHost = host;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean is written as a byte of 1 or 0. Any non-zero byte reads back as true.
            dest.writeByte(this.isHost ? (byte) 1 : (byte) 0);
        }

        public StatusInfo() {
        }

        protected StatusInfo(Parcel in) {
            this.isHost = in.readByte() != 0;
        }

        public static final Creator<StatusInfo> CREATOR = new Creator<StatusInfo>() {
            @Override
            public StatusInfo createFromParcel(Parcel source) {
                return new StatusInfo(source);
            }

            @Override
            public StatusInfo[] newArray(int size) {
                return new StatusInfo[size];
            }
        };
    }

    /**
     * Builds a new list each call with one TableItem per index up to getRowCount(). A list shorter
     * than the row index leaves that side's pan list null, which the TableItem getters then report
     * as empty. index is not set here, so each item keeps the default 0.
     */
    public List<TableItem> getTableItemList() {
        List<TableItem> itemList = new ArrayList<>();
        for (int i = 0; i < this.getRowCount(); i++) {
            TableItem tableItem = new TableItem();
            {
                // The lists are checked in the order H, A, C, and each one that has row i
                // overwrites name. So the name comes from C if C reaches that row, otherwise from
                // A, otherwise from H. For example, with H of size 2 and C of size 3, rows 0 and 1
                // take C's names and row 2 takes only C's name and pan list.
                if (this.getHTrendList().size() > i) {
                    tableItem.setName(this.getHTrendList().get(i).getName());
                    tableItem.sethPanList(this.getHTrendList().get(i).getPanList());
                }

                if (this.getATrendList().size() > i) {
                    tableItem.setName(this.getATrendList().get(i).getName());
                    tableItem.setaPanList(this.getATrendList().get(i).getPanList());
                }

                if (this.getCTrendList().size() > i) {
                    tableItem.setName(this.getCTrendList().get(i).getName());
                    tableItem.setcPanList(this.getCTrendList().get(i).getPanList());
                }
                itemList.add(tableItem);
            }
        }
        return itemList;
    }

    /**
     * Plain string concatenation, so a null score shows as the text "null". For example, "2" and
     * "1" give "2-1".
     */
    public String getScore() {
        return hscore + "-" + ascore;
    }

    /**
     * One merged table row: a display name and the pan lists taken from the H, A and C trend rows
     * at the same index.
     */
    public static class TableItem implements Parcelable {

        private int index;

        private String name;
        private List<PanListEntity> hPanList;
        private List<PanListEntity> aPanList;
        private List<PanListEntity> cPanList;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Each side's getter returns a fresh, unstored empty list when the field is null.
         */
        public List<PanListEntity> gethPanList() {
            if (hPanList == null) return new ArrayList<>();
            return hPanList;
        }

        public void sethPanList(List<PanListEntity> hPanList) {
            this.hPanList = hPanList;
        }

        public List<PanListEntity> getaPanList() {
            if (aPanList == null) return new ArrayList<>();
            return aPanList;
        }

        public void setaPanList(List<PanListEntity> aPanList) {
            this.aPanList = aPanList;
        }

        public List<PanListEntity> getcPanList() {
            if (cPanList == null) return new ArrayList<>();
            return cPanList;
        }

        public void setcPanList(List<PanListEntity> cPanList) {
            this.cPanList = cPanList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.index);
            dest.writeString(this.name);
            // writeList stores each element's class with it, so readList in the constructor needs
            // a class loader to rebuild PanListEntity items. The write order must match the read
            // order of index, name, then the H, A and C lists.
            dest.writeList(this.hPanList);
            dest.writeList(this.aPanList);
            dest.writeList(this.cPanList);
        }

        public TableItem() {
        }

        protected TableItem(Parcel in) {
            this.index = in.readInt();
            this.name = in.readString();
            // readList fills an existing list rather than returning one, so each field gets a new
            // ArrayList before it is read.
            this.hPanList = new ArrayList<PanListEntity>();
            in.readList(this.hPanList, PanListEntity.class.getClassLoader());
            this.aPanList = new ArrayList<PanListEntity>();
            in.readList(this.aPanList, PanListEntity.class.getClassLoader());
            this.cPanList = new ArrayList<PanListEntity>();
            in.readList(this.cPanList, PanListEntity.class.getClassLoader());
        }

        public static final Parcelable.Creator<TableItem> CREATOR = new Parcelable.Creator<TableItem>() {
            @Override
            public TableItem createFromParcel(Parcel source) {
                return new TableItem(source);
            }

            @Override
            public TableItem[] newArray(int size) {
                return new TableItem[size];
            }
        };
    }

    /**
     * Used by Android to rebuild instances from a Parcel, including when this object is nested
     * through readParcelable or readList.
     */
    public static final Creator<OddsTrendTableData> CREATOR = new Creator<OddsTrendTableData>() {
        @Override
        public OddsTrendTableData createFromParcel(Parcel source) {
            return new OddsTrendTableData(source);
        }

        @Override
        public OddsTrendTableData[] newArray(int size) {
            return new OddsTrendTableData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fmatchrid);
        dest.writeString(this.fleaguename);
        dest.writeString(this.fteamhname);
        dest.writeString(this.fteamaname);
        dest.writeString(this.fstartdateStr);
        dest.writeString(this.fstyle);
        dest.writeString(this.fplaytype);
        dest.writeString(this.hscore);
        dest.writeString(this.ascore);
        dest.writeStringList(this.panTitle);
        // The trend lists are written with writeList, which records each element's class. The
        // constructor therefore reads them with TrendListEntity's class loader.
        dest.writeList(this.hTrendList);
        dest.writeList(this.cTrendList);
        dest.writeList(this.aTrendList);
        dest.writeString(this.firstHp);
        dest.writeString(this.firstCp);
        dest.writeString(this.firstAp);
        dest.writeString(this.hp);
        dest.writeString(this.cp);
        dest.writeString(this.ap);
        dest.writeString(this.hasc);
        dest.writeString(this.casc);
        dest.writeString(this.aasc);
        // writeParcelable writes the nested object's class name before its fields. readParcelable
        // uses that name with the given class loader to find the CREATOR.
        dest.writeParcelable(this.tableItem, flags);
        dest.writeParcelable(this.mStatusInfo, flags);
        dest.writeInt(this.viewType);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Any field added to one method
     * must be added at the same position in the other.
     */
    protected OddsTrendTableData(Parcel in) {
        this.fmatchrid = in.readString();
        this.fleaguename = in.readString();
        this.fteamhname = in.readString();
        this.fteamaname = in.readString();
        this.fstartdateStr = in.readString();
        this.fstyle = in.readString();
        this.fplaytype = in.readString();
        this.hscore = in.readString();
        this.ascore = in.readString();
        this.panTitle = in.createStringArrayList();
        // Each trend list is created as an empty ArrayList before readList, because readList adds
        // into the list it is given.
        this.hTrendList = new ArrayList<TrendListEntity>();
        in.readList(this.hTrendList, TrendListEntity.class.getClassLoader());
        this.cTrendList = new ArrayList<TrendListEntity>();
        in.readList(this.cTrendList, TrendListEntity.class.getClassLoader());
        this.aTrendList = new ArrayList<TrendListEntity>();
        in.readList(this.aTrendList, TrendListEntity.class.getClassLoader());
        this.firstHp = in.readString();
        this.firstCp = in.readString();
        this.firstAp = in.readString();
        this.hp = in.readString();
        this.cp = in.readString();
        this.ap = in.readString();
        this.hasc = in.readString();
        this.casc = in.readString();
        this.aasc = in.readString();
        this.tableItem = in.readParcelable(TableItem.class.getClassLoader());
        this.mStatusInfo = in.readParcelable(StatusInfo.class.getClassLoader());
        // viewType is read last because writeToParcel writes it last, after the two nested
        // Parcelables.
        this.viewType = in.readInt();
    }
}
