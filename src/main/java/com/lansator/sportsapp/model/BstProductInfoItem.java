/*
 * Holds one product or recommendation entry, filled from JSON by Gson. `@SerializedName` pins the
 * snake_case keys, and every other field is matched by its exact field name. Each entry can carry
 * a list of `MatchListModel` rows, and each row can carry `MatchOddsModel` options. Both nested
 * classes are non-static inner classes, so building one in code needs an enclosing instance, for
 * example `item.new MatchListModel()`. Several getters turn null into an empty string or an empty
 * list, so callers can use the value without a null check.
 */
package com.lansator.sportsapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BstProductInfoItem {

    /**
     * The result codes are strings because `Result` is a `String`, so compare them with `equals`,
     * never `==`.
     */
    public static final String RESULT_FLAT = "2";
    public static final String RESULT_LOSE = "0";
    public static final String RESULT_WIN = "1";
    /**
     * These are codes for the int `Status` field. `STATUS_UNREAD` is 0, the default for an int, so
     * an item whose status is missing from the data reads as unread.
     */
    public static final int STATUS_READ = 1 ;         //已阅读
    public static final int STATUS_EXPIRE = 2;       // 过期
    public static final int STATUS_UNREAD = 0 ;
    private String Content ;        //比赛详情
    private String Price ;
    private String Match ;       //比赛
    private String Message ;     //消息
    private String StartTime ;   //开始时间 yyyy/mm/dd (MatchTimeShort)
    private String ProductName ;
    private String Title ;   //头 yyyymmdd
    private String ProductId ;
    private String Result ;
    private String Score;   //比分   已支持ProductTypeName产品
    /**
     * `ProfitScore` stays 0.0 when absent, and `IsProfitScoreBgColor` treats that as not positive.
     */
    private double ProfitScore ;    //回报 已支持ProductTypeName产品
    private int RecommendType ;          //推荐方式    已支持ProductTypeName产品
    private String RecommendTypeText ;      //推荐方式文本   已支持ProductTypeName产品
    /**
     * The annotation repeats the field name, so the JSON key stays `MatchTitle` even if the field
     * is renamed.
     */
    @SerializedName("MatchTitle")
    private String MatchTitle ;     //  已支持ProductTypeName产品
    private long MessageId ;
    private int MessageType ;
    private String MatchTime;
    private String MatchTimeShort;
    private int Status;
    private String Times;   //mn串
    private String TjInfo;  // 推荐理由
    /**
     * `mediaType`, `tag`, `BetScore`, `AudioUrl` and `priceType` are package-private rather than
     * private. Gson fills them either way.
     */
    int mediaType;  //文章多媒体类型   1-含有音频  2-含有视频
    @SerializedName("recommend_img")
    private String recommendImg;
    private String productTypeName;
    private String ResultDesc;
    private String rebate;
    private String buyScore;
    private String buyScoreInfo;  // 详情地址
    /**
     * `refund` is a `String`, so the true/false noted beside it arrives as text and must be
     * compared as text.
     */
    private String refund; // true 有   false 没有
    private String cpName;
    String BetScore;
    private boolean present;
    private String LeagueTitle;             //  联赛
    private String LotteryUrl;
    /**
     * `MatchList` can be null after parsing, and `getMatchList` hides that from callers.
     */
    private List<MatchListModel> MatchList;

    /**
     * Returns true only for a strictly positive score. For example, 1.5 gives true, while 0, -2 or
     * a missing value give false.
     */
    public boolean IsProfitScoreBgColor(){
        return getProfitScore() > 0 ;
    }

    String tag;
    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    /**
     * The two price fields are read from the snake_case keys and have getters only.
     */
    @SerializedName("original_price")
    private String originalPrice;
    @SerializedName("vip_price")
    private String vipPrice;

    public String getShowReviewText() {
        return showReviewText;
    }

    public boolean isShowReview() {
        return showReview;
    }

    @SerializedName("show_review")
    private boolean showReview;
    @SerializedName("show_review_text")
    private String showReviewText;

    public String getShowStyle() {
        return showStyle;
    }

    /**
     * True only when `showStyle` is exactly "1". Putting the literal first avoids a
     * NullPointerException, and values such as "01" or " 1" give false.
     */
    public boolean isComposite(){
        return "1".equals(showStyle);
    }

    @SerializedName("show_style")
    private String showStyle;

    public boolean isCanBet() {
        return canBet;
    }

    @SerializedName("can_bet")
    private boolean canBet;

    public String getRecommendImg() {
        return recommendImg;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    /**
     * Each match row belongs to a multi-match entry. Because the class is non-static, every
     * instance holds a reference to its enclosing item.
     */
    public class MatchListModel {

        private String Info;
        private String LeagueColor;
        private String LeagueTitle;
        private String LeagueName;
        private String Hteam;
        private String MatchVs;
        private String cpNo;
        private String Ateam;
        private String StartTime;
        private String Concede;     //简称
        private String MatchTitle;
        private String Score;
        private String BetScore;
        private String ShortStartTime;
        /**
         * When `matchOdds` is null, `getMatchOdds` returns a new empty list that is not stored.
         * Items added to that list are lost unless they are passed to `setMatchOdds`.
         */
        private ArrayList<MatchOddsModel> matchOdds;
        /**
         * `matchRuslt` has no annotation, so it is matched only by a key spelled `matchRuslt`.
         */
        private  String matchRuslt;

        public String getShortStartTime() {
            return ShortStartTime;
        }

        public String getBetScore() {
            return BetScore;
        }

        public void setBetScore(String betScore) {
            BetScore = betScore;
        }

        public void setMatchRuslt(String matchRuslt) {
            this.matchRuslt = matchRuslt;
        }

        /**
         * `getOdds` and `getSelectOdds` return "" in place of null, so they are safe to display or
         * concatenate directly.
         */
        private String odds ;
        private String selectOdds;

        public String getOdds() {
            return odds==null?"":odds;
        }

        public void setOdds(String odds) {
            this.odds = odds;
        }

        public String getSelectOdds() {
            return selectOdds==null?"":selectOdds;
        }

        public void setSelectOdds(String selectOdds) {
            this.selectOdds = selectOdds;
        }

        public String getMatchRuslt() {
            return matchRuslt==null?"":matchRuslt;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String score) {
            Score = score;
        }

        public ArrayList<MatchOddsModel> getMatchOdds() {
            return matchOdds==null?new ArrayList<MatchOddsModel>():matchOdds;
        }

        public void setMatchOdds(ArrayList<MatchOddsModel> matchOdds) {
            this.matchOdds = matchOdds;
        }

        /**
         * Holds one odds option inside a match row. Creating one needs a `MatchListModel`
         * instance, which in turn needs a `BstProductInfoItem`.
         */
        public class MatchOddsModel{

            /**
             * Gson reads the keys `isRuslt` and `isSelect`, but the getters are named `isIsRuslt`
             * and `isIsSelect`.
             */
            private boolean isRuslt;
            private  boolean isSelect;
            private String name;
            private  String val;

            public void setIsRuslt(boolean ruslt) {
                isRuslt = ruslt;
            }

            public void setIsSelect(boolean select) {
                isSelect = select;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public boolean isIsRuslt() {
                return isRuslt;
            }

            public boolean isIsSelect() {
                return isSelect;
            }

            public String getName() {
                return name;
            }

            public String getVal() {
                return val;
            }
        }

//        [MatchList]  串关数组
//        Hteam        主队简称
//                Ateam          客队简称
//        LeagueName    联赛简称
//                LeagueTitle  联赛
//        MatchVs      对战双方
//                MatchTitle   比赛
//        StartTime      开始时间 yyyy-mm-dd hh:mm:ss
//        Concede         让球  (负-2/3)
//        Info            采纳详情URL
//        LeagueColor    联赛颜色
//        cpNo             采纳ID
//        Score  //比分
//        BetScore  //篮球投注


        public String getInfo() {
            // The URL this returns is not checked or defaulted, so it can be null.
            return Info;
        }

        public String getLeagueColor() {
            return LeagueColor;
        }

        public String getLeagueTitle() {
            return LeagueTitle;
        }



        public String getLeagueName() {
            return LeagueName;
        }

        public String getHteam() {
            return Hteam;
        }

        public String getMatchVs() {
            return MatchVs;
        }

        public String getCpNo() {
            return cpNo;
        }

        public String getAteam() {
            return Ateam;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getConcede() {
            return Concede;
        }

        public String getMatchTitle() {
            return MatchTitle;
        }

        public void setInfo(String info) {
            Info = info;
        }

        public void setLeagueColor(String leagueColor) {
            LeagueColor = leagueColor;
        }



        public void setLeagueName(String leagueName) {
            LeagueName = leagueName;
        }

        public void setHteam(String hteam) {
            Hteam = hteam;
        }

        public void setMatchVs(String matchVs) {
            MatchVs = matchVs;
        }

        public void setCpNo(String cpNo) {
            this.cpNo = cpNo;
        }

        public void setAteam(String ateam) {
            Ateam = ateam;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public void setConcede(String concede) {
            Concede = concede;
        }
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * 支付状态
     */
    private boolean isThirdPaySuccess=false;



    public String getPowerType() {
        return powerType;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    private String powerType;

    /**
     * This constructor holds the only assignment of `isThirdPaySuccess` in the class. No setter
     * exists, so the payment flag can only be set to true when the object is built.
     */
    public BstProductInfoItem(boolean isThirdPaySuccess) {
        this.isThirdPaySuccess = isThirdPaySuccess;

    }

    /**
     * The no-argument constructor leaves `isThirdPaySuccess` false.
     */
    public BstProductInfoItem() {
    }

    public boolean isThirdPaySuccess() {
        return isThirdPaySuccess;
    }

    public List<MatchListModel> getMatchList() {
        // On null, this returns a new empty list on each call and does not keep it.
        // `BstReferalDatas.getData` differs: it stores the list it creates.
        return MatchList==null?new ArrayList<MatchListModel>():MatchList;
    }

    public void setMatchList(List<MatchListModel> matchList) {
        MatchList = matchList;
    }

    public boolean isPresent() {
        return present;
    }

    public String getLeagueTitle() {
        return LeagueTitle;
    }

    public String getLotteryUrl() {
        return LotteryUrl;
    }

    public void setLotteryUrl(String lotteryUrl) {
        LotteryUrl = lotteryUrl;
    }

    public String getBetScore() {
        return BetScore;
    }

    public void setBetScore(String betScore) {
        BetScore = betScore;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public String getCpName() {
        return cpName;
    }

    public String getRefund() {
        return refund;
    }

    public String getTjInfo() {
        return TjInfo;
    }

    public void setTjInfo(String tjInfo) {
        TjInfo = tjInfo;
    }

    public String getBuyScore() {
        return buyScore;
    }

    public String getBuyScoreInfo() {
        return buyScoreInfo;
    }

    public String getRebate() {
        return rebate;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getPrice() {
        return Price;
    }

    public String getMatch() {
        return Match;
    }

    public void setMatch(String match) {
        Match = match;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getProductName() {
        return ProductName;
    }

    /**
     * The parameter is named `title` but sets `ProductName`, not `Title`.
     */
    public void setProductName(String title) {
        ProductName = title;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title1) {
        Title = title1;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public double getProfitScore() {
        return ProfitScore;
    }

    public void setProfitScore(double profitScore) {
        ProfitScore = profitScore;
    }

    public int getRecommendType() {
        return RecommendType;
    }

    public void setRecommendType(int recommendType) {
        RecommendType = recommendType;
    }

    public String getMatchTitle() {
        return MatchTitle;
    }

    public long getMessageId() {
        return MessageId;
    }

    public void setMessageId(long messageId) {
        MessageId = messageId;
    }

    public int getMessageType(){
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        AudioUrl = audioUrl;
    }

    /**
     * `AudioUrl` is declared after its accessors and is matched by the key `AudioUrl`.
     */
    String AudioUrl;

    public String getScore(){
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getRecommendTypeText() {
        return RecommendTypeText;
    }

    public void setRecommendTypeText(String recommendTypeText) {
        RecommendTypeText = recommendTypeText;
    }

    public String getMatchTimeShort() {
        return MatchTimeShort;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        MatchTime = matchTime;
    }

    public void setMatchTimeShort(String matchTimeShort) {
        MatchTimeShort = matchTimeShort;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public String getTimes() {
        return Times;
    }

    public void setTimes(String times) {
        Times = times;
    }

    public String getExpertHead() {
        return expertHead;
    }

    @SerializedName("expert_head")
    private String expertHead;

    public String getExpertName() {
        return expertName;
    }

    @SerializedName("expert_name")
    private String expertName;

    /**
     * `getPriceType` returns "" for null, so callers can compare its result with `equals` without
     * a null check.
     */
    public String getPriceType() {
        return priceType==null?"":priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    String priceType ;

    /**
     * `getTag` follows the same rule and returns "" when `tag` was never set.
     */
    public String getTag() {
        return tag==null?"":tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
