package com.lansator.sportsapp.model.product;

/**
 * Des：大赛推广员获奖分享
 */
public class RacePromotionInfoModel {
}
