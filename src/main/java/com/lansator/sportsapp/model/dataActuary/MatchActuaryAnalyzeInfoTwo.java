/*
 * Holds one match's analysis payload and turns its statistics into display rows for a
 * home-versus-away table view. InfoEntity picks one of three table groups (AllEntity, BigEntity or
 * OtherEntity) by page index. Each group wraps whichever sub-tables are non-null in a
 * TableInfoEntity card, and each card's rows are DisplayTableEntity triples of styled CharSequence
 * built by the shared static helpers (appendSpan, getDarkBlueText and the color and size
 * constants). Each display call rebuilds its lists from scratch. The goal and time-slot tables
 * also rewrite their own float lists and max fields during that call, so concurrent calls on one
 * instance would interfere.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Root model whose only state is the Data entity; everything else here is nested types and static
 * formatting helpers shared by them.
 */
public class MatchActuaryAnalyzeInfoTwo extends ABaseModel {

    /**
     * Direction codes are strings rather than ints, so compare them with equals; none of the
     * methods shown here reads them.
     */
    public static final String ASC_DOWN = "-1";
    public static final String ASC_KEEP = "0";
    public static final String ASC_UP = "1";

    /**
     * Top-level payload, null until setData is called or the object is filled from data.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity data) {
        Data = data;
    }

    /**
     * Appends text and then applies every non-null span to exactly the range just appended, so
     * earlier text in the builder keeps its own styling. For example, with "AB" already present,
     * appending "42%" covers characters 2 to 5.
     */
    private static void appendSpan(SpannableStringBuilder sb, CharSequence text, Object... spans) {
        sb.append(text);
        // Varargs may arrive as null or empty. In that case the text is still appended but left
        // unstyled.
        if (spans != null && spans.length != 0) {
            for (Object span : spans) {
                if (span != null) {
                    // The start is computed after the append as the new length minus the text
                    // length, which gives the first index of the freshly added text.
                    sb.setSpan(span, sb.length() - text.length(), sb.length(), SPAN_FLAG);
                }
            }
        }
    }

    private DisplayTableEntity get1(HomeAwayEntity homeAwayEntity) {
        return null;
    }

    /**
     * Match-level payload: purchase info, flags, description fields, a recommendation entity and
     * the InfoEntity that carries the statistics tables.
     */
    public static class DataEntity {

        /**
         * May be null in the raw data; read it through getAiTable, which substitutes an empty
         * list.
         */
        private List<TjDetailInfo.MatchEntity> aiTable;
        private DataActuaryBuyInfo buyAll;
        private DataActuaryBuyInfo buyInfo;
        private InfoEntity data;
        private String desc;
        private boolean hasAI;
        private boolean hasData;
        private boolean hasTj;
        private String img;
        private boolean isBuy;
        private String name;
        private TJEntity tj;
        private List<String> tjInfo;
        private String url;

        /**
         * Never returns null. A missing table yields Collections.emptyList(), which is immutable,
         * so callers must not add to the result.
         */
        public List<TjDetailInfo.MatchEntity> getAiTable() {
            List<TjDetailInfo.MatchEntity> aiTable;
            if (this.aiTable == null) {
                aiTable = Collections.emptyList();
            } else {
                aiTable = this.aiTable;
            }
            return aiTable;
        }

        /**
         * Starts as an empty string, so getPrice returns null only if setPrice(null) is called.
         */
        private String price = "";

        public DataActuaryBuyInfo getBuyAll() {
            return buyAll;
        }

        public TJEntity getTj() {
            return tj;
        }

        public void setTj(TJEntity tj) {
            this.tj = tj;
        }

        public DataActuaryBuyInfo getBuyInfo() {
            return buyInfo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Never returns null. A missing list becomes an empty, immutable list.
         */
        public List<String> getTjInfo() {
            return tjInfo == null ? Collections.<String>emptyList() : tjInfo;
        }

        public InfoEntity getData() {
            return data;
        }

        /**
         * Joins the entries and puts a semicolon after every one, including the last. For example,
         * ["a","b"] gives "a;b;", and an empty or missing list gives "".
         */
        public String getTjInfoStr() {
            List<String> tjInfo = getTjInfo();

            StringBuilder sb = new StringBuilder();
            for (String str : tjInfo) {
                sb.append(str).append(";");
            }
            return sb.toString();
        }

        public void setData(InfoEntity data) {
            this.data = data;
        }

        public boolean isHasTj() {
            return hasTj;
        }

        public void setHasTj(boolean hasTj) {
            this.hasTj = hasTj;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public void setIsBuy(boolean isBuy) {
            this.isBuy = isBuy;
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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public boolean isHasAI() {
            return hasAI;
        }

        public boolean isHasData() {
            return hasData;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }
    }

    /**
     * Table group returned for page 2. Its layout is identical to BigEntity and AllEntity and
     * differs only in which data fills it.
     */
    public static class OtherEntity {

        /**
         * Builds cards in a fixed order (handicap, over/under, half, single/double, time slots,
         * goal counts) and skips any table that is null. An empty list, not null, comes back when
         * none are present.
         */
        public List<TableInfoEntity> getTableInfoList() {
            List<TableInfoEntity> infoEntities = new ArrayList<>();
            if (anTable != null) {
                // State true marks the handicap card, and its trend values come from getLast10Win.
                // The column headers are an empty first column, then home, then away.
                infoEntities.add(new TableInfoEntity(true,
                        anTable.getComInfo(),
                        anTable.getLast10Win(),
                        "让球战绩", "",
                        "主队", "客队",
                        anTable.getDisplayTableList()));
            }
            if (dxTable != null) {
                // State false marks the over/under card, which takes its trend values from
                // getLast10dx instead.
                infoEntities.add(new TableInfoEntity(false,
                        dxTable.getComInfo(),
                        dxTable.getLast10dx(),
                        "大小球战绩", "",
                        "主队", "客队",
                        dxTable.getDisplayTableList()));

            }
            if (halfTable != null) {
                // The five-argument constructor leaves state false and comInfo and lastWin null.
                // The half card's first column header is its handicap text, which can be null
                // here.
                infoEntities.add(new TableInfoEntity("半场",
                        halfTable.getHandicap(),
                        "主队", "客队",
                        halfTable.getDisplayTableList()

                ));
            }
            if (dsTable != null) {
                infoEntities.add(new TableInfoEntity("历史单双",
                        "比分单双",
                        "主队", "客队",
                        dsTable.getDisplayTableList()
                ));
            }

            if (timeTabel != null) {
                infoEntities.add(new TableInfoEntity("过往进球时段",
                        "球时段",
                        "主队", "客队",
                        timeTabel.getDisplayTableList()
                ));
            }

            if (goalTable != null) {
                infoEntities.add(new TableInfoEntity("均场总进球数",
                        "进球数",
                        "主队", "客队",
                        goalTable.getDisplayTableList()

                ));
            }
            return infoEntities;
        }

        /**
         * No setters exist for these fields, and getTableInfoList only reads them.
         */
        private DXTableEntity dxTable;
        private HalfTableEntity halfTable;
        private AnTableEntity anTable;
        private DSTableEntity dsTable;
        private TimeTabelEntity timeTabel;
        private GoalTableEntity goalTable;
    }

    /**
     * Table group returned for page 1. It builds the same card sequence as OtherEntity from its
     * own fields.
     */
    public static class BigEntity {
        public List<TableInfoEntity> getTableInfoList() {
            List<TableInfoEntity> infoEntities = new ArrayList<>();
            if (anTable != null) {
                infoEntities.add(new TableInfoEntity(true,
                        anTable.getComInfo(),
                        anTable.getLast10Win(),
                        "让球战绩", "",
                        "主队", "客队",
                        anTable.getDisplayTableList()));
            }
            if (dxTable != null) {
                infoEntities.add(new TableInfoEntity(false,
                        dxTable.getComInfo(),
                        dxTable.getLast10dx(),
                        "大小球战绩", "",
                        "主队", "客队",
                        dxTable.getDisplayTableList()));

            }
            if (halfTable != null) {
                infoEntities.add(new TableInfoEntity("半场",
                        halfTable.getHandicap(),
                        "主队", "客队",
                        halfTable.getDisplayTableList()

                ));
            }
            if (dsTable != null) {
                infoEntities.add(new TableInfoEntity("历史单双",
                        "比分单双",
                        "主队", "客队",
                        dsTable.getDisplayTableList()
                ));
            }

            if (timeTabel != null) {
                infoEntities.add(new TableInfoEntity("过往进球时段",
                        "球时段",
                        "主队", "客队",
                        timeTabel.getDisplayTableList()
                ));
            }

            if (goalTable != null) {
                infoEntities.add(new TableInfoEntity("均场总进球数",
                        "进球数",
                        "主队", "客队",
                        goalTable.getDisplayTableList()

                ));
            }
            return infoEntities;
        }

        private DXTableEntity dxTable;
        private HalfTableEntity halfTable;
        private AnTableEntity anTable;
        private DSTableEntity dsTable;
        private TimeTabelEntity timeTabel;
        private GoalTableEntity goalTable;
    }

    /**
     * Table group returned for page 0. It builds the same card sequence as OtherEntity from its
     * own fields.
     */
    public static class AllEntity {
        public List<TableInfoEntity> getTableInfoList() {
            List<TableInfoEntity> infoEntities = new ArrayList<>();
            if (anTable != null) {
                infoEntities.add(new TableInfoEntity(true,
                        anTable.getComInfo(),
                        anTable.getLast10Win(),
                        "让球战绩", "",
                        "主队", "客队",
                        anTable.getDisplayTableList()));
            }
            if (dxTable != null) {
                infoEntities.add(new TableInfoEntity(false,
                        dxTable.getComInfo(),
                        dxTable.getLast10dx(),
                        "大小球战绩", "",
                        "主队", "客队",
                        dxTable.getDisplayTableList()));

            }
            if (halfTable != null) {
                infoEntities.add(new TableInfoEntity("半场",
                        halfTable.getHandicap(),
                        "主队", "客队",
                        halfTable.getDisplayTableList()

                ));
            }
            if (dsTable != null) {
                infoEntities.add(new TableInfoEntity("历史单双",
                        "比分单双",
                        "主队", "客队",
                        dsTable.getDisplayTableList()
                ));
            }

            if (timeTabel != null) {
                infoEntities.add(new TableInfoEntity("过往进球时段",
                        "球时段",
                        "主队", "客队",
                        timeTabel.getDisplayTableList()
                ));
            }

            if (goalTable != null) {
                infoEntities.add(new TableInfoEntity("均场总进球数",
                        "进球数",
                        "主队", "客队",
                        goalTable.getDisplayTableList()

                ));
            }
            return infoEntities;
        }

        private DXTableEntity dxTable;
        private HalfTableEntity halfTable;
        private AnTableEntity anTable;
        private DSTableEntity dsTable;
        private TimeTabelEntity timeTabel;
        private GoalTableEntity goalTable;

    }

    /**
     * Statistics container. The three groups hold the per-page tables, and oddsTable carries odds
     * rows.
     */
    public static class InfoEntity {
        private String s;

        private AllEntity all;
        private BigEntity big;
        private OtherEntity other;
        private List<OddsTableEntity> oddsTable;

        public String getS() {
            return s;
        }

        public void setS(String s) {
            this.s = s;
        }

        public OtherEntity getOther() {
            return other;
        }

        /**
         * A missing list yields a new empty ArrayList on each call. Items added to it are not
         * stored back into this entity.
         */
        public List<OddsTableEntity> getOddsTable() {
            return oddsTable == null ? new ArrayList<OddsTableEntity>() : oddsTable;
        }

        public AllEntity getAll() {
            return all;
        }

        public BigEntity getBig() {
            return big;
        }

        /**
         * Maps the page index to a group: 0 to all, 1 to big, 2 to other. Callers must handle a
         * null result.
         */
        public List<TableInfoEntity> getTableInfoList(int page) {
            switch (page) {
                case 0:
                    if (all != null) {
                        return all.getTableInfoList();
                    }
                    break;
                case 1:
                    if (big != null) {
                        return big.getTableInfoList();
                    }
                    break;
                case 2:
                    if (other != null) {
                        return other.getTableInfoList();
                    }
                    break;
            }
            // Reached for any other page number, or when the selected group is null.
            return null;
        }
    }

    /**
     * Odds row made only of strings with plain accessors. No parsing or formatting happens here.
     */
    public static class OddsTableEntity {

        private String casc;
        private String hp;
        private String cp;
        private String aasc;
        private String ap;
        private String name;
        private String hasc;
        private String isLive;

        public String getCasc() {
            return casc;
        }

        public void setCasc(String casc) {
            this.casc = casc;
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

        public String getAasc() {
            return aasc;
        }

        public void setAasc(String aasc) {
            this.aasc = aasc;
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

        public String getHasc() {
            return hasc;
        }

        public void setHasc(String hasc) {
            this.hasc = hasc;
        }

        public String getIsLive() {
            return isLive;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }
    }

    /**
     * One table row: a styled label plus the home and away cell texts. Any of them may be an empty
     * string when the source data is too short.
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

        public CharSequence getAwayText() {
            return awayText;
        }

        public CharSequence getHomeText() {
            return homeText;
        }

        public CharSequence getName() {
            return name;
        }

        public void setAwayText(CharSequence awayText) {
            this.awayText = awayText;
        }

        public void setHomeText(CharSequence homeText) {
            this.homeText = homeText;
        }

        public void setName(CharSequence name) {
            this.name = name;
        }
    }

    /**
     * With INCLUSIVE_EXCLUSIVE, text inserted later at a span's start is included in that span,
     * and text inserted at its end is not.
     */
    private static final int SPAN_FLAG = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;


    /**
     * One card in the table view: title, three column headers, optional summary text and trend
     * values, plus the rows to show.
     */
    public static class TableInfoEntity {

        /**
         * Set only by the eight-argument constructor. True is used for handicap cards and false
         * for over/under cards.
         */
        boolean state;
        private String comInfo;
        private ArrayList<Float> lastWin;
        private String title;
        private String column1Name;
        private String column2Name;
        private String column3Name;
        private List<DisplayTableEntity> displayList;

        /**
         * Used for cards with no summary or trend data, so comInfo and lastWin stay null.
         */
        public TableInfoEntity(String title, String column1Name, String column2Name, String column3Name, List<DisplayTableEntity> displayList) {
            this.title = title;
            this.column1Name = column1Name;
            this.column2Name = column2Name;
            this.column3Name = column3Name;
            this.displayList = displayList;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Substitutes "" for a missing summary so callers can display it directly.
         */
        public String getComInfo() {
            return comInfo == null ? "" : comInfo;
        }

        public String getColumn1Name() {
            return column1Name;
        }

        public String getColumn2Name() {
            return column2Name;
        }


        public boolean isState() {
            return state;
        }

        public String getColumn3Name() {
            return column3Name;
        }

        public List<DisplayTableEntity> getDisplayList() {
            return displayList;
        }

        /**
         * Unlike getComInfo, this passes null through for cards built with the five-argument
         * constructor.
         */
        public ArrayList<Float> getLastWin() {
            return lastWin;
        }

        /**
         * Used for the handicap and over/under cards, which carry a summary line and a list of
         * recent trend values.
         */
        public TableInfoEntity(boolean state, String comInfo, ArrayList<Float> lastWin, String title, String column1Name, String column2Name, String column3Name, List<DisplayTableEntity> displayList) {
            this.state = state;
            this.comInfo = comInfo;
            this.lastWin = lastWin;
            this.title = title;
            this.column1Name = column1Name;
            this.column2Name = column2Name;
            this.column3Name = column3Name;
            this.displayList = displayList;
        }
    }

    /**
     * Goal-count table. Each HomeAwayEntity holds home and away percentages for one goal total,
     * and the largest value per side is shown in red.
     */
    public static class GoalTableEntity {
        /**
         * Runs in two passes. The first parses every percentage so the per-side maximum is known.
         * The second builds the rows, each comparing its value against that maximum. The rows
         * cannot be built first because maxHome and maxAway start out null.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> tableInfoEntities = new ArrayList<>();
            // The lists are fields, so they must be emptied on every call. Otherwise values from
            // an earlier call would still count toward the maximum.
            arraytAwayListFloat.clear();
            arraytHomListFloat.clear();
            if (goal0 != null) {
                addArrayListFloat(goal0);
            }
            if (goal1 != null) {
                addArrayListFloat(goal1);
            }
            if (goal2 != null) {
                addArrayListFloat(goal2);
            }
            if (goal3 != null) {
                addArrayListFloat(goal3);
            }
            if (goal4 != null) {
                addArrayListFloat(goal4);
            }
            if (goal5p != null) {
                addArrayListFloat(goal5p);
            }
            // Turns the largest parsed number back into text so getGoalTable can compare it with
            // the raw strings.
            maxAway = getMaxFloat(arraytAwayListFloat);
            maxHome = getMaxFloat(arraytHomListFloat);


            // Rows are added only for non-null entries, in the same order as the first pass.
            if (goal0 != null) {
                tableInfoEntities.add(getGoal01Table());
            }
            if (goal1 != null) {
                tableInfoEntities.add(getGoal23Table());
            }
            if (goal2 != null) {
                tableInfoEntities.add(getGoal46Table());
            }
            if (goal3 != null) {
                tableInfoEntities.add(getGoal7pTable());
            }
            if (goal4 != null) {
                tableInfoEntities.add(getGoal4Table());
            }
            if (goal5p != null) {
                tableInfoEntities.add(getGoal5pTable());
            }
            return tableInfoEntities;
        }

        /**
         * Scans for the largest value, starting from 0, so negative values can never win. An empty
         * list yields "0.0%".
         */
        private String getMaxFloat(ArrayList<Float> list) {
            float maxF = 0;
            for (int i = 0; i < list.size(); i++) {
                float floatNum = list.get(i);
                if (floatNum > maxF) {
                    maxF = floatNum;
                }
            }
            // Float concatenation prints a decimal point: 42.5 becomes "42.5%", matching a raw
            // entry written as "42.5%".
            return maxF + "%";
        }

        /**
         * State shared between the two passes of getDisplayTableList and rewritten on each call.
         */
        ArrayList<Float> arraytAwayListFloat = new ArrayList<>();
        ArrayList<Float> arraytHomListFloat = new ArrayList<>();
        /**
         * Null until getDisplayTableList first computes them, and getGoalTable calls equals on
         * them.
         */
        String maxAway, maxHome;

        /**
         * Parses only the first home and away entries, and only when both lists are non-empty.
         */
        private void addArrayListFloat(HomeAwayEntity entity) {
            if (entity.getHome().size() > 0 && entity.getAway().size() > 0) {
                String home = entity.getHome().get(0);
                String away = entity.getAway().get(0);

                // Both sides must carry a percent sign, so a pair is added together or not at all,
                // keeping the two lists the same length.
                if (home.contains("%") && away.contains("%")) {
                    String[] homeEntity = home.split("%");
                    String[] awayEntity = away.split("%");
                    // Takes the text before the first percent sign, for example "42.5%" gives
                    // 42.5. Non-numeric text there throws NumberFormatException out of
                    // getDisplayTableList.
                    float float1Home = Float.parseFloat(homeEntity[0]);
                    float float1Away = Float.parseFloat(awayEntity[0]);
                    arraytAwayListFloat.add(float1Away);
                    arraytHomListFloat.add(float1Home);
                }
            }
        }

        private DisplayTableEntity getGoal01Table() {

            return getGoalTable(goal0, "0球");
        }

        private DisplayTableEntity getGoal23Table() {

            return getGoalTable(goal1, "1球");
        }

        private DisplayTableEntity getGoal46Table() {

            return getGoalTable(goal2, "2球");
        }

        private DisplayTableEntity getGoal7pTable() {

            return getGoalTable(goal3, "3球");
        }

        private DisplayTableEntity getGoal4Table() {

            return getGoalTable(goal4, "4球");
        }

        private DisplayTableEntity getGoal5pTable() {

            return getGoalTable(goal5p, "5+球");
        }

        /**
         * Builds one row: a dark-blue bracketed label and the two first values, each red when it
         * equals its side's maximum.
         */
        private DisplayTableEntity getGoalTable(HomeAwayEntity homeAwayEntity, String time) {

            CharSequence goalHome;
            CharSequence goalAway;
            Spanned titleText = getDarkBlueText(time);
            // Uses the same guard as addArrayListFloat. A pair that was not parsed is shown as two
            // empty cells.
            if (homeAwayEntity.getHome().size() > 0 && homeAwayEntity.getAway().size() > 0 && homeAwayEntity.getHome().get(0).contains("%") && homeAwayEntity.getAway().get(0).contains("%")) {
                // A plain string comparison. For example, with maxHome "42.5%", a home entry
                // "42.5%" is highlighted and "30%" is not.
                boolean homeIsMax = (maxHome.equals(homeAwayEntity.getHome().get(0)));
                boolean awayIsMax = (maxAway.equals(homeAwayEntity.getAway().get(0)));
                goalHome = getGoalTx(homeAwayEntity.getHome(), homeIsMax);
                goalAway = getGoalTx(homeAwayEntity.getAway(), awayIsMax);
            } else {
                goalHome = "";
                goalAway = "";

            }


            return new DisplayTableEntity(titleText, goalHome, goalAway);
        }

        /**
         * Renders only the first entry at DATA_TEXT_SIZE, scaled as dip. An empty list returns "".
         */
        private CharSequence getGoalTx(List<String> lastWinHomeList, boolean isMax) {
            CharSequence home = "";
            if (lastWinHomeList.size() >= 1) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                if (isMax) {
                    // The red span and the size span both cover the whole appended value.
                    appendSpan(sb, lastWinHomeList.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));

                } else {

                    appendSpan(sb, lastWinHomeList.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                }
                home = sb;
            }

            return home;
        }

        private HomeAwayEntity goal0;

        /**
         * Returns "" instead of null.
         */
        public String getHandicap() {
            return Handicap == null ? "" : Handicap;
        }

        boolean hasData;
        private HomeAwayEntity goal1;
        private HomeAwayEntity goal2;
        private HomeAwayEntity goal3;
        private HomeAwayEntity goal4;
        private HomeAwayEntity goal5p;
        private String Handicap;

    }

    /**
     * Goal-timing table with ten minute ranges. It shares GoalTableEntity's two-pass max
     * highlighting, with the max fields kept on this instance.
     */
    public static class TimeTabelEntity {
        /**
         * Start as "" so getGoalTable cannot hit a null even before addListAwayHomeData has run.
         */
        String maxAway = "", maxHome = "";
        ArrayList<Float> arraytAwayListFloat = new ArrayList<>();
        ArrayList<Float> arraytHomListFloat = new ArrayList<>();

        /**
         * First pass: clears the shared lists, parses every present range in order, then stores
         * each side's maximum as text.
         */
        private void addListAwayHomeData() {
            arraytAwayListFloat.clear();
            arraytHomListFloat.clear();
            if (goal110 != null) {
                getArrayListFloat(goal110);
            }
            if (goal1120 != null) {
                getArrayListFloat(goal1120);
            }
            if (goal2130 != null) {
                getArrayListFloat(goal2130);
            }
            if (goal3140 != null) {
                getArrayListFloat(goal3140);
            }
            if (goal4145 != null) {
                getArrayListFloat(goal4145);
            }
            if (goal4655 != null) {
                getArrayListFloat(goal4655);
            }
            if (goal5665 != null) {
                getArrayListFloat(goal5665);
            }
            if (goal6675 != null) {
                getArrayListFloat(goal6675);
            }
            if (goal7685 != null) {
                getArrayListFloat(goal7685);
            }
            if (goal8590 != null) {
                getArrayListFloat(goal8590);
            }
            maxAway = getMaxFloat(arraytAwayListFloat);
            maxHome = getMaxFloat(arraytHomListFloat);
            LogUtil.logMessage("aaaaamaxAway>>", maxAway);
            LogUtil.logMessage("aaaaamaxHome>>", maxHome);
        }

        /**
         * Adds a pair only when both first entries exist and contain a percent sign. Otherwise it
         * adds nothing, so the home and away lists stay aligned.
         */
        private void getArrayListFloat(HomeAwayEntity homeAwayEntity) {
            if (homeAwayEntity.getHome().size() > 0 && homeAwayEntity.getAway().size() > 0 && homeAwayEntity.getHome().get(0).contains("%") && homeAwayEntity.getAway().get(0).contains("%")) {
                String[] homeEntity = homeAwayEntity.getHome().get(0).split("%");
                String[] awayEntity = homeAwayEntity.getAway().get(0).split("%");
                // Reads the number before the first percent sign. Non-numeric text throws
                // NumberFormatException.
                float float1Home = Float.parseFloat(homeEntity[0]);
                float float1Away = Float.parseFloat(awayEntity[0]);
                arraytAwayListFloat.add(float1Away);
                arraytHomListFloat.add(float1Home);
            }
        }

        /**
         * Starts from -1, so an empty list yields "-1.0%". That value does not equal any value
         * ending in a percent sign that getArrayListFloat can parse.
         */
        private String getMaxFloat(ArrayList<Float> list) {
            float maxF = -1;
            for (int i = 0; i < list.size(); i++) {
                float floatNum = list.get(i);
                if (floatNum > maxF) {
                    maxF = floatNum;
                }
            }
            return maxF + "%";
        }

        boolean hasData;

        /**
         * Builds one row per non-null time range, in chronological order.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            // Must come before any row is built, since getGoalTable reads maxHome and maxAway.
            addListAwayHomeData();
            List<DisplayTableEntity> tableInfoEntities = new ArrayList<>();
            if (goal110 != null) {
                tableInfoEntities.add(getGoal110Table());
            }
            if (goal1120 != null) {
                tableInfoEntities.add(getGoal1120Table());
            }
            if (goal2130 != null) {
                tableInfoEntities.add(getGoal2130Table());
            }
            if (goal3140 != null) {
                tableInfoEntities.add(getGoal3140Table());
            }
            if (goal4145 != null) {
                tableInfoEntities.add(getGoal4145Table());
            }
            if (goal4655 != null) {
                tableInfoEntities.add(getGoal4655Table());
            }
            if (goal5665 != null) {
                tableInfoEntities.add(getGoal5665Table());
            }
            if (goal6675 != null) {
                tableInfoEntities.add(getGoal6675Table());
            }
            if (goal7685 != null) {
                tableInfoEntities.add(getGoal7685Table());
            }
            if (goal8590 != null) {
                tableInfoEntities.add(getGoal8590Table());
            }

            return tableInfoEntities;
        }

        private DisplayTableEntity getGoal110Table() {

            return getGoalTable(goal110, "1-10分钟");
        }

        private DisplayTableEntity getGoal1120Table() {

            return getGoalTable(goal1120, "11-20分钟");
        }

        private DisplayTableEntity getGoal2130Table() {

            return getGoalTable(goal2130, "21-30分钟");
        }

        private DisplayTableEntity getGoal3140Table() {

            return getGoalTable(goal3140, "31-40分钟");
        }

        private DisplayTableEntity getGoal4145Table() {

            return getGoalTable(goal4145, "41-45分钟");
        }

        private DisplayTableEntity getGoal4655Table() {

            return getGoalTable(goal4655, "46-55分钟");
        }

        private DisplayTableEntity getGoal5665Table() {

            return getGoalTable(goal5665, "56-65分钟");
        }

        private DisplayTableEntity getGoal6675Table() {

            return getGoalTable(goal6675, "66-75分钟");
        }

        private DisplayTableEntity getGoal7685Table() {

            return getGoalTable(goal7685, "76-85分钟");
        }

        private DisplayTableEntity getGoal8590Table() {

            return getGoalTable(goal8590, "85-90分钟");
        }

        /**
         * Row builder for one time range. Each cell is red when its first value equals that side's
         * maximum text.
         */
        private DisplayTableEntity getGoalTable(HomeAwayEntity homeAwayEntity, String time) {

            CharSequence goalHome;
            CharSequence goalAway;
            Spanned titleText = getDarkBlueText(time);
            if (homeAwayEntity.getHome().size() > 0 && homeAwayEntity.getAway().size() > 0 && homeAwayEntity.getHome().get(0).contains("%") && homeAwayEntity.getAway().get(0).contains("%")) {
                LogUtil.logMessage("aaaaa", maxHome);
                LogUtil.logMessage("aaaaa", homeAwayEntity.getHome().get(0));
                LogUtil.logMessage("aaaaa", maxHome.equals(homeAwayEntity.getHome().get(0)));
                // Exact string equality, so "42.5%" matches only a maximum printed as "42.5%".
                boolean homeIsMax = (maxHome.equals(homeAwayEntity.getHome().get(0)));
                boolean awayIsMax = (maxAway.equals(homeAwayEntity.getAway().get(0)));
                if (awayIsMax) {
                    LogUtil.logMessage("aaaaaaa", awayIsMax);
                }
                if (homeIsMax) {
                    LogUtil.logMessage("aaaaaaa", homeIsMax);

                }
                goalHome = getGoalTx(homeAwayEntity.getHome(), homeIsMax);
                goalAway = getGoalTx(homeAwayEntity.getAway(), awayIsMax);
            } else {
                goalHome = "";
                goalAway = "";

            }


            return new DisplayTableEntity(titleText, goalHome, goalAway);
        }

        /**
         * Same formatting as GoalTableEntity.getGoalTx: the first entry only, sized in dip, red
         * when it is the maximum.
         */
        private CharSequence getGoalTx(List<String> lastWinHomeList, boolean isMax) {
            CharSequence home = "";
            if (lastWinHomeList.size() >= 1) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                if (isMax) {
                    appendSpan(sb, lastWinHomeList.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));

                } else {

                    appendSpan(sb, lastWinHomeList.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                }
                home = sb;
            }

            return home;
        }

        /**
         * Returns "" instead of null.
         */
        public String getHandicap() {
            return Handicap == null ? "" : Handicap;
        }

        public void setHandicap(String Handicap) {
            this.Handicap = Handicap;
        }

        private HomeAwayEntity goal110;
        private HomeAwayEntity goal1120;
        private HomeAwayEntity goal2130;
        private HomeAwayEntity goal3140;
        private HomeAwayEntity goal4145;
        private HomeAwayEntity goal4655;
        private HomeAwayEntity goal5665;
        private HomeAwayEntity goal6675;
        private HomeAwayEntity goal7685;
        private HomeAwayEntity goal8590;
        private String Handicap;
    }

    /**
     * Odd/even-score table built from a summary entry, a head-to-head log and recent-match rates.
     */
    public static class DSTableEntity {
        /**
         * Row order is summary, head-to-head, last 10, last 20. Each row appears only when its
         * source is non-null.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> tableInfoEntities = new ArrayList<>();
            if (dsInfo != null) {
                tableInfoEntities.add(getDXInfoTable());
            }
            if (vsDsLog != null) {
                tableInfoEntities.add(getvsDsLogTable());
            }
            if (last10ds != null) {
                tableInfoEntities.add(getLast10DXTable());
            }
            if (last20ds != null) {
                tableInfoEntities.add(getLast20DXTable());
            }


            return tableInfoEntities;
        }

        /**
         * The head-to-head row puts all its text in the home cell and leaves the away cell empty.
         */
        private DisplayTableEntity getvsDsLogTable() {

            CharSequence vsDsLogHome;
            CharSequence vsDsLogAway = "";
            Spanned titleText = getDarkBlueText("历史交锋");
            // Exactly one log entry is required. An empty log or one with two or more entries
            // leaves the cell blank.
            if (getVsDsLog() != null && getVsDsLog().size() == 1) {
                vsDsLogHome = getVsDsLogText(getVsDsLog());
            } else {
                vsDsLogHome = "";

            }


            return new DisplayTableEntity(titleText, vsDsLogHome, vsDsLogAway);
        }

        /**
         * Writes a fixed prefix, then every entry in red at DATA_TEXT_SIZE.
         */
        private CharSequence getVsDsLogText(ArrayList<String> list) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append("单数 ");
            for (int i = 0; i < list.size(); i++) {
                String logText = list.get(i);
                appendSpan(sb, logText, new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));

            }

            return sb;

        }

        /**
         * Home and away are checked independently, so one side can be filled while the other is
         * empty.
         */
        private DisplayTableEntity getLast20DXTable() {

            CharSequence last20DXHome;
            CharSequence last20DXAway;
            Spanned titleText = getDarkBlueText("近20场赢盘");
            // Only the first entry of each side is used.
            if (last20ds.getHome().size() > 0) {
                String lastHome = last20ds.getHome().get(0);
                last20DXHome = getLast10DXTx(lastHome);

            } else {
                last20DXHome = "";

            }
            if (last20ds.getAway().size() > 0) {
                String lastAway = last20ds.getAway().get(0);
                last20DXAway = getLast10DXTx(lastAway);

            } else {
                last20DXAway = "";

            }
            return new DisplayTableEntity(titleText, last20DXHome, last20DXAway);
        }

        private DisplayTableEntity getLast10DXTable() {

            CharSequence last10DXHome;
            CharSequence last10DXAway;
            Spanned titleText = getDarkBlueText("近10场赢盘");
            if (last10ds.getHome().size() > 0) {
                String lastHome = last10ds.getHome().get(0);
                last10DXHome = getLast10DXTx(lastHome);

            } else {
                last10DXHome = "";

            }
            if (last10ds.getAway().size() > 0) {
                String lastAway = last10ds.getAway().get(0);
                last10DXAway = getLast10DXTx(lastAway);

            } else {
                last10DXAway = "";

            }
            return new DisplayTableEntity(titleText, last10DXHome, last10DXAway);
        }

        /**
         * Shared by the 10-match and 20-match rows. Adds a fixed label, then the rate in red at
         * DATA_TEXT_SIZE.
         */
        private CharSequence getLast10DXTx(String last10Last1DXHome) {
            SpannableStringBuilder sb10 = new SpannableStringBuilder();
            sb10.append("单数概率 ");
            appendSpan(sb10, last10Last1DXHome, new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            return sb10;
        }

        /**
         * Called only when dsInfo is non-null, so no null check on it is needed here.
         */
        private DisplayTableEntity getDXInfoTable() {

            CharSequence homeCharSequence;
            CharSequence awayCharSequence;
            Spanned typeText = getDarkBlueText("单双统计");
            homeCharSequence = getDXInfoTx(dsInfo.getHome());
            awayCharSequence = getDXInfoTx(dsInfo.getAway());
            return new DisplayTableEntity(typeText, homeCharSequence, awayCharSequence);
        }

        /**
         * Needs at least four entries, read as two value pairs. The second value of each pair is
         * red. Fewer entries give "".
         */
        private CharSequence getDXInfoTx(List<String> homeInfo) {
            if (homeInfo.size() >= 4) {
                SpannableStringBuilder homeList = new SpannableStringBuilder();
                homeList.append("单");
                appendSpan(homeList, homeInfo.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                homeList.append(", ");
                // Size and color spans are both applied over the same appended range, so the order
                // in which the spans are given does not matter.
                appendSpan(homeList, homeInfo.get(1), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new ForegroundColorSpan(COLOR_RED));
                homeList.append("\n双");
                appendSpan(homeList, homeInfo.get(2), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                homeList.append(", ");
                appendSpan(homeList, homeInfo.get(3), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new ForegroundColorSpan(COLOR_RED));
                return homeList;

            } else {
                return "";

            }
        }

        private HomeAwayEntity dsInfo;
        private HomeAwayEntity last10ds;
        private HomeAwayEntity last20ds;
        private ArrayList<String> vsDsLog;

        /**
         * The public accessors below use DX names while the fields use ds names. For example,
         * getLast20DX reads last20ds.
         */
        public ArrayList<String> getVsDsLog() {
            return vsDsLog;
        }

        public void setVsDsLog(ArrayList<String> vsDsLog) {
            this.vsDsLog = vsDsLog;
        }

        public HomeAwayEntity getLast20DX() {
            return last20ds;
        }

        public void setLast20DX(HomeAwayEntity homeAwayEntity) {
            this.last20ds = homeAwayEntity;
        }

        public HomeAwayEntity getLast10DX() {
            return last10ds;
        }

        public void setLast10DX(HomeAwayEntity homeAwayEntity) {
            this.last10ds = homeAwayEntity;
        }

        public HomeAwayEntity getDXInfo() {
            return dsInfo;
        }

        public void setDXInfo(HomeAwayEntity homeAwayEntity) {
            this.dsInfo = homeAwayEntity;
        }

        private boolean hasData;
    }

    /**
     * Over/under table: a summary line, recent trend values, recent goals, a head-to-head log and
     * big-ball rates.
     */
    public static class DXTableEntity {
        public String getComInfo() {
            return comInfo;
        }

        /**
         * A missing list yields a new empty ArrayList each time. Writes to it are not kept.
         */
        public ArrayList<Float> getLast10dx() {
            return last10dx == null ? new ArrayList<Float>() : last10dx;
        }

        /**
         * Row order is last-10 goals, head-to-head log, last-10 big ball, last-20 big ball, each
         * only when its source is non-null.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> tableInfoEntities = new ArrayList<>();
            if (last10Goal != null) {

                tableInfoEntities.add(getLast10GoalTable());
            }
            if (vsDxLog != null) {

                tableInfoEntities.add(getVSLogAnTable());
            }
            if (last10Big != null) {

                tableInfoEntities.add(getBigBallTable("近10场大小", last10Big));
            }
            if (last20Big != null) {

                tableInfoEntities.add(getBigBallTable("近20场大小", last20Big));
            }


            return tableInfoEntities;
        }

        /**
         * The log goes entirely into the home cell, and the away cell stays empty.
         */
        private DisplayTableEntity getVSLogAnTable() {
            Spanned title = getDarkBlueText("历史交锋赢盘");
            CharSequence vsLogAnHome;
            CharSequence vsLogAnAway = "";

            if (vsDxLog != null) {
                vsLogAnHome = getVsDxLogText(vsDxLog);
            } else {
                vsLogAnHome = "";

            }

            return new DisplayTableEntity(title, vsLogAnHome, vsLogAnAway);



        }

        /**
         * Appends each entry and colors it by its exact value: "赢" red, "输" green, "走" or "新"
         * blue. Any other value is appended uncolored.
         */
        private CharSequence getVsDxLogText(ArrayList<String> vsDxLog) {


            SpannableStringBuilder sb = new SpannableStringBuilder();
            for (int i = 0; i < vsDxLog.size(); i++) {
                String s = vsDxLog.get(i);
                sb.append(s);
                switch (s) {
                    case "赢":
                        // The span covers index i only, which lines up with entry i when every
                        // earlier entry is a single character.
                        sb.setSpan(new ForegroundColorSpan(COLOR_RED), i, i + 1, SPAN_FLAG);
                        break;
                    case "输":
                        sb.setSpan(new ForegroundColorSpan(COLOR_GREEN), i, i + 1, SPAN_FLAG);
                        break;
                    case "走":
                    case "新":
                        sb.setSpan(new ForegroundColorSpan(COLOR_BLUE), i, i + 1, SPAN_FLAG);
                        break;
                }

            }
            return sb;
        }

        /**
         * Called only when last10Goal is non-null. Each side is formatted independently.
         */
        private DisplayTableEntity getLast10GoalTable() {
            CharSequence goalHome;
            CharSequence goalAway;
            Spanned titleText = getDarkBlueText("近10场进球");

            goalHome = getLast10GoalTableTx(last10Goal.getHome());

            goalAway = getLast10GoalTableTx(last10Goal.getAway());


            return new DisplayTableEntity(titleText, goalHome, goalAway);
        }

        /**
         * Needs two entries: a total, then a per-match average in red. Fewer than two gives "".
         */
        private CharSequence getLast10GoalTableTx(List<String> last10GoalGoal) {
            if (last10GoalGoal.size() >= 2) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append("共");
                appendSpan(sb, last10GoalGoal.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                sb.append("球\t");
                sb.append("场均");
                appendSpan(sb, last10GoalGoal.get(1), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new ForegroundColorSpan(COLOR_RED));
                sb.append("球");
                return sb;
            }
            return "";
        }

        private String comInfo;
        private ArrayList<Float> last10dx;
        private HomeAwayEntity last10Goal;
        private HomeAwayEntity last10Big;
        private HomeAwayEntity last20Big;
        private ArrayList<String> vsDxLog;


        private boolean hasData;

        public void setComInfo(String comInfo) {
            this.comInfo = comInfo;
        }


        public void setLast10dx(ArrayList<Float> last10dx) {
            this.last10dx = last10dx;
        }
    }

    /**
     * First-half table covering head-to-head results, head-to-head odd/even and goal counts over
     * the last 5, 10 and 20 matches.
     */
    public static class HalfTableEntity {
        /**
         * Unlike the goal and time tables, this getter passes null through, and that value becomes
         * a card column header.
         */
        public String getHandicap() {
            return Handicap;
        }

        public HomeAwayEntity getSXPan() {
            return sxPan;
        }

        public List<String> getVSGoal() {
            return vsGoal;
        }

        public void setVSGoal(List<String> vsGoal) {
            this.vsGoal = vsGoal;
        }

        public List<String> getVSDS() {
            return vsDs;
        }

        public void setVSDS(List<String> vsDs) {
            this.vsDs = vsDs;
        }

        public HomeAwayEntity getLast5Goal() {
            return last5Goal;
        }

        public HomeAwayEntity getLast10Goal() {
            return last10Goal;
        }

        public HomeAwayEntity getLast20Goal() {
            return last20Goal;
        }

        /**
         * Row order is head-to-head win, head-to-head goals, head-to-head odd/even, then the last
         * 5, 10 and 20 matches. Each row appears only when its source is non-null.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> tableInfoEntities = new ArrayList<>();

            if (sxPan != null) {
                tableInfoEntities.add(getSXPanTable());
            }
            if (vsGoal != null) {
                tableInfoEntities.add(getVSGoalTable());
            }
            if (vsDs != null) {
                tableInfoEntities.add(getVSDSTable());
            }
            if (last5Goal != null) {

                tableInfoEntities.add(getLastTable("近5场进球", last5Goal));
            }
            if (last10Goal != null) {

                tableInfoEntities.add(getLastTable("近10场进球", last10Goal));
            }
            if (last20Goal != null) {

                tableInfoEntities.add(getLastTable("近20场进球", last20Goal));
            }
            return tableInfoEntities;
        }

        /**
         * The label spans two lines. The given title is in dark blue and a smaller fixed suffix
         * sits below it.
         */
        private DisplayTableEntity getLastTable(String title, HomeAwayEntity lastEntity) {

            CharSequence lastTableHome;
            CharSequence lastTableAway;
            SpannableStringBuilder type = new SpannableStringBuilder();
            appendSpan(type, title, new ForegroundColorSpan(COLOR_DARK_BLUE));

            type.append("\n");
            // 12 dip, smaller than DATA_TEXT_SIZE, so the suffix reads as secondary text.
            appendSpan(type, "(上半场)", new ForegroundColorSpan(COLOR_DARK_BLUE), new AbsoluteSizeSpan(12, true));


            lastTableHome = getLastTx(lastEntity.getHome());
            lastTableAway = getLastTx(lastEntity.getAway());

            return new DisplayTableEntity(type, lastTableHome, lastTableAway);
        }

        /**
         * Needs three entries, shown one per line in red after fixed labels. Fewer than three
         * gives "".
         */
        private CharSequence getLastTx(List<String> last2 ) {
            CharSequence lastTableHome = "";
            if (last2.size() >= 3) {
                SpannableStringBuilder lastHome = new SpannableStringBuilder();
                lastHome.append("0进球 ");
                appendSpan(lastHome, last2.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                lastHome.append("\n");
                lastHome.append("进1球 ");
                appendSpan(lastHome, last2.get(1), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                lastHome.append("\n");
                lastHome.append("进2+球 ");
                appendSpan(lastHome, last2.get(2), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                lastTableHome = lastHome;
            }

            return lastTableHome;
        }

        /**
         * Only the home cell is filled, and only when vsDs has at least two entries.
         */
        private DisplayTableEntity getVSDSTable() {
            Spanned title = getDarkBlueText("交锋单双");

            CharSequence vsDSHome;
            CharSequence vsDSAway;
            if (vsDs.size() >= 2) {
                SpannableStringBuilder vsGoalHome = new SpannableStringBuilder();
                vsGoalHome.append("单场比分单数率");
                appendSpan(vsGoalHome, vsDs.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                vsGoalHome.append("，双数率");
                appendSpan(vsGoalHome, vsDs.get(1), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));

                vsDSHome = vsGoalHome;
                vsDSAway = "";

            } else {

                vsDSHome = "";
                vsDSAway = "";
            }

            return new DisplayTableEntity(title, vsDSHome, vsDSAway);
        }

        /**
         * Requires two entries in vsGoal. The away cell is always empty.
         */
        private DisplayTableEntity getVSGoalTable() {
            Spanned title = getDarkBlueText("交锋进球");

            CharSequence vsGoalHome;
            CharSequence vsGoalAway;
            if (vsGoal.size() >= 2) {
                SpannableStringBuilder vsGoalHome1 = new SpannableStringBuilder();
                vsGoalHome1.append("上半单");
                appendSpan(vsGoalHome1, vsGoal.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                vsGoalHome1.append("，上半双");
                appendSpan(vsGoalHome1, vsGoal.get(1), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));

                vsGoalHome = vsGoalHome1;
                vsGoalAway = "";

            } else {

                vsGoalHome = "";
                vsGoalAway = "";
            }


            return new DisplayTableEntity(title, vsGoalHome, vsGoalAway);
        }

        /**
         * Takes the first entry of each side separately. A side with no entries gets an empty
         * cell.
         */
        private DisplayTableEntity getSXPanTable() {
            Spanned title = getDarkBlueText("交锋赢面");

            CharSequence shenxingWinHome;
            CharSequence shenxingWinAway;
            if (sxPan.getHome().size() > 0) {
                shenxingWinHome = getSXPanText(sxPan.getHome().get(0));
            } else {
                shenxingWinHome = "";
            }
            if (sxPan.getAway().size() > 0) {
                shenxingWinAway = getSXPanText(sxPan.getAway().get(0));
            } else {
                shenxingWinAway = "";
            }

            return new DisplayTableEntity(title, shenxingWinHome, shenxingWinAway);


        }

        /**
         * Empty or null input gives "". Otherwise the text is wrapped in brackets and colored by
         * its content.
         */
        private CharSequence getSXPanText(String s) {
            int color = COLOR_RED;
            if (TextUtils.isEmpty(s)) {
                return "";
            }
            // Checks run in order and the first match wins. Text matching none of the three keeps
            // the red default.
            if (s.contains("输多")) {
                color = COLOR_GREEN;
            } else if (s.contains("走多")) {
                color = COLOR_BLUE;
            } else if (s.contains("赢多")) {
                color = COLOR_RED;
            }
            return SpanUtil.colorText("[" + s + "]", new int[]{color});
        }

        private String Handicap;
        private HomeAwayEntity last5Goal;
        private HomeAwayEntity last10Goal;
        private HomeAwayEntity last20Goal;
        private HomeAwayEntity sxPan;
        private List<String> vsGoal;
        private List<String> vsDs;

        public void setHandicap(String Handicap) {
            this.Handicap = Handicap;
        }

        private boolean hasData;
    }

    /**
     * Empty or null input gives "". Otherwise a fixed label is followed by the value in red at
     * DATA_TEXT_SIZE.
     */
    private static CharSequence getBigBallTx(String last10Big10) {
        if (!TextUtils.isEmpty(last10Big10)) {
            SpannableStringBuilder sb10 = new SpannableStringBuilder();
            sb10.append("大球 ");
            appendSpan(sb10, last10Big10, new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            return sb10;
        }
        return "";
    }

    /**
     * Data values are drawn at 14, interpreted as dip because every AbsoluteSizeSpan here passes
     * true.
     */
    private static final int DATA_TEXT_SIZE = 14;

    /**
     * Builds a row from each side's first entry at DATA_TEXT_SIZE with no color. Missing entries
     * become empty cells.
     */
    private static DisplayTableEntity getNormalTextTable(String title, HomeAwayEntity homeAwayEntity) {
        Spanned typeText = getDarkBlueText(title);
        CharSequence homeCharSequence;
        CharSequence awayCharSequence;
        if (homeAwayEntity.getHome().size() > 0) {
            homeCharSequence = getNormalText(homeAwayEntity.getHome().get(0));
        } else {
            homeCharSequence = "";
        }
        if (homeAwayEntity.getAway().size() > 0) {
            awayCharSequence = getNormalText(homeAwayEntity.getAway().get(0));
        } else {
            awayCharSequence = "";
        }
        return new DisplayTableEntity(typeText, homeCharSequence, awayCharSequence);
    }

    /**
     * Copies the text into a new builder so the size span is applied to the copy rather than to
     * the caller's text.
     */
    private static CharSequence getNormalText(CharSequence home) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        appendSpan(sb, home, new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
        return sb;
    }

    /**
     * Each side uses only its first entry. An empty list or an empty first entry gives "".
     */
    private static DisplayTableEntity getBigBallTable(String title, HomeAwayEntity homeAwayEntity) {
        Spanned typeText = getDarkBlueText(title);
        CharSequence homeCharSequence;
        CharSequence awayCharSequence;
        if (homeAwayEntity.getHome().size() >= 1) {
            String last10HomeBig10 = homeAwayEntity.getHome().get(0);
            homeCharSequence = getBigBallTx(last10HomeBig10);
        } else {
            homeCharSequence = "";
        }
        if (homeAwayEntity.getAway().size() >= 1) {
            String last10AwayBig10 = homeAwayEntity.getAway().get(0);
            awayCharSequence = getBigBallTx(last10AwayBig10);
        } else {
            awayCharSequence = "";
        }
        return new DisplayTableEntity(typeText, homeCharSequence, awayCharSequence);
    }

    /**
     * Every row label goes through this method: the title is wrapped in square brackets and given
     * a single dark-blue color.
     */
    private static Spanned getDarkBlueText(String title) {

        return SpanUtil.colorText("[" + title + "]", new int[]{COLOR_DARK_BLUE});
    }

    /**
     * Same bracket wrapping as getDarkBlueText, but with a single red color.
     */
    private static Spanned getRedText(String title) {

        return SpanUtil.colorText("[" + title + "]", new int[]{COLOR_RED});
    }

    /**
     * Color ints in ARGB order with a fully opaque ff alpha byte, used for both spans and labels.
     */
    public static final int COLOR_DARK_BLUE = 0xff7dafbc;
    public static final int COLOR_RED = 0xfffb8181;
    public static final int COLOR_GREEN = 0xff46a046;
    public static final int COLOR_BLUE = 0xff5588ec;

    /**
     * Handicap table: a head-to-head result record, a head-to-head handicap log, the first-odds
     * record of the last 10 matches, a summary line and trend values.
     */
    public static class AnTableEntity {
        /**
         * The win/draw/loss record. The handicap log is held separately in vsPanLog.
         */
        private HomeAwayEntity vsLog;
        private ArrayList<Float> last10Win;
        private String comInfo;
        private boolean hasData;

        /**
         * Reads and writes vsPanLog, not vsLog.
         */
        public HomeAwayEntity getVSLogAn() {
            return vsPanLog;
        }

        public void setVSLogAn(HomeAwayEntity homeAwayEntity) {
            this.vsPanLog = homeAwayEntity;
        }

        private HomeAwayEntity vsPanLog;

        /**
         * A missing list yields a new empty ArrayList on each call. Writes to it are not stored.
         */
        public ArrayList<Float> getLast10Win() {
            return last10Win == null ? new ArrayList<Float>() : last10Win;
        }

        public ArrayList<String> getLast10WinFirst() {
            return last10WinFirst == null ? new ArrayList<String>() : last10WinFirst;
        }

        private ArrayList<String> last10WinFirst;

        /**
         * Row order is result record, handicap log, first-odds record, each only when its source
         * is non-null.
         */
        public List<DisplayTableEntity> getDisplayTableList() {
            List<DisplayTableEntity> tableInfoEntities = new ArrayList<>();

            if (vsLog != null) {

                tableInfoEntities.add(getVSLogTable());
            }
            if (vsPanLog != null) {

                tableInfoEntities.add(getVSLogAnTable());
            }
            if (last10WinFirst != null) {

                tableInfoEntities.add(getLast10WinFirstTableEntity());
            }

            return tableInfoEntities;
        }

        /**
         * Each side needs at least two entries. A side with fewer gets an empty cell.
         */
        private DisplayTableEntity getMostTable(String title, HomeAwayEntity mostEntity, String winTeam) {
            Spanned typeText = getDarkBlueText(title);
            CharSequence homeCharSequence;
            CharSequence awayCharSequence;
            if (mostEntity.getHome().size() >= 2) {
                homeCharSequence = getMostTable(mostEntity.getHome(), winTeam);
            } else {
                homeCharSequence = "";
            }
            if (mostEntity.getAway().size() >= 2) {
                awayCharSequence = getMostTable(mostEntity.getAway(), winTeam);
            } else {
                awayCharSequence = "";
            }
            return new DisplayTableEntity(typeText, homeCharSequence, awayCharSequence);
        }

        /**
         * Writes the first entry, then the winTeam text, then the second entry in red. The caller
         * must ensure at least two entries.
         */
        private CharSequence getMostTable(List<String> home, String winTeam) {
            SpannableStringBuilder sb10 = new SpannableStringBuilder();
            appendSpan(sb10, home.get(0), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
            sb10.append(winTeam);
            appendSpan(sb10, home.get(1), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true), new ForegroundColorSpan(COLOR_RED));

            return sb10;
        }

        /**
         * Same color rule as HalfTableEntity.getSXPanText: the first matching substring decides,
         * red by default, and empty input gives "".
         */
        private CharSequence getSXPanText(String s) {
            int color = COLOR_RED;
            if (TextUtils.isEmpty(s)) {
                return "";
            }
            if (s.contains("输多")) {
                color = COLOR_GREEN;
            } else if (s.contains("走多")) {
                color = COLOR_BLUE;
            } else if (s.contains("赢多")) {
                color = COLOR_RED;
            }
            return SpanUtil.colorText("[" + s + "]", new int[]{color});
        }

        /**
         * The whole record goes into the home cell and the away cell is left empty.
         */
        private DisplayTableEntity getLast10WinFirstTableEntity() {
            Spanned typeText = getDarkBlueText("近10场同赔初盘");
            CharSequence type;
            CharSequence awayCharSequence = "";

            if (getLast10WinFirst() != null) {
                type = getLast10WinFirstText(getLast10WinFirst());
            } else {
                type = "";
            }
            return new DisplayTableEntity(typeText, type, awayCharSequence);
        }

        /**
         * Styles entries by position: the first is plain, the second red, the third green, the
         * fourth blue, all at DATA_TEXT_SIZE.
         */
        private CharSequence getLast10WinFirstText(ArrayList<String> last10WinFirst) {
            SpannableStringBuilder sb = new SpannableStringBuilder();

            for (int i = 0; i < last10WinFirst.size(); i++) {
                // There is no default case, so entries from the fifth onward are not appended at
                // all. With five entries, only four reach the text.
                switch (i) {
                    case 0:
                        appendSpan(sb, last10WinFirst.get(i), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                        break;
                    case 1:
                        appendSpan(sb, last10WinFirst.get(i), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                        break;
                    case 2:
                        appendSpan(sb, last10WinFirst.get(i), new ForegroundColorSpan(COLOR_GREEN), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                        break;
                    case 3:
                        appendSpan(sb, last10WinFirst.get(i), new ForegroundColorSpan(COLOR_BLUE), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                        break;

                }
            }
            return sb;
        }

        /**
         * Called only when vsPanLog is non-null. Each side's log is colored by getWinText.
         */
        private DisplayTableEntity getVSLogAnTable() {
            Spanned typeText = getDarkBlueText("历史交锋赢盘");
            CharSequence homeCharSequence = getWinText(vsPanLog.getHome());
            CharSequence awayCharSequence = getWinText(vsPanLog.getAway());
            return new DisplayTableEntity(typeText, homeCharSequence, awayCharSequence);
        }

        /**
         * Colors each entry by exact value, in the same way as DXTableEntity.getVsDxLogText: win
         * red, loss green, "走" or "新" blue. Position i lines up with entry i only when entries are
         * single characters.
         */
        private CharSequence getWinText(List<String> vsLogHome) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            for (int i = 0; i < vsLogHome.size(); i++) {
                String s = vsLogHome.get(i);
                sb.append(s);
                switch (s) {
                    case "赢":
                        sb.setSpan(new ForegroundColorSpan(COLOR_RED), i, i + 1, SPAN_FLAG);
                        break;
                    case "输":
                        sb.setSpan(new ForegroundColorSpan(COLOR_GREEN), i, i + 1, SPAN_FLAG);
                        break;
                    case "走":
                    case "新":
                        sb.setSpan(new ForegroundColorSpan(COLOR_BLUE), i, i + 1, SPAN_FLAG);
                        break;
                }

            }

            return sb;
        }

        /**
         * Each side needs four entries: wins, draws, losses and a rate. A side with fewer gets an
         * empty cell.
         */
        private DisplayTableEntity getVSLogTable() {
            Spanned typeText = getDarkBlueText("历史交锋战绩");
            CharSequence homeCharSequence;
            CharSequence awayCharSequence;
            if (vsLog.getHome().size() >= 4) {
                List<String> vsLogHome = vsLog.getHome();

                homeCharSequence = getVSLogTableText(vsLogHome);
            } else {
                homeCharSequence = "";
            }
            if (vsLog.getAway().size() >= 4) {
                List<String> vsLogAway = vsLog.getAway();

                awayCharSequence = getVSAwayLogTableText(vsLogAway);
            } else {
                awayCharSequence = "";
            }
            return new DisplayTableEntity(typeText, homeCharSequence, awayCharSequence);
        }

        /**
         * Formats from vsLog's away list. The argument is used only for the size check.
         */
        private CharSequence getVSAwayLogTableText(List<String> vsLogHome) {
            if (vsLogHome.size() >= 4) {
                List<String> vsLogAway = vsLog.getAway();
                SpannableStringBuilder sb = new SpannableStringBuilder();

                // Output shape is count, label, count, label, count, label, a line break, then the
                // rate. The first count and the rate are red, draws blue and losses green.
                appendSpan(sb, vsLogAway.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                sb.append("胜");
                appendSpan(sb, vsLogAway.get(1), new ForegroundColorSpan(COLOR_BLUE), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                sb.append("平");
                appendSpan(sb, vsLogAway.get(2), new ForegroundColorSpan(COLOR_GREEN), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                sb.append("负\n" + "胜率 ");
                appendSpan(sb, vsLogAway.get(3), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                return sb;
            }
            return "";
        }

        /**
         * Reads from vsLog's home list, with the argument used only for the size check. The layout
         * matches getVSAwayLogTableText.
         */
        private CharSequence getVSLogTableText(List<String> vsLogHome) {
            if (vsLogHome.size() >= 4) {
                List<String> home = vsLog.getHome();
                SpannableStringBuilder sb = new SpannableStringBuilder();

                appendSpan(sb, home.get(0), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                sb.append("胜");
                appendSpan(sb, home.get(1), new ForegroundColorSpan(COLOR_BLUE), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                sb.append("平");
                appendSpan(sb, home.get(2), new ForegroundColorSpan(COLOR_GREEN), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                sb.append("负\n" + "胜率 ");
                appendSpan(sb, home.get(3), new ForegroundColorSpan(COLOR_RED), new AbsoluteSizeSpan(DATA_TEXT_SIZE, true));
                return sb;
            }
            return "";
        }

        public String getComInfo() {
            return comInfo;
        }

        public HomeAwayEntity getVSLog() {
            return vsLog;
        }

        public boolean isHasData() {
            return hasData;
        }


        public void setComInfo(String comInfo) {
            this.comInfo = comInfo;
        }

        public void setVSLog(HomeAwayEntity homeAwayEntity) {
            this.vsLog = homeAwayEntity;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        public void setLast10Win(ArrayList<Float> last10Win) {
            this.last10Win = last10Win;
        }

        public void setLast10WinFirst(ArrayList<String> last10WinFirst) {
            this.last10WinFirst = last10WinFirst;
        }
    }


    /**
     * Paired home and away value lists. Every table above reads them only through these getters.
     */
    public static class HomeAwayEntity {
        private List<String> away;
        private List<String> home;

        /**
         * A missing list yields a new empty ArrayList on each call, so callers never see null but
         * also cannot add to the stored data through it.
         */
        public List<String> getAway() {
            return away == null ? new ArrayList<String>() : away;
        }

        public List<String> getHome() {
            return home == null ? new ArrayList<String>() : home;

        }

        public void setAway(List<String> away) {
            this.away = away;
        }

        public void setHome(List<String> home) {
            this.home = home;
        }

    }

    /**
     * Recommendation record with plain accessors. Nothing here reads or formats it.
     */
    public static class TJEntity {
        private String tjInfo;
        private long messageId;
        private String productId;
        private String content;

        public String getTjInfo() {
            return tjInfo;
        }

        public void setTjInfo(String tjInfo) {
            this.tjInfo = tjInfo;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
