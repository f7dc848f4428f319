/*
 * Holds a product-detail response. An outer envelope carries a code, a status and two message
 * strings, and wraps a DataEntity payload of button texts, counts and per-user flags. DataEntity
 * in turn nests a ProductInfoEntity with the product's prices, win statistics and custom settings.
 * Nearly every member is a plain accessor over one field, so values go in and come out unchanged.
 * The only derived state lives in ProductInfoEntity: the CustomgGroupId string holds two
 * pipe-tagged settings separated by a comma, two getters parse an int out of it each time they
 * run, and two setters rebuild the whole string from the new value plus the other setting as
 * parsed from the old string.
 */
package com.lansator.sportsapp.model;

import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.core.AppConfig;

import java.io.Serializable;

/**
 * Top-level response object. Data is never initialised here, so it stays null until set, and
 * callers must check it before reading the payload.
 */
public class BstProductDetail implements Serializable {
    /**
     * code and Status are two separate ints, and errMsg and Msg two separate strings; nothing in
     * this class relates one to the other, so each must be read on its own.
     */
    private int code;
    private DataEntity Data;
    private String errMsg;
    private String Msg;
    private int Status;

    public int getCode() {
        return code;
    }

    public void setCode(int value) {
        this.code = value;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity value) {
        this.Data = value;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String value) {
        this.errMsg = value;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String value) {
        this.Msg = value;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int value) {
        this.Status = value;
    }

    /**
     * Payload of the response. Fields that are never set keep Java defaults: null for the strings
     * and productInfo, false for the three booleans.
     */
    public static class DataEntity implements Serializable {
        private String btnSubTitle;// 按钮副标题
        private String btnTitle;// 按钮标题
        private String btnUrl;// 按钮的点击Url
        private String btnUrlWebTitle;// 按钮链接Url跳转标题
        private String concerns;// 方案关注度
        private boolean displayCount;// 是否显示关注次数
        /**
         * leftCount is kept as a String, like leftMoney, so no numeric parsing or range check
         * happens here.
         */
        private String leftCount;
        private String leftMoney;// 剩余金额
        private String onlineService;// 在线客服
        private ProductInfoEntity productInfo;// 方案信息
        /**
         * The accessors for isConcern and isReceive drop the "is" from the field name
         * (isConcern()/setConcern, isReceive()/setReceive), so under JavaBeans naming their
         * property names are concern and receive.
         */
        private boolean isConcern;// 方案是否已登录用户关注
        private boolean isReceive;// 方案是否已登录用户购买

        public String getBtnSubTitle() {
            return btnSubTitle;
        }

        public void setBtnSubTitle(String btnSubTitle) {
            this.btnSubTitle = btnSubTitle;
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public void setBtnTitle(String btnTitle) {
            this.btnTitle = btnTitle;
        }

        public String getBtnUrl() {
            return btnUrl;
        }

        public void setBtnUrl(String btnUrl) {
            this.btnUrl = btnUrl;
        }

        public String getBtnUrlWebTitle() {
            return btnUrlWebTitle;
        }

        public void setBtnUrlWebTitle(String btnUrlWebTitle) {
            this.btnUrlWebTitle = btnUrlWebTitle;
        }

        public String getConcerns() {
            return concerns;
        }

        public void setConcerns(String concerns) {
            this.concerns = concerns;
        }

        public String getLeftCount() {
            return leftCount;
        }

        public void setLeftCount(String leftCount) {
            this.leftCount = leftCount;
        }

        public String getLeftMoney() {
            return leftMoney;
        }

        public void setLeftMoney(String leftMoney) {
            this.leftMoney = leftMoney;
        }

        public String getOnlineService() {
            return onlineService;
        }

        public void setOnlineService(String onlineService) {
            this.onlineService = onlineService;
        }

        public ProductInfoEntity getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(ProductInfoEntity productInfo) {
            this.productInfo = productInfo;
        }


        public boolean isConcern() {
            return isConcern;
        }

        public void setConcern(boolean concern) {
            this.isConcern = concern;
        }

        public boolean isDisplayCount() {
            return displayCount;
        }

        public void setDisplayCount(boolean displayCount) {
            this.displayCount = displayCount;
        }

        public boolean isReceive() {
            return isReceive;
        }

        public void setReceive(boolean receive) {
            this.isReceive = receive;
        }

        /**
         * Product details nested inside DataEntity. Apart from attionCount, the group-id pair and
         * getSettingValue, each member reads or writes exactly one field.
         */
        public static class ProductInfoEntity implements Serializable {

            /**
             * headImg and priceType have no access modifier, so code in the same package can reach
             * them directly, unlike the private fields below.
             */
            String headImg;
            String priceType;

        private int NewMessageCount;
        private int NewWebServiceId;
        private String NewWebServicePrice;
        private boolean NewWebServiceIsRead;
        private String NewWebServiceTime;
        private String NewWebServiceType;
        private String Desc;
        private int Rank;
        private String RankName;
        private String Source;
        private int UserGrade;
        private int Grade;
        /**
         * Each tier has an int price and a double price with a V suffix. Both are set
         * independently and nothing converts one into the other, so they can disagree.
         */
        private int ExperiencePrice;
        private double ExperiencePriceV;
        private String IndulgenceInfo;
        private boolean IsDisplayWin;
        private int IsNew;
        private String MainMatch;
        private int MemberPrice;
        private double MemberPriceV;
        private int PlatinumPrice;
        private double PlatinumPriceV;
        private int VipPrice;
        private double VipPriceV;
        private int PopCount;
        private String PowerType;
        private String PowerTypeName;
        private String PriceInfo;
        private int ProductId;
        private String ProductName;
        private String LastUpdateTime;
        private int Win10;
        private int WinCount;
        private String WinInfo;
        private String Features;
        private String Tag;
        private int ProfitScore;
        private int Sequence;
        private int SingleNum;
        private int SinglePrice;
        private int UseCount;
        private int WinMonth;
        private int WinTwoWeek;
        private int WinWeek;
        private String WinWeekTitle;
        private String ImgUrl;
        private String CustomIsComfirm;
        private String CustomOpen;
        private String CustomLeague;
        private String CustomNotice;
        private String CustomSmsType;
        private String Describe;
        private boolean ShowNewTjMatch;
        /**
         * IsReceive here is an int and is independent of the boolean isReceive on DataEntity;
         * setting one does not change the other.
         */
        private int IsVip;
        private int IsReceive;
        private String Experts;
        private String NodeidList;
        private String PanelId;
        private String CustomgGroupId;
        /**
         * attionCount has no setter among the shown members and is exposed only as a String
         * through getAttionCount.
         */
        private int attionCount;//关注人数
        private String[] trend;
        /**
         * Both cached ints are overwritten from CustomgGroupId on every getter call. A value
         * stored through a setter survives only if the rebuilt string parses back to it. For
         * example, setting DFW to 5 writes "|5", which matches neither 4 nor 6, so it reads back
         * as 4.
         */
        private int CustomgGroupId_GoodBall;//由 CustomgGroupId 解析，1 或 3
        private int CustomgGroupId_DFW;//由 CustomgGroupId 解析，4 或 6

        /**
         * Returns the decimal text of the int, so an unset count gives "0" rather than null or an
         * empty string.
         */
        public String getAttionCount() {
            return String.valueOf(attionCount);
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public int getNewMessageCount() {
            return NewMessageCount;
        }

        public void setNewMessageCount(int NewMessageCount) {
            this.NewMessageCount = NewMessageCount;
        }

        public int getNewWebServiceId() {
            return NewWebServiceId;
        }

        public void setNewWebServiceId(int NewWebServiceId) {
            this.NewWebServiceId = NewWebServiceId;
        }

        public String getNewWebServicePrice() {
            return NewWebServicePrice;
        }

        public void setNewWebServicePrice(String NewWebServicePrice) {
            this.NewWebServicePrice = NewWebServicePrice;
        }

        public boolean isNewWebServiceIsRead() {
            return NewWebServiceIsRead;
        }

        public void setNewWebServiceIsRead(boolean NewWebServiceIsRead) {
            this.NewWebServiceIsRead = NewWebServiceIsRead;
        }

        public String getNewWebServiceTime() {
            return NewWebServiceTime;
        }

        public void setNewWebServiceTime(String NewWebServiceTime) {
            this.NewWebServiceTime = NewWebServiceTime;
        }

        public String getNewWebServiceType() {
            return NewWebServiceType;
        }

        public void setNewWebServiceType(String NewWebServiceType) {
            this.NewWebServiceType = NewWebServiceType;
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

        /**
         * Returns the stored array reference itself, so changes a caller makes to its elements
         * show up in this object.
         */
        public String[] getTrend() {
            return trend;
        }

        public void setTrend(String[] trend) {
            this.trend = trend;
        }

        public int getUserGrade() {
            return UserGrade;
        }

        public void setUserGrade(int UserGrade) {
            this.UserGrade = UserGrade;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
        }

        public String getIndulgenceInfo() {
            return IndulgenceInfo;
        }

        public void setIndulgenceInfo(String IndulgenceInfo) {
            this.IndulgenceInfo = IndulgenceInfo;
        }

        public int getIsVip() {
            return IsVip;
        }

        public void setIsVip(int IsVip) {
            this.IsVip = IsVip;
        }

        public int getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(int IsReceive) {
            this.IsReceive = IsReceive;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public int getRank() {
            return Rank;
        }

        public void setRank(int Rank) {
            this.Rank = Rank;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public String getRankName() {
            return RankName;
        }

        public void setRankName(String RankName) {
            this.RankName = RankName;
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

        public void setExperiencePriceV(double ExperiencePriceV) {
            this.ExperiencePriceV = ExperiencePriceV;
        }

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

        public String getMainMatch() {
            return MainMatch;
        }

        public void setMainMatch(String MainMatch) {
            this.MainMatch = MainMatch;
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

        public String getPowerTypeName() {
            return PowerTypeName;
        }

        public void setPowerTypeName(String PowerTypeName) {
            this.PowerTypeName = PowerTypeName;
        }

        public String getPriceInfo() {
            return PriceInfo;
        }

        public void setPriceInfo(String PriceInfo) {
            this.PriceInfo = PriceInfo;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getLastUpdateTime() {
            return LastUpdateTime;
        }

        public void setLastUpdateTime(String LastUpdateTime) {
            this.LastUpdateTime = LastUpdateTime;
        }

        public int getWin10() {
            return Win10;
        }

        public void setWin10(int Win10) {
            this.Win10 = Win10;
        }

        public int getWinCount() {
            return WinCount;
        }

        public void setWinCount(int WinCount) {
            this.WinCount = WinCount;
        }

        public String getWinInfo() {
            return WinInfo;
        }

        public void setWinInfo(String WinInfo) {
            this.WinInfo = WinInfo;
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

        public int getProfitScore() {
            return ProfitScore;
        }

        public void setProfitScore(int ProfitScore) {
            this.ProfitScore = ProfitScore;
        }

        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int Sequence) {
            this.Sequence = Sequence;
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

        public int getWinMonth() {
            return WinMonth;
        }

        public void setWinMonth(int WinMonth) {
            this.WinMonth = WinMonth;
        }

        public int getWinTwoWeek() {
            return WinTwoWeek;
        }

        public void setWinTwoWeek(int WinTwoWeek) {
            this.WinTwoWeek = WinTwoWeek;
        }

        public int getWinWeek() {
            return WinWeek;
        }

        public void setWinWeek(int WinWeek) {
            this.WinWeek = WinWeek;
        }

        public String getWinWeekTitle() {
            return WinWeekTitle;
        }

        public void setWinWeekTitle(String WinWeekTitle) {
            this.WinWeekTitle = WinWeekTitle;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getCustomIsComfirm() {
            return CustomIsComfirm;
        }

        public void setCustomIsComfirm(String CustomIsComfirm) {
            this.CustomIsComfirm = CustomIsComfirm;
        }

        public String getCustomOpen() {
            return CustomOpen;
        }

        public void setCustomOpen(String CustomOpen) {
            this.CustomOpen = CustomOpen;
        }

        public String getCustomLeague() {
            return CustomLeague;
        }

        public void setCustomLeague(String CustomLeague) {
            this.CustomLeague = CustomLeague;
        }

        public String getCustomNotice() {
            return CustomNotice;
        }

        public void setCustomNotice(String CustomNotice) {
            this.CustomNotice = CustomNotice;
        }

        public String getCustomSmsType() {
            return CustomSmsType;
        }

        public void setCustomSmsType(String CustomSmsType) {
            this.CustomSmsType = CustomSmsType;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public boolean isShowNewTjMatch() {
            return ShowNewTjMatch;
        }

        public void setShowNewTjMatch(boolean ShowNewTjMatch) {
            this.ShowNewTjMatch = ShowNewTjMatch;
        }

        public String getNodeidList() {
            return NodeidList;
        }

        public void setNodeidList(String NodeidList) {
            this.NodeidList = NodeidList;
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

        public String getCustomgGroupId() {
            return CustomgGroupId;
        }

        /**
         * Replaces the raw string only. The two cached ints keep their old values until their
         * getters run and parse the new string.
         */
        public void setCustomgGroupId(String customgGroupId) {
            CustomgGroupId = customgGroupId;
        }

        /**
         * Derives the DFW setting from CustomgGroupId and stores it in the cached field as a side
         * effect. For a string containing DFW_GROUP|6 but not DFW_GROUP|4 it returns 6. For a
         * non-empty string with neither tag it returns 4. When AbStrUtil.isEmpty reports the
         * string empty it returns 6.
         */
        public int getCustomgGroupId_DFW() {
            if(!AbStrUtil.isEmpty(getCustomgGroupId())){
                 // The |4 test runs before the |6 test, so a string holding both tags yields 4.
                 // Matching uses contains, so the tag can sit anywhere in the string.
                 if(getCustomgGroupId().contains(AppConfig.DFW_GROUP+"|4")){
                    CustomgGroupId_DFW = 4;
                 }else if(getCustomgGroupId().contains(AppConfig.DFW_GROUP+"|6")){
                    CustomgGroupId_DFW=6;
                 }else{
                     CustomgGroupId_DFW=4;//未匹配时默认为4
                 }
                }else{
                // An empty id gives 6 here, not the 4 used for an unmatched non-empty id.
                // setCustomgGroupId_GoodBall on an empty id writes 4, so the reading after that
                // setter differs from the reading before it.
                CustomgGroupId_DFW=6;
                  }
            return CustomgGroupId_DFW;
        }

        /**
         * Same scheme as the DFW getter, keyed on GOOD_BALL_GROUP. A string containing
         * GOOD_BALL_GROUP|1 returns 1 and one containing only GOOD_BALL_GROUP|3 returns 3. A
         * non-empty string with neither tag returns 1, and an empty one returns 3. The |1 test is
         * checked first and wins when both tags appear.
         */
        public int getCustomgGroupId_GoodBall() {
            if(!AbStrUtil.isEmpty(getCustomgGroupId())){
                 if(getCustomgGroupId().contains(AppConfig.GOOD_BALL_GROUP+"|1")){
                    CustomgGroupId_GoodBall = 1;
                 }else if(getCustomgGroupId().contains(AppConfig.GOOD_BALL_GROUP+"|3")){
                     CustomgGroupId_GoodBall=3;
                 }else{
                     CustomgGroupId_GoodBall=1;//未匹配时默认为1
                 }
                }else{
                // An empty id gives 3 here, while setCustomgGroupId_DFW on an empty id writes
                // GoodBall as 1. After that call the string is no longer empty, so this getter
                // then returns 1.
                CustomgGroupId_GoodBall=3;
                  }
            return CustomgGroupId_GoodBall;
        }
        /**
         * @param matchLevel 以逗号分隔的设置项
         * @return 包含设置键的项中分隔后的第二段，未找到时为空串
         */
        public String getSettingValue(String matchLevel){
            // Starts empty so a null input, or a list with no item containing the setting key,
            // returns "" rather than null.
            String result ="";
            if(matchLevel!=null){
               // Items are separated by commas. Each item is expected to look like key|value,
               // where the key is whatever AppConfig.getSettingKey returns.
               String[] arr = matchLevel.split(",");
               if(arr!=null&&arr.length>0){
                   // The loop does not stop at the first match, so when several items contain the
                   // key, the value from the last one with a pipe wins. For example, with the key
                   // as K, the list "K|1,K|2" returns "2".
                   for (int i=0;i<arr.length;i++){
                       // contains is a substring test, so an item whose text merely includes the
                       // key also matches.
                       if(arr[i].contains(AppConfig.getSettingKey())){
                           // The pipe is escaped because split takes a regular expression, and a
                           // bare "|" would be an empty alternation that splits between every
                           // character.
                           String[] value = arr[i].split("\\|");
                           // An item that contains the key but has no pipe yields a one-element
                           // array and leaves the earlier result in place.
                           if(value.length>1){
                               result = value[1];
                           }
                       }
                   }
               }
            }
            return result;
        }

        /**
         * Sets the DFW value and then rebuilds CustomgGroupId in a fixed form that keeps only the
         * two tagged settings, so any other text in the old string is dropped.
         */
        public void setCustomgGroupId_DFW(int customgGroupId_DFW) {
            CustomgGroupId_DFW = customgGroupId_DFW;

            // When the old string is non-empty, the GoodBall part is carried over by parsing the
            // old string. That getter runs before the assignment, so it still sees the previous
            // value. For example, with an old value of GOOD_BALL_GROUP|3,DFW_GROUP|4, setting 6
            // gives GOOD_BALL_GROUP|3,DFW_GROUP|6.
            if (!AbStrUtil.isEmpty(getCustomgGroupId())) {
                CustomgGroupId = AppConfig.GOOD_BALL_GROUP + "|" + getCustomgGroupId_GoodBall() + "," + AppConfig.DFW_GROUP + "|" + customgGroupId_DFW;
            } else {
                // With no existing string, GoodBall is written as 1. This differs from the 3 its
                // getter reports for an empty id.
                CustomgGroupId = AppConfig.GOOD_BALL_GROUP + "|" +1 + "," + AppConfig.DFW_GROUP + "|" + customgGroupId_DFW;
            }
        }

        /**
         * Mirror of setCustomgGroupId_DFW: stores the GoodBall value and rebuilds the two-part
         * string, pulling the DFW value from the old string.
         */
        public void setCustomgGroupId_GoodBall(int customgGroupId_GoodBall) {
            CustomgGroupId_GoodBall = customgGroupId_GoodBall;
            // getCustomgGroupId_DFW is evaluated while building the new string, so it parses the
            // previous CustomgGroupId and keeps its DFW setting, or 4 when that string has no DFW
            // tag.
            if (!AbStrUtil.isEmpty(getCustomgGroupId())) {
                CustomgGroupId = AppConfig.GOOD_BALL_GROUP + "|" + customgGroupId_GoodBall + "," + AppConfig.DFW_GROUP + "|" + getCustomgGroupId_DFW();
            } else {
                // With no existing string, DFW is written as 4. This differs from the 6 its getter
                // reports for an empty id.
                CustomgGroupId = AppConfig.GOOD_BALL_GROUP + "|" + customgGroupId_GoodBall + "," + AppConfig.DFW_GROUP + "|" + 4;
            }
        }
        }
    }
}
