/*
 * A serializable bean of message, match, product, price, audio, win-count and view-result fields
 * behind plain getters and setters. Nearly every accessor only reads or writes one field, so an
 * object holds whatever its last setter stored, with no checks and no values derived from other
 * fields. The PayConfrim list is created lazily on first read, groupId starts at 2, and the four
 * tier prices start at 0.0.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Referral implements Serializable {
	/**
	 * The UID is fixed, so Java serialization does not derive one from the class shape. Adding
	 * fields keeps older serialized instances readable, and the new fields load as defaults.
	 * Changing a field's type still breaks them.
	 */
	private static final long serialVersionUID = -3962970597165521371L;
	/**
	 * messageId and matchId are long, while productId, queueId and groupId are int, so a value
	 * above 2,147,483,647 fits only the first two.
	 */
	private long messageId;
	private String panelId;
	private String niuPlayerId;
	private long matchId;
	/**
	 * Times such as createTime, matchTime, timeOut and startTime are kept as raw strings, and
	 * nothing here parses or validates their format.
	 */
	private String createTime;
	private String title;
	private String message;
	private int productId;
	private String productName;
	private String productImg;
	private String matchTime;
	private String matchAgainst;
	private int status;
	private int productType;
	private String timeOut;
	/**
	 * Several fields start with a capital letter, such as WinCount, Price and WinWeek, while their
	 * accessors do not. Field names and bean property names therefore differ in case, for example
	 * field WinCount versus property winCount.
	 */
	private int WinCount;
	private int queueId;
	private int productNode;
	/**
	 * Every new instance starts with 2 here, so getGroupId returns 2 until setGroupId replaces it.
	 */
	private int groupId = 2;
	private String memberId;
	/**
	 * The general price is a String, unlike the four tier prices further down, which are doubles;
	 * no conversion between them happens here.
	 */
	private String Price;
	private int messageType;
	private String matchTypeName;
	private int matchType;
	private String cpNo;
	private String matchSearchType;
	private String attention;
	private int WinWeek;
	private int WinCount10;
	private int WinMonth;
	/**
	 * The field is named isConfirm but its accessors are isConfirm() and setConfirm(), so bean
	 * introspection names the property confirm.
	 */
	private boolean isConfirm = false;
	private String league;
	private String audioDesc;
	private String audioUrl;

	/**
	 * May stay null until getPayConfrimList creates it.
	 */
	private List<PayConfrim> PayConfrimList;

	public String getAttention() {
		return attention;
	}

	public String getAudioDesc() {
		return audioDesc;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public String getCpNo() {
		return cpNo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public double getExperiencePrice() {
		return experiencePrice;
	}

	public int getGroupId() {
		return groupId;
	}

	/**
	 * Exposed as getIsYY/setIsYY rather than isYY(), so bean introspection sees the property as
	 * isYY.
	 */
	public boolean getIsYY() {
		return isYY;
	}

	public String getLeague() {
		return league;
	}

	public String getMatch() {
		return match;
	}

	public String getMatchAgainst() {
		return matchAgainst;
	}

	public long getMatchId() {
		return matchId;
	}

	public String getMatchSearchType() {
		return matchSearchType;
	}

	public String getMatchTime() {
		return matchTime;
	}

	public int getMatchType() {
		return matchType;
	}

	public String getMatchTypeName() {
		return matchTypeName;
	}

	public String getMemberId() {
		return memberId;
	}

	public double getMemberPrice() {
		return memberPrice;
	}

	public String getMessage() {
		return message;
	}

	public long getMessageId() {
		return messageId;
	}

	public int getMessageType() {
		return messageType;
	}

	public String getNiuPlayerId() {
		return niuPlayerId;
	}

	public String getPanelId() {
		return panelId;
	}

	/**
	 * Creates and stores an empty ArrayList the first time the field is null, so callers never get
	 * null. Items they add to the returned list stay in this object. Setting the list to null
	 * sends the next read back through this lazy path.
	 */
	public List<PayConfrim> getPayConfrimList() {
		if (PayConfrimList == null) {
			PayConfrimList = new ArrayList<PayConfrim>();
		}
		return PayConfrimList;
	}

	public double getPlatinumPrice() {
		return platinumPrice;
	}

	public int getPopularity() {
		return popularity;
	}

	public String getPrice() {
		return Price;
	}

	public int getProductId() {
		return productId;
	}

	public String getProductImg() {
		return productImg;
	}

	public String getProductName() {
		return productName;
	}

	public int getProductNode() {
		return productNode;
	}

	public int getProductType() {
		return productType;
	}

	public String getProductTypeName() {
		return productTypeName;
	}

	public int getQueueId() {
		return queueId;
	}

	public int getRank() {
		return rank;
	}

	public int getRecommendType() {
		return recommendType;
	}

	public String getRecommendTypeText() {
		return recommendTypeText;
	}

	public int getResult() {
		return Result;
	}

	public String getSource() {
		return source;
	}

	public String getStartTime() {
		return startTime;
	}

	public int getStatus() {
		return status;
	}

	public String getTimeOut() {
		return timeOut;
	}

	public String getTitle() {
		return title;
	}

	public String getViewTjResultMessage() {
		return viewTjResultMessage;
	}

	public int getViewTjResultState() {
		return viewTjResultState;
	}

	public double getVipPrice() {
		return vipPrice;
	}

	public int getWebType() {
		return webType;
	}

	public String getWebTypeName() {
		return webTypeName;
	}

	public int getWinCount() {
		return WinCount;
	}

	public int getWinCount10() {
		return WinCount10;
	}

	public int getWinMonth() {
		return WinMonth;
	}

	public int getWinTwoWeek() {
		return WinTwoWeek;
	}

	public int getWinWeek() {
		return WinWeek;
	}

	public boolean isConfirm() {
		return isConfirm;
	}

	public void setAttention(String attention) {
		this.attention = attention;
	}

	public void setAudioDesc(String audioDesc) {
		this.audioDesc = audioDesc;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public void setConfirm(boolean isConfirm) {
		this.isConfirm = isConfirm;
	}

	public void setCpNo(String cpNo) {
		this.cpNo = cpNo;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setExperiencePrice(double experiencePrice) {
		this.experiencePrice = experiencePrice;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setIsYY(boolean isYY) {
		this.isYY = isYY;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public void setMatch(String match) {
		this.match = match;
	}

	public void setMatchAgainst(String matchAgainst) {
		this.matchAgainst = matchAgainst;
	}

	public void setMatchId(long matchId) {
		this.matchId = matchId;
	}

	public void setMatchSearchType(String matchSearchType) {
		this.matchSearchType = matchSearchType;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}

	public void setMatchType(int matchType) {
		this.matchType = matchType;
	}

	public void setMatchTypeName(String matchTypeName) {
		this.matchTypeName = matchTypeName;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMemberPrice(double memberPrice) {
		this.memberPrice = memberPrice;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}

	public void setNiuPlayerId(String niuPlayerId) {
		this.niuPlayerId = niuPlayerId;
	}

	public void setPanelId(String panelId) {
		this.panelId = panelId;
	}

	/**
	 * Stores the given reference as is, so later changes the caller makes to that list show
	 * through this object. Passing null makes the next getPayConfrimList call create a fresh empty
	 * list.
	 */
	public void setPayConfrimList(List<PayConfrim> payConfrimList) {
		PayConfrimList = payConfrimList;
	}

	public void setPlatinumPrice(double platinumPrice) {
		this.platinumPrice = platinumPrice;
	}

	public void setPopularity(int popularity) {
		this.popularity = popularity;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setProductImg(String productImg) {
		this.productImg = productImg;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductNode(int productNode) {
		this.productNode = productNode;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public void setProductTypeName(String productTypeName) {
		this.productTypeName = productTypeName;
	}

	public void setQueueId(int queueId) {
		this.queueId = queueId;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setRecommendType(int recommendType) {
		this.recommendType = recommendType;
	}

	public void setRecommendTypeText(String recommendTypeText) {
		this.recommendTypeText = recommendTypeText;
	}

	public void setResult(int result) {
		Result = result;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTimeOut(String timeOut) {
		this.timeOut = timeOut;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setViewTjResultMessage(String viewTjResultMessage) {
		this.viewTjResultMessage = viewTjResultMessage;
	}

	public void setViewTjResultState(int viewTjResultState) {
		this.viewTjResultState = viewTjResultState;
	}

	public void setVipPrice(double vipPrice) {
		this.vipPrice = vipPrice;
	}

	public void setWebType(int webType) {
		this.webType = webType;
	}

	public void setWebTypeName(String webTypeName) {
		this.webTypeName = webTypeName;
	}

	public void setWinCount(int winCount) {
		WinCount = winCount;
	}

	public void setWinCount10(int winCount10) {
		WinCount10 = winCount10;
	}

	public void setWinMonth(int winMonth) {
		WinMonth = winMonth;
	}

	public void setWinTwoWeek(int winTwoWeek) {
		WinTwoWeek = winTwoWeek;
	}

	public void setWinWeek(int winWeek) {
		WinWeek = winWeek;
	}

	private int Result;
	private String source;
	private String startTime;
	private String match;
	private int rank;
	private int popularity;

	/**
	 * The view-result state and message are set independently, and nothing keeps them consistent
	 * with each other.
	 */
	private int viewTjResultState;
	private String viewTjResultMessage;
	private int WinTwoWeek;// 这两周内专家方案胜率
	private int recommendType;// 推荐类型
	private String productTypeName;
	private String recommendTypeText;// 推荐类型提示
	private int webType;
	private String webTypeName;
	private boolean isYY;

	/**
	 * All four tier prices start at 0.0, the same as a double's default, so an unset price reads
	 * exactly like a real zero price.
	 */
	private double experiencePrice = 0.00;//体验价格
	private double memberPrice = 0.00;	//普通会员价格
	private double vipPrice = 0.00;		//中级会员价格
	private double platinumPrice = 0.00;	//高级会员价格

	/**
	 * Reports only isConfirm and viewTjResultMessage. For isConfirm true and message "ok" it
	 * yields "isConfirm:true\n viewTjResultMessageok\n messagemessage": the value is joined
	 * straight onto its label, and a null message prints as the text null.
	 */
	@Override
	public String toString() {

		return "isConfirm:" + isConfirm + "\n viewTjResultMessage"
				+ viewTjResultMessage + "\n messagemessage";
	}

}
