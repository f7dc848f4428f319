package com.lansator.sportsapp.model.realtime;

public class BetScoreModel extends com.lansator.sportsapp.model.ballKing.BetScoreModel {
}
