/*
 * Pairs an int type with either a whole LaunchBstModel or one of its MatchListEntity items, chosen
 * by the constructor. The one not given stays null, and the class has no setters.
 */
package com.lansator.sportsapp.model;

public class BallPromotionModel {
    int type;
    LaunchBstModel mLaunchBstModel;
    LaunchBstModel.MatchListEntity mMatchListEntity;


    /**
     * Type-only form, in which both getters return null.
     */
    public BallPromotionModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public LaunchBstModel getmLaunchBstModel() {
        return mLaunchBstModel;
    }

    public LaunchBstModel.MatchListEntity getmMatchListEntity() {
        return mMatchListEntity;
    }

    public BallPromotionModel(int type, LaunchBstModel.MatchListEntity matchListEntity) {
        this.type = type;
        this.mMatchListEntity = matchListEntity;
    }

    public BallPromotionModel(int type, LaunchBstModel launchBstModel) {
        this.type = type;
        this.mLaunchBstModel = launchBstModel;
    }
}
