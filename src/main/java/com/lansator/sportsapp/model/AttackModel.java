/*
 * Pairs an int type with entries from AttackDataModel. The constructor chosen decides whether the
 * today entry, the recent entry or neither is set, and an entry not given stays null until its
 * setter runs. The setters can later fill both entries on one object.
 */
package com.lansator.sportsapp.model;

public class AttackModel {
    private int type;
    AttackDataModel.DataEntity.TodayListEntity todayEntity;
    AttackDataModel.DataEntity.RecentListEntity recentListEntity;

    public AttackModel(int type, AttackDataModel.DataEntity.TodayListEntity todayEntity) {
        this.type = type;
        this.todayEntity = todayEntity;
    }

    public AttackDataModel.DataEntity.RecentListEntity getRecentListEntity() {
        return recentListEntity;
    }

    public AttackDataModel.DataEntity.TodayListEntity getTodayEntity() {
        return todayEntity;
    }

    public int getType() {
        return type;
    }

    public void setRecentListEntity(AttackDataModel.DataEntity.RecentListEntity recentListEntity) {
        this.recentListEntity = recentListEntity;
    }

    public void setTodayEntity(AttackDataModel.DataEntity.TodayListEntity todayEntity) {
        this.todayEntity = todayEntity;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AttackModel(int type, AttackDataModel.DataEntity.RecentListEntity recentListEntity) {
        this.type = type;
        this.recentListEntity = recentListEntity;
    }

    /**
     * In this type-only form both entries are null, so callers reading getTodayEntity or
     * getRecentListEntity must handle null.
     */
    public AttackModel(int type) {
        this.type = type;
    }
}
