/*
 * Holds one match's analysis payload and turns parts of it into styled table rows for display.
 * InfoEntity.getTableInfoList visits five sections in a fixed order (AnTable, DXTable, DSTable,
 * HalfTable, PanTable). Each non-null section's getDisplayTableList reads its HomeAwayEntity
 * fields and builds DisplayTableEntity rows, each with a title, a home cell and an away cell, all
 * as Spannable text. Those rows are wrapped in TableInfoEntity sections. The static helpers at the
 * top (appendSpan, the bracketed colored-title builders and the big-ball and plain-text row
 * builders) are shared by every nested class. HomeAwayEntity getters never return null, so the row
 * builders only check list sizes. The time, goal-difference, up/down, SPF, odds and recommendation
 * entities only carry values through accessors.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:    数据精算，每场比赛详情
 */
public class MatchActuaryAnalyzeInfo extends ABaseModel {

    /**
     * Root payload for the match. It stays null until setData is called, so callers of getData
     * must allow for null.
     */
    private DataEntity Data;

    /**
     * INCLUSIVE_EXCLUSIVE makes each span's end exclusive, so a plain ssb.append right after
     * appendSpan (for example the unit text after a number) is not pulled into the previous
     * piece's color or size.
     */
    private final static int SPAN_FLAG = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

    /**
     * Packed ARGB color ints passed to ForegroundColorSpan and SpanUtil.getColoredText. They are
     * public, so code outside this class can reach the same palette. Within this file the builders
     * pick them only by name.
     */
    public final static int COLOR_RED = 0xFFFB8181;
    public final static int COLOR_DARK_BLUE = 0xFF7DAFBC;
    public final static int COLOR_BLUE = 0xFF5588EC;
    public final static int COLOR_GREEN = 0xFF46A046;

    /**
     * Used with AbsoluteSizeSpan(DATA_TEXT_SIZE, true); the true argument makes the size
     * density-independent. Data values use this size, while the smaller subtitles in the half and
     * same-handicap titles use 12.
     */
    private static final int DATA_TEXT_SIZE = 14;

    /**
     * Appends text, then attaches each non-null span object to exactly the range just appended:
     * start = length after append minus text.length(). Example: the builder holds "相差" (length 2)
     * and "5" is appended, so each span covers 2..3. Earlier text keeps its own spans, so callers
     * can alternate plain appends and styled appends to build mixed runs.
     */
    private static void appendSpan(SpannableStringBuilder ssb, CharSequence text, Object... whats) {
        ssb.append(text);
        // With no span objects, or a null varargs array, the text is still appended, just
        // unstyled.
        if (whats == null || whats.length == 0) {
            return;
        }
        // Callers create fresh span instances on every call. Calling setSpan on an object that is
        // already attached moves it rather than copying it, so sharing one span object across
        // pieces would leave only the last piece styled.
        for (Object o : whats) {
            if (o != null) {
                ssb.setSpan(o, ssb.length() - text.length(), ssb.length(), SPAN_FLAG);
            }
        }
    }

    /**
     * Builds a row from the first element of each side's list. A side whose list is empty keeps an
     * empty-string cell. The title goes through getDarkBlueText, so it appears in square brackets.
     */
    private static DisplayTableEntity getBigBallTable(String title, HomeAwayEntity entity) {
        CharSequence homeText = "";
        CharSequence awayText = "";

        CharSequence titleTx = getDarkBlueText(title);
        if (entity.getHome().size() >= 1) {
            homeText = getBigBallTx(entity.getHome().get(0));
        }
        if (entity.getAway().size() >= 1) {
            awayText = getBigBallTx(entity.getAway().get(0));
        }
        return new DisplayTableEntity(titleTx, homeText, awayText);
    }

    /**
     * A null or empty value returns "" instead of a bare label. Otherwise it returns the fixed
     * label plus the value in red at the data size.
     */
    private static CharSequence getBigBallTx(String data) {
        if (!TextUtils.isEmpty(data)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("大球率 ");
            appendSpan(ssb, data, new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            return ssb;
        }
        return "";
    }

    /**
     * Same shape as getBigBallTable, but the cell is the raw first element with only a size span
     * and no label or color. An empty-string element gives an empty builder, not "".
     */
    private static DisplayTableEntity getNormalTextTable(String title, HomeAwayEntity entity) {
        CharSequence homeText = "";
        CharSequence awayText = "";
        CharSequence titleTx = getDarkBlueText(title);
        if (entity.getHome().size() > 0) {
            homeText = getNormalText(entity.getHome().get(0));
        }
        if (entity.getAway().size() > 0) {
            awayText = getNormalText(entity.getAway().get(0));
        }
        return new DisplayTableEntity(titleTx, homeText, awayText);
    }

    /**
     * Applies only the data text size. The default text color shows through because no
     * ForegroundColorSpan is added.
     */
    private static CharSequence getNormalText(CharSequence text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        appendSpan(ssb, text, new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
        return ssb;
    }

    /**
     * Wraps the text in square brackets and passes it with a one-element color array to
     * SpanUtil.getColoredText. Example: "排名相差" becomes "[排名相差]". Every row title built through
     * this helper gets the brackets.
     */
    private static Spanned getDarkBlueText(String s) {
        return SpanUtil.getColoredText("[" + s + "]", new int[]{COLOR_DARK_BLUE});
    }

    /**
     * Same bracketing as getDarkBlueText but in red. In this file it is used only for the HalfLog
     * cells.
     */
    private static Spanned getRedText(String data) {
        return SpanUtil.getColoredText("[" + data + "]", new int[]{COLOR_RED});
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    private DisplayTableEntity get1(HomeAwayEntity entity) {
        return null;
    }

    /**
     * Purchase and availability state for the analysis, plus the InfoEntity holding the tables.
     * buyInfo and buyAll have getters but no setters here.
     */
    public static class DataEntity {
        private DataActuaryBuyInfo buyInfo;
        private boolean isBuy;
        private boolean hasData;
        private boolean hasTj;
        private String img;
        private String name;
        private String desc;
        /**
         * Holds the table sections. getTableInfoList is called on this object to get what the
         * screen lists.
         */
        private InfoEntity data;
        private TJEntity tj;
        private DataActuaryBuyInfo buyAll;
        private String url;
        /**
         * Starts as an empty string, so getPrice returns non-null unless setPrice(null) is called.
         */
        private String price = "";

        public DataActuaryBuyInfo getBuyInfo() {
            return buyInfo;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public void setIsBuy(boolean isBuy) {
            this.isBuy = isBuy;
        }

        public boolean isHasData() {
            return hasData;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        public boolean isHasTj() {
            return hasTj;
        }

        public void setHasTj(boolean hasTj) {
            this.hasTj = hasTj;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public InfoEntity getData() {
            return data;
        }

        public void setData(InfoEntity data) {
            this.data = data;
        }

        public TJEntity getTj() {
            return tj;
        }

        public void setTj(TJEntity tj) {
            this.tj = tj;
        }

        public DataActuaryBuyInfo getBuyAll() {
            return buyAll;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Groups the per-topic tables. Only AnTable, DXTable, DSTable, HalfTable and PanTable feed
     * getTableInfoList. TimeTable, GTTable, SPFTable, SXTable, s and oddsTable are reached only
     * through their getters. HalfTable and PanTable have no setters in this class.
     */
    public static class InfoEntity {
        private DXTableEntity DXTable;
        private DSTableEntity DSTable;
        private AnTableEntity AnTable;
        private TimeTableEntity TimeTable;
        private GTTableEntity GTTable;
        private String s;
        private HalfTableEntity HalfTable;
        private PanTableEntity PanTable;
        private SPFTableEntity SPFTable;
        private SXTableEntity SXTable;
        private List<OddsTableEntity> oddsTable;

        public DXTableEntity getDXTable() {
            return DXTable;
        }

        public void setDXTable(DXTableEntity DXTable) {
            this.DXTable = DXTable;
        }

        public DSTableEntity getDSTable() {
            return DSTable;
        }

        public void setDSTable(DSTableEntity DSTable) {
            this.DSTable = DSTable;
        }

        public AnTableEntity getAnTable() {
            return AnTable;
        }

        public void setAnTable(AnTableEntity AnTable) {
            this.AnTable = AnTable;
        }

        public TimeTableEntity getTimeTable() {
            return TimeTable;
        }

        public void setTimeTable(TimeTableEntity TimeTable) {
            this.TimeTable = TimeTable;
        }

        public GTTableEntity getGTTable() {
            return GTTable;
        }

        public void setGTTable(GTTableEntity GTTable) {
            this.GTTable = GTTable;
        }

        public String getS() {
            return s;
        }

        public void setS(String s) {
            this.s = s;
        }

        public SPFTableEntity getSPFTable() {
            return SPFTable;
        }

        public void setSPFTable(SPFTableEntity SPFTable) {
            this.SPFTable = SPFTable;
        }

        public SXTableEntity getSXTable() {
            return SXTable;
        }

        public void setSXTable(SXTableEntity SXTable) {
            this.SXTable = SXTable;
        }


        /**
         * A null list yields a new empty list on each call. That list is not stored, so anything
         * added to it is lost and the field stays null.
         */
        public List<OddsTableEntity> getOddsTable() {
            return oddsTable == null ? new ArrayList<OddsTableEntity>() : oddsTable;
        }

        /**
         * Builds one section per non-null table in the fixed order An, DX, DS, Half, Pan, so the
         * result is empty when all five are null. Column 1 is the table's Handicap string for An,
         * DX, Half and Pan, and a fixed label for DS. Columns 2 and 3 are the home and away
         * labels. An and DX set the flag to true. DS, Half and Pan use the five-argument
         * constructor, which leaves it false. Half and Pan get an empty title. Every call rebuilds
         * all rows and spans; nothing is cached.
         */
        public List<TableInfoEntity> getTableInfoList() {
            List<TableInfoEntity> list = new ArrayList<>();
            if (AnTable != null) {
                list.add(new TableInfoEntity(true, "让球战绩", AnTable.getHandicap(), "主队", "客队", AnTable.getDisplayTableList()));
            }
            if (DXTable != null) {
                list.add(new TableInfoEntity(true, "大小球战绩", DXTable.getHandicap(), "主队", "客队", DXTable.getDisplayTableList()));
            }
            if (DSTable != null) {
                list.add(new TableInfoEntity("历史单双", "比分单双", "主队", "客队", DSTable.getDisplayTableList()));
            }
            if (HalfTable != null) {
                list.add(new TableInfoEntity("", HalfTable.getHandicap(), "主队", "客队", HalfTable.getDisplayTableList()));
            }
            if (PanTable != null) {
                list.add(new TableInfoEntity("", PanTable.getHandicap(), "主队", "客队", PanTable.getDisplayTableList()));
            }
            return list;
        }

        /**
         * Same sections and order as the no-argument overload, except the An section's flag is
         * type == 1. Example: type 2 gives An false while DX stays true; type 1 matches the
         * no-argument result.
         */
        public List<TableInfoEntity> getTableInfoList(int type){
            List<TableInfoEntity> list = new ArrayList<>();
            if (AnTable != null) {
                list.add(new TableInfoEntity(type==1, "让球战绩", AnTable.getHandicap(), "主队", "客队", AnTable.getDisplayTableList()));
            }
            if (DXTable != null) {
                list.add(new TableInfoEntity(true, "大小球战绩", DXTable.getHandicap(), "主队", "客队", DXTable.getDisplayTableList()));
            }
            if (DSTable != null) {
                list.add(new TableInfoEntity("历史单双", "比分单双", "主队", "客队", DSTable.getDisplayTableList()));
            }
            if (HalfTable != null) {
                list.add(new TableInfoEntity("", HalfTable.getHandicap(), "主队", "客队", HalfTable.getDisplayTableList()));
            }
            if (PanTable != null) {
                list.add(new TableInfoEntity("", PanTable.getHandicap(), "主队", "客队", PanTable.getDisplayTableList()));
            }
            return list;
        }
    }

    /**
     * One row of odds values, all held as Strings with plain accessors. Nothing in this class
     * parses or formats them.
     */
    public static class OddsTableEntity {
        private String isLive;
        private String aasc;
        private String hp;
        private String hasc;
        private String casc;
        private String cp;
        private String ap;
        private String name;

        public String getIsLive() {
            return isLive;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

        public String getAasc() {
            return aasc;
        }

        public void setAasc(String aasc) {
            this.aasc = aasc;
        }

        public String getHp() {
            return hp;
        }

        public void setHp(String hp) {
            this.hp = hp;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Big/small-ball table with getters only and no setters. getDisplayTableList turns its fields
     * into rows.
     */
    public static class DXTableEntity {
        /**
         * Shown as the first column header of this section by InfoEntity.getTableInfoList.
         */
        private String Handicap;
        private HomeAwayEntity Last20Big;
        private HomeAwayEntity Last10Big;
        private HomeAwayEntity HisGoal2P;
        private HomeAwayEntity HisGoal1;
        /**
         * A single String rather than a HomeAwayEntity, so its row fills only the home cell.
         */
        private String RankDiff;
        private HomeAwayEntity VSBig;
        private HomeAwayEntity NextDay;
        private HomeAwayEntity Last10Goal;

        public String getHandicap() {
            return Handicap;
        }

        public HomeAwayEntity getLast20Big() {
            return Last20Big;
        }

        public HomeAwayEntity getLast10Big() {
            return Last10Big;
        }

        public HomeAwayEntity getHisGoal2P() {
            return HisGoal2P;
        }

        public HomeAwayEntity getHisGoal1() {
            return HisGoal1;
        }

        public String getRankDiff() {
            return RankDiff;
        }

        public HomeAwayEntity getVSBig() {
            return VSBig;
        }

        public HomeAwayEntity getNextDay() {
            return NextDay;
        }

        public HomeAwayEntity getLast10Goal() {
            return Last10Goal;
        }

        /**
         * Row order is fixed: RankDiff, Last10Goal, VSBig, Last10Big, Last20Big, NextDay,
         * HisGoal1, HisGoal2P. Each row is added only when its field is non-null. A non-null
         * entity whose lists are empty still adds a row, with blank cells.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> list = new ArrayList<>();
            if (RankDiff != null) {
                list.add(getRankDiffTable());
            }
            if(Last10Goal!=null){
                list.add(getLast10GoalTable());
            }
            if(VSBig!=null){
                list.add(getVsBigTable());
            }
            if (Last10Big != null) {
                list.add(getBigBallTable("近10场赢盘",Last10Big));
            }
            if (Last20Big != null) {
                list.add(getBigBallTable("近20场赢盘", Last20Big));
            }
            if(NextDay!=null){
                list.add(getNextDayTable());
            }
            if(HisGoal1!=null){
                list.add(getNormalTextTable("历史进1球",HisGoal1));
            }
            if(HisGoal2P!=null){
                list.add(getNormalTextTable("历史进2+球",HisGoal2P));
            }
            return list;
        }

        /**
         * Puts the single RankDiff value between fixed text in the home cell and leaves the away
         * cell empty. Example: "5" becomes "相差5名" with "5" red at the data size. An empty RankDiff
         * still produces the row with only the fixed text.
         */
        private DisplayTableEntity getRankDiffTable() {
            CharSequence titleTx = getDarkBlueText("排名相差");
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("相差");
            appendSpan(ssb, RankDiff, new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            ssb.append("名");
            return new DisplayTableEntity(titleTx, ssb, "");
        }


        private DisplayTableEntity getLast10GoalTable() {
            CharSequence titleTx = getDarkBlueText("近10场进球");
            // Both sides go straight to getLast10GoalTableTx, which does the size check itself.
            CharSequence homeText = getLast10GoalTableTx(Last10Goal.getHome());
            CharSequence awayText = getLast10GoalTableTx(Last10Goal.getAway());

            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * Needs at least two elements: index 0 is shown plain and index 1 in red, each followed by
         * fixed text. Example: ["12", "1.2"] gives "12球, 场均1.2球". Shorter lists give an empty
         * cell; elements past index 1 are ignored.
         */
        private CharSequence getLast10GoalTableTx(List<String> data) {
            if (data.size() >= 2) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                appendSpan(ssb, data.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("球, 场均");
                appendSpan(ssb, data.get(1), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new ForegroundColorSpan(COLOR_RED));
                ssb.append("球");
                return ssb;
            }
            return "";
        }

        /**
         * Only the home side's first element is read, and the away cell always stays empty.
         */
        private DisplayTableEntity getVsBigTable() {
            CharSequence homeText = "";
            CharSequence awayText = "";
            CharSequence titleTx = getDarkBlueText("历史交锋");
            if(VSBig.getHome().size()>0){
                String data = VSBig.getHome().get(0);
                // green only for a percentage not above 50
                int color = COLOR_RED;
                // Empty values and values without "%" keep the red default. Example: "62.5%"
                // parses to 62.5 and stays red; "50%" parses to 50, which is not above 50, so it
                // turns green; "50" without "%" stays red.
                if(!TextUtils.isEmpty(data)){
                    if(data.contains("%")){
                        if(!(NumberUtils.parseDouble(data.replace("%",""))>50)){
                            color = COLOR_GREEN;
                        }
                    }
                }

                // The label is appended even when data is empty, so the cell then shows just the
                // label.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("大球 ");
                appendSpan(ssb, data, new ForegroundColorSpan(color), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                homeText = ssb;
            }
            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * Each side's first element is followed by the day unit. Example: "3" gives "3天", with
         * only the number at the data size. A side with an empty list keeps an empty cell.
         */
        private DisplayTableEntity getNextDayTable() {
            CharSequence titleTx = getDarkBlueText("下场赛事间隔");
            CharSequence homeText = "";
            CharSequence awayText = "";
            if(NextDay.getHome().size()>0){
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                appendSpan(ssb, NextDay.getHome().get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("天");
                homeText = ssb;
            }
            if(NextDay.getAway().size()>0){
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                appendSpan(ssb, NextDay.getAway().get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("天");
                awayText = ssb;
            }
            return new DisplayTableEntity(titleTx, homeText, awayText);
        }
    }

    /**
     * Odd/even table whose rows come from getDisplayTableList. Each field has a getter and a
     * setter.
     */
    public static class DSTableEntity {
        private HomeAwayEntity HisGoal3P;
        private HomeAwayEntity HisGoal2;
        private HomeAwayEntity HisGoal1;
        private HomeAwayEntity VSlogDX;
        private HomeAwayEntity Last10DX;
        private HomeAwayEntity Last20DX;
        private HomeAwayEntity DXInfo;

        public HomeAwayEntity getHisGoal3P() {
            return HisGoal3P;
        }

        public void setHisGoal3P(HomeAwayEntity HisGoal3P) {
            this.HisGoal3P = HisGoal3P;
        }

        public HomeAwayEntity getHisGoal2() {
            return HisGoal2;
        }

        public void setHisGoal2(HomeAwayEntity HisGoal2) {
            this.HisGoal2 = HisGoal2;
        }

        public HomeAwayEntity getHisGoal1() {
            return HisGoal1;
        }

        public void setHisGoal1(HomeAwayEntity HisGoal1) {
            this.HisGoal1 = HisGoal1;
        }

        public HomeAwayEntity getVSlogDX() {
            return VSlogDX;
        }

        public void setVSlogDX(HomeAwayEntity VSlogDX) {
            this.VSlogDX = VSlogDX;
        }

        public HomeAwayEntity getLast10DX() {
            return Last10DX;
        }

        public void setLast10DX(HomeAwayEntity Last10DX) {
            this.Last10DX = Last10DX;
        }

        public HomeAwayEntity getLast20DX() {
            return Last20DX;
        }

        public void setLast20DX(HomeAwayEntity Last20DX) {
            this.Last20DX = Last20DX;
        }

        public HomeAwayEntity getDXInfo() {
            return DXInfo;
        }

        public void setDXInfo(HomeAwayEntity DXInfo) {
            this.DXInfo = DXInfo;
        }

        /**
         * Row order is fixed: DXInfo, VSlogDX, Last10DX, Last20DX, HisGoal1, HisGoal2, HisGoal3P.
         * Each row is added only when its field is non-null.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> data = new ArrayList<>();
            if (DXInfo != null) {
                data.add(getDXInfoTable());
            }
            if(VSlogDX!=null){
                data.add(getVSlogDXTable());
            }
            if(Last10DX!=null){
                data.add(getLast10DXTable());
            }
            if(Last20DX!=null){
                data.add(getLast20DXTable());
            }
            if(HisGoal1!=null){
                data.add(getNormalTextTable("历史进1球",HisGoal1));
            }
            if(HisGoal2!=null){
                data.add(getNormalTextTable("历史进2球",HisGoal2));
            }
            if(HisGoal3P!=null){
                data.add(getNormalTextTable("历史进3+球",HisGoal3P));
            }
            return data;
        }

        /**
         * Uses the same percentage color rule as DXTableEntity.getVsBigTable with a different
         * label. Only the home cell is filled; the away cell stays empty.
         */
        private DisplayTableEntity getVSlogDXTable() {
            CharSequence titleTx = getDarkBlueText("历史交锋");
            CharSequence homeText = "";
            CharSequence awayText = "";
            if(VSlogDX.getHome().size()>0){
                String data = VSlogDX.getHome().get(0);
                // green only for a percentage not above 50
                int color = COLOR_RED;
                if(!TextUtils.isEmpty(data)){
                    if(data.contains("%")){
                        if(!(NumberUtils.parseDouble(data.replace("%",""))>50)){
                            color = COLOR_GREEN;
                        }
                    }
                }

                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("单数 ");
                appendSpan(ssb, data, new ForegroundColorSpan(color), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                homeText = ssb;
            }
            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * Reads the first element of each side. Sides with empty lists keep empty cells.
         */
        private DisplayTableEntity getLast10DXTable() {
            CharSequence titleTx = getDarkBlueText("近10场赢盘");
            CharSequence homeText = "";
            CharSequence awayText = "";
            if(Last10DX.getHome().size()>0){
                homeText = getLast10DXTx(Last10DX.getHome().get(0));
            }
            if(Last10DX.getAway().size()>0){
                awayText = getLast10DXTx(Last10DX.getAway().get(0));
            }
            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * Formats through getLast10DXTx, so the 20-match row differs from the 10-match row only in
         * its title and source field.
         */
        private DisplayTableEntity getLast20DXTable() {
            CharSequence titleTx = getDarkBlueText("近20场赢盘");
            CharSequence homeText = "";
            CharSequence awayText = "";
            if(Last20DX.getHome().size()>0){
                homeText = getLast10DXTx(Last20DX.getHome().get(0));
            }
            if(Last20DX.getAway().size()>0){
                awayText = getLast10DXTx(Last20DX.getAway().get(0));
            }
            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * Has no empty check, unlike getBigBallTx. An empty value still shows the fixed label
         * followed by nothing.
         */
        private CharSequence getLast10DXTx(String data) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("单数概率 ");
            appendSpan(ssb, data, new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            return ssb;
        }

        /**
         * No size check here; getDXInfoTx returns "" for a side with fewer than four elements.
         */
        private DisplayTableEntity getDXInfoTable() {
            CharSequence titleTx = getDarkBlueText("单双统计");
            CharSequence homeText = getDXInfoTx(DXInfo.getHome());
            CharSequence awayText = getDXInfoTx(DXInfo.getAway());

            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * Needs four elements, split over two lines: indexes 0 and 2 are plain, and 1 and 3 are
         * red. Example: ["6", "60%", "4", "40%"] gives "单6, 60%" on the first line and "双4, 40%"
         * on the second. Extra elements are ignored.
         */
        private CharSequence getDXInfoTx(List<String> data) {
            if (data.size() >= 4) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("单");
                appendSpan(ssb, data.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append(", ");
                appendSpan(ssb, data.get(1), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new ForegroundColorSpan(COLOR_RED));
                ssb.append("\n双");
                appendSpan(ssb, data.get(2), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append(", ");
                appendSpan(ssb, data.get(3), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new ForegroundColorSpan(COLOR_RED));
                return ssb;
            }
            return "";
        }
    }

    /**
     * Handicap (asian-line) table with full accessors. getDisplayTableList builds its rows.
     */
    public static class AnTableEntity {
        private HomeAwayEntity Last10Log;
        private HomeAwayEntity Last20Log;
        private HomeAwayEntity NextDay;
        private HomeAwayEntity VSLogAn;
        private HomeAwayEntity VSLog;
        private HomeAwayEntity Last6Log;
        private HomeAwayEntity SXPan;
        private HomeAwayEntity JFRank;
        /**
         * Used as this section's first column header by InfoEntity.getTableInfoList.
         */
        private String Handicap;

        public HomeAwayEntity getLast10Log() {
            return Last10Log;
        }

        public void setLast10Log(HomeAwayEntity Last10Log) {
            this.Last10Log = Last10Log;
        }

        public HomeAwayEntity getLast20Log() {
            return Last20Log;
        }

        public void setLast20Log(HomeAwayEntity Last20Log) {
            this.Last20Log = Last20Log;
        }

        public HomeAwayEntity getNextDay() {
            return NextDay;
        }

        public void setNextDay(HomeAwayEntity NextDay) {
            this.NextDay = NextDay;
        }

        public HomeAwayEntity getVSLogAn() {
            return VSLogAn;
        }

        public void setVSLogAn(HomeAwayEntity VSLogAn) {
            this.VSLogAn = VSLogAn;
        }

        public HomeAwayEntity getVSLog() {
            return VSLog;
        }

        public void setVSLog(HomeAwayEntity VSLog) {
            this.VSLog = VSLog;
        }

        public HomeAwayEntity getLast6Log() {
            return Last6Log;
        }

        public void setLast6Log(HomeAwayEntity Last6Log) {
            this.Last6Log = Last6Log;
        }

        public HomeAwayEntity getSXPan() {
            return SXPan;
        }

        public void setSXPan(HomeAwayEntity SXPan) {
            this.SXPan = SXPan;
        }

        public HomeAwayEntity getJFRank() {
            return JFRank;
        }

        public void setJFRank(HomeAwayEntity JFRank) {
            this.JFRank = JFRank;
        }

        public String getHandicap() {
            return Handicap;
        }

        public void setHandicap(String Handicap) {
            this.Handicap = Handicap;
        }

        /**
         * Row order is fixed: SXPan, VSLog, VSLogAn, JFRank, Last6Log, Last10Log, Last20Log,
         * NextDay. Each row is added only when its field is non-null.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> list = new ArrayList<>();
            if (SXPan != null) {
                list.add(getSXPanTable());
            }

            if(VSLog!=null){
                list.add(getVSLogTable());
            }

            if(VSLogAn!=null){
                list.add(getVSLogAnTable());
            }

            if(JFRank!=null){
                // The four rows below each have their own title and joining text passed as format.
                list.add(getMostTable("主客场排名", JFRank,"名,\t胜"));
            }

            if(Last6Log!=null){
                list.add(getMostTable("近6场战绩", Last6Log,"胜,\t胜"));
            }

            if(Last10Log!=null){
                list.add(getMostTable("近10场赢盘", Last10Log,"赢,\t赢"));
            }

            if(Last20Log!=null){
                list.add(getMostTable("近20场赢盘", Last20Log,"赢,\t赢"));
            }

            if(NextDay!=null){
                list.add(getNextDayTable());
            }
            return list;
        }

        //下场赛事间隔
        private DisplayTableEntity getNextDayTable() {
            // Builds the same cells as DXTableEntity.getNextDayTable: the number at the data size
            // followed by the day unit, per side.
            CharSequence titleTx = getDarkBlueText("下场赛事间隔");

            CharSequence homeText = "";
            CharSequence awayText = "";
            if(NextDay.getHome().size()>0){
                String data = NextDay.getHome().get(0)+"天";
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                appendSpan(ssb, NextDay.getHome().get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("天");
                homeText = ssb;
            }
            if(NextDay.getAway().size()>0){
                String data = NextDay.getAway().get(0)+"天";
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                appendSpan(ssb, NextDay.getAway().get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("天");
                awayText = ssb;
            }
            return new DisplayTableEntity(titleTx, homeText, awayText);
        }
        /**
         * Each side's first element goes through getSXPanText. Sides with empty lists keep empty
         * cells.
         */
        private DisplayTableEntity getSXPanTable() {
            CharSequence titleTx = getDarkBlueText("上下平盘");

            CharSequence homeText = "";
            CharSequence awayText = "";
            if (SXPan.getHome().size() > 0) {
                homeText = getSXPanText(SXPan.getHome().get(0));
            }
            if (SXPan.getAway().size() > 0) {
                awayText = getSXPanText(SXPan.getAway().get(0));
            }
            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * The color is chosen by substring, checked in order: text containing "输多" is green,
         * otherwise text containing "走多" is blue, otherwise red. Text containing both substrings
         * is green because that check comes first. Null or empty input gives "" with no brackets.
         */
        private CharSequence getSXPanText(String data) {
            if(TextUtils.isEmpty(data)){
                return "";
            }
            return SpanUtil.getColoredText("["+data+"]", new int[]{data.contains("输多") ? COLOR_GREEN : (data.contains("走多") ? COLOR_BLUE : COLOR_RED)});
        }

        /**
         * A side needs at least four elements to be filled. getVSLogTableText repeats the same
         * check, so calling it directly is also guarded.
         */
        private DisplayTableEntity getVSLogTable() {
            CharSequence titleTx = getDarkBlueText("历史交锋战绩");

            CharSequence homeText = "";
            CharSequence awayText = "";
            if (VSLog.getHome().size() >= 4) {
                homeText = getVSLogTableText(VSLog.getHome());
            }
            if (VSLog.getAway().size() >= 4) {
                awayText = getVSLogTableText(VSLog.getAway());
            }

            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * Builds one wins/draws/losses line and a rate line. Index 0 is red, 1 blue, 2 green, and
         * 3 red after the newline. Example: ["3", "2", "1", "50%"] gives "3胜2平1负" then "胜率 50%".
         * Elements past index 3 are ignored.
         */
        private CharSequence getVSLogTableText(List<String> data) {
            if (data.size() >= 4) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                appendSpan(ssb, data.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("胜");
                appendSpan(ssb, data.get(1), new ForegroundColorSpan(COLOR_BLUE), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("平");
                appendSpan(ssb, data.get(2), new ForegroundColorSpan(COLOR_GREEN), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("负\n胜率 ");
                appendSpan(ssb, data.get(3), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                return ssb;
            }
            return "";
        }

        /**
         * No size check here. An empty side list gives an empty builder from getWinText.
         */
        private DisplayTableEntity getVSLogAnTable() {
            CharSequence titleTx = getDarkBlueText("历史交锋赢盘");
            CharSequence homeText = getWinText(VSLogAn.getHome());
            CharSequence awayText = getWinText(VSLogAn.getAway());
            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * Appends every element in order and colors it by exact match: "赢" red, "输" green, "走" or
         * "新" blue, anything else default. The span range is the element index i to i+1, which
         * equals that element's character position only when every element is one character long.
         * Example: ["赢", "输", "走"] gives "赢输走" colored red, green, blue.
         */
        private CharSequence getWinText(List<String> data) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            for(int i=0;i<data.size();i++){
                String s = data.get(i);
                ssb.append(s);
                switch (s){
                    case "赢":
                        ssb.setSpan(new ForegroundColorSpan(COLOR_RED), i,i+1,SPAN_FLAG);
                        break;
                    case "输":
                        ssb.setSpan(new ForegroundColorSpan(COLOR_GREEN), i,i+1,SPAN_FLAG);
                        break;
                    case "走":
                    case "新":
                        ssb.setSpan(new ForegroundColorSpan(COLOR_BLUE), i,i+1,SPAN_FLAG);
                        break;
                }
            }
            return ssb;
        }

        /**
         * A side needs at least two elements; otherwise its cell stays empty. The format text is
         * passed through unchanged to the list overload.
         */
        private DisplayTableEntity getMostTable(String title, HomeAwayEntity entity,String format) {
            CharSequence homeText = "";
            CharSequence awayText = "";

            CharSequence titleTx = getDarkBlueText(title);
            if (entity.getHome().size() >= 2) {
                homeText = getMostTable(entity.getHome(),format);
            }
            if (entity.getAway().size() >= 2) {
                awayText = getMostTable(entity.getAway(),format);
            }

            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * Index 0 is plain, then the caller's format text, then index 1 in red. Example: JFRank
         * home ["3", "60%"] with "名,\t胜" gives "3名,", a tab, then "胜60%" with "60%" red. The
         * caller must ensure at least two elements, because get(1) is read unconditionally.
         */
        private CharSequence getMostTable(List<String> data,String format) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            appendSpan(ssb, data.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            ssb.append(format);
            appendSpan(ssb, data.get(1), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new ForegroundColorSpan(COLOR_RED));
            return ssb;
        }
    }

    /**
     * Time-window goal statistics held as HomeAwayEntity fields with plain accessors. No display
     * rows are built from it in this class.
     */
    public static class TimeTableEntity {
        private HomeAwayEntity HalfLostToWin;
        private HomeAwayEntity Goal25To45;
        private HomeAwayEntity Goal70To90;
        private HomeAwayEntity Goal46To70;
        private HomeAwayEntity Goal1To25;
        private HomeAwayEntity HalfLost;

        public HomeAwayEntity getHalfLostToWin() {
            return HalfLostToWin;
        }

        public void setHalfLostToWin(HomeAwayEntity HalfLostToWin) {
            this.HalfLostToWin = HalfLostToWin;
        }

        public HomeAwayEntity getGoal25To45() {
            return Goal25To45;
        }

        public void setGoal25To45(HomeAwayEntity Goal25To45) {
            this.Goal25To45 = Goal25To45;
        }

        public HomeAwayEntity getGoal70To90() {
            return Goal70To90;
        }

        public void setGoal70To90(HomeAwayEntity Goal70To90) {
            this.Goal70To90 = Goal70To90;
        }

        public HomeAwayEntity getGoal46To70() {
            return Goal46To70;
        }

        public void setGoal46To70(HomeAwayEntity Goal46To70) {
            this.Goal46To70 = Goal46To70;
        }

        public HomeAwayEntity getGoal1To25() {
            return Goal1To25;
        }

        public void setGoal1To25(HomeAwayEntity Goal1To25) {
            this.Goal1To25 = Goal1To25;
        }

        public HomeAwayEntity getHalfLost() {
            return HalfLost;
        }

        public void setHalfLost(HomeAwayEntity HalfLost) {
            this.HalfLost = HalfLost;
        }
    }

    /**
     * Goal-difference and clean-sheet statistics with plain accessors only. It is not part of
     * getTableInfoList.
     */
    public static class GTTableEntity {
        private HomeAwayEntity Difference_2P;
        private HomeAwayEntity Difference2P;
        private HomeAwayEntity Difference1;
        private HomeAwayEntity Difference0;
        private HomeAwayEntity Against0;
        private HomeAwayEntity Last20Against0;
        private HomeAwayEntity Last10Against0;
        private HomeAwayEntity Difference_1;

        public HomeAwayEntity getDifference_2P() {
            return Difference_2P;
        }

        public void setDifference_2P(HomeAwayEntity Difference_2P) {
            this.Difference_2P = Difference_2P;
        }

        public HomeAwayEntity getDifference2P() {
            return Difference2P;
        }

        public void setDifference2P(HomeAwayEntity Difference2P) {
            this.Difference2P = Difference2P;
        }

        public HomeAwayEntity getDifference1() {
            return Difference1;
        }

        public void setDifference1(HomeAwayEntity Difference1) {
            this.Difference1 = Difference1;
        }

        public HomeAwayEntity getDifference0() {
            return Difference0;
        }

        public void setDifference0(HomeAwayEntity Difference0) {
            this.Difference0 = Difference0;
        }

        public HomeAwayEntity getAgainst0() {
            return Against0;
        }

        public void setAgainst0(HomeAwayEntity Against0) {
            this.Against0 = Against0;
        }

        public HomeAwayEntity getLast20Against0() {
            return Last20Against0;
        }

        public void setLast20Against0(HomeAwayEntity Last20Against0) {
            this.Last20Against0 = Last20Against0;
        }

        public HomeAwayEntity getLast10Against0() {
            return Last10Against0;
        }

        public void setLast10Against0(HomeAwayEntity Last10Against0) {
            this.Last10Against0 = Last10Against0;
        }

        public HomeAwayEntity getDifference_1() {
            return Difference_1;
        }

        public void setDifference_1(HomeAwayEntity Difference_1) {
            this.Difference_1 = Difference_1;
        }
    }

    /**
     * Half-time table. VSDS and VSGoal are plain lists rather than HomeAwayEntity, so their
     * getters can return null and their rows fill only the home cell.
     */
    public static class HalfTableEntity {
        private List<String> VSDS;
        private HomeAwayEntity SXPan;
        private List<String> VSGoal;
        private HomeAwayEntity Last10Goal;
        private HomeAwayEntity HalfLog;
        private HomeAwayEntity Last20Goal;
        /**
         * Used as this section's first column header by InfoEntity.getTableInfoList.
         */
        private String Handicap;
        private HomeAwayEntity Last5Goal;

        public List<String> getVSDS() {
            return VSDS;
        }

        public void setVSDS(List<String> VSDS) {
            this.VSDS = VSDS;
        }

        public HomeAwayEntity getSXPan() {
            return SXPan;
        }

        public List<String> getVSGoal() {
            return VSGoal;
        }

        public void setVSGoal(List<String> VSGoal) {
            this.VSGoal = VSGoal;
        }

        public HomeAwayEntity getLast10Goal() {
            return Last10Goal;
        }

        public HomeAwayEntity getHalfLog() {
            return HalfLog;
        }

        public HomeAwayEntity getLast20Goal() {
            return Last20Goal;
        }

        public String getHandicap() {
            return Handicap;
        }

        public void setHandicap(String Handicap) {
            this.Handicap = Handicap;
        }

        public HomeAwayEntity getLast5Goal() {
            return Last5Goal;
        }

        /**
         * Row order is fixed: SXPan, VSGoal, VSDS, Last5Goal, Last10Goal, Last20Goal, HalfLog.
         * Each row is added only when its field is non-null.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> list = new ArrayList<>();
            if (SXPan != null) {
                list.add(getSXPanTable());
            }
            if (VSGoal != null) {
                list.add(getVSGoalTable());
            }
            if (VSDS != null) {
                list.add(getVSDSTable());
            }
            if (Last5Goal != null) {
                list.add(getLastTable("近5场进球",Last5Goal));
            }
            if (Last10Goal != null) {
                list.add(getLastTable("近10场进球", Last10Goal));
            }
            if (Last20Goal != null) {
                list.add(getLastTable("近20场进球", Last20Goal));
            }
            if (HalfLog != null) {
                list.add(getHalfLogTable());
            }
            return list;
        }

        /**
         * Each side's first element is shown through getRedText. An empty-string element still
         * appears as "[]", because getRedText does not check for empty input.
         */
        private DisplayTableEntity getHalfLogTable() {
            CharSequence titleTx = getDarkBlueText("上下半场进球比较");

            CharSequence homeText = "";
            CharSequence awayText = "";
            if(HalfLog.getHome().size()>0){
                homeText = getRedText(HalfLog.getHome().get(0));
            }
            if(HalfLog.getAway().size()>0){
                awayText = getRedText(HalfLog.getAway().get(0));
            }
            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * The title is built directly rather than through getDarkBlueText, so it has no brackets.
         * It has two lines: the caller's title in dark blue, then the half-time note in dark blue
         * at 12 dip, smaller than the data size. Each side needs at least three elements.
         */
        private DisplayTableEntity getLastTable(String title, HomeAwayEntity entity) {
            CharSequence homeText = "";
            CharSequence awayText = "";

            SpannableStringBuilder title1 = new SpannableStringBuilder();
            appendSpan(title1,title,new ForegroundColorSpan(COLOR_DARK_BLUE));
            title1.append("\n");
            appendSpan(title1,"(上半场)",new ForegroundColorSpan(COLOR_DARK_BLUE),new AbsoluteSizeSpan(12,true));

            if (entity.getHome().size() >= 3) {
                homeText = getLastTx(entity.getHome());
            }

            if (entity.getAway().size() >= 3) {
                awayText = getLastTx(entity.getAway());
            }
            return new DisplayTableEntity(title1, homeText, awayText);
        }

        /**
         * Three lines, one per goal bucket, each value in red. Example: ["2", "5", "3"] gives "0进球
         * 2", "进1球 5" and "进2+球 3". Fewer than three elements gives "", whereas PanTableEntity's
         * version gives "-".
         */
        private CharSequence getLastTx(List<String> data) {
            if (data.size() >= 3) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("0进球 ");
                appendSpan(ssb, data.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("\n");
                ssb.append("进1球 ");
                appendSpan(ssb, data.get(1), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("\n");
                ssb.append("进2+球 ");
                appendSpan(ssb, data.get(2), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                return ssb;
            }
            return "";
        }

        /**
         * Needs at least two elements, with both rates in red in one line of the home cell. The
         * away cell always stays empty. A list with fewer than two elements gives a row with blank
         * cells.
         */
        private DisplayTableEntity getVSDSTable() {
            CharSequence titleTx = getDarkBlueText("交锋单双");

            CharSequence homeText = "";
            CharSequence awayText = "";
            if (VSDS.size() >= 2) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("单场比分单数率");
                appendSpan(ssb, VSDS.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("，双数率");
                appendSpan(ssb, VSDS.get(1), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                homeText = ssb;
            }
            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * Same layout as getVSDSTable: two red values in the home cell and an empty away cell,
         * filled only when the list has at least two elements.
         */
        private DisplayTableEntity getVSGoalTable() {
            CharSequence titleTx = getDarkBlueText("交锋进球");
            CharSequence homeText = "";
            CharSequence awayText = "";
            if (VSGoal.size() >= 2) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("无进球");
                appendSpan(ssb, VSGoal.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("，有进球");
                appendSpan(ssb, VSGoal.get(1), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                homeText = ssb;
            }
            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * The cells match AnTableEntity.getSXPanTable, but this row uses a different title text.
         */
        private DisplayTableEntity getSXPanTable() {
            CharSequence titleTx = getDarkBlueText("交锋赢面");

            CharSequence homeText = "";
            CharSequence awayText = "";
            if (SXPan.getHome().size() > 0) {
                homeText = getSXPanText(SXPan.getHome().get(0));
            }
            if (SXPan.getAway().size() > 0) {
                awayText = getSXPanText(SXPan.getAway().get(0));
            }

            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * Applies the same substring color rule as AnTableEntity.getSXPanText: "输多" green first,
         * then "走多" blue, else red. Empty input gives "".
         */
        private CharSequence getSXPanText(String data) {
            if (TextUtils.isEmpty(data)) {
                return "";
            }
            return SpanUtil.getColoredText("[" + data + "]", new int[]{data.contains("输多") ? COLOR_GREEN : (data.contains("走多") ? COLOR_BLUE : COLOR_RED)});
        }
    }

    /**
     * Same-handicap table with getters only. getDisplayTableList builds its rows.
     */
    public static class PanTableEntity {
        private HomeAwayEntity PanGoal;
        private HomeAwayEntity PanHalfGoal;
        private HomeAwayEntity Pan;
        private String Handicap;

        public HomeAwayEntity getPanGoal() {
            return PanGoal;
        }

        public HomeAwayEntity getPanHalfGoal() {
            return PanHalfGoal;
        }

        public HomeAwayEntity getPan() {
            return Pan;
        }

        public String getHandicap() {
            return Handicap;
        }

        /**
         * Row order is fixed: Pan, then the full-match PanGoal, then the half-match PanHalfGoal.
         * Each row is added only when its field is non-null.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> list = new ArrayList<>();
            if (Pan != null) {
                list.add(getPanTable());
            }
            if (PanGoal != null) {
                list.add(getSameTable("(全场)", PanGoal));
            }
            if (PanHalfGoal != null) {
                list.add(getSameTable("(半场)", PanHalfGoal));
            }
            return list;
        }

        /**
         * The two-line title mirrors HalfTableEntity.getLastTable, with the caller's suffix at 12
         * dip on the second line. There is no size check here; getLastTx returns "-" for short
         * lists.
         */
        private DisplayTableEntity getSameTable(String suffix, HomeAwayEntity entity) {
            SpannableStringBuilder down = new SpannableStringBuilder();
            appendSpan(down, "同盘口进球", new ForegroundColorSpan(COLOR_DARK_BLUE));
            down.append("\n");
            appendSpan(down, suffix, new ForegroundColorSpan(COLOR_DARK_BLUE), new AbsoluteSizeSpan(12, true));

            CharSequence homeText = getLastTx(entity.getHome());
            CharSequence awayText = getLastTx(entity.getAway());

            return new DisplayTableEntity(down, homeText, awayText);
        }

        /**
         * Builds the same three bucket lines as HalfTableEntity.getLastTx. A list with fewer than
         * three elements returns "-" rather than "", so short data shows a dash.
         */
        private CharSequence getLastTx(List<String> data) {
            if (data.size() >= 3) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append("0进球 ");
                appendSpan(ssb, data.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("\n");
                ssb.append("进1球 ");
                appendSpan(ssb, data.get(1), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                ssb.append("\n");
                ssb.append("进2+球 ");
                appendSpan(ssb, data.get(2), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                return ssb;
            }
            return "-";
        }

        /**
         * An empty side list leaves an empty cell. A list whose first element is empty gives "-"
         * through getPanText. Example: home [] gives "", while home [""] gives "-".
         */
        private DisplayTableEntity getPanTable() {
            CharSequence titleTx = getDarkBlueText("交锋赢面");

            CharSequence homeText = "";
            CharSequence awayText = "";
            if (Pan.getHome().size() > 0) {
                homeText = getPanText(Pan.getHome().get(0));
            }
            if (Pan.getAway().size() > 0) {
                awayText = getPanText(Pan.getAway().get(0));
            }

            return new DisplayTableEntity(titleTx, homeText, awayText);
        }

        /**
         * Uses the same substring color rule as the SXPan builders, but shows "-" instead of ""
         * for null or empty input.
         */
        private CharSequence getPanText(String data) {
            if (TextUtils.isEmpty(data)) {
                return "-";
            }
            return SpanUtil.getColoredText("[" + data + "]", new int[]{data.contains("输多") ? COLOR_GREEN : (data.contains("走多") ? COLOR_BLUE : COLOR_RED)});
        }

    }

    /**
     * One display row: a title cell, a home cell and an away cell, all CharSequence so the span
     * styling survives. The builders in this file start each cell as an empty string before
     * filling it. The setters let callers replace cells after construction.
     */
    public static class DisplayTableEntity {
        private CharSequence name;
        private CharSequence homeText;
        private CharSequence awayText;

        public DisplayTableEntity(CharSequence name, CharSequence homeText, CharSequence awayText) {
            this.name = name;
            this.homeText = homeText;
            this.awayText = awayText;
        }

        public CharSequence getName() {
            return name;
        }

        public CharSequence getHomeText() {
            return homeText;
        }

        public CharSequence getAwayText() {
            return awayText;
        }

        public void setName(CharSequence name) {
            this.name = name;
        }

        public void setHomeText(CharSequence homeText) {
            this.homeText = homeText;
        }

        public void setAwayText(CharSequence awayText) {
            this.awayText = awayText;
        }
    }

    /**
     * Up/mid/down handicap outcomes as HomeAwayEntity fields with plain accessors. No display rows
     * are built from it in this class.
     */
    public static class SXTableEntity {
        private HomeAwayEntity XiaPanW;
        private HomeAwayEntity XiaPanL;
        private HomeAwayEntity ShangPanL;
        private HomeAwayEntity PingPanD;
        private HomeAwayEntity PingPanW;
        private HomeAwayEntity XiaPanD;
        private HomeAwayEntity PingPanL;
        private HomeAwayEntity ShangPanD;
        private HomeAwayEntity ShangPanW;

        public HomeAwayEntity getXiaPanW() {
            return XiaPanW;
        }

        public void setXiaPanW(HomeAwayEntity XiaPanW) {
            this.XiaPanW = XiaPanW;
        }

        public HomeAwayEntity getXiaPanL() {
            return XiaPanL;
        }

        public void setXiaPanL(HomeAwayEntity XiaPanL) {
            this.XiaPanL = XiaPanL;
        }

        public HomeAwayEntity getShangPanL() {
            return ShangPanL;
        }

        public void setShangPanL(HomeAwayEntity ShangPanL) {
            this.ShangPanL = ShangPanL;
        }

        public HomeAwayEntity getPingPanD() {
            return PingPanD;
        }

        public void setPingPanD(HomeAwayEntity PingPanD) {
            this.PingPanD = PingPanD;
        }

        public HomeAwayEntity getPingPanW() {
            return PingPanW;
        }

        public void setPingPanW(HomeAwayEntity PingPanW) {
            this.PingPanW = PingPanW;
        }

        public HomeAwayEntity getXiaPanD() {
            return XiaPanD;
        }

        public void setXiaPanD(HomeAwayEntity XiaPanD) {
            this.XiaPanD = XiaPanD;
        }

        public HomeAwayEntity getPingPanL() {
            return PingPanL;
        }

        public void setPingPanL(HomeAwayEntity PingPanL) {
            this.PingPanL = PingPanL;
        }

        public HomeAwayEntity getShangPanD() {
            return ShangPanD;
        }

        public void setShangPanD(HomeAwayEntity ShangPanD) {
            this.ShangPanD = ShangPanD;
        }

        public HomeAwayEntity getShangPanW() {
            return ShangPanW;
        }

        public void setShangPanW(HomeAwayEntity ShangPanW) {
            this.ShangPanW = ShangPanW;
        }
    }

    /**
     * Result-related statistics with plain accessors only. It is not part of getTableInfoList.
     */
    public static class SPFTableEntity {
        private HomeAwayEntity VSLog;
        private HomeAwayEntity JFRank;
        private HomeAwayEntity Last20Log;
        private HomeAwayEntity BaiJia;
        private HomeAwayEntity Last10Log;

        public HomeAwayEntity getVSLog() {
            return VSLog;
        }

        public void setVSLog(HomeAwayEntity VSLog) {
            this.VSLog = VSLog;
        }

        public HomeAwayEntity getJFRank() {
            return JFRank;
        }

        public void setJFRank(HomeAwayEntity JFRank) {
            this.JFRank = JFRank;
        }

        public HomeAwayEntity getLast20Log() {
            return Last20Log;
        }

        public void setLast20Log(HomeAwayEntity Last20Log) {
            this.Last20Log = Last20Log;
        }

        public HomeAwayEntity getBaiJia() {
            return BaiJia;
        }

        public void setBaiJia(HomeAwayEntity BaiJia) {
            this.BaiJia = BaiJia;
        }

        public HomeAwayEntity getLast10Log() {
            return Last10Log;
        }

        public void setLast10Log(HomeAwayEntity Last10Log) {
            this.Last10Log = Last10Log;
        }
    }

    /**
     * One statistic split by side. Each table builder reads fixed indexes from these lists, so the
     * meaning of each position depends on which field holds the entity.
     */
    public static class HomeAwayEntity {
        private List<String> home;
        private List<String> away;

        public List<String> getHome() {
            // A null list yields a new empty list on each call, so builders can call size()
            // without a null check. The empty list is not stored, so adding to it leaves the field
            // null.
            return home == null ? new ArrayList<String>() : home;
        }

        public void setHome(List<String> home) {
            this.home = home;
        }

        public List<String> getAway() {
            // Same null-to-empty rule as getHome.
            return away == null ? new ArrayList<String>() : away;
        }

        public void setAway(List<String> away) {
            this.away = away;
        }
    }

    /**
     * A block of String and long values with plain accessors. No formatting is done here.
     */
    public static class TJEntity {
        private String content;
        private long messageId;
        private String productId;
        private String tjInfo;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getMessageId() {
            return messageId;
        }

        public void setMessageId(long messageId) {
            this.messageId = messageId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getTjInfo() {
            return tjInfo;
        }

        public void setTjInfo(String tjInfo) {
            this.tjInfo = tjInfo;
        }
    }

    /**
     * One table section: a title, three column header names and the rows under them.
     * InfoEntity.getTableInfoList passes the handicap or a fixed label as column 1, and the home
     * and away labels as columns 2 and 3.
     */
    public static class TableInfoEntity {
        private String title;
        private String column1Name;
        private String column2Name;
        private String column3Name;
        private List<DisplayTableEntity> displayList;
        /**
         * Set only through the six-argument constructor; there is no setter. The five-argument
         * constructor leaves it at Java's default of false.
         */
        private boolean RectViewState;

        public TableInfoEntity(String title, String column1Name, String column2Name, String column3Name, List<DisplayTableEntity> displayList) {
            this.title = title;
            this.column1Name = column1Name;
            this.column2Name = column2Name;
            this.column3Name = column3Name;
            this.displayList = displayList;
        }

        public TableInfoEntity(boolean RectViewState,String title, String column1Name, String column2Name, String column3Name, List<DisplayTableEntity> displayList) {
            this.RectViewState=RectViewState;
            this.title = title;
            this.column1Name = column1Name;
            this.column2Name = column2Name;
            this.column3Name = column3Name;
            this.displayList = displayList;
        }

        public String getColumn1Name() {
            return column1Name;
        }

        public String getColumn2Name() {
            return column2Name;
        }

        public String getColumn3Name() {
            return column3Name;
        }

        public List<DisplayTableEntity> getDisplayList() {
            return displayList;
        }

        public String getTitle() {
            return title;
        }

        public boolean isRectViewState(){
            return RectViewState;
        }
    }

    /**
     * Plain String codes, so comparisons against them must use equals rather than ==.
     */
    public final static String ASC_UP = "1";
    public final static String ASC_KEEP = "0";
    public final static String ASC_DOWN = "-1";
}
