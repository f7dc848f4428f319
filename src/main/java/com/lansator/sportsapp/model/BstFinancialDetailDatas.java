/*
 * Groups a day string and a weekday string, a long total score and a list of
 * BstFinancialDetailUserOptLogs.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class BstFinancialDetailDatas {


    private String Day;
    /**
     * TotalScore is a long, so totals beyond the int range do not overflow here.
     */
    private long TotalScore;
    private List<BstFinancialDetailUserOptLogs> UserOptLogs;
    private String WeekDay;

    public String getDay() {
        return Day;
    }

    public long getTotalScore() {
        return TotalScore;
    }

    public List<BstFinancialDetailUserOptLogs> getUserOptLogs() {
        // Same lazy fill as BstFinancialDetail.getData: a null list becomes a stored empty
        // ArrayList that callers may add to.
        if (UserOptLogs == null) {
            UserOptLogs = new ArrayList<BstFinancialDetailUserOptLogs>();
        }
        return UserOptLogs;
    }

    public String getWeekDay() {
        return WeekDay;
    }

    public void setDay(String day) {
        Day = day;
    }

    public void setTotalScore(long totalScore) {
        TotalScore = totalScore;
    }

    public void setUserOptLogs(List<BstFinancialDetailUserOptLogs> userOptLogs) {
        UserOptLogs = userOptLogs;
    }

    public void setWeekDay(String weekDay) {
        WeekDay = weekDay;
    }
}
