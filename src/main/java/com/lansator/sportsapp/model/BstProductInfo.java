/*
 * Holds one product's display, pricing and ranking data as a serializable bean, and most of its
 * members are plain getters and setters. Five Custom* strings each pack one integer setting per
 * app as comma-separated key|value entries, and each string has a pair of int accessors per app
 * key. The int getters parse the string on every call, store the result in a matching int field
 * and return it. The int setters store their argument and then rebuild the whole string from the
 * new value plus the other app's value, read back through its getter. The packed string is
 * therefore the real state, and the int fields only mirror the last parse or write.
 */
package com.lansator.sportsapp.model;

import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.core.AppConfig;

import java.io.Serializable;

/**
 * Product info. The Custom* settings are stored as "key|value,key|value",
 * one entry per app (GOOD_BALL_KEY and DFW_KEY).
 */
public class BstProductInfo implements Serializable {

	/**
	 * Fixed version id, so Java serialization keeps accepting earlier serialized instances after
	 * compatible edits to the fields.
	 */
	private static final long serialVersionUID = -1384310242418740811L;
	
	/**
	 * Raw packed strings that the per-app int getters parse; replacing one through its plain
	 * string setter changes every later per-app result for both apps.
	 */
	private String CustomIsComfirm;
	private String CustomLeague;
	private String CustomNotice;
	private String CustomSmsType;
	private String CustomgGroupId;

	private String Desc;
	private int Grade;
	private int IsVip;
	private int Rank;
	private int Win10;
	private int WinMonth;
	private int WinWeek;

	private String ImgUrl;
	private String Experts;
	private String IndulgenceInfo;
	private int IsNew;
	private boolean leftBoxState;
	private String LastUpdateTime;
	private String MainMatch;
	private String PowerType;
	private int ProductId;
	private double ProfitScore;
	private boolean rigthBoxState;
	private int Sequence;
	private boolean ShowNewTjMatch;
	/**
	 * Starts at 0 rather than relying on the int default, and nothing in this class changes it
	 * except its setter.
	 */
	private int NewMessageCount = 0;
	private String PriceInfo;
	/**
	 * Mirrors of the last per-app value parsed or written, one per Custom* string and app key. The
	 * getters recompute them before returning, except that the SmsType getters can return a value
	 * left from earlier (see getCustomSmsType_DFW).
	 */
	private int CustomIsComfirm_DFW;
	private int CustomIsComfirm_GoodBall;
	private int CustomLeague_DFW;
	private int CustomLeague_GoodBall;
	private int CustomNotice_DFW;
	private int CustomNotice_GoodBall;
	private int CustomSmsType_DFW;
	private int CustomSmsType_GoodBall;
	private int CustomgGroupId_DFW;
	private int CustomgGroupId_GoodBall;
	/**
	 * Price texts kept as strings; only SinglePrice and PriceInfo get the null-to-empty treatment
	 * in their getters.
	 */
	private String SinglePrice;
	private String Gold;
	private String MemberPrice;
	private String PlatinumPrice;
	private String ExperiencePrice;
	private String VipPrice;
	/**
	 * Numeric prices defaulting to 0, held separately from the string prices above; nothing here
	 * converts one form into the other.
	 */
	private double ExperiencePriceV = 0;
	private double MemberPriceV = 0;
	private double VipPriceV = 0;
	private double PlatinumPriceV = 0;
	private String Describe;
	private String ProductName;
	private String WinInfo;
	private String Features;
	private boolean isFromCancel;
	private int previousStateId;
	
	
	public boolean isFromCancel() {
		return isFromCancel;
	}
	public void setIsFromCancel(boolean isFromCancel) {
		this.isFromCancel = isFromCancel;
	}
	public int getPreviousStateId() {
		return previousStateId;
	}
	public void setPreviousStateId(int previousStateId) {
		this.previousStateId = previousStateId;
	}
	/**
	 * The argument is a packed "key|value,..." string, not a key. It is split on commas, and each
	 * entry containing AppConfig.getSettingKey() anywhere as a substring yields the piece after
	 * its first '|'. A later match overwrites an earlier one, and null input, no match or a
	 * matching entry with no '|' leave "". Example: "A|1,B|0" with setting key B gives "0".
	 */
	public String getSettingValue(String key){
		String value="";
		if(key!=null){
			String[] temp = key.split(",");
			if(temp != null && temp.length>0){
				for(int i = 0 ;i < temp.length;i++){
					if(temp[i].contains(AppConfig.getSettingKey())){
						// '|' is a regex metacharacter for String.split and must be escaped;
						// unescaped, the empty alternation would split between every character.
						String[] temp2 = temp[i].split("\\|");
						if(temp2.length>1){
							value = temp2[1];
						}
					}
				}
			}
		}
		return value;
	}	
	
	/**
	 * Turns a null price into "" and stores it, so callers get a non-null string. The field itself
	 * is changed as a side effect.
	 */
	public String getSinglePrice() {
		if(SinglePrice==null){
			SinglePrice="";
		}
		return SinglePrice;
	}
	public void setSinglePrice(String singlePrice) {
		SinglePrice = singlePrice;
	}
	public String getGold() {
		return Gold;
	}
	public void setGold(String gold) {
		Gold = gold;
	}
	public String getMemberPrice() {
		return MemberPrice;
	}
	public void setMemberPrice(String memberPrice) {
		MemberPrice = memberPrice;
	}
	public String getPlatinumPrice() {
		return PlatinumPrice;
	}
	public void setPlatinumPrice(String platinumPrice) {
		PlatinumPrice = platinumPrice;
	}
	public String getExperiencePrice() {
		return ExperiencePrice;
	}
	
	public String getVipPrice() {
		return VipPrice;
	}
	public void setVipPrice(String vipPrice) {
		VipPrice = vipPrice;
	}
	public void setExperiencePrice(String experiencePrice) {
		ExperiencePrice = experiencePrice;
	}
	public String getCustomIsComfirm() {
		return CustomIsComfirm;
	}
	
	/**
	 * The "|1" test runs first, so a string holding both DFW_KEY|1 and DFW_KEY|0 yields 1. Only a
	 * string containing DFW_KEY|0 without DFW_KEY|1 yields 0. Empty strings and strings with no
	 * DFW entry yield 1.
	 */
	public int getCustomIsComfirm_DFW() {
		if(!AbStrUtil.isEmpty(getCustomIsComfirm())){
			if(getCustomIsComfirm().contains(AppConfig.DFW_KEY+"|1")){
				CustomIsComfirm_DFW = 1;
			}else if (getCustomIsComfirm().contains(AppConfig.DFW_KEY+"|0")){
				CustomIsComfirm_DFW = 0;
			}else{
				CustomIsComfirm_DFW = 1;
			}
		}else{
			CustomIsComfirm_DFW = 1;
		}
		return CustomIsComfirm_DFW;
	}
	
	/**
	 * Same rule as the DFW getter, keyed on GOOD_BALL_KEY: 0 only when GOOD_BALL_KEY|0 is present
	 * and GOOD_BALL_KEY|1 is not, otherwise 1.
	 */
	public int getCustomIsComfirm_GoodBall() {
		if(!AbStrUtil.isEmpty(getCustomIsComfirm())){
			if(getCustomIsComfirm().contains(AppConfig.GOOD_BALL_KEY+"|1")){
				CustomIsComfirm_GoodBall = 1;
			}else if (getCustomIsComfirm().contains(AppConfig.GOOD_BALL_KEY+"|0")){
				CustomIsComfirm_GoodBall = 0;
			}else{
				CustomIsComfirm_GoodBall = 1;
			}
		}else{
			CustomIsComfirm_GoodBall = 1;
		}
		return CustomIsComfirm_GoodBall;
	}
	
	public void setCustomIsComfirm(String customIsComfirm) {
		CustomIsComfirm = customIsComfirm;
	}
	
	/**
	 * Rebuilds the string as GOOD_BALL_KEY|g,DFW_KEY|d. Here g comes from
	 * getCustomIsComfirm_GoodBall() on the old string, evaluated before the assignment, so that
	 * app's value survives while any other entries are dropped. If the old string was empty, g is
	 * written as 1. Example: "GOOD_BALL_KEY|0,DFW_KEY|1" then setCustomIsComfirm_DFW(0) gives
	 * "GOOD_BALL_KEY|0,DFW_KEY|0".
	 */
	public void setCustomIsComfirm_DFW(int customIsComfirm_DFW) {
		CustomIsComfirm_DFW = customIsComfirm_DFW;
		if(!AbStrUtil.isEmpty(getCustomIsComfirm())){
			CustomIsComfirm = AppConfig.GOOD_BALL_KEY+"|"+getCustomIsComfirm_GoodBall()+","+AppConfig.DFW_KEY+"|"+customIsComfirm_DFW;
		}else{
			CustomIsComfirm = AppConfig.GOOD_BALL_KEY+"|1"+","+AppConfig.DFW_KEY+"|"+customIsComfirm_DFW;
		}
		
	}

	/**
	 * Mirror of the DFW setter with the key order kept, GOOD_BALL_KEY first. The DFW value is read
	 * from the old string, or written as 1 if it was empty.
	 */
	public void setCustomIsComfirm_GoodBall(int customIsComfirm_GoodBall) {
		CustomIsComfirm_GoodBall = customIsComfirm_GoodBall;
		if(!AbStrUtil.isEmpty(getCustomIsComfirm())){
			CustomIsComfirm = AppConfig.GOOD_BALL_KEY+"|"+customIsComfirm_GoodBall+","+AppConfig.DFW_KEY+"|"+getCustomIsComfirm_DFW();
		}else{
			CustomIsComfirm = AppConfig.GOOD_BALL_KEY+"|"+customIsComfirm_GoodBall+","+AppConfig.DFW_KEY+"|1";
		}
	}
	public String getCustomLeague() {
		return CustomLeague;
	}
	
	/**
	 * Unlike the confirm flag, the league flag defaults to 0. Only DFW_KEY|1 gives 1, and an empty
	 * or unmatched string gives 0.
	 */
	public int getCustomLeague_DFW() {
		if(!AbStrUtil.isEmpty(getCustomLeague())){
			if(getCustomLeague().contains(AppConfig.DFW_KEY+"|1")){
				CustomLeague_DFW = 1;
			}else if (getCustomLeague().contains(AppConfig.DFW_KEY+"|0")){
				CustomLeague_DFW = 0;
			}else{
				CustomLeague_DFW = 0;
			}
		}else{
			CustomLeague_DFW = 0;
		}
		return CustomLeague_DFW;
	}
	
	/**
	 * Same as the DFW league getter: only GOOD_BALL_KEY|1 gives 1, and anything else gives 0.
	 */
	public int getCustomLeague_GoodBall() {
		if(!AbStrUtil.isEmpty(getCustomLeague())){
			if(getCustomLeague().contains(AppConfig.GOOD_BALL_KEY+"|1")){
				CustomLeague_GoodBall = 1;
			}else if (getCustomLeague().contains(AppConfig.GOOD_BALL_KEY+"|0")){
				CustomLeague_GoodBall = 0;
			}else{
				CustomLeague_GoodBall = 0;
			}
		}else{
			CustomLeague_GoodBall = 0;
		}
		return CustomLeague_GoodBall;
	}
	
	public void setCustomLeague(String customLeague) {
		CustomLeague = customLeague;
	}
	
	/**
	 * Rebuilds both entries. The GoodBall value is taken from the old string, or written as 0 when
	 * it was empty, matching the league getter's default.
	 */
	public void setCustomLeague_DFW(int customLeague_DFW) {
		CustomLeague_DFW = customLeague_DFW;
		if(!AbStrUtil.isEmpty(getCustomLeague())){
			CustomLeague = AppConfig.GOOD_BALL_KEY+"|"+getCustomLeague_GoodBall()+","+AppConfig.DFW_KEY+"|"+customLeague_DFW;
		}else{
			CustomLeague = AppConfig.GOOD_BALL_KEY+"|0"+","+AppConfig.DFW_KEY+"|"+customLeague_DFW;
		}
	}

	/**
	 * The DFW part is read through getCustomLeague_DFW before the string is replaced, or written
	 * as 0 for an empty string.
	 */
	public void setCustomLeague_GoodBall(int customLeague_GoodBall) {
		CustomLeague_GoodBall = customLeague_GoodBall;
		if(!AbStrUtil.isEmpty(getCustomLeague())){
			CustomLeague = AppConfig.GOOD_BALL_KEY+"|"+customLeague_GoodBall+","+AppConfig.DFW_KEY+"|"+getCustomLeague_DFW();
		}else{
			CustomLeague = AppConfig.GOOD_BALL_KEY+"|"+customLeague_GoodBall+","+AppConfig.DFW_KEY+"|0";
		}
	}
	
	public String getCustomNotice() {
		return CustomNotice;
	}
	
	/**
	 * Notice follows the confirm pattern: 1 unless DFW_KEY|0 is present without DFW_KEY|1.
	 */
	public int getCustomNotice_DFW() {
		if(!AbStrUtil.isEmpty(getCustomNotice())){
			if(getCustomNotice().contains(AppConfig.DFW_KEY+"|1")){
				CustomNotice_DFW = 1;
			}else if (getCustomNotice().contains(AppConfig.DFW_KEY+"|0")){
				CustomNotice_DFW = 0;
			}else{
				CustomNotice_DFW = 1;
			}
		}else{
			CustomNotice_DFW = 1;
		}
		return CustomNotice_DFW;
	}
	
	/**
	 * Same as the DFW notice getter on GOOD_BALL_KEY, defaulting to 1.
	 */
	public int getCustomNotice_GoodBall() {
		if(!AbStrUtil.isEmpty(getCustomNotice())){
			if(getCustomNotice().contains(AppConfig.GOOD_BALL_KEY+"|1")){
				CustomNotice_GoodBall = 1;
			}else if (getCustomNotice().contains(AppConfig.GOOD_BALL_KEY+"|0")){
				CustomNotice_GoodBall = 0;
			}else{
				CustomNotice_GoodBall = 1;
			}
		}else{
			CustomNotice_GoodBall = 1;
		}
		return CustomNotice_GoodBall;
	}
	

	
	/**
	 * Keeps the GoodBall notice value from the old string, or writes 1 when it was empty.
	 */
	public void setCustomNotice_DFW(int customNotice_DFW) {
		CustomNotice_DFW = customNotice_DFW;
		if(!AbStrUtil.isEmpty(getCustomNotice())){
			CustomNotice = AppConfig.GOOD_BALL_KEY+"|"+getCustomNotice_GoodBall()+","+AppConfig.DFW_KEY+"|"+customNotice_DFW;
		}else{
			CustomNotice = AppConfig.GOOD_BALL_KEY+"|1"+","+AppConfig.DFW_KEY+"|"+customNotice_DFW;
		}
	}

	/**
	 * Keeps the DFW notice value from the old string, or writes 1 when it was empty.
	 */
	public void setCustomNotice_GoodBall(int customNotice_GoodBall) {
		CustomNotice_GoodBall = customNotice_GoodBall;
		if(!AbStrUtil.isEmpty(getCustomNotice())){
			CustomNotice = AppConfig.GOOD_BALL_KEY+"|"+customNotice_GoodBall+","+AppConfig.DFW_KEY+"|"+getCustomNotice_DFW();
		}else{
			CustomNotice = AppConfig.GOOD_BALL_KEY+"|"+customNotice_GoodBall+","+AppConfig.DFW_KEY+"|1";
		}
	}
	
	public void setCustomNotice(String customNotice) {
		CustomNotice = customNotice;
	}
	
	public String getCustomSmsType() {
		return CustomSmsType;
	}
	/**
	 * Looks for the values 0, 3, 1 and -1 in that order, and the first one found wins. DFW_KEY|-1
	 * does not match the DFW_KEY|1 test because '-' sits between. An empty string gives -1. A
	 * non-empty string with none of the four assigns nothing, so the value last stored in
	 * CustomSmsType_DFW is returned: 0 on a fresh object, otherwise whatever an earlier get or set
	 * left.
	 */
	public int getCustomSmsType_DFW() {
		if(!AbStrUtil.isEmpty(getCustomSmsType())){
			if(getCustomSmsType().contains(AppConfig.DFW_KEY+"|0")){
				CustomSmsType_DFW = 0;
			}else if (getCustomSmsType().contains(AppConfig.DFW_KEY+"|3")){
				CustomSmsType_DFW = 3;
			}else if (getCustomSmsType().contains(AppConfig.DFW_KEY+"|1")){
				CustomSmsType_DFW = 1;
			}else if (getCustomSmsType().contains(AppConfig.DFW_KEY+"|-1")){
				CustomSmsType_DFW = -1;
			}
		}else{
			CustomSmsType_DFW = -1;
		}
		return CustomSmsType_DFW;
	}
	
	/**
	 * Same order and fallthrough as the DFW version, on GOOD_BALL_KEY. An unmatched non-empty
	 * string returns the last cached CustomSmsType_GoodBall.
	 */
	public int getCustomSmsType_GoodBall() {
		if(!AbStrUtil.isEmpty(getCustomSmsType())){
			if(getCustomSmsType().contains(AppConfig.GOOD_BALL_KEY+"|0")){
				CustomSmsType_GoodBall = 0;
			}else if (getCustomSmsType().contains(AppConfig.GOOD_BALL_KEY+"|3")){
				CustomSmsType_GoodBall = 3;
			}else if (getCustomSmsType().contains(AppConfig.GOOD_BALL_KEY+"|1")){
				CustomSmsType_GoodBall = 1;
			}else if (getCustomSmsType().contains(AppConfig.GOOD_BALL_KEY+"|-1")){
				CustomSmsType_GoodBall = -1;
			}
		}else{
			CustomSmsType_GoodBall = -1;
		}
		return CustomSmsType_GoodBall;
	}
	
	
	public void setCustomSmsType(String customSmsType) {
		CustomSmsType = customSmsType;
	}
	
	/**
	 * The GoodBall part comes from getCustomSmsType_GoodBall, so an unmatched old string carries
	 * that getter's cached value into the new one. An empty string writes -1.
	 */
	public void setCustomSmsType_DFW(int customSmsType_DFW) {
		CustomSmsType_DFW = customSmsType_DFW;
		if(!AbStrUtil.isEmpty(getCustomSmsType())){
			CustomSmsType = AppConfig.GOOD_BALL_KEY+"|"+getCustomSmsType_GoodBall()+","+AppConfig.DFW_KEY+"|"+customSmsType_DFW;
		}else{
			CustomSmsType = AppConfig.GOOD_BALL_KEY+"|-1"+","+AppConfig.DFW_KEY+"|"+customSmsType_DFW;
		}
	}

	/**
	 * The DFW part is read from the old string through its getter, with the same cached-value
	 * case, or written as -1 when the string was empty.
	 */
	public void setCustomSmsType_GoodBall(int customSmsType_GoodBall) {
		CustomSmsType_GoodBall = customSmsType_GoodBall;
		if(!AbStrUtil.isEmpty(getCustomSmsType())){
			CustomSmsType = AppConfig.GOOD_BALL_KEY+"|"+customSmsType_GoodBall+","+AppConfig.DFW_KEY+"|"+getCustomSmsType_DFW();
		}else{
			CustomSmsType = AppConfig.GOOD_BALL_KEY+"|"+customSmsType_GoodBall+","+AppConfig.DFW_KEY+"|-1";
		}
	}
	
	public String getCustomgGroupId() {
		return CustomgGroupId;
	}
	
	/**
	 * Only 4 and 6 are recognised. DFW_KEY|4 is tested first, a non-empty string with neither
	 * value gives 4, and an empty string gives 6.
	 */
	public int getCustomgGroupId_DFW() {
		if(!AbStrUtil.isEmpty(getCustomgGroupId())){
			if(getCustomgGroupId().contains(AppConfig.DFW_KEY+"|4")){
				CustomgGroupId_DFW = 4;
			}else if (getCustomgGroupId().contains(AppConfig.DFW_KEY+"|6")){
				CustomgGroupId_DFW = 6;
			}else{
				CustomgGroupId_DFW = 4;
			}
		}else{
			CustomgGroupId_DFW = 6;
		}
		return CustomgGroupId_DFW;
	}
	
	/**
	 * Only 1 and 3 are recognised. GOOD_BALL_KEY|1 is tested first, a non-empty unmatched string
	 * gives 1, and an empty string gives 3.
	 */
	public int getCustomgGroupId_GoodBall() {
		if(!AbStrUtil.isEmpty(getCustomgGroupId())){
			if(getCustomgGroupId().contains(AppConfig.GOOD_BALL_KEY+"|1")){
				CustomgGroupId_GoodBall = 1;
			}else if (getCustomgGroupId().contains(AppConfig.GOOD_BALL_KEY+"|3")){
				CustomgGroupId_GoodBall = 3;
			}else{
				CustomgGroupId_GoodBall = 1;
			}
		}else{
			CustomgGroupId_GoodBall = 3;
		}
		return CustomgGroupId_GoodBall;
	}
	
	public void setCustomgGroupId(String customgGroupId) {
		CustomgGroupId = customgGroupId;
	}
	
	/**
	 * When the old string is empty, the GoodBall entry is written as 1. Otherwise it is copied
	 * through getCustomgGroupId_GoodBall.
	 */
	public void setCustomgGroupId_DFW(int customgGroupId_DFW) {
		CustomgGroupId_DFW = customgGroupId_DFW;
		if(!AbStrUtil.isEmpty(getCustomgGroupId())){
			CustomgGroupId = AppConfig.GOOD_BALL_KEY+"|"+getCustomgGroupId_GoodBall()+","+AppConfig.DFW_KEY+"|"+customgGroupId_DFW;
		}else{
			CustomgGroupId = AppConfig.GOOD_BALL_KEY+"|1"+","+AppConfig.DFW_KEY+"|"+customgGroupId_DFW;
		}
	}

	/**
	 * When the old string is empty, the DFW entry is written as 4. Otherwise it is copied through
	 * getCustomgGroupId_DFW.
	 */
	public void setCustomgGroupId_GoodBall(int customgGroupId_GoodBall) {
		CustomgGroupId_GoodBall = customgGroupId_GoodBall;
		if(!AbStrUtil.isEmpty(getCustomgGroupId())){
			CustomgGroupId = AppConfig.GOOD_BALL_KEY+"|"+customgGroupId_GoodBall+","+AppConfig.DFW_KEY+"|"+getCustomgGroupId_DFW();
		}else{
			CustomgGroupId = AppConfig.GOOD_BALL_KEY+"|"+customgGroupId_GoodBall+","+AppConfig.DFW_KEY+"|4";
		}
	}
	
	public String getDesc() {
		return Desc;
	}
	public int getGrade() {
		return Grade;
	}
	public int getIsVip() {
		return IsVip;
	}
	public int getRank() {
		return Rank;
	}
	public int getWin10() {
		return Win10;
	}
	public int getWinMonth() {
		return WinMonth;
	}
	public int getWinWeek() {
		return WinWeek;
	}
	public void setDesc(String desc) {
		Desc = desc;
	}
	public void setGrade(int grade) {
		Grade = grade;
	}
	public void setIsVip(int isVip) {
		IsVip = isVip;
	}
	public void setRank(int rank) {
		Rank = rank;
	}
	public void setWin10(int win10) {
		Win10 = win10;
	}
	public void setWinMonth(int winMonth) {
		WinMonth = winMonth;
	}
	public void setWinWeek(int winWeek) {
		WinWeek = winWeek;
	}
	
	public String getImgUrl() {
		return ImgUrl;
	}
	public String getExperts() {
		return Experts;
	}
	public String getIndulgenceInfo() {
		return IndulgenceInfo;
	}
	public int getIsNew() {
		return IsNew;
	}
	public boolean isLeftBoxState() {
		return leftBoxState;
	}
	public String getLastUpdateTime() {
		return LastUpdateTime;
	}
	public String getMainMatch() {
		return MainMatch;
	}
	public String getPowerType() {
		return PowerType;
	}
	public int getProductId() {
		return ProductId;
	}
	public double getProfitScore() {
		return ProfitScore;
	}
	public boolean isRigthBoxState() {
		return rigthBoxState;
	}
	public int getSequence() {
		return Sequence;
	}
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}
	public void setExperts(String experts) {
		Experts = experts;
	}
	public void setIndulgenceInfo(String indulgenceInfo) {
		IndulgenceInfo = indulgenceInfo;
	}
	public void setIsNew(int isNew) {
		IsNew = isNew;
	}
	public void setLeftBoxState(boolean leftBoxState) {
		this.leftBoxState = leftBoxState;
	}
	public void setLastUpdateTime(String lastUpdateTime) {
		LastUpdateTime = lastUpdateTime;
	}
	public void setMainMatch(String mainMatch) {
		MainMatch = mainMatch;
	}
	public void setPowerType(String powerType) {
		PowerType = powerType;
	}
	public void setProductId(int productId) {
		ProductId = productId;
	}
	public void setProfitScore(double profitScore) {
		ProfitScore = profitScore;
	}
	public void setRigthBoxState(boolean rigthBoxState) {
		this.rigthBoxState = rigthBoxState;
	}
	public void setSequence(int sequence) {
		Sequence = sequence;
	}
	public boolean isShowNewTjMatch() {
		return ShowNewTjMatch;
	}
	public void setShowNewTjMatch(boolean showNewTjMatch) {
		ShowNewTjMatch = showNewTjMatch;
	}
	public int getNewMessageCount() {
		return NewMessageCount;
	}
	public void setNewMessageCount(int newMessageCount) {
		NewMessageCount = newMessageCount;
	}
	/**
	 * Same null-to-empty normalisation as getSinglePrice. Because the field is overwritten, a
	 * later serialization stores "" instead of null.
	 */
	public String getPriceInfo() {
		if(PriceInfo==null){
			PriceInfo="";
		}
		return PriceInfo;
	}
	public void setPriceInfo(String priceInfo) {
		PriceInfo = priceInfo;
	}
	public String getFeatures() {
		return Features;
	}
	public void setFeatures(String features) {
		Features = features;
	}
	public String getWinInfo() {
		return WinInfo;
	}
	public void setWinInfo(String winInfo) {
		WinInfo = winInfo;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public String getDescribe() {
		return Describe;
	}
	public void setDescribe(String describe) {
		Describe = describe;
	}
	/**
	 * These numeric getters return only what their setters stored, or 0. Setting ExperiencePrice,
	 * MemberPrice, VipPrice or PlatinumPrice as strings leaves them unchanged.
	 */
	public double getExperiencePriceV() {
		return ExperiencePriceV;
	}
	public void setExperiencePriceV(double experiencePriceV) {
		ExperiencePriceV = experiencePriceV;
	}
	public double getMemberPriceV() {
		return MemberPriceV;
	}
	public void setMemberPriceV(double memberPriceV) {
		MemberPriceV = memberPriceV;
	}
	public double getVipPriceV() {
		return VipPriceV;
	}
	public void setVipPriceV(double vipPriceV) {
		VipPriceV = vipPriceV;
	}
	public double getPlatinumPriceV() {
		return PlatinumPriceV;
	}
	public void setPlatinumPriceV(double platinumPriceV) {
		PlatinumPriceV = platinumPriceV;
	}
}
