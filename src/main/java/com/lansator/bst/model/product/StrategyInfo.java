/*
 * Holds the data for a strategy listing as plain mutable objects. The outer StrategyInfo carries
 * several lists, and four nested static classes describe the items in some of them. ExpertsEntity
 * and RaidersEntity each derive one flag, hasNew, from a string count through NumberUtils; the
 * other methods only store and return values. Several lists reuse element types from HomePageBean
 * and ProductExpertModel, so changes to those classes change what these lists hold. No method
 * checks for null, validates a value or copies a collection, so callers share the same list
 * objects and must handle absent data themselves.
 */
package com.lansator.bst.model.product;

import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

/**
 * The container keeps no rule linking its lists. Each list field starts null because none is given
 * a value at declaration, and only newProList can be reassigned through a method here.
 */
public class StrategyInfo {

    /**
     * The type codes are Strings, not ints, so compare them with equals. Using == tests identity
     * and can fail for equal text built at run time.
     */
    public static final String RAIDER_TYPE_STRATEGY = "1";
    public static final String RAIDER_TYPE_CLICK = "2";
    public static final String RAIDER_TYPE_GOLD = "3";
    public static final String RAIDER_TYPE_WIN = "4";
    public static final String RAIDER_TYPE_ASK = "5";
    public static final String RAIDER_TYPE_VIDEO = "6";
    /**
     * The element type is HomePageBean's RecommendProductBean, so this list's items are shaped by
     * that class rather than by a type declared in this file.
     */
    private List<HomePageBean.RecommendProductBean> expertTj;
    /**
     * Holds ExpertsEntity items, whose hasNew result depends on each item's newCount text.
     */
    private List<ExpertsEntity> experts;
    /**
     * Holds NewTjEntity items, which are plain string holders with no derived values.
     */
    private List<NewTjEntity> newTj;
    private List<RaidersEntity> raiders;
    /**
     * raiders and raiders2 share the RaidersEntity element type but are separate fields, so
     * filling one leaves the other null or unchanged.
     */
    private List<RaidersEntity> raiders2;
    /**
     * This is the only list in the outer class with a setter. The others can be edited in place
     * through the lists their getters return, but they cannot be replaced through this class.
     */
    private List<NewProListEntity> newProList;
    /**
     * Uses HomePageBean's ExpertProductBean, a different nested type from the RecommendProductBean
     * in expertTj, so items cannot be moved between these two lists without conversion.
     */
    private List<HomePageBean.ExpertProductBean> nius;
    /**
     * The element type is ProductExpertModel's GroupsEntity, so the structure of this list is
     * defined by that model.
     */
    private List<ProductExpertModel.GroupsEntity> groups;

    /**
     * Returns the stored reference, not a copy. Adding to or clearing the returned list changes
     * this object, and the result is null if nothing was ever assigned.
     */
    public List<HomePageBean.RecommendProductBean> getExpertTj() {
        return expertTj;
    }

    public List<ExpertsEntity> getExperts() {
        return experts;
    }

    public List<NewTjEntity> getNewTj() {
        return newTj;
    }

    public List<RaidersEntity> getRaiders() {
        return raiders;
    }

    public List<RaidersEntity> getRaiders2() {
        return raiders2;
    }

    public List<NewProListEntity> getNewProList() {
        return newProList;
    }

    /**
     * Stores the given list as is. Passing null empties the field, and later changes the caller
     * makes to its list show through getNewProList.
     */
    public void setNewProList(List<NewProListEntity> newProList) {
        this.newProList = newProList;
    }

    public List<HomePageBean.ExpertProductBean> getNius() {
        return nius;
    }

    public List<ProductExpertModel.GroupsEntity> getGroups() {
        return groups;
    }

    /**
     * Describes one expert entry. newCount has a getter but no setter, unlike the other five
     * fields, which can all be set.
     */
    public static class ExpertsEntity {

        private String desc;
        private String expertId;
        private String img;
        private String name;
        private String winInfo;
        private String newCount;

        public String getDesc() {
            return desc;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getNewCount() {
            return newCount;
        }

        /**
         * Treats newCount as a number and reports whether it is positive. A value that
         * NumberUtils.toInt turns into 3 gives true, while one that becomes 0 or less gives false.
         * Whatever toInt returns for null or non-numeric text decides the result for those inputs.
         */
        public boolean hasNew() {
            return NumberUtils.toInt(newCount) > 0;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setWinInfo(String winInfo) {
            this.winInfo = winInfo;
        }
    }

    /**
     * Describes one item of the newTj list. All five fields are plain strings, color included, so
     * any format they follow is checked nowhere in this class.
     */
    public static class NewTjEntity {

        private String color;
        private String msg;
        private String productId;
        private String url;
        private String winInfo;

        public String getColor() {
            return color;
        }

        public String getMsg() {
            return msg;
        }

        public String getProductId() {
            return productId;
        }

        public String getUrl() {
            return url;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWinInfo(String winInfo) {
            this.winInfo = winInfo;
        }
    }

    /**
     * Describes one product row. Counts, prices and flags such as IsNew and IsVip are kept as
     * strings that callers must parse. IsDiscount, IsDisplayWin, ShowNewTjMatch and
     * NewWebServiceIsRead are real booleans and default to false when never set.
     */
    public static class NewProListEntity {

        /**
         * Field names are used exactly as spelled, for example attionCount, CustomIsComfirm and
         * CustomgGroupId. Their getters and setters carry the same spelling, so renaming one means
         * updating the field, getter and setter together.
         */
        private String attionCount;
        private String cpNo;
        private String cpType;
        private String CustomIsComfirm;
        private String CustomLeague;
        private String CustomNotice;
        private String CustomOpen;
        private String CustomSmsType;
        private String CustomgGroupId;
        private String Desc;
        private String Describe;
        private String ExperiencePrice;
        private String ExperiencePriceV;
        private String Experts;
        private String Features;
        private String Grade;
        private String ImgUrl;
        private String IndulgenceInfo;
        /**
         * Primitive booleans cannot hold null, so a row that never had these set reads as false
         * rather than as absent.
         */
        private boolean IsDiscount;
        private boolean IsDisplayWin;
        private String IsNew;
        private String IsReceive;
        private String IsVip;
        private String LastUpdateTime;
        private String MainMatch;
        private String MemberPrice;
        private String MemberPriceV;
        private String PlatinumPrice;
        private String PlatinumPriceV;
        private String PopCount;
        private String PowerType;
        private String PowerTypeName;
        private String PriceInfo;
        private String ProductId;
        private String ProductName;
        private String RankName;
        private String Sequence;
        private String SingleNum;
        private String SinglePrice;
        private String Source;
        private String Tag;
        private String UseCount;
        private String NewWebServiceDesc;
        private String NewWebServiceId;
        private String NewWebServiceMatch;
        private String NewWebServicePrice;
        private String NewWebServiceType;
        private String VipPrice;
        private String VipPriceV;
        private String WinCount;
        private String headImg;
        private String introduction;
        private String Win10;
        /**
         * This is the only list field in the class. getTrend hands back the stored list itself.
         */
        private List<String> trend;
        private String NewWebServiceAnalysis;

        private String gradeName;
        /**
         * Money and count values such as leftMoney and leftCount are text. Arithmetic on them
         * needs parsing first, and the parse must handle null.
         */
        private String leftMoney;
        private String PanelId;
        private String ProfitScore;
        private String NewMessageCount;
        private String UserGrade;
        private String period;
        private String NewWebServiceTime;
        private String Rank;
        private String NewWebServiceCpNo;
        private boolean ShowNewTjMatch;
        private String priceType;
        private String isSFC14;
        private String NodeidList;
        private boolean NewWebServiceIsRead;
        private String NewWebServiceLeague;
        private String WinWeek;
        private String WinMonth;
        private String WinTwoWeek;
        private String WinWeekTitle;
        private String WinTitle;
        private String weekTotal;
        private String leftCount;
        /**
         * Declared Object, unlike the String fields around it, so it holds whatever value is
         * passed to setWinInfo. Readers must check the runtime type before casting.
         */
        private Object WinInfo;

        public String getAttionCount() {
            return attionCount;
        }

        public String getCpNo() {
            return cpNo;
        }

        public String getCpType() {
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

        public String getExperiencePrice() {
            return ExperiencePrice;
        }

        public String getExperiencePriceV() {
            return ExperiencePriceV;
        }

        public String getExperts() {
            return Experts;
        }

        public String getFeatures() {
            return Features;
        }

        public String getGrade() {
            return Grade;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getIndulgenceInfo() {
            return IndulgenceInfo;
        }

        /**
         * Boolean accessors add is to names that already begin with Is, giving isIsDiscount. Under
         * JavaBeans naming this accessor exposes a property called isDiscount, not discount.
         */
        public boolean isIsDiscount() {
            return IsDiscount;
        }

        public boolean isIsDisplayWin() {
            return IsDisplayWin;
        }

        public String getIsNew() {
            return IsNew;
        }

        public String getIsReceive() {
            return IsReceive;
        }

        public String getIsVip() {
            return IsVip;
        }

        public String getLastUpdateTime() {
            return LastUpdateTime;
        }

        public String getMainMatch() {
            return MainMatch;
        }

        public String getMemberPrice() {
            return MemberPrice;
        }

        public String getMemberPriceV() {
            return MemberPriceV;
        }

        public String getPlatinumPrice() {
            return PlatinumPrice;
        }

        public String getPlatinumPriceV() {
            return PlatinumPriceV;
        }

        public String getPopCount() {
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

        public String getProductId() {
            return ProductId;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getRankName() {
            return RankName;
        }

        public String getSequence() {
            return Sequence;
        }

        public String getSingleNum() {
            return SingleNum;
        }

        public String getSinglePrice() {
            return SinglePrice;
        }

        public String getSource() {
            return Source;
        }

        public String getTag() {
            return Tag;
        }

        public String getUseCount() {
            return UseCount;
        }

        /**
         * The field is a String but the getter returns Object, so callers must cast or call
         * toString to use it as text. Calling toString on a null result throws
         * NullPointerException.
         */
        public Object getNewWebServiceDesc() {
            return NewWebServiceDesc;
        }

        public String getNewWebServiceId() {
            return NewWebServiceId;
        }

        public String getNewWebServiceMatch() {
            return NewWebServiceMatch;
        }

        public String getNewWebServicePrice() {
            return NewWebServicePrice;
        }

        public String getNewWebServiceType() {
            return NewWebServiceType;
        }

        public String getVipPrice() {
            return VipPrice;
        }

        public String getVipPriceV() {
            return VipPriceV;
        }

        public String getWinCount() {
            return WinCount;
        }

        /**
         * Follows the same pattern as getNewWebServiceDesc: a String field returned with the
         * static type Object.
         */
        public Object getHeadImg() {
            return headImg;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getWin10() {
            return Win10;
        }

        /**
         * Returns the live list. Sorting or editing it changes the value that this entity and any
         * other holder of the reference see.
         */
        public List<String> getTrend() {
            return trend;
        }

        /**
         * Also a String field returned as Object, while setNewWebServiceAnalysis accepts only a
         * String, so the getter and setter types do not mirror each other.
         */
        public Object getNewWebServiceAnalysis() {
            return NewWebServiceAnalysis;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getLeftMoney() {
            return leftMoney;
        }

        public String getPanelId() {
            return PanelId;
        }

        public String getProfitScore() {
            return ProfitScore;
        }

        public String getNewMessageCount() {
            return NewMessageCount;
        }

        public String getUserGrade() {
            return UserGrade;
        }

        public String getPeriod() {
            return period;
        }

        public String getNewWebServiceTime() {
            return NewWebServiceTime;
        }

        public String getRank() {
            return Rank;
        }

        public String getNewWebServiceCpNo() {
            return NewWebServiceCpNo;
        }

        public boolean isShowNewTjMatch() {
            return ShowNewTjMatch;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getIsSFC14() {
            return isSFC14;
        }

        public String getNodeidList() {
            return NodeidList;
        }

        public boolean isNewWebServiceIsRead() {
            return NewWebServiceIsRead;
        }

        public String getNewWebServiceLeague() {
            return NewWebServiceLeague;
        }

        public String getWinWeek() {
            return WinWeek;
        }

        public String getWinMonth() {return WinMonth;}

        public String getWinTwoWeek() {return WinTwoWeek;}

        public String getWinWeekTitle() {return WinWeekTitle;}

        public String getWinTitle() {return WinTitle;}

        public String getWeekTotal() {return weekTotal;}

        public String getLeftCount() {return leftCount;}

        /**
         * Returns the stored Object unchanged, with no conversion to text or to a number.
         */
        public Object getWinInfo() {return WinInfo;}

        public void setAttionCount(String attionCount) {
            this.attionCount = attionCount;
        }

        public void setCpNo(String cpNo) {
            this.cpNo = cpNo;
        }

        public void setCpType(String cpType) {
            this.cpType = cpType;
        }

        /**
         * Assigns without this. because the parameter begins lowercase and the field uppercase.
         * Java names are case-sensitive, so customIsComfirm and CustomIsComfirm are different
         * variables. Renaming the parameter to the field's exact spelling would make this a
         * self-assignment and leave the field untouched.
         */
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

        /**
         * Uses the same case-based pattern: desc is the parameter and Desc the field. This class
         * has no lowercase desc field, unlike ExpertsEntity and RaidersEntity.
         */
        public void setDesc(String desc) {
            Desc = desc;
        }

        public void setDescribe(String describe) {
            Describe = describe;
        }

        public void setExperiencePrice(String experiencePrice) {
            ExperiencePrice = experiencePrice;
        }

        public void setExperiencePriceV(String experiencePriceV) {
            ExperiencePriceV = experiencePriceV;
        }

        public void setExperts(String experts) {
            Experts = experts;
        }

        public void setFeatures(String features) {
            Features = features;
        }

        public void setGrade(String grade) {
            Grade = grade;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public void setIndulgenceInfo(String indulgenceInfo) {
            IndulgenceInfo = indulgenceInfo;
        }

        /**
         * The parameter isDiscount and the field IsDiscount differ only in their first letter,
         * which is why the plain assignment reaches the field.
         */
        public void setIsDiscount(boolean isDiscount) {
            IsDiscount = isDiscount;
        }

        public void setIsDisplayWin(boolean isDisplayWin) {
            IsDisplayWin = isDisplayWin;
        }

        public void setIsNew(String isNew) {
            IsNew = isNew;
        }

        public void setIsReceive(String isReceive) {
            IsReceive = isReceive;
        }

        public void setIsVip(String isVip) {
            IsVip = isVip;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            LastUpdateTime = lastUpdateTime;
        }

        public void setMainMatch(String mainMatch) {
            MainMatch = mainMatch;
        }

        public void setMemberPrice(String memberPrice) {
            MemberPrice = memberPrice;
        }

        public void setMemberPriceV(String memberPriceV) {
            MemberPriceV = memberPriceV;
        }

        public void setPlatinumPrice(String platinumPrice) {
            PlatinumPrice = platinumPrice;
        }

        public void setPlatinumPriceV(String platinumPriceV) {
            PlatinumPriceV = platinumPriceV;
        }

        public void setPopCount(String popCount) {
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

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public void setRankName(String rankName) {
            RankName = rankName;
        }

        public void setSequence(String sequence) {
            Sequence = sequence;
        }

        public void setSingleNum(String singleNum) {
            SingleNum = singleNum;
        }

        public void setSinglePrice(String singlePrice) {
            SinglePrice = singlePrice;
        }

        public void setSource(String source) {
            Source = source;
        }

        public void setTag(String tag) {
            Tag = tag;
        }

        public void setUseCount(String useCount) {
            UseCount = useCount;
        }

        public void setNewWebServiceDesc(String newWebServiceDesc) {
            NewWebServiceDesc = newWebServiceDesc;
        }

        public void setNewWebServiceId(String newWebServiceId) {
            NewWebServiceId = newWebServiceId;
        }

        public void setNewWebServiceMatch(String newWebServiceMatch) {
            NewWebServiceMatch = newWebServiceMatch;
        }

        public void setNewWebServicePrice(String newWebServicePrice) {
            NewWebServicePrice = newWebServicePrice;
        }

        public void setNewWebServiceType(String newWebServiceType) {
            NewWebServiceType = newWebServiceType;
        }

        public void setVipPrice(String vipPrice) {
            VipPrice = vipPrice;
        }

        public void setVipPriceV(String vipPriceV) {
            VipPriceV = vipPriceV;
        }

        public void setWinCount(String winCount) {
            WinCount = winCount;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes appear through
         * getTrend.
         */
        public void setTrend(List<String> trend) {
            this.trend = trend;
        }

        public void setGradeName(String gradeName) {this.gradeName = gradeName;}

        public void setPanelId(String panelId) {PanelId = panelId;}

        public void setUserGrade(String userGrade) {UserGrade = userGrade;}

        public void setPeriod(String period) {this.period = period;}

        public void setRank(String rank) {Rank = rank;}

        public void setPriceType(String priceType) {this.priceType = priceType;}

        public void setWinWeek(String winWeek) {WinWeek = winWeek;}

        public void setWeekTotal(String weekTotal) {this.weekTotal = weekTotal;}

        public void setLeftCount(String leftCount) {this.leftCount = leftCount;}

        public void setLeftMoney(String leftMoney) {this.leftMoney = leftMoney;}

        public void setIsSFC14(String isSFC14) {this.isSFC14 = isSFC14;}

        public void setNewMessageCount(String newMessageCount) {NewMessageCount = newMessageCount;}

        public void setNewWebServiceAnalysis(String newWebServiceAnalysis) {NewWebServiceAnalysis = newWebServiceAnalysis;}

        public void setNewWebServiceCpNo(String newWebServiceCpNo) {NewWebServiceCpNo = newWebServiceCpNo;}

        public void setNewWebServiceIsRead(boolean newWebServiceIsRead) {NewWebServiceIsRead = newWebServiceIsRead;}

        public void setNewWebServiceLeague(String newWebServiceLeague) {NewWebServiceLeague = newWebServiceLeague;}

        public void setNewWebServiceTime(String newWebServiceTime) {NewWebServiceTime = newWebServiceTime;}

        public void setNodeidList(String nodeidList) {NodeidList = nodeidList;}

        public void setProfitScore(String profitScore) {ProfitScore = profitScore;}

        public void setShowNewTjMatch(boolean showNewTjMatch) {ShowNewTjMatch = showNewTjMatch;}

        public void setWin10(String win10) {Win10 = win10;}

        /**
         * Accepts any Object, null included, with no check, and getWinInfo returns exactly what
         * was stored.
         */
        public void setWinInfo(Object winInfo) {WinInfo = winInfo;}

        public void setWinMonth(String winMonth) {WinMonth = winMonth;}

        public void setWinTitle(String winTitle) {WinTitle = winTitle;}

        public void setWinTwoWeek(String winTwoWeek) {WinTwoWeek = winTwoWeek;}

        public void setWinWeekTitle(String winWeekTitle) {WinWeekTitle = winWeekTitle;}
    }

    /**
     * Describes one raider entry. It has getters only, so its fields cannot be changed through
     * this class's methods.
     */
    public static class RaidersEntity {

        private String location;
        private String url;
        /**
         * type 1:攻略，2:点击，3:金币，4:中，5:询问
         */
        private String type;

        private String icon;
        private String count;
        private String title;
        private String desc;
        private String price;
        private String oriPrice;
        private String summary;
        /**
         * Read by hasNew. Like ExpertsEntity.newCount, it is text rather than a number.
         */
        private String newCount;
        private String groupId;
        /**
         * Both flags default to false when never assigned.
         */
        private boolean isWin;
        private boolean isBuy;

        public String getLocation() {
            return location;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public String getCount() {
            return count;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getPrice() {
            return price;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getSummary() {
            return summary;
        }

        public String getNewCount() {
            return newCount;
        }

        /**
         * Follows the same rule as ExpertsEntity.hasNew: true only when
         * NumberUtils.toInt(newCount) is above zero. A count that converts to 1 gives true, and
         * one that converts to 0 gives false.
         */
        public boolean hasNew() {
            return NumberUtils.toInt(newCount) > 0;
        }

        public String getGroupId() {
            return groupId;
        }

        /**
         * Named isIsBuy because the field itself is isBuy. The boolean is returned as stored.
         */
        public boolean isIsBuy() {
            return isBuy;
        }

        public boolean isIsWin() {
            return isWin;
        }
    }
}
