/*
 * Plain holder for one match record: times, match and league ids, the league name, two teams each
 * with an id and a name, two scores, display strings and a liveType. The odds, lottery, round,
 * level and group fields are typed Object. Every getter and setter stores or returns the value
 * directly, with no parsing, checks or derived results. Times and scores stay strings, so any
 * comparison or arithmetic has to be done by the caller.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.ABaseModel;

public class DkMatchInfo extends ABaseModel {

    /**
     * The four times are kept as the strings assigned to them; nothing here parses or checks their
     * format.
     */
    private String MatchTime;
    private String ActualMatchTime;
    private String ActualSecondHalfTime;
    private String SecondHalfTime;
    /**
     * Int ids default to 0, so a 0 cannot be told apart from an id that was never set.
     */
    private int MatchId;
    private int LeagueId;
    private String LeagueName;
    /**
     * Typed Object, like the odds, lottery, round and level fields below, so any value fits. They
     * are null until assigned, and callers must check the runtime type before casting.
     */
    private Object GroupName;
    private int TeamAId;
    private String TeamAName;
    private int TeamHId;
    private String TeamHName;
    /**
     * Scores are strings and are never converted to numbers here; they stay null until set.
     */
    private String AScore;
    private String HScore;
    private String RqDisplay;
    private String OddsDisplay;
    private String Style;
    /**
     * The only primitive besides the ids; it defaults to 0 until setLiveType is called.
     */
    private int liveType;
    private Object FirstOuOdds;
    private Object FirstAnOdds;
    private Object LastOuOdds;
    private Object LastAnOdds;
    private Object RoundNum;
    private Object LotteryNum;
    private Object LotteryRQ;
    private Object LotteryHOdds;
    private Object LotteryAOdds;
    private Object LotteryVSOdds;
    private Object LevelName;

    public String getMatchTime() {
        return MatchTime;
    }

    public String getActualMatchTime() {
        return ActualMatchTime;
    }

    public String getActualSecondHalfTime() {
        return ActualSecondHalfTime;
    }

    public String getSecondHalfTime() {
        return SecondHalfTime;
    }

    public int getMatchId() {
        return MatchId;
    }

    public int getLeagueId() {
        return LeagueId;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    /**
     * Returns the stored Object unchanged, as every Object-typed getter below does.
     */
    public Object getGroupName() {
        return GroupName;
    }

    public int getTeamAId() {
        return TeamAId;
    }

    public String getTeamAName() {
        return TeamAName;
    }

    public int getTeamHId() {
        return TeamHId;
    }

    public String getTeamHName() {
        return TeamHName;
    }

    /**
     * Returns the raw score text, which may be null.
     */
    public String getAScore() {
        return AScore;
    }

    public String getHScore() {
        return HScore;
    }

    public String getRqDisplay() {
        return RqDisplay;
    }

    public String getOddsDisplay() {
        return OddsDisplay;
    }

    public String getStyle() {
        return Style;
    }

    public int getLiveType() {
        return liveType;
    }

    public Object getFirstOuOdds() {
        return FirstOuOdds;
    }

    public Object getFirstAnOdds() {
        return FirstAnOdds;
    }

    public Object getLastOuOdds() {
        return LastOuOdds;
    }

    public Object getLastAnOdds() {
        return LastAnOdds;
    }

    public Object getRoundNum() {
        return RoundNum;
    }

    public Object getLotteryNum() {
        return LotteryNum;
    }

    public Object getLotteryRQ() {
        return LotteryRQ;
    }

    public Object getLotteryHOdds() {
        return LotteryHOdds;
    }

    public Object getLotteryAOdds() {
        return LotteryAOdds;
    }

    public Object getLotteryVSOdds() {
        return LotteryVSOdds;
    }

    public Object getLevelName() {
        return LevelName;
    }

    /**
     * Every setter from here on assigns its argument directly, with no validation; passing null to
     * a String or Object setter clears that field.
     */
    public void setMatchTime(String MatchTime) {
        this.MatchTime = MatchTime;
    }

    public void setActualMatchTime(String ActualMatchTime) {
        this.ActualMatchTime = ActualMatchTime;
    }

    public void setActualSecondHalfTime(String ActualSecondHalfTime) {
        this.ActualSecondHalfTime = ActualSecondHalfTime;
    }

    public void setSecondHalfTime(String SecondHalfTime) {
        this.SecondHalfTime = SecondHalfTime;
    }

    public void setMatchId(int MatchId) {
        this.MatchId = MatchId;
    }

    public void setLeagueId(int LeagueId) {
        this.LeagueId = LeagueId;
    }

    public void setLeagueName(String LeagueName) {
        this.LeagueName = LeagueName;
    }

    /**
     * Accepts any Object, matching the field type, so a String and a number can both be stored.
     */
    public void setGroupName(Object GroupName) {
        this.GroupName = GroupName;
    }

    public void setTeamAId(int TeamAId) {
        this.TeamAId = TeamAId;
    }

    public void setTeamAName(String TeamAName) {
        this.TeamAName = TeamAName;
    }

    public void setTeamHId(int TeamHId) {
        this.TeamHId = TeamHId;
    }

    public void setTeamHName(String TeamHName) {
        this.TeamHName = TeamHName;
    }

    public void setAScore(String AScore) {
        this.AScore = AScore;
    }

    public void setHScore(String HScore) {
        this.HScore = HScore;
    }

    public void setRqDisplay(String RqDisplay) {
        this.RqDisplay = RqDisplay;
    }

    public void setOddsDisplay(String OddsDisplay) {
        this.OddsDisplay = OddsDisplay;
    }

    public void setStyle(String Style) {
        this.Style = Style;
    }

    /**
     * Overwrites liveType with no range check, so any int is accepted.
     */
    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setFirstOuOdds(Object FirstOuOdds) {
        this.FirstOuOdds = FirstOuOdds;
    }

    public void setFirstAnOdds(Object FirstAnOdds) {
        this.FirstAnOdds = FirstAnOdds;
    }

    public void setLastOuOdds(Object LastOuOdds) {
        this.LastOuOdds = LastOuOdds;
    }

    public void setLastAnOdds(Object LastAnOdds) {
        this.LastAnOdds = LastAnOdds;
    }

    public void setRoundNum(Object RoundNum) {
        this.RoundNum = RoundNum;
    }

    public void setLotteryNum(Object LotteryNum) {
        this.LotteryNum = LotteryNum;
    }

    public void setLotteryRQ(Object LotteryRQ) {
        this.LotteryRQ = LotteryRQ;
    }

    public void setLotteryHOdds(Object LotteryHOdds) {
        this.LotteryHOdds = LotteryHOdds;
    }

    public void setLotteryAOdds(Object LotteryAOdds) {
        this.LotteryAOdds = LotteryAOdds;
    }

    public void setLotteryVSOdds(Object LotteryVSOdds) {
        this.LotteryVSOdds = LotteryVSOdds;
    }

    /**
     * Like the other Object setters, it stores the reference without copying it.
     */
    public void setLevelName(Object LevelName) {
        this.LevelName = LevelName;
    }
}
