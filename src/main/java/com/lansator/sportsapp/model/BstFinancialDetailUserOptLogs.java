/*
 * One log line made of four strings (match, product name, result and time), each with a plain
 * getter and setter and with no parsing or defaults.
 */
package com.lansator.sportsapp.model;

public class BstFinancialDetailUserOptLogs {

    private String Match;          //比赛
    private String ProductName;    //玩法
    private String Result;         //内容
    /**
     * Time stays a String, so ordering or formatting by time is left to callers.
     */
    private String Time;           //时间

    public String getMatch() {
        return Match;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getResult() {
        return Result;
    }

    public String getTime() {
        return Time;
    }

    public void setMatch(String match) {
        Match = match;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setTime(String time) {
        Time = time;
    }
}
