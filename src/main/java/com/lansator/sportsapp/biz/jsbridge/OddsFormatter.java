/*
 * Turns raw odds rows into display text and table models. formatHandicap and formatGoalLine map
 * the same 0–40 line codes to labels, and formatOddsValue adds a sign to a value.
 * groupOddsByCompany folds rows into one opening/current pair per company, with the
 * formatOddsValue result highlighted in HTML. buildEpOddsTable lays the rows out as a titled block
 * per company. All methods are static and keep no state.
 */
package com.lansator.sportsapp.biz.jsbridge;

import android.annotation.SuppressLint;

import com.lansator.sportsapp.model.MatchInfoAnOdds;
import com.lansator.sportsapp.model.MatchInfoEpOdds;
import com.lansator.sportsapp.model.MatchInfoEpOddsAndCompany;
import com.lansator.sportsapp.model.NewOdds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OddsFormatter {
    /**
     * Maps a handicap code from 0 to 40 to its label. Even codes are single lines and each odd
     * code is the split line between its two neighbours, so 2 is "半球", 3 is "半球/一球" and 4 is "一球".
     * Any other code yields "-".
     */
    public static String formatHandicap(int code, String wl) {
        String result = "";
        switch (code) {
            case 0:
                result = "平手";
                break;
            case 1:
                result = "平手/半球";
                break;
            // Case 40 sits out of numeric order, but the order of cases in a switch does not
            // matter, so 40 still maps to the ten-ball label.
            case 40:
                result = "十球";
                break;
            case 2:
                result = "半球";
                break;
            case 3:
                result = "半球/一球";
                break;
            case 4:
                result = "一球";
                break;
            case 5:
                result = "一球/球半";
                break;
            case 6:
                result = "球半";
                break;
            case 7:
                result = "球半/两球";
                break;
            case 8:
                result = "两球";
                break;
            case 9:
                result = "两球/两球半";
                break;
            case 10:
                result = "两球半";
                break;
            case 11:
                result = "两球半/三球";
                break;
            case 12:
                result = "三球";
                break;
            case 13:
                result = "三球/三球半";
                break;
            case 14:
                result = "三球半";
                break;
            case 15:
                result = "三球半/四球";
                break;
            case 16:
                result = "四球";
                break;
            case 17:
                result = "四球/四球半";
                break;
            case 18:
                result = "四球半";
                break;
            case 19:
                result = "四球半/五球";
                break;
            case 20:
                result = "五球";
                break;
            case 21:
                result = "五球/五球半";
                break;
            case 22:
                result = "五球半";
                break;
            case 23:
                result = "五球半/六球";
                break;
            case 24:
                result = "六球";
                break;
            case 25:
                result = "六球/六球半";
                break;
            case 26:
                result = "六球半";
                break;
            case 27:
                result = "六球半/七球";
                break;
            case 28:
                result = "七球";
                break;
            case 29:
                result = "七球/七球半";
                break;
            case 30:
                result = "七球半";
                break;
            case 31:
                result = "七球半/八球";
                break;
            case 32:
                result = "八球";
                break;
            case 33:
                result = "八球/八球半";
                break;
            case 34:
                result = "八球半";
                break;
            case 35:
                result = "八球半/九球";
                break;
            case 36:
                result = "九球";
                break;
            case 37:
                result = "九球/九球半";
                break;
            case 38:
                result = "九球半";
                break;
            case 39:
                result = "九球半/十球";
                break;
            default:
                result = "-";
                break;
        }
        // A wl of "1" prefixes the label with "受", except for the level line and "-". So code 3
        // with wl "1" gives "受半球/一球", while code 0 stays "平手". wl must not be null, because equals
        // is called on it.
        if (wl.equals("1") && !result.equals("平手") && !result.equals("-")) {
            result = "受" + result;
        }
        return result;
    }

    @SuppressLint("UseSparseArrays")
    public static List<MatchInfoAnOdds> groupOddsByCompany(List<NewOdds> fullDetail) {
        List<MatchInfoAnOdds> allOdds = new ArrayList<>();
        // The LinkedHashMap instance is what keeps the output in first-seen company order, even
        // though the variable is declared as a HashMap.
        HashMap<Integer, MatchInfoAnOdds> tmpOdds = new LinkedHashMap<>();
        for (int i = 0; i < fullDetail.size(); i++) {
            NewOdds odds = fullDetail.get(i);
            if (tmpOdds.get(odds.getFODDCOMPANYID()) != null) {
                if (odds.getFISFIRST() == 1) {
                    tmpOdds.get(odds.getFODDCOMPANYID()).setFirstOdds(
                            odds.getFHP() + "  <font color='#FF0000'>" + formatOddsValue(odds.getFRQID(), odds.getFVSTYPE()) + "</font>  " + odds.getFAP());
                } else {
                    tmpOdds.get(odds.getFODDCOMPANYID()).setNowOdds(odds.getFHP() + "  <font color='#FF0000'>"
                            + formatOddsValue(odds.getFRQID(), odds.getFVSTYPE()) + "</font>  " + odds.getFAP());
                }
            } else {
                // The first row seen for a company creates its entry and sets the other slot to
                // "", so both strings are non-null even when the company has only one row.
                MatchInfoAnOdds matchInfoAnOdds = new MatchInfoAnOdds();
                matchInfoAnOdds.setFCOMPANYNAME(odds.getFCOMPANYNAME());
                matchInfoAnOdds.setFODDCOMPANYID(odds.getFODDCOMPANYID());
                matchInfoAnOdds.setFORDERID(odds.getFORDERID());
                if (odds.getFISFIRST() == 1) {
                    matchInfoAnOdds.setFirstOdds(odds.getFHP() + "  <font color='#FF0000'>"
                            + formatOddsValue(odds.getFRQID(), odds.getFVSTYPE()) + "</font>  " + odds.getFAP());
                    matchInfoAnOdds.setNowOdds("");
                } else {
                    matchInfoAnOdds.setNowOdds(odds.getFHP() + "  <font color='#FF0000'>" + formatOddsValue(odds.getFRQID(), odds.getFVSTYPE()) + "</font>  "
                            + odds.getFAP());
                    matchInfoAnOdds.setFirstOdds("");
                }
                tmpOdds.put(odds.getFODDCOMPANYID(), matchInfoAnOdds);
            }
        }
        for (Map.Entry<Integer, MatchInfoAnOdds> entry : tmpOdds.entrySet()) {
            allOdds.add(entry.getValue());
        }
        return allOdds;
    }

    /**
     * Puts a minus sign in front of fRQID when fVSTYPE is "0", unless the value is "0" or "-". For
     * example ("0.5", "0") gives "-0.5", ("0.5", "1") gives "0.5" and ("0", "0") gives "0".
     * fVSTYPE must not be null.
     */
    public static String formatOddsValue(String fRQID, String fVSTYPE) {
        String result = String.valueOf(fRQID);
        if (fVSTYPE.equals("0") && !result.equals("0") && !result.equals("-")) {
            result = "-" + result;
        }
        return result;
    }

    /**
     * Emits a flat row list plus a company list. The first row for each company, whatever its
     * FISFIRST, adds a title row with the company name and the "主胜"/"平"/"客胜" headings, then an
     * "初盘" row with that row's values, and registers the company. Each later row for that company
     * adds an "即时" row. Rows are appended in input order, so A, A, B gives title A, 初盘 A, 即时 A,
     * title B, 初盘 B, while A, B, A places A's 即时 row after B's block.
     */
    public static MatchInfoEpOddsAndCompany buildEpOddsTable(List<NewOdds> odds) {
        MatchInfoEpOddsAndCompany matchInfo = new MatchInfoEpOddsAndCompany();
        // Records which companies already have a title row; only contains and add are used on it.
        Set<Integer> coms = new LinkedHashSet<>();
        for (NewOdds odd : odds) {
            if (coms.contains(odd.getFODDCOMPANYID())) {
                MatchInfoEpOdds oddsData = new MatchInfoEpOdds();
                oddsData.setFCOMPANYNAME("即时");
                oddsData.setFODDCOMPANYID(odd.getFODDCOMPANYID());
                oddsData.setFHP(odd.getFHP());
                oddsData.setFRQID(odd.getFRQID());
                oddsData.setFAP(odd.getFAP());
                oddsData.setFORDERID(odd.getFORDERID());

                matchInfo.getMatchInfoEpOddsList().add(oddsData);
            } else {
                MatchInfoEpOdds oddsTitle = new MatchInfoEpOdds();
                oddsTitle.setFCOMPANYNAME(odd.getFCOMPANYNAME());
                oddsTitle.setFHP("主胜");
                oddsTitle.setFRQID("平");
                oddsTitle.setFAP("客胜");
                // isTitle marks the heading row, which, unlike the data rows, carries no company
                // id.
                oddsTitle.setIsTitle(true);
                oddsTitle.setFORDERID(odd.getFORDERID());

                matchInfo.getMatchInfoEpOddsList().add(oddsTitle);
                MatchInfoEpOdds odds1 = new MatchInfoEpOdds();
                odds1.setFCOMPANYNAME("初盘");
                odds1.setFODDCOMPANYID(odd.getFODDCOMPANYID());
                odds1.setFHP(odd.getFHP());
                odds1.setFRQID(odd.getFRQID());
                odds1.setFAP(odd.getFAP());
                odds1.setFORDERID(odd.getFORDERID());

                matchInfo.getMatchInfoEpOddsList().add(odds1);
                MatchInfoAnOdds companyOdds = new MatchInfoAnOdds();
                companyOdds.setFCOMPANYNAME(odd.getFCOMPANYNAME());
                companyOdds.setFODDCOMPANYID(odd.getFODDCOMPANYID());
                companyOdds.setFORDERID(odd.getFORDERID());
                matchInfo.getMatchInfoCompanyList().add(companyOdds);
                coms.add(odd.getFODDCOMPANYID());
            }
        }
        return matchInfo;
    }

    /**
     * Renders a goal-line code as a ball count. An even code n gives n/4 balls and an odd code
     * gives the split between its neighbours, so 6 gives "1.5球", 5 gives "1/1.5球" and 40 gives
     * "10球". Codes outside 0 to 40 give "-". Unlike formatHandicap, this method never adds a
     * prefix.
     */
    public static String formatGoalLine(int number) {
        switch (number) {
            case 0:
                return "0球";
            case 1:
                return "0/0.5球";
            case 2: {
                return "0.5球";
            }
            case 3:
                return "0.5/1球";
            case 4:
                return "1球";
            case 5:
                return "1/1.5球";
            case 6:
                return "1.5球";
            case 7:
                return "1.5/2球";
            case 8:
                return "2球";
            case 9:
                return "2/2.5球";
            case 10:
                return "2.5球";
            case 11:
                return "2.5/3球";
            case 12:
                return "3球";
            case 13:
                return "3/3.5球";
            case 14:
                return "3.5球";
            case 15:
                return "3.5/4球";
            case 16:
                return "4球";
            case 17:
                return "4/4.5球";
            case 18:
                return "4.5球";
            case 19:
                return "4.5/5球";
            case 20:
                return "5球";
            case 21:
                return "5/5.5球";
            case 22:
                return "5.5球";
            case 23:
                return "5.5/6球";
            case 24:
                return "6球";
            case 25:
                return "6/6.5球";
            case 26:
                return "6.5球";
            case 27:
                return "6.5/7球";
            case 28:
                return "7球";
            case 29:
                return "7/7.5球";
            case 30:
                return "7.5球";
            case 31:
                return "7.5/8球";
            case 32:
                return "8球";
            case 33:
                return "8/8.5球";
            case 34:
                return "8.5球";
            case 35:
                return "8.5/9球";
            case 36:
                return "9球";
            case 37:
                return "9/9.5球";
            case 38:
                return "9.5球";
            case 39:
                return "9.5/10球";
            case 40:
                return "10球";
            default:
                return "-";
        }
    }
}
