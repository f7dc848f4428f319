/*
 * One guess cell: odds and description strings, a double rq value, the cell's position and two int
 * flags for selection and result. Every field has a plain getter and setter with no checks.
 */
package com.lansator.sportsapp.model.realtime;

public class BetDataModel {

    private double dataRq;//rq
    private String dataDescribe;//投注串
    /**
     * A new object holds 0 here, so a cell counts as not guessed until it is set.
     */
    private int isSelect;    //0表示没被竞猜 1表示被竞猜
    private int no;          //格子的位置
    /**
     * A new object holds 0, meaning no result yet. The setter also accepts values outside 0 to 2.
     */
    private int winState;    //竞猜结果 0未出结果 1赢 2输
    private String dataOdds; //赔率

    public String getDataDescribe() {
        return dataDescribe;
    }

    public String getDataOdds() {
        return dataOdds;
    }

    public double getDataRq() {
        return dataRq;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public int getNo() {
        return no;
    }

    public int getWinState() {
        return winState;
    }

    public void setDataDescribe(String dataDescribe) {
        this.dataDescribe = dataDescribe;
    }

    public void setDataOdds(String dataOdds) {
        this.dataOdds = dataOdds;
    }

    public void setDataRq(double dataRq) {
        this.dataRq = dataRq;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setWinState(int winState) {
        this.winState = winState;
    }
}
