/*
 * List row wrapper for real-time guessing. The int type marks the kind of row. Each constructor
 * fills at most one payload (match details, a bet list or a CattleManModel.DataEntity) and leaves
 * the others null.
 */
package com.lansator.sportsapp.model.realtime;

import com.lansator.sportsapp.model.CattleManModel;

public class RealTimeGuessInfoModel {
    private MatchDetailsModel mMatchDetailsModel;
    private BetListModel mBetListModel;
    /**
     * Set only by the constructors and setType. Changing it does not swap the payload, so a row
     * can end up with a type that does not match its data.
     */
    private int Type; //0是比分 1是标题 2是内容  3是底部
    CattleManModel.DataEntity dataEntity;

    public RealTimeGuessInfoModel(int type, CattleManModel.DataEntity entity){
        this.Type=type;
        this.dataEntity=entity;
    }

    public CattleManModel.DataEntity getDataEntity() {
        return dataEntity;
    }

    public int getType() {
        return Type;
    }

    public BetListModel getmBetListModel() {
        return mBetListModel;
    }

    public MatchDetailsModel getmMatchDetailsModel() {
        return mMatchDetailsModel;
    }

    public void setType(int type) {
        Type = type;
    }

    public RealTimeGuessInfoModel(int type, MatchDetailsModel matchDetailsModel){
        this.Type= type;
        mMatchDetailsModel=matchDetailsModel;
    }
    public RealTimeGuessInfoModel(int type, BetListModel betListModel){
        mBetListModel=betListModel;
        this.Type=type;
    }

    public RealTimeGuessInfoModel(int type){
        Type=type;
    }
}
