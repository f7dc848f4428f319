/*
 * Holds one response envelope together with its list of records: a status code, two message
 * strings, a paging flag and a list of DataEntity items, each a flat bag of product, price, rank
 * and service fields. No method computes anything. Each getter returns its field as stored, and
 * each setter overwrites it, so whatever fills an instance decides every value. Until a setter
 * runs, the ints read 0, the booleans read false, and the strings, Object fields and list read
 * null, so callers that read the list or the strings must expect null.
 */
package com.lansator.sportsapp.model.teamAgainst;

import java.util.List;

/**
 * The envelope fields sit on this outer type and the per-item detail sits in the nested
 * DataEntity, so reading any item means going through getData first.
 */
public class TeamAgainstModel {

    /**
     * Initialized to false explicitly, which matches the Java default for boolean, so an instance
     * built without setHasNext reports that there is no further page.
     */
    private boolean HasNext = false;
    /**
     * Msg and errMsg are separate fields with separate accessors, and setting one leaves the other
     * unchanged.
     */
    private String Msg;
    private String errMsg;
    /**
     * Status and code are likewise independent ints, and both stay 0 until set; nothing here
     * derives one from the other.
     */
    private int Status;
    private int code;

    /**
     * Null until setData is called, so a missing list and an empty list are different states for a
     * caller iterating it.
     */
    private List<DataEntity> Data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the same list object that was stored, not a copy, so changes made through the
     * returned list show up in this model.
     */
    public List<DataEntity> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list reference as is; passing null clears the data, and later edits to
     * the passed list are seen here.
     */
    public void setData(List<DataEntity> data) {
        Data = data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * The getter is named isHasNext because the field is boolean, and bean-style tools that strip
     * the is prefix see a property named hasNext.
     */
    public boolean isHasNext() {
        return HasNext;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    /**
     * A static nested type, so instances can be created without an outer TeamAgainstModel; each
     * element of the outer list is one of these.
     */
    public static class DataEntity {
        /**
         * Every field below is stored as given with no validation, so zero, negative numbers,
         * empty strings and null all pass through unchanged.
         */
        private int ProductId;
        private String ProductName;
        private String Source;
        private String WinWeekTitle;
        private String WinTitle;
        private String WinInfo;
        private String IndulgenceInfo;
        /**
         * Kept as a String with no parsing, so its format is whatever the filler supplied, and
         * comparing two values compares text, not time.
         */
        private String LastUpdateTime;
        /**
         * WinWeek, WinTwoWeek, WinMonth and Win10 are independent ints; nothing here ties one to
         * another or checks a range.
         */
        private int WinWeek;
        private int WinTwoWeek;
        private int WinMonth;
        private int Win10;
        private int Grade;
        private int UserGrade;
        /**
         * Desc and Describe are two distinct fields with their own accessors, so setting one does
         * not fill the other.
         */
        private String Desc;
        /**
         * Each price tier is held twice, once as an int and once as a double in the field with the
         * V suffix; the two are set separately and nothing keeps them in step.
         */
        private int VipPrice;
        private double VipPriceV;
        private int MemberPrice;
        private double MemberPriceV;
        private int ExperiencePrice;
        private double ExperiencePriceV;
        private int PlatinumPrice;
        private double PlatinumPriceV;
        private int SingleNum;
        private int SinglePrice;
        private int ProfitScore;
        /**
         * Rank and RankName are set separately, and no lookup maps one to the other.
         */
        private int Rank;
        private String RankName;
        private int Sequence;
        private String ImgUrl;
        private String Features;
        private int UseCount;
        private String Tag;
        /**
         * IsReceive, IsVip and IsNew are ints rather than booleans, so any number is stored and
         * how it is read is left to the caller.
         */
        private int IsReceive;
        private int IsVip;
        /**
         * ShowNewTjMatch, IsDisplayWin, NewWebServiceIsRead and IsDiscount are booleans and read
         * false until set.
         */
        private boolean ShowNewTjMatch;
        private String Describe;
        private int PopCount;
        private String Experts;
        private String MainMatch;
        private String PowerType;
        private String PowerTypeName;
        /**
         * NodeidList is one String, so any splitting into separate ids is done by the caller, not
         * here.
         */
        private String PanelId;
        private String NodeidList;
        private String PriceInfo;
        private boolean IsDisplayWin;
        private int IsNew;
        /**
         * These fields are typed as Object, so they accept a value of any type or null, and
         * callers must check and cast what they get back.
         */
        private Object CustomSmsType;
        private Object CustomOpen;
        private Object CustomLeague;
        private int NewMessageCount;
        /**
         * NewWebServicePrice is a String while the tier prices above are numbers, so it cannot be
         * compared with them without conversion by the caller.
         */
        private String NewWebServicePrice;
        /**
         * NewWebServiceId is the only int among the NewWebService fields; the rest are strings
         * plus one boolean.
         */
        private int NewWebServiceId;
        private String NewWebServiceTime;
        private String NewWebServiceMatch;
        private String NewWebServiceDesc;
        private String NewWebServiceCpNo;
        private String NewWebServiceAnalysis;
        private String NewWebServiceType;
        private String NewWebServiceLeague;
        private boolean NewWebServiceIsRead;
        private boolean IsDiscount;
        private Object CustomgGroupId;
        private Object CustomNotice;
        private Object CustomIsComfirm;
        private int attionCount;//关注数
        private String cpNo;

        public int getAttionCount() {
            return attionCount;
        }

        public void setAttionCount(int attionCount) {
            this.attionCount = attionCount;
        }

        public String getCpNo() {
            return cpNo;
        }

        public void setCpNo(String cpNo) {
            this.cpNo = cpNo;
        }

        /**
         * Like every accessor in this class, it returns the field directly with no default
         * substitution, so an unset id reads 0.
         */
        public int getProductId() {
            return ProductId;
        }

        /**
         * Accepts any int, including 0 and negative values, and overwrites the previous id.
         */
        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public String getWinWeekTitle() {
            return WinWeekTitle;
        }

        public void setWinWeekTitle(String WinWeekTitle) {
            this.WinWeekTitle = WinWeekTitle;
        }

        public String getWinTitle() {
            return WinTitle;
        }

        public void setWinTitle(String WinTitle) {
            this.WinTitle = WinTitle;
        }

        public String getWinInfo() {
            return WinInfo;
        }

        public void setWinInfo(String WinInfo) {
            this.WinInfo = WinInfo;
        }

        public String getIndulgenceInfo() {
            return IndulgenceInfo;
        }

        public void setIndulgenceInfo(String IndulgenceInfo) {
            this.IndulgenceInfo = IndulgenceInfo;
        }

        public String getLastUpdateTime() {
            return LastUpdateTime;
        }

        public void setLastUpdateTime(String LastUpdateTime) {
            this.LastUpdateTime = LastUpdateTime;
        }

        public int getWinWeek() {
            return WinWeek;
        }

        public void setWinWeek(int WinWeek) {
            this.WinWeek = WinWeek;
        }

        public int getWinTwoWeek() {
            return WinTwoWeek;
        }

        public void setWinTwoWeek(int WinTwoWeek) {
            this.WinTwoWeek = WinTwoWeek;
        }

        public int getWinMonth() {
            return WinMonth;
        }

        public void setWinMonth(int WinMonth) {
            this.WinMonth = WinMonth;
        }

        public int getWin10() {
            return Win10;
        }

        public void setWin10(int Win10) {
            this.Win10 = Win10;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
        }

        public int getUserGrade() {
            return UserGrade;
        }

        public void setUserGrade(int UserGrade) {
            this.UserGrade = UserGrade;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        /**
         * Returns only the int form of the price; the double form is read through getVipPriceV and
         * may differ.
         */
        public int getVipPrice() {
            return VipPrice;
        }

        public void setVipPrice(int VipPrice) {
            this.VipPrice = VipPrice;
        }

        public double getVipPriceV() {
            return VipPriceV;
        }

        public void setVipPriceV(double VipPriceV) {
            this.VipPriceV = VipPriceV;
        }

        public int getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(int MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public double getMemberPriceV() {
            return MemberPriceV;
        }

        public void setMemberPriceV(double MemberPriceV) {
            this.MemberPriceV = MemberPriceV;
        }

        public int getExperiencePrice() {
            return ExperiencePrice;
        }

        public void setExperiencePrice(int ExperiencePrice) {
            this.ExperiencePrice = ExperiencePrice;
        }

        public double getExperiencePriceV() {
            return ExperiencePriceV;
        }

        public void setExperiencePriceV(int ExperiencePriceV) {
            this.ExperiencePriceV = ExperiencePriceV;
        }

        public int getPlatinumPrice() {
            return PlatinumPrice;
        }

        public void setPlatinumPrice(int PlatinumPrice) {
            this.PlatinumPrice = PlatinumPrice;
        }

        public double getPlatinumPriceV() {
            return PlatinumPriceV;
        }

        public void setPlatinumPriceV(double PlatinumPriceV) {
            this.PlatinumPriceV = PlatinumPriceV;
        }

        public int getSingleNum() {
            return SingleNum;
        }

        public void setSingleNum(int SingleNum) {
            this.SingleNum = SingleNum;
        }

        public int getSinglePrice() {
            return SinglePrice;
        }

        public void setSinglePrice(int SinglePrice) {
            this.SinglePrice = SinglePrice;
        }

        public int getProfitScore() {
            return ProfitScore;
        }

        public void setProfitScore(int ProfitScore) {
            this.ProfitScore = ProfitScore;
        }

        public int getRank() {
            return Rank;
        }

        public void setRank(int Rank) {
            this.Rank = Rank;
        }

        public String getRankName() {
            return RankName;
        }

        public void setRankName(String RankName) {
            this.RankName = RankName;
        }

        /**
         * Sequence is only stored; nothing in this class sorts or orders items by it.
         */
        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int Sequence) {
            this.Sequence = Sequence;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getFeatures() {
            return Features;
        }

        public void setFeatures(String Features) {
            this.Features = Features;
        }

        public int getUseCount() {
            return UseCount;
        }

        public void setUseCount(int UseCount) {
            this.UseCount = UseCount;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public int getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(int IsReceive) {
            this.IsReceive = IsReceive;
        }

        public int getIsVip() {
            return IsVip;
        }

        public void setIsVip(int IsVip) {
            this.IsVip = IsVip;
        }

        public boolean isShowNewTjMatch() {
            return ShowNewTjMatch;
        }

        public void setShowNewTjMatch(boolean ShowNewTjMatch) {
            this.ShowNewTjMatch = ShowNewTjMatch;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public int getPopCount() {
            return PopCount;
        }

        public void setPopCount(int PopCount) {
            this.PopCount = PopCount;
        }

        public String getExperts() {
            return Experts;
        }

        public void setExperts(String Experts) {
            this.Experts = Experts;
        }

        public String getMainMatch() {
            return MainMatch;
        }

        public void setMainMatch(String MainMatch) {
            this.MainMatch = MainMatch;
        }

        public String getPowerType() {
            return PowerType;
        }

        public void setPowerType(String PowerType) {
            this.PowerType = PowerType;
        }

        public String getPowerTypeName() {
            return PowerTypeName;
        }

        public void setPowerTypeName(String PowerTypeName) {
            this.PowerTypeName = PowerTypeName;
        }

        public String getPanelId() {
            return PanelId;
        }

        public void setPanelId(String PanelId) {
            this.PanelId = PanelId;
        }

        public String getNodeidList() {
            return NodeidList;
        }

        public void setNodeidList(String NodeidList) {
            this.NodeidList = NodeidList;
        }

        public String getPriceInfo() {
            return PriceInfo;
        }

        public void setPriceInfo(String PriceInfo) {
            this.PriceInfo = PriceInfo;
        }

        /**
         * The getter is named isIsDisplayWin because the field itself starts with Is, and
         * bean-style tools that strip the is prefix see a property named isDisplayWin.
         */
        public boolean isIsDisplayWin() {
            return IsDisplayWin;
        }

        public void setIsDisplayWin(boolean IsDisplayWin) {
            this.IsDisplayWin = IsDisplayWin;
        }

        public int getIsNew() {
            return IsNew;
        }

        public void setIsNew(int IsNew) {
            this.IsNew = IsNew;
        }

        /**
         * Returns the stored object without conversion, so its runtime type is whatever was last
         * passed to the setter, or null.
         */
        public Object getCustomSmsType() {
            return CustomSmsType;
        }

        public void setCustomSmsType(Object CustomSmsType) {
            this.CustomSmsType = CustomSmsType;
        }

        public Object getCustomOpen() {
            return CustomOpen;
        }

        public void setCustomOpen(Object CustomOpen) {
            this.CustomOpen = CustomOpen;
        }

        public Object getCustomLeague() {
            return CustomLeague;
        }

        public void setCustomLeague(Object CustomLeague) {
            this.CustomLeague = CustomLeague;
        }

        /**
         * A plain int count, 0 until set; nothing increments or resets it here.
         */
        public int getNewMessageCount() {
            return NewMessageCount;
        }

        public void setNewMessageCount(int NewMessageCount) {
            this.NewMessageCount = NewMessageCount;
        }

        public String getNewWebServicePrice() {
            return NewWebServicePrice;
        }

        public void setNewWebServicePrice(String NewWebServicePrice) {
            this.NewWebServicePrice = NewWebServicePrice;
        }

        public int getNewWebServiceId() {
            return NewWebServiceId;
        }

        public void setNewWebServiceId(int NewWebServiceId) {
            this.NewWebServiceId = NewWebServiceId;
        }

        public String getNewWebServiceTime() {
            return NewWebServiceTime;
        }

        public void setNewWebServiceTime(String NewWebServiceTime) {
            this.NewWebServiceTime = NewWebServiceTime;
        }

        public String getNewWebServiceMatch() {
            return NewWebServiceMatch;
        }

        public void setNewWebServiceMatch(String NewWebServiceMatch) {
            this.NewWebServiceMatch = NewWebServiceMatch;
        }

        public String getNewWebServiceDesc() {
            return NewWebServiceDesc;
        }

        public void setNewWebServiceDesc(String NewWebServiceDesc) {
            this.NewWebServiceDesc = NewWebServiceDesc;
        }

        public String getNewWebServiceCpNo() {
            return NewWebServiceCpNo;
        }

        public void setNewWebServiceCpNo(String NewWebServiceCpNo) {
            this.NewWebServiceCpNo = NewWebServiceCpNo;
        }

        public String getNewWebServiceAnalysis() {
            return NewWebServiceAnalysis;
        }

        public void setNewWebServiceAnalysis(String NewWebServiceAnalysis) {
            this.NewWebServiceAnalysis = NewWebServiceAnalysis;
        }

        public String getNewWebServiceType() {
            return NewWebServiceType;
        }

        public void setNewWebServiceType(String NewWebServiceType) {
            this.NewWebServiceType = NewWebServiceType;
        }

        public String getNewWebServiceLeague() {
            return NewWebServiceLeague;
        }

        public void setNewWebServiceLeague(String NewWebServiceLeague) {
            this.NewWebServiceLeague = NewWebServiceLeague;
        }

        /**
         * A boolean getter with the is prefix, so bean-style tools see a property named
         * newWebServiceIsRead.
         */
        public boolean isNewWebServiceIsRead() {
            return NewWebServiceIsRead;
        }

        public void setNewWebServiceIsRead(boolean NewWebServiceIsRead) {
            this.NewWebServiceIsRead = NewWebServiceIsRead;
        }

        /**
         * Follows the same naming as isIsDisplayWin, so bean-style tools see a property named
         * isDiscount.
         */
        public boolean isIsDiscount() {
            return IsDiscount;
        }

        public void setIsDiscount(boolean IsDiscount) {
            this.IsDiscount = IsDiscount;
        }

        /**
         * Accessor names match the field names letter for letter, so renaming a field means
         * renaming its accessors to keep callers working.
         */
        public Object getCustomgGroupId() {
            return CustomgGroupId;
        }

        public void setCustomgGroupId(Object CustomgGroupId) {
            this.CustomgGroupId = CustomgGroupId;
        }

        public Object getCustomNotice() {
            return CustomNotice;
        }

        public void setCustomNotice(Object CustomNotice) {
            this.CustomNotice = CustomNotice;
        }

        public Object getCustomIsComfirm() {
            return CustomIsComfirm;
        }

        public void setCustomIsComfirm(Object CustomIsComfirm) {
            this.CustomIsComfirm = CustomIsComfirm;
        }
    }
}
