/*
 * Row wrapper like RealTimeGuessInfoModel but without the entity payload. It adds an upDownState
 * flag, which is false by default and is read and written through its accessor pair.
 */
package com.lansator.sportsapp.model.realtime;

public class RealTimeGuessModel {
    private MatchDetailsModel mMatchDetailsModel;
    private BetListModel mBetListModel;
    int Type; //0是比分 1是标题 2是内容  3是底部

    boolean upDownState;//如果是false 投注内容脱家 true收起  可以根据内容得上下收起来对图标箭头进行转身

    public RealTimeGuessModel(int type, BetListModel betListModel){
        Type=type;
        mBetListModel=betListModel;
    }

    public int getType() {
        return Type;
    }

    public BetListModel getmBetListModel() {
        // When no bet list is held, each call returns a new empty BetListModel that is not stored.
        // Changes made to that object are lost on the next call.
        if (mBetListModel==null){
            return new BetListModel();
        }
        return mBetListModel;
    }

    public boolean isUpDownState() {
        return upDownState;
    }

    public MatchDetailsModel getmMatchDetailsModel() {
        return mMatchDetailsModel;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUpDownState(boolean upDownState) {
        this.upDownState = upDownState;
    }

    public RealTimeGuessModel(int type, MatchDetailsModel matchDetailsModel){
        Type=type;
        mMatchDetailsModel=matchDetailsModel;
    }
    public RealTimeGuessModel(int type){
        Type=type;
    }
}
