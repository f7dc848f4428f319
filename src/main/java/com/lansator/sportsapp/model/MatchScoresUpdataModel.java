/*
 * Carries a score-update response: a code, a message and a list of per-match entries with state,
 * current scores and start time. Each entry derives its display time from the start Date instead
 * of storing a matchTime text.
 */
package com.lansator.sportsapp.model;

import android.text.format.DateFormat;

import java.util.Date;
import java.util.List;

public class MatchScoresUpdataModel {

	/**
	 * Code : 5 Data :
	 * [{"fstateid":4,"fmatchrid":"629858","currentHteamScore":"0","currentAteamScore"
	 * :"0","fstatename":"完场","matchTime":"2014-11-02
	 * 19:45","fstartdate":"/Date(1414928700000)/"}] Message : 设置成功
	 */

	private int Code;
	/**
	 * fstateid : 4 fmatchrid : 629858 currentHteamScore : 0 currentAteamScore :
	 * 0 fstatename : 完场 matchTime : 2014-11-02 19:45 fstartdate :
	 * /Date(1414928700000)/
	 */

	private List<DataEntity> Data;
	private String Message;

	public int getCode() {
		return Code;
	}

	/**
	 * May return null when no list was set, unlike MatchScoresModel.getData, so callers must check
	 * before iterating.
	 */
	public List<DataEntity> getData() {
		return Data;
	}

	public String getMessage() {
		return Message;
	}

	public void setCode(int Code) {
		this.Code = Code;
	}

	public void setData(List<DataEntity> Data) {
		this.Data = Data;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	public static class DataEntity {
		private int fstateid;
		/**
		 * Kept as an int; comparing it with the long from MatchScoresItem.getMatchId widens this
		 * value first.
		 */
		private int fmatchrid;
		private String currentHteamScore;
		private String currentAteamScore;
		private String fstatename;
		private Date fstartdate;

		public String getCurrentAteamScore() {
			return currentAteamScore;
		}

		public String getCurrentHteamScore() {
			return currentHteamScore;
		}

		public int getFmatchrid() {
			return fmatchrid;
		}

		public Date getFstartdate() {
			return fstartdate;
		}

		public int getFstateid() {
			return fstateid;
		}

		public String getFstatename() {
			return fstatename;
		}

		/**
		 * Formats fstartdate as "yyyy-MM-dd HH:mm:ss" in the device time zone on every call, so it
		 * includes seconds and follows the device zone. That differs from
		 * MatchScoresItem.getMatchTimeStr, which fixes UTC+8 and drops seconds. A null Date gives
		 * "".
		 */
		public String getMatchTime() {

			if (fstartdate != null) {
				return DateFormat.format("yyyy-MM-dd HH:mm:ss", fstartdate)
						.toString();
			} else {
				return "";
			}
		}

		public void setCurrentAteamScore(String currentAteamScore) {
			this.currentAteamScore = currentAteamScore;
		}

		public void setCurrentHteamScore(String currentHteamScore) {
			this.currentHteamScore = currentHteamScore;
		}

		public void setFmatchrid(int fmatchrid) {
			this.fmatchrid = fmatchrid;
		}

		public void setFstartdate(Date fstartdate) {
			this.fstartdate = fstartdate;
		}

		public void setFstateid(int fstateid) {
			this.fstateid = fstateid;
		}

		public void setFstatename(String fstatename) {
			this.fstatename = fstatename;
		}
	}
}
