/*
 * Holds one match's schedule, score and display data, and is Serializable so a whole item can be
 * passed or stored as one object. Fields carrying @Column are mapped through the com.ab ORM
 * annotations onto columns of the MatchScoresItem table keyed by _id. The unannotated ones, such
 * as half-time scores, ranks, logos and the feature flags, carry no column mapping. Most accessors
 * are plain. Several getters turn a null into "" or an empty list, getStyle swaps an unusable
 * colour for a grey default, and the match-time string is derived from the start Date.
 */
package com.lansator.sportsapp.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 赛程和比分
 */
@Table(name = "MatchScoresItem")
public class MatchScoresItem implements Serializable {

	private static final long serialVersionUID = 1L;

	// id自增长正数
	@Id
	@Column(name = "_id")
	private int _id;

	/**
	 * Expert entry for the head list below. It exposes getters only, so head, id and name stay
	 * null unless something outside these methods fills them.
	 */
	public static class ExpertItem implements Serializable {
		private String head;
		private String id;
		private String name;

		public String getHead() {
			return head;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Referral
	 */
	@Column(name = "referrals")
	private Referral referrals;

	/**
	 * 时间
	 */
	@Column(name = "currentTime")
	private int currentTime;

	/**
	 * 0表示尚未开始， 2表示上半场，3表示即时，4表示结束
	 */
	@Column(name = "StatusId")
	private int fstateid;

	/**
	 * 比赛状态名称
	 */
	@Column(name = "Status")
	private String fstatename;

	/**
	 * 半场比分
	 */
	private String fhhalfscore;

	/**
	 * 主客队主场ID
	 */
	@Column(name = "TeamHId")
	private long fteamhrid;

	/**
	 * 主客队客场ID
	 */
	@Column(name = "TeamAId")
	private long fteamarid;

	/**
	 * 主客队主场名称
	 */
	@Column(name = "TeamHName")
	private String fteamhname;

	/**
	 * 主客队客场名称
	 */
	@Column(name = "TeamAName")
	private String fteamaname;

	/**
	 * 联赛ID
	 */
	@Column(name = "LeagueId")
	private long fleaguerid;

	/**
	 * 联赛名称
	 */
	@Column(name = "LeagueName")
	private String fleaguename;

	/**
	 * 联赛颜色标志
	 */
	@Column(name = "Style")
	private String fstyle;

	/**
	 * 比赛开始时间
	 */
	@Column(name = "MatchTime")
	private Date fstartdate;

	/**
	 * Formatted start time. setMatchTime, setMatchTimeStr and getMatchTimeStr each rewrite it from
	 * fstartdate with their own pattern, so its text depends on which of them ran last.
	 */
	@Column(name = "MatchTimeStr")
	private String MatchTimeStr;
	/**
	 * 半场时间
	 */
	@Column(name = "SecondHalfTime")
	private Date fhalftime;

	/**
	 * 客队半场比分
	 */
	private String fahalfscore;

	/**
	 * 比赛Id
	 */
	@Column(name = "MatchId")
	private long fmatchrid;

	/**
	 * 让球
	 */
	@Column(name = "Conceded")
	private String fconceded;

	/**
	 * 赔率Fa
	 */
	@Column(name = "OddsFaDisplay")
	private String fap;

	/**
	 * 赔率FH
	 */
	@Column(name = "OddsFHDisplay")
	private String fhp;

	/**
	 * 半场让球提示
	 */
	private String fconcededRemark;

	/**
	 * 比赛提示：神仙打架
	 */
	private String times;

	/**
	 * 比赛开始日期
	 */
	private String fstartdateShortStr;

	/**
	 * 比赛日期字段
	 */
	private String fstartdateShortDateStr;
	/**
	 * 比赛日期字段
	 */
	private String fstartdateStr;

	private String gameTime;
	/**
	 * 让球VS(rq)
	 */
	@Column(name = "FVSTYPE")
	private String FVSTYPE;
	/**
	 * aRank 客队排名
	 */
	private String aRank;
	/**
	 * hRank 主队排名
	 */
	private String hRank;
	/**
	 * 关注状态
	 */
	private boolean isAttention;
	/**
	 * 关注状态
	 */
	private boolean isAttentionLeague;
	private boolean isChatRoom;// 是否是圈子状态
	private List<ExpertItem> expertHeadList;// 专家圈子头像信息

	/* 滚球看点相关信息 */
	boolean hasTJ;// 最全
	private boolean hasNiu;// 牛
	private boolean hasKa;// 神
	boolean hasAnalysis;// 分析

	/* 圈信息 */
	private boolean hasAnalysisTj;

	/**
	 * Every new item starts with the selector_solid_white_gray drawable resource until setMatchBg
	 * replaces it.
	 */
	int matchBg = R.drawable.selector_solid_white_gray;
	/**
	 * 比分
	 */
	@Column(name = "AScore")
	private String fascore;
	@Column(name = "HScore")
	private String fhscore;
	/**
	 * 是否有直播
	 */
	private boolean hasLive;
	/**
	 * 是否有聊天室
	 */
	private boolean hasChat;
	private String chatroomId;

	/**
	 * 是否是引用标签 0否 1是
	 */
	private boolean isReferralLable = false;

	/**
	 * Stays 0 unless it is passed to the one-argument constructor or to setViewType.
	 */
	private int viewType;

	/**
	 * Leaves every field at its default, with viewType 0 and matchBg at the drawable above.
	 */
	public MatchScoresItem() {

	}

	public MatchScoresItem(int viewType) {
		super();
		this.viewType = viewType;
	}

	/**
	 * Returns "" rather than null for a missing away score, so callers can show or concatenate it
	 * without getting the text "null". getHScore, getTeamAName, getTeamHName, getChatroomId and
	 * getFstartdateShortStr follow the same rule.
	 */
	public String getAScore() {
		return fascore == null ? "" : fascore;
	}

	public String getChatroomId() {
		return chatroomId == null ? "" : chatroomId;
	}

	public int getCurrentTime() {
		return currentTime;
	}

	/**
	 * When no list was set, this returns the shared immutable empty list, so callers can iterate
	 * it but must not add to it.
	 */
	public List<ExpertItem> getExpertHeadList() {
		return expertHeadList == null ? Collections.<ExpertItem> emptyList()
				: expertHeadList;
	}

	public String getFahalfscore() {
		return fahalfscore;
	}

	public String getFalogo() {
		return falogo;
	}

	public String getFap() {
		return fap;
	}

	public String getFconceded() {
		return fconceded;
	}

	public String getFconcededRemark() {
		return fconcededRemark;
	}

	public String getFhhalfscore() {
		return fhhalfscore;
	}

	public String getFhlogo() {
		return fhlogo;
	}

	public String getFhp() {
		return fhp;
	}

	public String getFstartdateShortDateStr() {
		return fstartdateShortDateStr;
	}

	public String getFstartdateShortStr() {
		return fstartdateShortStr == null ? "" : fstartdateShortStr;
	}

	public String getFstartdateStr() {
		return fstartdateStr;
	}

	/**
	 * Returns the status code as stored from the StatusId column. The field comment lists 0, 2, 3
	 * and 4, but nothing here restricts the value.
	 */
	public int getFstateid() {
		return fstateid;
	}

	public String getGameTime() {
		return gameTime;
	}

	public String getHScore() {
		return fhscore == null ? "" : fhscore;
	}

	public long getLeagueId() {
		return fleaguerid;
	}

	public String getLeagueName() {
		return fleaguename;
	}

	public int getMatchBg() {
		return matchBg;
	}

	public long getMatchId() {
		return fmatchrid;
	}

	/**
	 * Gives the decimal text of the long id, e.g. 629858 becomes "629858".
	 */
	public String getMatchIdStr() {
		return String.valueOf(fmatchrid);
	}

	public Date getMatchTime() {
		return fstartdate;
	}

	/**
	 * While fstartdate is set, each call recomputes the string and overwrites whatever
	 * setMatchTime or setMatchTimeStr stored. Only when fstartdate is null does the cached
	 * MatchTimeStr come back, and that may be null.
	 */
	public String getMatchTimeStr() {

		if (fstartdate != null) {
			// A new formatter is built on every call, so no formatter state is shared between
			// threads.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",
					Locale.CHINA);
			// The zone is fixed at UTC+8 whatever the device setting, so a start instant at 11:45
			// UTC is always shown ending in "19:45", without seconds.
			sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
			MatchTimeStr = sdf.format(fstartdate);

		}
		return MatchTimeStr;
	}

	public Referral getReferrals() {
		return referrals;
	}

	/**
	 * 让球VS(rq)
	 */
	public String getRqDisplay() {
		return FVSTYPE;
	}

	public Date getSecondHalfTime() {
		return fhalftime;
	}

	public String getStatus() {
		return fstatename;
	}

	/**
	 * Only a value that Color.parseColor accepts, such as "#FF0000", is passed through. Null, ""
	 * or anything it rejects, such as "#GG0000", gives "#666666".
	 */
	public String getStyle() {
		if (!TextUtils.isEmpty(fstyle)) {
			try {
				// Called only to validate; the parsed int is discarded and the original string is
				// returned.
				Color.parseColor(fstyle);
				return fstyle;
			} catch (Exception e) {
				return "#666666";
			}
		} else {
			return "#666666";
		}
	}

	public long getTeamAId() {
		return fteamarid;
	}

	public String getTeamAName() {
		return fteamaname == null ? "" : fteamaname;
	}

	public long getTeamHId() {
		return fteamhrid;
	}

	public String getTeamHName() {
		return fteamhname == null ? "" : fteamhname;
	}

	public String getTimes() {
		return times;
	}

	public int getViewType() {
		return viewType;
	}

	public String getaRank() {
		return aRank;
	}

	public String gethRank() {
		return hRank;
	}

	public boolean isAttention() {
		return isAttention;
	}

	public boolean isAttentionLeague() {
		return isAttentionLeague;
	}

	public boolean isChatRoom() {
		return isChatRoom;
	}

	public boolean isHasAnalysis() {
		return hasAnalysis;
	}

	public boolean isHasAnalysisTj() {
		return hasAnalysisTj;
	}

	public boolean isHasChat() {
		return hasChat;
	}

	public boolean isHasKa() {
		return hasKa;
	}

	public boolean isHasLive() {
		return hasLive;
	}

	public boolean isHasNiu() {
		return hasNiu;
	}

	public boolean isHasTJ() {
		return hasTJ;
	}

	public boolean isReferralLable() {
		return isReferralLable;
	}

	/**
	 * 客队图标
	 */
	private String falogo;
	/**
	 * 主队图标
	 */
	private String fhlogo;

	public void setAScore(String fascore) {
		this.fascore = fascore;
	}

	public void setAttention(boolean isAttention) {
		this.isAttention = isAttention;
	}

	public void setAttentionLeague(boolean isAttentionLeague) {
		this.isAttentionLeague = isAttentionLeague;
	}

	public void setChatRoom(boolean isChatRoom) {
		this.isChatRoom = isChatRoom;
	}

	public void setChatroomId(String chatroomId) {
		this.chatroomId = chatroomId;
	}

	public void setCurrentTime(int currentTime) {
		this.currentTime = currentTime;
	}

	public void setFahalfscore(String fahalfscore) {
		this.fahalfscore = fahalfscore;
	}

	public void setFalogo(String falogo) {
		this.falogo = falogo;
	}

	public void setFap(String fap) {
		this.fap = fap;
	}

	public void setFconceded(String fconceded) {
		this.fconceded = fconceded;
	}

	public void setFconcededRemark(String fconcededRemark) {
		this.fconcededRemark = fconcededRemark;
	}

	public void setFhhalfscore(String fhhalfscore) {
		this.fhhalfscore = fhhalfscore;
	}

	public void setFhlogo(String fhlogo) {
		this.fhlogo = fhlogo;
	}

	public void setFhp(String fhp) {
		this.fhp = fhp;
	}

	public void setFstartdateShortDateStr(String fstartdateShortDateStr) {
		this.fstartdateShortDateStr = fstartdateShortDateStr;
	}

	public void setFstartdateShortStr(String fstartdateShortStr) {
		this.fstartdateShortStr = fstartdateShortStr;
	}

	public void setFstartdateStr(String fstartdateStr) {
		this.fstartdateStr = fstartdateStr;
	}

	public void setFstateid(int fstateid) {
		this.fstateid = fstateid;
	}

	public void setGameTime(String gameTime) {
		this.gameTime = gameTime;
	}

	public void setHasAnalysis(boolean hasAnalysis) {
		this.hasAnalysis = hasAnalysis;
	}

	public void setHasAnalysisTj(boolean hasAnalysisTj) {
		this.hasAnalysisTj = hasAnalysisTj;
	}

	public void setHasChat(boolean hasChat) {
		this.hasChat = hasChat;
	}

	public void setHasKa(boolean hasKa) {
		this.hasKa = hasKa;
	}

	public void setHasLive(boolean hasLive) {
		this.hasLive = hasLive;
	}

	public void setHasTJ(boolean hasTJ) {
		this.hasTJ = hasTJ;
	}

	public void setHScore(String fhscore) {
		this.fhscore = fhscore;
	}

	public void setIsReferralLable(boolean isReferralLable) {
		this.isReferralLable = isReferralLable;
	}

	public void setLeagueId(long fleaguerid) {
		this.fleaguerid = fleaguerid;
	}

	public void setLeagueName(String fleaguename) {
		this.fleaguename = fleaguename;
	}

	public void setMatchBg(int matchBg) {
		this.matchBg = matchBg;
	}

	public void setMatchId(long fmatchrid) {
		this.fmatchrid = fmatchrid;
	}

	/**
	 * Also refreshes MatchTimeStr with android.text.format.DateFormat, which formats in the
	 * device's default time zone and includes seconds. A null Date clears fstartdate but keeps the
	 * previous string.
	 */
	public void setMatchTime(Date fstartdate) {
		this.fstartdate = fstartdate;
		if (fstartdate != null) {
			MatchTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", fstartdate)
					.toString();
		}

	}

	/**
	 * Fills MatchTimeStr from fstartdate only while AbStrUtil.isEmpty reports it empty, so an
	 * existing string is left untouched, even one taken from an earlier Date. Nothing happens when
	 * fstartdate is null.
	 */
	public void setMatchTimeStr() {
		if (AbStrUtil.isEmpty(MatchTimeStr)) {
			if (fstartdate != null) {

				MatchTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss",
						fstartdate).toString();

			}
		}

	}

	public void setReferrals(Referral referrals) {
		this.referrals = referrals;
	}

	/**
	 * 让球VS(rq)
	 */
	public void setRqDisplay(String rqDisplay) {
		FVSTYPE = rqDisplay;
	}

	public void setSecondHalfTime(Date fhalftime) {
		this.fhalftime = fhalftime;
	}

	public void setStatus(String fstatename) {
		this.fstatename = fstatename;
	}

	public void setStyle(String fstyle) {
		this.fstyle = fstyle;
	}

	public void setTeamAId(long fteamarid) {
		this.fteamarid = fteamarid;
	}

	public void setTeamAName(String fteamaname) {
		this.fteamaname = fteamaname;
	}

	public void setTeamHId(long fteamhrid) {
		this.fteamhrid = fteamhrid;
	}

	public void setTeamHName(String fteamhname) {
		this.fteamhname = fteamhname;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	public void setaRank(String aRank) {
		this.aRank = aRank;
	}

	public void sethRank(String hRank) {
		this.hRank = hRank;
	}

}
