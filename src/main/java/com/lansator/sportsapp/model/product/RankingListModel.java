package com.lansator.sportsapp.model.product;

/**
 * Holds one row of a ranking list. The int type marks which kind of row it is, and the constructor
 * used decides which other fields are filled. A row built with the rank bean, the JlListBean, or
 * myRank and myScore leaves every other field null. For example, new RankingListModel(t, "3",
 * "120") has null for both beans. Callers should read type before choosing a getter.
 */
public class RankingListModel {
    int type;
    String myRank;
    String myScore;
    RankingModel.DataBean.RankListBean mRankListBean;
    RankingModel.DataBean.JlListBean mJlListBean;

    public String getMyRank() {
        return myRank;
    }

    public String getMyScore() {
        return myScore;
    }

    public int getType() {
        return type;
    }

    public RankingModel.DataBean.JlListBean getmJlListBean() {
        return mJlListBean;
    }

    public RankingListModel(int type, RankingModel.DataBean.RankListBean rankListBean) {
        this.type = type;
        mRankListBean = rankListBean;
    }

    /**
     * Sets only the type, so every other getter returns null.
     */
    public RankingListModel(int type) {
        this.type = type;
    }

    public RankingListModel(int type, String myRank, String myScore) {
        this.type = type;
        this.myRank = myRank;
        this.myScore = myScore;
    }

    public RankingModel.DataBean.RankListBean getmRankListBean() {
        return mRankListBean;
    }

    public RankingListModel(int type, RankingModel.DataBean.JlListBean jlListBean) {
        this.type = type;
        mJlListBean = jlListBean;
    }
}
