/*
 * Holds one user-center entry tagged with an int Type and carrying whichever payload its
 * constructor was given: three win-rate strings, a CattleManModel.DataEntity, a product
 * web-service entry, or nothing. Fields the chosen constructor does not set stay null, so readers
 * must look at Type before calling the matching getter.
 */
package com.lansator.sportsapp.model.usercenter;

import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.CattleManModel;

public class UserCenterModel {
    CattleManModel.DataEntity dataEntity;
    private String SevenCountWinrate;
    private String WeekWinrate;
    private String WinCount;
    int Type;
    BstNiuProductItem.DataEntity.WebserviceListEntity mWebserviceListEntity;

    public CattleManModel.DataEntity getDataEntity() {
        return dataEntity;
    }

    public String getSevenCountWinrate() {
        return SevenCountWinrate;
    }

    public int getType() {
        return Type;
    }

    public String getWeekWinrate() {
        return WeekWinrate;
    }

    public String getWinCount() {
        return WinCount;
    }

    public BstNiuProductItem.DataEntity.WebserviceListEntity getmWebserviceListEntity() {
        return mWebserviceListEntity;
    }

    /**
     * Type is the only field with a setter; changing it leaves the stored payload as it was, so
     * Type and payload can fall out of step.
     */
    public void setType(int type) {
        Type = type;
    }

    public UserCenterModel(int type, String sevenCountWinrate, String weekWinrate, String winCount) {
        SevenCountWinrate = sevenCountWinrate;
        WeekWinrate = weekWinrate;
        WinCount = winCount;
        Type = type;
    }

    public UserCenterModel(int type, CattleManModel.DataEntity dataEntity) {
        Type = type;
        this.dataEntity = dataEntity;
    }

    public UserCenterModel(int type) {
        Type = type;
    }

    public UserCenterModel(int type, BstNiuProductItem.DataEntity.WebserviceListEntity mWebserviceListEntity) {
        Type = type;
        this.mWebserviceListEntity = mWebserviceListEntity;
    }
}
