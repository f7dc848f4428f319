/*
 * Holds a match technical-statistics response (code, message, Data) and turns it into display
 * rows. Data stores ten FH/FA int pairs plus ids and two time strings. getScoreList reads each
 * pair and hands it to fillItemData, which builds a TechnicEntity with a label, both values and
 * the FH value's integer share of their sum. Only the first row also gets text ratios with a unit.
 * Nothing is cached, so every call builds a fresh list from the current Data.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class MatchInfoTechnic {

    private int Code;
    private String Message;
    private DataEntity Data;

    public int getCode() {
        return Code;
    }

    public DataEntity getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Returns ten rows in a fixed order, or an empty list (never null) when Data is unset. In
     * every row the FH value becomes hotScore and the FA value becomes visScore, and the label is
     * the Chinese text passed first.
     */
    public List<TechnicEntity> getScoreList() {
        List<TechnicEntity> list = new ArrayList<TechnicEntity>();
        if (getData() == null) {
            return list;
        }

        // Only this row uses the overload with a unit, so it alone gets hotRatio and visRatio
        // text; for example, 58 and 42 give "58%" and "42%".
        list.add(fillItemData("控球率", getData().getFHBALLPOSSESSION(),
                getData().getFABALLPOSSESSION(), "%"));
        // This and the following rows use the three-argument overload, which leaves hotRatio and
        // visRatio as empty strings; giving a row a unit means switching it to the four-argument
        // call.
        list.add(fillItemData("射中", getData().getFHSHOTSONGOAL(), getData()
                .getFASHOTSONGOAL()));
        list.add(fillItemData("未射中", getData().getFHSHOTSOFFGOAL(), getData()
                .getFASHOTSOFFGOAL()));
        list.add(fillItemData("任意球", getData().getFHFREEKICKS(), getData()
                .getFAFREEKICKS()));
        list.add(fillItemData("角球", getData().getFHCORNERKICKS(), getData()
                .getFACORNERKICKS()));
        list.add(fillItemData("越位球", getData().getFHOFFSIDES(), getData()
                .getFAOFFSIDES()));
        list.add(fillItemData("界外球", getData().getFHTHROWINS(), getData()
                .getFATHROWINS()));
        list.add(fillItemData("守门员救助", getData().getFHGOALKEEPERSAVES(),
                getData().getFAGOALKEEPERSAVES()));
        list.add(fillItemData("球门球", getData().getFHGOALKICKS(), getData()
                .getFAGOALKICKS()));
        list.add(fillItemData("犯规", getData().getFHFOULS(), getData().getFAFOULS()));

        return list;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Computes percent as the first value's share of the sum, truncated by integer division: 7 and
     * 3 give 700 / 10 = 70, while 1 and 2 give 100 / 3 = 33. The ratio strings are not touched and
     * keep their empty defaults.
     */
    private TechnicEntity fillItemData(String itemDescribe, int hotScore,
                                       int visScore) {
        TechnicEntity technicEntity = new TechnicEntity();

        technicEntity.setItemDescribe(itemDescribe);

        technicEntity.setHotScore(hotScore);

        technicEntity.setVisScore(visScore);

        // The getters return exactly what was just set, so this is hotScore + visScore.
        int totalScore = technicEntity.getHotScore()
                + technicEntity.getVisScore();

        // A zero sum, including both values being 0, takes the fixed 50 instead of dividing by
        // zero; for example, 0 and 0 show as an even split.
        int scale = totalScore == 0 ? 50 : technicEntity.getHotScore() * 100
                / totalScore;

        technicEntity.setPercent(scale);
        return technicEntity;
    }

    /**
     * Applies the same percent rule as the three-argument version, then builds text for both sides
     * by appending the unit to each number.
     */
    private TechnicEntity fillItemData(String itemDescribe, int hotScore,
                                       int visScore, String unit) {
        TechnicEntity technicEntity = new TechnicEntity();
        technicEntity.setItemDescribe(itemDescribe);
        technicEntity.setHotScore(hotScore);
        technicEntity.setVisScore(visScore);

        int totalScore = technicEntity.getHotScore()
                + technicEntity.getVisScore();
        int scale = totalScore == 0 ? 50 : technicEntity.getHotScore() * 100
                / totalScore;
        technicEntity.setPercent(scale);
        technicEntity.setHotRatio(technicEntity.getPercent() + unit);
        // The second side is derived as 100 minus the first rather than computed on its own, so
        // the two texts always add up to 100: 1 and 2 give "33%" and "67%", not "33%" and "66%".
        technicEntity.setVisRatio((100 - technicEntity.getPercent()) + unit);
        return technicEntity;
    }

    /**
     * Each FH field pairs with the FA field of the same suffix in getScoreList. Id, FMATCHRID and
     * the two time strings are carried but not read there. All ints default to 0, so a pair that
     * was never set yields a row with percent 50.
     */
    public static class DataEntity {

        private int Id;
        private int FMATCHRID;
        private int FHBALLPOSSESSION;
        private int FHSHOTSONGOAL;
        private int FHSHOTSOFFGOAL;
        private int FHFREEKICKS;
        private int FHCORNERKICKS;
        private int FHOFFSIDES;
        private int FHTHROWINS;
        private int FHGOALKEEPERSAVES;
        private int FHGOALKICKS;
        private int FHFOULS;
        private int FABALLPOSSESSION;
        private int FASHOTSONGOAL;
        private int FASHOTSOFFGOAL;
        private int FAFREEKICKS;
        private int FACORNERKICKS;
        private int FAOFFSIDES;
        private int FATHROWINS;
        private int FAGOALKEEPERSAVES;
        private int FAGOALKICKS;
        private int FAFOULS;
        private String FCREATETIME;
        private String FUPDATETIME;

        public int getFABALLPOSSESSION() {
            return FABALLPOSSESSION;
        }

        public int getFACORNERKICKS() {
            return FACORNERKICKS;
        }

        public int getFAFOULS() {
            return FAFOULS;
        }

        public int getFAFREEKICKS() {
            return FAFREEKICKS;
        }

        public int getFAGOALKEEPERSAVES() {
            return FAGOALKEEPERSAVES;
        }

        public int getFAGOALKICKS() {
            return FAGOALKICKS;
        }

        public int getFAOFFSIDES() {
            return FAOFFSIDES;
        }

        public int getFASHOTSOFFGOAL() {
            return FASHOTSOFFGOAL;
        }

        public int getFASHOTSONGOAL() {
            return FASHOTSONGOAL;
        }

        public int getFATHROWINS() {
            return FATHROWINS;
        }

        public String getFCREATETIME() {
            return FCREATETIME;
        }

        public int getFHBALLPOSSESSION() {
            return FHBALLPOSSESSION;
        }

        public int getFHCORNERKICKS() {
            return FHCORNERKICKS;
        }

        public int getFHFOULS() {
            return FHFOULS;
        }

        public int getFHFREEKICKS() {
            return FHFREEKICKS;
        }

        public int getFHGOALKEEPERSAVES() {
            return FHGOALKEEPERSAVES;
        }

        public int getFHGOALKICKS() {
            return FHGOALKICKS;
        }

        public int getFHOFFSIDES() {
            return FHOFFSIDES;
        }

        public int getFHSHOTSOFFGOAL() {
            return FHSHOTSOFFGOAL;
        }

        public int getFHSHOTSONGOAL() {
            return FHSHOTSONGOAL;
        }

        public int getFHTHROWINS() {
            return FHTHROWINS;
        }

        public int getFMATCHRID() {
            return FMATCHRID;
        }

        public String getFUPDATETIME() {
            return FUPDATETIME;
        }

        public int getId() {
            return Id;
        }

        public void setFABALLPOSSESSION(int FABALLPOSSESSION) {
            this.FABALLPOSSESSION = FABALLPOSSESSION;
        }

        public void setFACORNERKICKS(int FACORNERKICKS) {
            this.FACORNERKICKS = FACORNERKICKS;
        }

        public void setFAFOULS(int FAFOULS) {
            this.FAFOULS = FAFOULS;
        }

        public void setFAFREEKICKS(int FAFREEKICKS) {
            this.FAFREEKICKS = FAFREEKICKS;
        }

        public void setFAGOALKEEPERSAVES(int FAGOALKEEPERSAVES) {
            this.FAGOALKEEPERSAVES = FAGOALKEEPERSAVES;
        }

        public void setFAGOALKICKS(int FAGOALKICKS) {
            this.FAGOALKICKS = FAGOALKICKS;
        }

        public void setFAOFFSIDES(int FAOFFSIDES) {
            this.FAOFFSIDES = FAOFFSIDES;
        }

        public void setFASHOTSOFFGOAL(int FASHOTSOFFGOAL) {
            this.FASHOTSOFFGOAL = FASHOTSOFFGOAL;
        }

        public void setFASHOTSONGOAL(int FASHOTSONGOAL) {
            this.FASHOTSONGOAL = FASHOTSONGOAL;
        }

        public void setFATHROWINS(int FATHROWINS) {
            this.FATHROWINS = FATHROWINS;
        }

        public void setFCREATETIME(String FCREATETIME) {
            this.FCREATETIME = FCREATETIME;
        }

        public void setFHBALLPOSSESSION(int FHBALLPOSSESSION) {
            this.FHBALLPOSSESSION = FHBALLPOSSESSION;
        }

        public void setFHCORNERKICKS(int FHCORNERKICKS) {
            this.FHCORNERKICKS = FHCORNERKICKS;
        }

        public void setFHFOULS(int FHFOULS) {
            this.FHFOULS = FHFOULS;
        }

        public void setFHFREEKICKS(int FHFREEKICKS) {
            this.FHFREEKICKS = FHFREEKICKS;
        }

        public void setFHGOALKEEPERSAVES(int FHGOALKEEPERSAVES) {
            this.FHGOALKEEPERSAVES = FHGOALKEEPERSAVES;
        }

        public void setFHGOALKICKS(int FHGOALKICKS) {
            this.FHGOALKICKS = FHGOALKICKS;
        }

        public void setFHOFFSIDES(int FHOFFSIDES) {
            this.FHOFFSIDES = FHOFFSIDES;
        }

        public void setFHSHOTSOFFGOAL(int FHSHOTSOFFGOAL) {
            this.FHSHOTSOFFGOAL = FHSHOTSOFFGOAL;
        }

        public void setFHSHOTSONGOAL(int FHSHOTSONGOAL) {
            this.FHSHOTSONGOAL = FHSHOTSONGOAL;
        }

        public void setFHTHROWINS(int FHTHROWINS) {
            this.FHTHROWINS = FHTHROWINS;
        }

        public void setFMATCHRID(int FMATCHRID) {
            this.FMATCHRID = FMATCHRID;
        }

        public void setFUPDATETIME(String FUPDATETIME) {
            this.FUPDATETIME = FUPDATETIME;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }

    /**
     * Defaults describe an empty, evenly split row: zero scores, empty strings and percent 50, the
     * same value fillItemData uses for a zero sum. Fields are package-private, so classes in this
     * package can reach them without the getters.
     */
    public static class TechnicEntity {

        String hotRatio = "";
        int hotScore = 0;
        String itemDescribe = "";
        /**
         * Stays 50 until setPercent is called; fillItemData always overwrites it.
         */
        int percent = 50;
        String visRatio = "";
        int visScore = 0;

        public String getHotRatio() {
            return hotRatio;
        }

        public int getHotScore() {
            return hotScore;
        }

        public String getItemDescribe() {
            return itemDescribe;
        }

        public int getPercent() {
            return percent;
        }

        public String getVisRatio() {
            return visRatio;
        }

        public int getVisScore() {
            return visScore;
        }

        public void setHotRatio(String hotRatio) {
            this.hotRatio = hotRatio;
        }

        public void setHotScore(int hotScore) {
            this.hotScore = hotScore;
        }

        public void setItemDescribe(String itemDescribe) {
            this.itemDescribe = itemDescribe;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        public void setVisRatio(String visRatio) {
            this.visRatio = visRatio;
        }

        public void setVisScore(int visScore) {
            this.visScore = visScore;
        }

    }
}
