/*
 * Pairs an int type with one of two payloads, an ExpertListData or an
 * ExpertListTopModel.DataBean.MatchListBean, depending on the constructor used; the other payload
 * stays null. Only the type has a setter, so the payload is fixed once the object is built.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.ExpertListData;

public class LotteryProductModel {

    private int type;
    private ExpertListData expertFmModle;
    private ExpertListTopModel.DataBean.MatchListBean matchListBean;

    public ExpertListData getExpertFmModle() {
        return expertFmModle;
    }

    public ExpertListTopModel.DataBean.MatchListBean getMatchListBean() {
        return matchListBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LotteryProductModel(int type, ExpertListData expertFmModle) {
        this.type = type;
        this.expertFmModle = expertFmModle;
    }

    public LotteryProductModel(int type, ExpertListTopModel.DataBean.MatchListBean matchListBean) {
        this.type = type;
        this.matchListBean = matchListBean;
    }
}
