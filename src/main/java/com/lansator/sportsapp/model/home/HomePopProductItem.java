/*
 * Carries the display strings for one product entry and works out a single flag from them. Every
 * field is read-only here and stays null until something outside the class sets it. hasNew is the
 * only method that reads a value instead of just returning it.
 */
package com.lansator.sportsapp.model.home;

import com.lansator.sportsapp.util.NumberUtils;

public class HomePopProductItem {
    private String grade;
    private String gradeName;
    private String headUrl;
    private String newCount;
    private String newMatch;
    private String productDesc;
    private String productId;
    private String productName;
    private String winWeek;
    private String winWeekTitle;

    public String getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNewCount() {
        return newCount;
    }

    public String getNewMatch() {
        return newMatch;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getWinWeek() {
        return winWeek;
    }

    public String getWinWeekTitle() {
        return winWeekTitle;
    }

    /**
     * Parses the string count through NumberUtils instead of comparing text, so a count of "2"
     * gives true and "0" gives false; only a positive parsed value counts as new.
     */
    public boolean hasNew() {
        return NumberUtils.parseInt(newCount) > 0;
    }
}
