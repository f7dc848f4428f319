/*
 * Holds one expert product entry: identity and display fields, several price tiers, custom
 * subscription settings, win-record figures and fields about a new service notice, all behind
 * plain getters and setters. Only two methods hold logic: isNew turns the integer IsNew flag into
 * a boolean, and getMainMatches splits the comma-separated MainMatch text into an array. Grade is
 * expected to carry one of the GRADE_ constants, but no setter checks any value. Being
 * Serializable without a declared serialVersionUID, the class gets a computed version, so adding,
 * removing or renaming members makes earlier serialized instances unreadable.
 */
package com.lansator.sportsapp.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 数字专家
 */
public class ExpertListData implements Serializable {

	/**
	 * Values for Grade, matching the codes in its field comment (1, 2 and 3). setGrade accepts any
	 * int, and a Grade that was never set stays 0, which matches none of them.
	 */
	public static final int GRADE_SECOND = 1;
	public static final int GRADE_CORE = 2;
	public static final int GRADE_LAST_HIT = 3;

	private String cpNo;
	private boolean ShowNewTjMatch;
	private String attionCount;
	private String Experts;
	private String PanelId;
	private String NodeidList;
	private int Sequence;
	private boolean IsDiscount;

	/**
	 * Initialised to false explicitly, which is also the default every boolean field gets, so the
	 * initialiser changes nothing.
	 */
	private boolean IsDisplayWin = false;
	private String Source;// 点金
	private String MainMatch;// 德甲,英超
	private int Rank;
	private String Features;// 量化分析、特智能量化
	private String Desc;// VIP群内集合;以量化技术定性定量考量比赛数据
	private String PriceInfo;
	private String IndulgenceInfo;// "赔率无忧：平退全额返还"
	private String LastUpdateTime;// 2017-02-12 13:47:16

	private String ProductName;// 足球精选-新版
	private int SinglePrice;
	private int UseCount;
	private String Describe;// 产品简介
	private int PopCount;
	private int ProductId;
	/**
	 * Kept as int rather than boolean: 1 means VIP and 0 not, per the comment. Other values pass
	 * through unchecked, and no helper converts it the way isNew does for IsNew.
	 */
	private int IsVip;// 1 vip 0 非vip

	private String ImgUrl;

	private String PowerType;// 权威PT
	private String PowerTypeName;// 中外足球杯"
	/**
	 * Several tiers keep their price twice, an int field and a double twin with a V suffix. The
	 * two are separate fields set independently, so nothing keeps a pair in step.
	 */
	private int ExperiencePrice;
	private double ExperiencePriceV;
	private int MemberPrice;
	private double MemberPriceV;
	private int VipPrice;
	private double VipPriceV;
	private int PlatinumPrice;// 白金专享99
	private double PlatinumPriceV;// 白金专享99    引导广告页使用*

	/**
	 * All custom settings are held as raw strings, with no parsing or validation here.
	 */
	private String CustomgGroupId;
	private int cpType;
	private String CustomSmsType;
	private String CustomNotice;
	private String CustomOpen;
	private String CustomLeague;
	private String CustomIsComfirm;

	/**
	 * This integer flag is read two ways: isNew compares it with 1, while getIsNew returns the raw
	 * number.
	 */
	private int IsNew;// 是否新服务
	private String WinTitle;//  7连红，69.17%
	private String WinInfo;//13回合交锋9场命中
	private String NewWebServiceType;
	/**
	 * NewWebServiceId is a long while ProductId is an int. The other NewWebService fields,
	 * including its price, are strings.
	 */
	private long NewWebServiceId;
	private String NewWebServicePrice;
	private String NewWebServiceLeague;
	private String NewWebServiceCpNo;
	private String NewWebServiceTime;
	private boolean NewWebServiceIsRead;
	private int NewMessageCount;

	/**
	 * Kept as a String although its codes are numbers 0 to 4, so comparisons must be made against
	 * strings such as "1", not ints.
	 */
	private String priceType;// 权限，0：全部；1：体验；2：单购；3：会员；4：白金,
	private int Grade;// 专家等级,1：二枪；2：核心；3：末命中,
	/**
	 * Only exactly 1 counts as new. 0, 2 or any other value yields false, including the default 0
	 * when the field was never set.
	 */
	public boolean isNew(){
		return IsNew == 1;
	}
	public String getAttionCount() {
		return attionCount;
	}

	public String getCpNo() {
		return cpNo;
	}

	public int getCpType() {
		return cpType;
	}

	public String getCustomIsComfirm() {
		return CustomIsComfirm;
	}

	public String getCustomLeague() {
		return CustomLeague;
	}

	public String getCustomNotice() {
		return CustomNotice;
	}

	public String getCustomOpen() {
		return CustomOpen;
	}

	public String getCustomSmsType() {
		return CustomSmsType;
	}

	public String getCustomgGroupId() {
		return CustomgGroupId;
	}

	public String getDesc() {
		return Desc;
	}

	public String getDescribe() {
		return Describe;
	}

	public int getExperiencePrice() {
		return ExperiencePrice;
	}

	public double getExperiencePriceV() {
		return ExperiencePriceV;
	}

	public String getExperts() {
		return Experts;
	}

	public String getFeatures() {
		return Features;
	}

	public int getGrade() {
		return Grade;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public String getIndulgenceInfo() {
		return IndulgenceInfo;
	}

	public int getIsNew() {
		return IsNew;
	}

	public int getIsVip() {
		return IsVip;
	}

	public String getLastUpdateTime() {
		return LastUpdateTime;
	}

	public String getMainMatch() {
		return MainMatch;
	}
	/**
	 * Returns null, not an empty array, when MainMatch is null or empty, so callers must check.
	 * Otherwise it splits on ASCII commas only: "德甲,英超" gives two elements and a single name gives
	 * one. Because String.split drops trailing empty strings, "德甲," also gives one. Spaces around
	 * names are kept, and a full-width comma is not a separator.
	 */
	public String[] getMainMatches(){
		if(TextUtils.isEmpty(MainMatch)){
			return null;
		}
		return MainMatch.split(",");
	}
	public int getMemberPrice() {
		return MemberPrice;
	}

	public double getMemberPriceV() {
		return MemberPriceV;
	}

	public int getNewMessageCount() {
		return NewMessageCount;
	}

	public String getNewWebServiceCpNo() {
		return NewWebServiceCpNo;
	}

	public long getNewWebServiceId() {
		return NewWebServiceId;
	}

	public String getNewWebServiceLeague() {
		return NewWebServiceLeague;
	}

	public String getNewWebServicePrice() {
		return NewWebServicePrice;
	}

	public String getNewWebServiceTime() {
		return NewWebServiceTime;
	}

	public String getNewWebServiceType() {
		return NewWebServiceType;
	}

	public String getNodeidList() {
		return NodeidList;
	}

	public String getPanelId() {
		return PanelId;
	}

	public int getPlatinumPrice() {
		return PlatinumPrice;
	}

	public double getPlatinumPriceV() {
		return PlatinumPriceV;
	}

	public int getPopCount() {
		return PopCount;
	}

	public String getPowerType() {
		return PowerType;
	}

	public String getPowerTypeName() {
		return PowerTypeName;
	}

	public String getPriceInfo() {
		return PriceInfo;
	}

	public String getPriceType() {
		return priceType;
	}

	public int getProductId() {
		return ProductId;
	}

	public String getProductName() {
		return ProductName;
	}

	public int getRank() {
		return Rank;
	}

	public int getSequence() {
		return Sequence;
	}

	public boolean getShowNewTjMatch() {
		return ShowNewTjMatch;
	}

	public int getSinglePrice() {
		return SinglePrice;
	}

	public String getSource() {
		return Source;
	}

	public int getUseCount() {
		return UseCount;
	}

	public int getVipPrice() {
		return VipPrice;
	}

	public double getVipPriceV() {
		return VipPriceV;
	}

	/**
	 * Win10, WinWeek and WinMonth are declared at the bottom of the class. Java lets methods use
	 * fields declared later, so that order has no effect.
	 */
	public int getWin10() {
		return Win10;
	}

	public String getWinInfo() {
		return WinInfo;
	}

	public int getWinMonth() {
		return WinMonth;
	}

	public String getWinTitle() {
		return WinTitle;
	}

	public int getWinWeek() {
		return WinWeek;
	}

	/**
	 * Boolean accessors drop the leading Is from the field name, giving isDiscount and setDiscount
	 * for IsDiscount. ShowNewTjMatch is read through getShowNewTjMatch instead.
	 */
	public boolean isDiscount() {
		return IsDiscount;
	}

	public boolean isDisplayWin() {
		return IsDisplayWin;
	}

	public boolean isNewWebServiceIsRead() {
		return NewWebServiceIsRead;
	}

	public void setAttionCount(String attionCount) {
		this.attionCount = attionCount;
	}

	public void setCpNo(String cpNo) {
		this.cpNo = cpNo;
	}

	public void setCpType(int cpType) {
		this.cpType = cpType;
	}

	public void setCustomIsComfirm(String customIsComfirm) {
		CustomIsComfirm = customIsComfirm;
	}

	public void setCustomLeague(String customLeague) {
		CustomLeague = customLeague;
	}

	public void setCustomNotice(String customNotice) {
		CustomNotice = customNotice;
	}

	public void setCustomOpen(String customOpen) {
		CustomOpen = customOpen;
	}

	public void setCustomSmsType(String customSmsType) {
		CustomSmsType = customSmsType;
	}

	public void setCustomgGroupId(String customgGroupId) {
		CustomgGroupId = customgGroupId;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public void setDescribe(String describe) {
		Describe = describe;
	}

	public void setDiscount(boolean discount) {
		IsDiscount = discount;
	}

	public void setDisplayWin(boolean displayWin) {
		IsDisplayWin = displayWin;
	}

	public void setExperiencePrice(int experiencePrice) {
		ExperiencePrice = experiencePrice;
	}

	public void setExperiencePriceV(double experiencePriceV) {
		ExperiencePriceV = experiencePriceV;
	}

	public void setExperts(String experts) {
		Experts = experts;
	}

	public void setFeatures(String features) {
		Features = features;
	}

	public void setGrade(int grade) {
		Grade = grade;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public void setIndulgenceInfo(String indulgenceInfo) {
		IndulgenceInfo = indulgenceInfo;
	}

	public void setIsNew(int isNew) {
		IsNew = isNew;
	}

	public void setIsVip(int isVip) {
		IsVip = isVip;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		LastUpdateTime = lastUpdateTime;
	}

	public void setMainMatch(String mainMatch) {
		MainMatch = mainMatch;
	}

	public void setMemberPrice(int memberPrice) {
		MemberPrice = memberPrice;
	}

	public void setMemberPriceV(double memberPriceV) {
		MemberPriceV = memberPriceV;
	}

	public void setNewMessageCount(int newMessageCount) {
		NewMessageCount = newMessageCount;
	}

	public void setNewWebServiceCpNo(String newWebServiceCpNo) {
		NewWebServiceCpNo = newWebServiceCpNo;
	}

	public void setNewWebServiceId(long newWebServiceId) {
		NewWebServiceId = newWebServiceId;
	}

	public void setNewWebServiceIsRead(boolean newWebServiceIsRead) {
		NewWebServiceIsRead = newWebServiceIsRead;
	}

	public void setNewWebServiceLeague(String newWebServiceLeague) {
		NewWebServiceLeague = newWebServiceLeague;
	}

	public void setNewWebServicePrice(String newWebServicePrice) {
		NewWebServicePrice = newWebServicePrice;
	}

	public void setNewWebServiceTime(String newWebServiceTime) {
		NewWebServiceTime = newWebServiceTime;
	}

	public void setNewWebServiceType(String newWebServiceType) {
		NewWebServiceType = newWebServiceType;
	}

	public void setNodeidList(String nodeidList) {
		NodeidList = nodeidList;
	}

	public void setPanelId(String panelId) {
		PanelId = panelId;
	}

	public void setPlatinumPrice(int platinumPrice) {
		PlatinumPrice = platinumPrice;
	}

	public void setPlatinumPriceV(double platinumPriceV) {
		PlatinumPriceV = platinumPriceV;
	}

	public void setPopCount(int popCount) {
		PopCount = popCount;
	}

	public void setPowerType(String powerType) {
		PowerType = powerType;
	}

	public void setPowerTypeName(String powerTypeName) {
		PowerTypeName = powerTypeName;
	}

	public void setPriceInfo(String priceInfo) {
		PriceInfo = priceInfo;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public void setProductId(int productId) {
		ProductId = productId;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public void setRank(int rank) {
		Rank = rank;
	}

	public void setSequence(int sequence) {
		Sequence = sequence;
	}

	public void setShowNewTjMatch(boolean showNewTjMatch) {
		ShowNewTjMatch = showNewTjMatch;
	}

	public void setSinglePrice(int singlePrice) {
		SinglePrice = singlePrice;
	}

	public void setSource(String source) {
		Source = source;
	}

	public void setUseCount(int useCount) {
		UseCount = useCount;
	}

	public void setVipPrice(int vipPrice) {
		VipPrice = vipPrice;
	}

	public void setVipPriceV(double vipPriceV) {
		VipPriceV = vipPriceV;
	}

	public void setWin10(int win10) {
		Win10 = win10;
	}

	public void setWinInfo(String winInfo) {
		WinInfo = winInfo;
	}

	public void setWinMonth(int winMonth) {
		WinMonth = winMonth;
	}

	public void setWinTitle(String winTitle) {
		WinTitle = winTitle;
	}

	public void setWinWeek(int winWeek) {
		WinWeek = winWeek;
	}

	/**
	 * Win-record counts, declared after the accessors that use them. They stay 0 until their
	 * setters are called.
	 */
	private int WinWeek;
	private int Win10;
	private int WinMonth;
}
