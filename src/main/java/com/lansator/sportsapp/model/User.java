/*
 * Holds one member's profile, account figures and assorted service settings as mostly string
 * fields with plain getters and setters, and is Serializable so whole objects can be written out.
 * A few getters shape what they return. The grade getters fall back to "0", getOverageValue and
 * getWinCount parse text into numbers with 0 as the fallback, and isExpert derives its answer from
 * LiveAuthorType. setUserInfo refreshes a subset of the fields from the nested UserInfo and leaves
 * identity fields as they were. getCryptoCer encrypts Certificate with AESCoder, URL-encodes it
 * and caches the result in cryptoCer until that field is cleared.
 */
package com.lansator.sportsapp.model;

import android.text.TextUtils;

import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppException;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 类说明：个人信息实体对象
 */
public class User implements Serializable {

    /**
     * Starts as "0" rather than null. Both getMemberId and getUserId read this field, so a member
     * whose id was never set reports "0".
     */
    private String MemberId = "0";
    /**
     * Starts as "" so a fresh object has a non-null certificate. getCryptoCer also rewrites a null
     * here to "" before encrypting.
     */
    private String Certificate = "";
    private String DfwAccount;
    private String MemberName = "";
    /**
     * Every isExpert call overwrites this from LiveAuthorType, so a value stored with setExpert
     * lasts only until the next isExpert call.
     */
    private boolean IsExpert;
    private String SportsAccount;
    private String SportsGrade;
    private String SportsGradeLogo;
    private String SportsNoRead;
    private String SportsPayGrade;
    private String SportsCount;
    private String SportsGold;
    private String SportsDailyGold;
    private String DfwGrade;
    private String DfwGold;
    private String DfwDailyGold;
    private String DfwPayGrade;
    private String DfwCount;
    private String DfwNoRead;
    private String NickName;
    private String Email;
    private String Mobile;
    private String Icon;
    private String Gold;
    private String DailyGold;
    private String Overage;
    private String CashCoupons;
    /**
     * Kept as an int here while UserInfo carries it as text. setUserInfo takes the already
     * converted number from UserInfo.getBetScore.
     */
    private int BetScore;
    private String hxName;
    private String hxPwd;
    private String Node;
    private String hxBroadcast;
    private String PushGroup;
    private String LoginedUrl;
    private String lang;
    private String SportsActId;
    private String SportsActType;
    private String SportsActDesc;
    private String DfwActId;
    private String DfwActType;
    private String DfwActDesc;
    private int IsNewUser;
    private boolean HasReport;
    private String msgCount;
    private boolean hasPrize;
    private String QaExIncome;
    private String QaIncome;
    private boolean IsQaEx;
    private String QaExCount;
    private String score;
    private String betIds;
    private String consumeScore;
    private String shopId;
    private String payBoleUrl;
    private String avatar;
    private String ActionId;
    private BstActivity WebAction;
    private String WinWeek;
    private int JoinedActionId;
    /**
     * Cache for the encrypted, URL-encoded certificate built by getCryptoCer. A null or empty
     * value means it has not been built yet or the last attempt failed, and either case triggers a
     * rebuild on the next call.
     */
    private String cryptoCer;

    /**
     * Only the value 1 makes isExpert report true; every other value, including the default 0,
     * reports false.
     */
    private int LiveAuthorType;

    private String ExpertId;

    private String IsSale;
    private String ActGiftImg;
    private String WinCount;
    private String WinScore;
    private String LotteryAccount;
    /**
     * 专家推荐用户编号
     */
    private int ExpertTjUserNo;

    public String getLotteryAccount() {
        return LotteryAccount;
    }

    public void setLotteryAccount(String lotteryAccount) {
        LotteryAccount = lotteryAccount;
    }

    public String getDailyGold() {
        return DailyGold;
    }

    public void setDailyGold(String dailyGold) {
        DailyGold = dailyGold;
    }

    public void setLiveAuthorType(int liveAuthorType) {
        LiveAuthorType = liveAuthorType;
    }

    public int getLiveAuthorType() {
        return LiveAuthorType;
    }

    public void setExpert(boolean expert) {
        IsExpert = expert;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getCertificate() {
        return Certificate;
    }

    public void setCertificate(String certificate) {
        Certificate = certificate;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    /**
     * Recomputes the answer from LiveAuthorType on every call and writes it into IsExpert as a
     * side effect. For example, LiveAuthorType 1 gives true and 2 gives false, whatever setExpert
     * stored earlier.
     */
    public boolean isExpert() {
        if (getLiveAuthorType() == 1) {
            IsExpert = true;
            return true;
        } else {
            IsExpert = false;
            return false;
        }
    }

    public String getSportsAccount() {
        return SportsAccount;
    }

    public void setSportsAccount(String sportsAccount) {
        SportsAccount = sportsAccount;
    }

    public String getSportsGrade() {
        // Returns the stored grade only when TextUtil.isNumeric accepts it, and otherwise the
        // string "0". Callers therefore never see text that isNumeric rejects, and the stored
        // field itself is left unchanged.
        return TextUtil.isNumeric(SportsGrade) ? SportsGrade : "0";
    }

    public void setSportsGrade(String sportsGrade) {
        SportsGrade = sportsGrade;
    }

    /**
     * Has no setter; within this class only setUserInfo assigns it.
     */
    public String getSportsGradeLogo() {
        return SportsGradeLogo;
    }

    public String getSportsPayGrade() {
        return SportsPayGrade;
    }

    public void setSportsPayGrade(String sportsPayGrade) {
        SportsPayGrade = sportsPayGrade;
    }

    public String getSportsCount() {
        return SportsCount;
    }

    public void setSportsCount(String sportsCount) {
        SportsCount = sportsCount;
    }

    public String getSportsGold() {
        return SportsGold;
    }

    public void setSportsGold(String sportsGold) {
        SportsGold = sportsGold;
    }

    public String getSportsDailyGold() {
        return SportsDailyGold;
    }

    public void setSportsDailyGold(String sportsDailyGold) {
        SportsDailyGold = sportsDailyGold;
    }

    public String getDfwAccount() {
        return DfwAccount;
    }

    public void setDfwAccount(String dfwAccount) {
        DfwAccount = dfwAccount;
    }

    public String getDfwGrade() {
        // Same fallback as getSportsGrade: DfwGrade is returned only when TextUtil.isNumeric
        // accepts it, otherwise "0", and the field is left unchanged.
        return TextUtil.isNumeric(DfwGrade) ? DfwGrade : "0";
    }

    public void setDfwGrade(String dfwGrade) {
        DfwGrade = dfwGrade;
    }

    public String getDfwGold() {
        return DfwGold;
    }

    public void setDfwGold(String dfwGold) {
        DfwGold = dfwGold;
    }

    public String getDfwDailyGold() {
        return DfwDailyGold;
    }

    public void setDfwDailyGold(String dfwDailyGold) {
        DfwDailyGold = dfwDailyGold;
    }

    public String getDfwPayGrade() {
        return DfwPayGrade;
    }

    public void setDfwPayGrade(String dfwPayGrade) {
        DfwPayGrade = dfwPayGrade;
    }

    public String getDfwCount() {
        return DfwCount;
    }

    public void setDfwCount(String dfwCount) {
        DfwCount = dfwCount;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getGold() {
        return Gold;
    }

    public void setGold(String gold) {
        Gold = gold;
    }

    public String getOverage() {
        return Overage;
    }

    public void setOverage(String overage) {
        Overage = overage;
    }

    /**
     * Parses Overage with Double.valueOf only when TextUtil.isDecimal accepts the text, and
     * otherwise returns 0 without attempting the parse. For example, an Overage of "12.5" that
     * isDecimal accepts yields 12.5.
     */
    public double getOverageValue() {
        if (TextUtil.isDecimal(Overage)) {
            return Double.valueOf(Overage);
        }
        return 0;
    }

    public String getCashCoupons() {
        return CashCoupons;
    }

    public void setCashCoupons(String cashCoupons) {
        CashCoupons = cashCoupons;
    }

    public int getBetScore() {
        return BetScore;
    }

    public void setBetScore(int betScore) {
        BetScore = betScore;
    }

    public String getHxName() {
        return hxName;
    }

    public void setHxName(String hxName) {
        this.hxName = hxName;
    }

    public String getHxPwd() {
        return hxPwd;
    }

    public void setHxPwd(String hxPwd) {
        this.hxPwd = hxPwd;
    }

    public String getNode() {
        return Node;
    }

    public void setNode(String node) {
        Node = node;
    }

    public String getHxBroadcast() {
        return hxBroadcast;
    }

    public void setHxBroadcast(String hxBroadcast) {
        this.hxBroadcast = hxBroadcast;
    }

    public String getPushGroup() {
        return PushGroup;
    }

    public void setPushGroup(String pushGroup) {
        PushGroup = pushGroup;
    }

    public String getLoginedUrl() {
        return LoginedUrl;
    }

    public void setLoginedUrl(String loginedUrl) {
        LoginedUrl = loginedUrl;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getSportsActId() {
        return SportsActId;
    }

    public void setSportsActId(String sportsActId) {
        SportsActId = sportsActId;
    }

    public String getSportsActType() {
        return SportsActType;
    }

    public void setSportsActType(String sportsActType) {
        SportsActType = sportsActType;
    }

    public String getSportsActDesc() {
        return SportsActDesc;
    }

    public void setSportsActDesc(String sportsActDesc) {
        SportsActDesc = sportsActDesc;
    }

    public String getDfwActId() {
        return DfwActId;
    }

    public void setDfwActId(String dfwActId) {
        DfwActId = dfwActId;
    }

    public String getDfwActType() {
        return DfwActType;
    }

    public void setDfwActType(String dfwActType) {
        DfwActType = dfwActType;
    }

    public String getDfwActDesc() {
        return DfwActDesc;
    }

    public void setDfwActDesc(String dfwActDesc) {
        DfwActDesc = dfwActDesc;
    }

    public String getSportsNoRead() {
        return SportsNoRead;
    }

    public void setSportsNoRead(String sportsNoRead) {
        SportsNoRead = sportsNoRead;
    }

    public String getDfwNoRead() {
        return DfwNoRead;
    }

    public void setDfwNoRead(String dfwNoRead) {
        DfwNoRead = dfwNoRead;
    }

    public int getIsNewUser() {
        return IsNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        IsNewUser = isNewUser;
    }

    public boolean isHasReport() {
        return HasReport;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public boolean isHasPrize() {
        return hasPrize;
    }

    public void setHasPrize(boolean hasPrize) {
        this.hasPrize = hasPrize;
    }

    /**
     * Works as an alias of getMemberId. Both getters read, and setUserId writes, the same MemberId
     * field, so the two names always agree.
     */
    public String getUserId() {
        return MemberId;
    }

    public void setUserId(String userId) {
        this.MemberId = userId;
    }

    public String getQaExIncome() {
        return QaExIncome;
    }

    public void setQaExIncome(String qaExIncome) {
        QaExIncome = qaExIncome;
    }

    public boolean isQaEx() {
        return IsQaEx;
    }

    public void setQaEx(boolean isQaEx) {
        IsQaEx = isQaEx;
    }

    public String getQaIncome() {
        return QaIncome;
    }

    public void setQaIncome(String qaIncome) {
        QaIncome = qaIncome;
    }

    public String getQaExCount() {
        return QaExCount;
    }

    public void setQaExCount(String qaExCount) {
        QaExCount = qaExCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBetIds() {
        return betIds;
    }

    public void setBetIds(String betIds) {
        this.betIds = betIds;
    }


    /**
     * Has no setter; within this class only setUserInfo assigns it, from UserInfo.getConsumeScore.
     */
    public String getConsumeScore() {
        return consumeScore;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPayBoleUrl() {
        return payBoleUrl;
    }

    public void setPayBoleUrl(String payBoleUrl) {
        this.payBoleUrl = payBoleUrl;
    }

    public String getIsSale() {
        return IsSale;
    }

    public void setIsSale(String isSale) {
        IsSale = isSale;
    }

    /**
     * Copies the refreshable subset of fields from info onto this object, replacing each one even
     * when the value in info is null. Fields outside that subset are not touched, including
     * MemberId, Certificate, MemberName, Email, LiveAuthorType and cryptoCer, so the cached
     * encrypted certificate stays as it was. A null info throws NullPointerException on the first
     * read, before any field changes.
     */
    public void setUserInfo(UserInfo info) {
        SportsAccount = info.getSportsAccount();
        SportsGrade = info.getSportsGrade();
        DfwAccount = info.getDfwAccount();
        DfwGrade = info.getDfwGrade();
        SportsCount = info.getSportsCount();
        DfwCount = info.getDfwCount();
        SportsPayGrade = info.getSportsPayGrade();
        DfwPayGrade = info.getDfwPayGrade();
        SportsGold = info.getSportsGold();
        DfwGold = info.getDfwGold();
        SportsDailyGold = info.getSportsDailyGold();
        DfwDailyGold = info.getDfwDailyGold();
        SportsNoRead = info.getSportsNoRead();
        // Reads UserInfo's private field directly, which Java allows because UserInfo is nested in
        // this class. The value is the same one getDfwNoRead would return.
        DfwNoRead = info.DfwNoRead;
        Gold = info.getGold();
        DailyGold = info.getDailyGold();
        Overage = info.getOverage();
        CashCoupons = info.getCashCoupons();
        // UserInfo.getBetScore has already turned its text into an int by truncating a double, so
        // a fractional score loses its fraction here.
        BetScore = info.getBetScore();
        msgCount = info.getMsgCount();
        hasPrize = info.isHasPrize();
        IsQaEx = info.isQaEx();
        QaExIncome = info.getQaExIncome();
        QaExCount = info.getQaExCount();
        QaIncome = info.getQaIncome();
        score = info.getScore();
        Mobile = info.getMobile();
        hxName = info.getHxName();
        hxPwd = info.getHxPwd();
        hxBroadcast = info.getHxBroadcast();
        lang = info.getLang();

        betIds = info.getBetIds();
        SportsGradeLogo = info.getSportsGradeLogo();
        NickName = info.getNickName();
        shopId = info.getShopId();

        // UserInfo names this field icon in lower case; its value lands in Icon.
        Icon = info.getIcon();
        consumeScore = info.getConsumeScore();
        LotteryAccount = info.getLotteryAccount();
    }

    public String getWinScore() {
        return WinScore;
    }

    /**
     * Returns WinCount as an int only when it is non-empty and TextUtils.isDigitsOnly accepts it,
     * and otherwise 0. For example, "7" gives 7, while null, "" and "-3" give 0. A digit string
     * beyond the int range, such as "3000000000", passes both checks, and Integer.valueOf then
     * throws NumberFormatException.
     */
    public int getWinCount() {
        return  (!TextUtils.isEmpty(WinCount)
                && TextUtils.isDigitsOnly(WinCount)) ? Integer.valueOf(WinCount) : 0;
    }

    public void setWebAction(BstActivity webAction) {
        WebAction = webAction;
    }

    public String getWinWeek() {
        return WinWeek;
    }

    public BstActivity getWebAction() {
        return WebAction;
    }

    public String getActionId() {
        return ActionId;
    }

    public void setActionId(String actionId) {
        ActionId = actionId;
    }

    public int getJoinedActionId() {
        return JoinedActionId;
    }

    public void setJoinedActionId(int joinedActionId) {
        JoinedActionId = joinedActionId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Encrypts and URL-encodes the certificate on first use and caches the result.
     */
    public String getCryptoCer() {
        // Builds the value only while the cache is null or empty. A later setCertificate is
        // therefore not reflected until setCryptoCer clears the cache with null or "".
        if (TextUtils.isEmpty(cryptoCer)) {
            try {
                // Writes "" back into the field when the certificate is null, so the encryption
                // step always receives a string and the field is non-null afterwards.
                Certificate = Certificate == null ? "" : Certificate;
                // The key is fetched again each time the cache is rebuilt, and it is not stored on
                // this object.
                final String aesKey = AESCoder.getSecretKey();
                cryptoCer = AESCoder.encrypt(Certificate, aesKey);
                // URL-encodes with UTF-8 so the ciphertext can sit in a URL. For example, a '+'
                // becomes "%2B", a '/' becomes "%2F" and a '=' becomes "%3D".
                cryptoCer = URLEncoder.encode(cryptoCer, "UTF-8");
            } catch (AppException e) {
                // An AppException from the key lookup or the encryption makes this call return "".
                // Because the cache stays empty, the next call tries the whole encryption again.
                cryptoCer = "";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // reached in practice. Like the branch above, it leaves the cache empty so the
                // next call retries.
                cryptoCer = "";
            }
        }
        return cryptoCer;
    }

    /**
     * Storing null or "" makes the next getCryptoCer call rebuild the value from the current
     * Certificate. Any other value is returned as-is, with no encryption applied.
     */
    public void setCryptoCer(String cryptoCer) {
        this.cryptoCer = cryptoCer;
    }

    public String getExpertId() {
        return ExpertId;
    }

    public void setExpertId(String expertId) {
        ExpertId = expertId;
    }

    public void setExpertTjUserNo(int expertTjUserNo) {
        ExpertTjUserNo = expertTjUserNo;
    }

    public int getExpertTjUserNo() {

        return ExpertTjUserNo;
    }

    public String getActGiftImg() {
        return ActGiftImg;
    }

    public void setActGiftImg(String actGiftImg) {
        ActGiftImg = actGiftImg;
    }

    /**
     * Carries the fields that setUserInfo copies into User, as a plain holder that does not
     * implement Serializable. BetScore is kept as text and converted only when read.
     * SportsGradeLogo, NickName, icon, consumeScore, shopId and LotteryAccount have getters but no
     * setters in this class.
     */
    public static class UserInfo {
        private String SportsAccount;
        private String SportsGrade;
        private String SportsGradeLogo;
        private String SportsNoRead;
        private String SportsPayGrade;
        private String SportsCount;
        private String SportsGold;
        private String SportsDailyGold;
        private String DfwAccount;
        private String DfwGrade;
        private String DfwCount;
        private String DfwNoRead;
        private String DfwPayGrade;
        private String NickName;
        private String Mobile;
        private String Gold;
        private String DailyGold;
        private String Overage;
        private String CashCoupons;
        /**
         * Text form of the bet score; getBetScore converts it to the int that User stores.
         */
        private String BetScore;
        private String hxName;
        private String hxPwd;
        private String hxBroadcast;
        private String DfwGold;
        private String DfwDailyGold;
        private String icon;
        private String msgCount;
        private boolean hasPrize;
        private boolean IsQaEx;
        private String QaExIncome;
        private String QaIncome;
        private String QaExCount;
        private String lang;
        private String score;//积分
        private String betIds;
        private String consumeScore;
        private String shopId;
        private String LotteryAccount;

        public String getConsumeScore() {
            return consumeScore;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getQaIncome() {
            return QaIncome;
        }

        public void setQaIncome(String qaIncome) {
            QaIncome = qaIncome;
        }

        public String getQaExCount() {
            return QaExCount;
        }

        public void setQaExCount(String qaExCount) {
            QaExCount = qaExCount;
        }

        public String getQaExIncome() {
            return QaExIncome;
        }

        public void setQaExIncome(String qaExIncome) {
            QaExIncome = qaExIncome;
        }

        public boolean isQaEx() {
            return IsQaEx;
        }

        public void setQaEx(boolean isQaEx) {
            this.IsQaEx = isQaEx;
        }

        public String getDfwNoRead() {
            return DfwNoRead;
        }

        public void setDfwNoRead(String dfwNoRead) {
            DfwNoRead = dfwNoRead;
        }

        public boolean isHasPrize() {
            return hasPrize;
        }

        public void setHasPrize(boolean hasPrize) {
            this.hasPrize = hasPrize;
        }

        public String getMsgCount() {
            return msgCount;
        }

        public void setMsgCount(String msgCount) {
            this.msgCount = msgCount;
        }

        public String getDfwDailyGold() {
            return DfwDailyGold;
        }

        public void setDfwDailyGold(String dfwDailyGold) {
            DfwDailyGold = dfwDailyGold;
        }

        public String getDfwGold() {
            return DfwGold;
        }

        public void setDfwGold(String dfwGold) {
            DfwGold = dfwGold;
        }

        public String getSportsPayGrade() {
            return SportsPayGrade;
        }

        public void setSportsPayGrade(String sportsPayGrade) {
            SportsPayGrade = sportsPayGrade;
        }

        public String getDfwCount() {
            return DfwCount;
        }

        public void setDfwCount(String dfwCount) {
            DfwCount = dfwCount;
        }

        public String getDfwPayGrade() {
            return DfwPayGrade;
        }

        public void setDfwPayGrade(String dfwPayGrade) {
            DfwPayGrade = dfwPayGrade;
        }

        public String getSportsAccount() {
            return SportsAccount;
        }

        public void setSportsAccount(String sportsAccount) {
            SportsAccount = sportsAccount;
        }

        public String getSportsGrade() {
            return SportsGrade;
        }

        public void setSportsGrade(String sportsGrade) {
            SportsGrade = sportsGrade;
        }

        public String getSportsGradeLogo() {
            return SportsGradeLogo;
        }

        public String getSportsNoRead() {
            return SportsNoRead;
        }

        public void setSportsNoRead(String sportsNoRead) {
            SportsNoRead = sportsNoRead;
        }

        public String getSportsCount() {
            return SportsCount;
        }

        public void setSportsCount(String sportsCount) {
            SportsCount = sportsCount;
        }

        public String getSportsGold() {
            return SportsGold;
        }

        public void setSportsGold(String sportsGold) {
            SportsGold = sportsGold;
        }

        public String getSportsDailyGold() {
            return SportsDailyGold;
        }

        public void setSportsDailyGold(String sportsDailyGold) {
            SportsDailyGold = sportsDailyGold;
        }

        public String getDfwAccount() {
            return DfwAccount;
        }

        public void setDfwAccount(String dfwAccount) {
            DfwAccount = dfwAccount;
        }

        public String getDfwGrade() {
            return DfwGrade;
        }

        public void setDfwGrade(String dfwGrade) {
            DfwGrade = dfwGrade;
        }

        public String getNickName() {
            return NickName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getGold() {
            return Gold;
        }

        public void setGold(String gold) {
            Gold = gold;
        }

        public String getDailyGold() {
            return DailyGold;
        }

        public void setDailyGold(String dailyGold) {
            DailyGold = dailyGold;
        }

        public String getOverage() {
            return Overage;
        }

        public void setOverage(String overage) {
            Overage = overage;
        }

        public String getCashCoupons() {
            return CashCoupons;
        }

        public void setCashCoupons(String cashCoupons) {
            CashCoupons = cashCoupons;
        }

        public int getBetScore() {

            return (int) NumberUtils.toDouble(BetScore);
        }

        public void setBetScore(String betScore) {
            BetScore = betScore;
        }

        public String getHxName() {
            return hxName;
        }

        public void setHxName(String hxName) {
            this.hxName = hxName;
        }

        public String getHxPwd() {
            return hxPwd;
        }

        public void setHxPwd(String hxPwd) {
            this.hxPwd = hxPwd;
        }

        public String getHxBroadcast() {
            return hxBroadcast;
        }

        public void setHxBroadcast(String hxBroadcast) {
            this.hxBroadcast = hxBroadcast;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getBetIds() {
            return betIds;
        }

        public void setBetIds(String betIds) {
            this.betIds = betIds;
        }

        public String getIcon() {
            return icon;
        }

        public String getShopId() {
            return this.shopId;
        }

        public String getLotteryAccount() {
            return LotteryAccount;
        }
    }
}
