/*
 * Holds a list of product entries, each a flat DataEntity of sixty-eight fields with plain getters
 * and setters and no logic. The fields have capitalized names and no serialized-name annotations;
 * if Gson fills them, its default matching by field name means incoming keys must be spelled
 * exactly as these fields. Values absent from the input stay at Java defaults: null for objects
 * and strings, 0 for numbers and false for booleans.
 */
package com.lansator.sportsapp.model.teamAgainst;

import java.util.List;

public class TeamAgainstDataModel {

    /**
     * Null when the list is absent; getData returns it as is, without substituting an empty list
     * the way QuestionData.getItems does.
     */
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getData.
     */
    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    /**
     * A static nested class, so entries can be created without an enclosing TeamAgainstDataModel
     * instance.
     */
    public static class DataEntity {

        /**
         * The six Custom fields are typed Object, so they hold whatever value is assigned; with
         * Gson a JSON number arrives as a Double and a JSON object as a map, so callers must check
         * the runtime type before casting.
         */
        private Object CustomOpen;
        private Object CustomSmsType;
        private Object CustomIsComfirm;
        private Object CustomgGroupId;
        private Object CustomLeague;
        private Object CustomNotice;
        /**
         * An int, so an absent id reads as 0 rather than null, and that cannot be told apart from
         * a real id of 0.
         */
        private int ProductId;
        private String ProductName;
        /**
         * Desc and Describe are separate fields with separate accessors; setting one never fills
         * the other.
         */
        private String Desc;
        private String Describe;
        private int Sequence;
        private String LastUpdateTime;
        private String ImgUrl;
        /**
         * NewWebServicePrice is a String while SinglePrice is an int, so any arithmetic on the
         * former needs the caller to parse it.
         */
        private String NewWebServicePrice;
        private int SinglePrice;
        private String NewWebServiceCpNo;
        /**
         * WinWeekTitle is text, while WinWeek and WinTwoWeek are ints that read as 0 when missing.
         */
        private String WinWeekTitle;
        private int WinWeek;
        private int WinTwoWeek;
        private int SingleNum;
        /**
         * ExperiencePrice and ExperiencePriceV form an int and double pair with no link kept
         * between them here, as do MemberPrice and MemberPriceV, VipPrice and VipPriceV, and
         * PlatinumPrice and PlatinumPriceV.
         */
        private int ExperiencePrice;
        private double ExperiencePriceV;
        private String NewWebServiceDesc;
        private String NewWebServiceAnalysis;
        private String NewWebServiceMatch;
        private String NewWebServiceTime;
        /**
         * Counts such as WinCount, PopCount, NewMessageCount, UseCount and attionCount are plain
         * ints; nothing here keeps them non-negative.
         */
        private int WinCount;
        /**
         * Boolean fields default to false, so a missing IsDiscount reads the same as an explicit
         * false.
         */
        private boolean IsDiscount;
        private int PopCount;
        /**
         * PowerType and PowerTypeName are stored independently; nothing here keeps them
         * consistent.
         */
        private String PowerType;
        private String IndulgenceInfo;
        /**
         * IsReceive, IsNew and IsVip are ints rather than booleans, so they can hold any number;
         * their getters return it unchanged.
         */
        private int IsReceive;
        private String Features;
        private String Tag;
        private int Grade;
        private String NewWebServiceLeague;
        private int Win10;
        private boolean IsDisplayWin;
        private int UserGrade;
        private String PanelId;
        private String Experts;
        private String MainMatch;
        private String PowerTypeName;
        /**
         * Rank and RankName are held separately; neither is derived from the other.
         */
        private int Rank;
        private int ProfitScore;
        private double MemberPriceV;
        private String PriceInfo;
        private int MemberPrice;
        private int IsNew;
        private String Source;
        private String NewWebServiceType;
        /**
         * A primitive boolean, so its accessor is isNewWebServiceIsRead and an absent value reads
         * as false.
         */
        private boolean NewWebServiceIsRead;
        private String NodeidList;
        /**
         * NodeidList is held as a single String; any splitting into parts is left to callers.
         */
        private String WinInfo;
        private int WinMonth;
        private String RankName;
        private String WinTitle;
        private int NewMessageCount;
        private int UseCount;
        private int VipPrice;
        private double VipPriceV;
        /**
         * cpNo and attionCount are the only lower-case field names here, so a name-based mapper
         * looks for keys in exactly that case.
         */
        private String cpNo;
        private int IsVip;
        private int NewWebServiceId;
        private int attionCount;
        private boolean ShowNewTjMatch;
        private int PlatinumPrice;
        private double PlatinumPriceV;

        /**
         * Returns the Object as stored, so a caller needing text must cast it or call toString,
         * and must handle null first.
         */
        public Object getCustomOpen() {
            return CustomOpen;
        }

        /**
         * Accepts any Object, so a value of a different type from the one that was read can be
         * stored without error.
         */
        public void setCustomOpen(Object CustomOpen) {
            this.CustomOpen = CustomOpen;
        }

        public Object getCustomSmsType() {
            return CustomSmsType;
        }

        public void setCustomSmsType(Object CustomSmsType) {
            this.CustomSmsType = CustomSmsType;
        }

        public Object getCustomIsComfirm() {
            return CustomIsComfirm;
        }

        public void setCustomIsComfirm(Object CustomIsComfirm) {
            this.CustomIsComfirm = CustomIsComfirm;
        }

        public Object getCustomgGroupId() {
            return CustomgGroupId;
        }

        public void setCustomgGroupId(Object CustomgGroupId) {
            this.CustomgGroupId = CustomgGroupId;
        }

        public Object getCustomLeague() {
            return CustomLeague;
        }

        public void setCustomLeague(Object CustomLeague) {
            this.CustomLeague = CustomLeague;
        }

        public Object getCustomNotice() {
            return CustomNotice;
        }

        public void setCustomNotice(Object CustomNotice) {
            this.CustomNotice = CustomNotice;
        }

        /**
         * Returns 0 when ProductId was never set.
         */
        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public String getProductName() {
            return ProductName;
        }

        /**
         * Setters store their argument without validation; for String fields null is accepted and
         * later returned as is.
         */
        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        /**
         * Returned as stored; this class does no ordering of the Data list by Sequence.
         */
        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int Sequence) {
            this.Sequence = Sequence;
        }

        /**
         * A raw string; no date parsing happens in this class.
         */
        public String getLastUpdateTime() {
            return LastUpdateTime;
        }

        public void setLastUpdateTime(String LastUpdateTime) {
            this.LastUpdateTime = LastUpdateTime;
        }

        /**
         * Returned exactly as given, or null if absent; no format check is made.
         */
        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getNewWebServicePrice() {
            return NewWebServicePrice;
        }

        public void setNewWebServicePrice(String NewWebServicePrice) {
            this.NewWebServicePrice = NewWebServicePrice;
        }

        public int getSinglePrice() {
            return SinglePrice;
        }

        public void setSinglePrice(int SinglePrice) {
            this.SinglePrice = SinglePrice;
        }

        public String getNewWebServiceCpNo() {
            return NewWebServiceCpNo;
        }

        public void setNewWebServiceCpNo(String NewWebServiceCpNo) {
            this.NewWebServiceCpNo = NewWebServiceCpNo;
        }

        public String getWinWeekTitle() {
            return WinWeekTitle;
        }

        public void setWinWeekTitle(String WinWeekTitle) {
            this.WinWeekTitle = WinWeekTitle;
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

        public int getSingleNum() {
            return SingleNum;
        }

        public void setSingleNum(int SingleNum) {
            this.SingleNum = SingleNum;
        }

        public int getExperiencePrice() {
            return ExperiencePrice;
        }

        public void setExperiencePrice(int ExperiencePrice) {
            this.ExperiencePrice = ExperiencePrice;
        }

        /**
         * Returns the double field, even though its setter below takes an int.
         */
        public double getExperiencePriceV() {
            return ExperiencePriceV;
        }

        /**
         * Takes an int, which Java widens to the double field, so 3 is stored as 3.0 and no
         * fractional value can be passed here; Gson sets the field directly and is not limited
         * this way.
         */
        public void setExperiencePriceV(int ExperiencePriceV) {
            this.ExperiencePriceV = ExperiencePriceV;
        }

        public String getNewWebServiceDesc() {
            return NewWebServiceDesc;
        }

        public void setNewWebServiceDesc(String NewWebServiceDesc) {
            this.NewWebServiceDesc = NewWebServiceDesc;
        }

        public String getNewWebServiceAnalysis() {
            return NewWebServiceAnalysis;
        }

        public void setNewWebServiceAnalysis(String NewWebServiceAnalysis) {
            this.NewWebServiceAnalysis = NewWebServiceAnalysis;
        }

        public String getNewWebServiceMatch() {
            return NewWebServiceMatch;
        }

        public void setNewWebServiceMatch(String NewWebServiceMatch) {
            this.NewWebServiceMatch = NewWebServiceMatch;
        }

        public String getNewWebServiceTime() {
            return NewWebServiceTime;
        }

        public void setNewWebServiceTime(String NewWebServiceTime) {
            this.NewWebServiceTime = NewWebServiceTime;
        }

        public int getWinCount() {
            return WinCount;
        }

        public void setWinCount(int WinCount) {
            this.WinCount = WinCount;
        }

        /**
         * Named isIsDiscount because the boolean getter adds an is prefix to the field name
         * IsDiscount, so bean tools see a property named isDiscount.
         */
        public boolean isIsDiscount() {
            return IsDiscount;
        }

        public void setIsDiscount(boolean IsDiscount) {
            this.IsDiscount = IsDiscount;
        }

        public int getPopCount() {
            return PopCount;
        }

        public void setPopCount(int PopCount) {
            this.PopCount = PopCount;
        }

        public String getPowerType() {
            return PowerType;
        }

        public void setPowerType(String PowerType) {
            this.PowerType = PowerType;
        }

        public String getIndulgenceInfo() {
            return IndulgenceInfo;
        }

        public void setIndulgenceInfo(String IndulgenceInfo) {
            this.IndulgenceInfo = IndulgenceInfo;
        }

        public int getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(int IsReceive) {
            this.IsReceive = IsReceive;
        }

        public String getFeatures() {
            return Features;
        }

        public void setFeatures(String Features) {
            this.Features = Features;
        }

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
        }

        public String getNewWebServiceLeague() {
            return NewWebServiceLeague;
        }

        public void setNewWebServiceLeague(String NewWebServiceLeague) {
            this.NewWebServiceLeague = NewWebServiceLeague;
        }

        public int getWin10() {
            return Win10;
        }

        public void setWin10(int Win10) {
            this.Win10 = Win10;
        }

        /**
         * Follows the same pattern as isIsDiscount, giving the bean property isDisplayWin.
         */
        public boolean isIsDisplayWin() {
            return IsDisplayWin;
        }

        public void setIsDisplayWin(boolean IsDisplayWin) {
            this.IsDisplayWin = IsDisplayWin;
        }

        public int getUserGrade() {
            return UserGrade;
        }

        public void setUserGrade(int UserGrade) {
            this.UserGrade = UserGrade;
        }

        public String getPanelId() {
            return PanelId;
        }

        public void setPanelId(String PanelId) {
            this.PanelId = PanelId;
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

        public String getPowerTypeName() {
            return PowerTypeName;
        }

        public void setPowerTypeName(String PowerTypeName) {
            this.PowerTypeName = PowerTypeName;
        }

        public int getRank() {
            return Rank;
        }

        public void setRank(int Rank) {
            this.Rank = Rank;
        }

        public int getProfitScore() {
            return ProfitScore;
        }

        public void setProfitScore(int ProfitScore) {
            this.ProfitScore = ProfitScore;
        }

        public double getMemberPriceV() {
            return MemberPriceV;
        }

        public void setMemberPriceV(double MemberPriceV) {
            this.MemberPriceV = MemberPriceV;
        }

        public String getPriceInfo() {
            return PriceInfo;
        }

        public void setPriceInfo(String PriceInfo) {
            this.PriceInfo = PriceInfo;
        }

        public int getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(int MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public int getIsNew() {
            return IsNew;
        }

        public void setIsNew(int IsNew) {
            this.IsNew = IsNew;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public String getNewWebServiceType() {
            return NewWebServiceType;
        }

        public void setNewWebServiceType(String NewWebServiceType) {
            this.NewWebServiceType = NewWebServiceType;
        }

        public boolean isNewWebServiceIsRead() {
            return NewWebServiceIsRead;
        }

        public void setNewWebServiceIsRead(boolean NewWebServiceIsRead) {
            this.NewWebServiceIsRead = NewWebServiceIsRead;
        }

        public String getNodeidList() {
            return NodeidList;
        }

        public void setNodeidList(String NodeidList) {
            this.NodeidList = NodeidList;
        }

        public String getWinInfo() {
            return WinInfo;
        }

        public void setWinInfo(String WinInfo) {
            this.WinInfo = WinInfo;
        }

        public int getWinMonth() {
            return WinMonth;
        }

        public void setWinMonth(int WinMonth) {
            this.WinMonth = WinMonth;
        }

        public String getRankName() {
            return RankName;
        }

        public void setRankName(String RankName) {
            this.RankName = RankName;
        }

        public String getWinTitle() {
            return WinTitle;
        }

        public void setWinTitle(String WinTitle) {
            this.WinTitle = WinTitle;
        }

        public int getNewMessageCount() {
            return NewMessageCount;
        }

        public void setNewMessageCount(int NewMessageCount) {
            this.NewMessageCount = NewMessageCount;
        }

        public int getUseCount() {
            return UseCount;
        }

        public void setUseCount(int UseCount) {
            this.UseCount = UseCount;
        }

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

        public String getCpNo() {
            return cpNo;
        }

        public void setCpNo(String cpNo) {
            this.cpNo = cpNo;
        }

        public int getIsVip() {
            return IsVip;
        }

        public void setIsVip(int IsVip) {
            this.IsVip = IsVip;
        }

        public int getNewWebServiceId() {
            return NewWebServiceId;
        }

        public void setNewWebServiceId(int NewWebServiceId) {
            this.NewWebServiceId = NewWebServiceId;
        }

        public int getAttionCount() {
            return attionCount;
        }

        public void setAttionCount(int attionCount) {
            this.attionCount = attionCount;
        }

        public boolean isShowNewTjMatch() {
            return ShowNewTjMatch;
        }

        /**
         * The last three setters assign without this because their lower-case parameter names do
         * not shadow the capitalized fields.
         */
        public void setShowNewTjMatch(boolean showNewTjMatch) {
            ShowNewTjMatch = showNewTjMatch;
        }

        public int getPlatinumPrice() {
            return PlatinumPrice;
        }

        public void setPlatinumPrice(int platinumPrice) {
            PlatinumPrice = platinumPrice;
        }

        /**
         * Like the other V fields, this double reads as 0.0 when never set and has no link to
         * PlatinumPrice.
         */
        public double getPlatinumPriceV() {
            return PlatinumPriceV;
        }

        public void setPlatinumPriceV(double platinumPriceV) {
            PlatinumPriceV = platinumPriceV;
        }
    }
}
