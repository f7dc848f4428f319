package com.lansator.sportsapp.model;

/**
 * 比赛进行状态
 */
public class MatchStatus {

	/**
	 * 所有比赛中的进行时
	 */
	public static final int All = 0;
	/**
	 * 今日精选
	 */
	public static final int Choice = 1;

	/**
	 * 今日未开始
	 */
	public static final int NoStart = 2;

	/**
	 * 今日已结束
	 */
	public static final int Ended = 4;

	/**
	 * 今日进行中
	 */
	public static final int InProgress = 3;

	/**
	 * 推荐比赛
	 */
	public static final int Recommend = 5;

	/**
	 * 五大联赛
	 */
	public static final int BigLeague = 7;

	/**
	 * 附属联赛
	 */
	public static final int SmallLeague = 8;
	
	/**
	 * 关注的比赛
	 */
	public static final int Attention = 6;

}
