/*
 * Wraps one row for a race details list: an int Type plus at most one of three payloads, chosen by
 * the constructor used. The other payload fields stay null, so callers must read the getter that
 * matches the Type they set.
 */
package com.lansator.sportsapp.model.teamAgainst;

import com.lansator.sportsapp.model.CattleManModel;

public class RaceDetailsTypeModel {

    private int Type;

    /**
     * These payload fields are package-private, not private, so other classes in this package can
     * read or replace them directly.
     */
    TeamAgainstTopModel mTeamAgainstTopModel;

    TeamAgainstModel.DataEntity mDataEntity;

    CattleManModel.DataEntity mCattleManDataEntity;

    public RaceDetailsTypeModel(int type) {
        Type = type;
    }

    public RaceDetailsTypeModel(int type, TeamAgainstTopModel teamAgainstTopModel) {
        Type = type;
        mTeamAgainstTopModel = teamAgainstTopModel;
    }

    public RaceDetailsTypeModel(int type, TeamAgainstModel.DataEntity dataEntity) {
        Type = type;
        mDataEntity = dataEntity;
    }

    public RaceDetailsTypeModel(int type, CattleManModel.DataEntity dataEntity) {
        Type = type;
        mCattleManDataEntity = dataEntity;
    }

    public int getType() {
        return Type;
    }

    /**
     * Changing Type afterwards does not change which payload is held, so the Type and the filled
     * payload can fall out of step.
     */
    public void setType(int type) {
        Type = type;
    }

    public TeamAgainstModel.DataEntity getmDataEntity() {
        return mDataEntity;
    }

    public TeamAgainstTopModel getmTeamAgainstTopModel() {
        return mTeamAgainstTopModel;
    }

    public CattleManModel.DataEntity getmCattleManDataEntity() {
        return mCattleManDataEntity;
    }
}
