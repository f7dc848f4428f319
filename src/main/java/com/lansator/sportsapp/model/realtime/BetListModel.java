/*
 * One guess question: its ids, name, type, state, description texts, the list of answer cells and
 * an attached TjListModel. setDataOdds and setItemID return this so they can be chained, while the
 * other setters return void.
 */
package com.lansator.sportsapp.model.realtime;

import java.util.List;

public class BetListModel {
    /**
     * Stays null until setBetData is called. getBetData returns it as it is, so callers must
     * handle null.
     */
    private List<BetDataModel> betData;
    private String betDescribe;
    private int betID;
    private String betName;
    /**
     * A new object starts at 0, and setBetState accepts any int.
     */
    private int betState;// 0未开赛  1竞猜中    2 竞猜停止  3 未竞猜
    private String betStateDescribe;//玩法描述 赔率  桌面端使用
    private int betType;
    private String dataOdds;//玩法规则 使用移动端
    /**
     * Several entries can share one itemID, so counting questions means counting distinct values.
     * For example, ids 7, 7 and 9 give two questions.
     */
    private int itemID;  //玩法id  需要在数据里面去重  得到不同得数量 就是竞猜题目得个数
    TjListModel tjList;

    public List<BetDataModel> getBetData() {
        return betData;
    }

    public String getBetDescribe() {
        return betDescribe;
    }

    public int getBetID() {
        return betID;
    }

    public String getBetName() {
        return betName;
    }

    public int getBetState() {
        return betState;
    }

    public String getBetStateDescribe() {
        return betStateDescribe;
    }

    public int getBetType() {
        return betType;
    }

    public String getDataOdds() {
        return dataOdds;
    }

    public int getItemID() {
        return itemID;
    }

    public TjListModel getTjList() {
        return tjList;
    }

    public void setBetData(List<BetDataModel> betData) {
        this.betData = betData;
    }

    public void setBetDescribe(String betDescribe) {
        this.betDescribe = betDescribe;
    }

    public void setBetID(int betID) {
        this.betID = betID;
    }

    public void setBetName(String betName) {
        this.betName = betName;
    }

    public void setBetState(int betState) {
        this.betState = betState;
    }

    public void setBetStateDescribe(String betStateDescribe) {
        this.betStateDescribe = betStateDescribe;
    }

    public void setBetType(int betType) {
        this.betType = betType;
    }

    /**
     * Returning this lets calls chain, such as new BetListModel().setItemID(3).setDataOdds(odds).
     */
    public BetListModel setDataOdds(String dataOdds) {
        this.dataOdds = dataOdds;
        return this;
    }

    public BetListModel setItemID(int itemID) {
        this.itemID = itemID;
        return this;
    }

    public void setTjList(TjListModel tjList) {
        this.tjList = tjList;
    }
}
