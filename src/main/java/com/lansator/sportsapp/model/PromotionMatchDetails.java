/*
 * Groups two group-match labels with an ordered list of PromotionLevelData entries, each holding a
 * level and its two match results.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class PromotionMatchDetails {

	public String getGroupMatchA() {
		return GroupMatchA;
	}

	public String getGroupMatchB() {
		return GroupMatchB;
	}

	/**
	 * Creates and stores an empty list when none is set, so this never returns null and entries a
	 * caller adds are kept.
	 */
	public List<PromotionLevelData> getLevelDatas() {
		if (LevelDatas == null) {
			LevelDatas = new ArrayList<PromotionLevelData>();
		}
		return LevelDatas;
	}

	public void setGroupMatchA(String groupMatchA) {
		GroupMatchA = groupMatchA;
	}

	public void setGroupMatchB(String groupMatchB) {
		GroupMatchB = groupMatchB;
	}

	public void setLevelDatas(List<PromotionLevelData> levelDatas) {
		LevelDatas = levelDatas;
	}

	private List<PromotionLevelData> LevelDatas;

	private String GroupMatchA, GroupMatchB;

}
