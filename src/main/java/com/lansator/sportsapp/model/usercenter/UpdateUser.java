/*
 * Models a profile-update response: a status block made of code, Msg, errMsg and Status, plus a
 * Data object holding the user's account, score, expert and other flags, with a nested
 * WebActionBean. Nothing here parses or validates; both nested classes are plain holders whose
 * private fields are read and written only through getters and setters, the shape a
 * reflection-based JSON mapper fills. Unlike the other response types in this package it does not
 * extend ABaseModel, so it declares its own status fields, and none of its types can be parceled.
 */
package com.lansator.sportsapp.model.usercenter;

public class UpdateUser {

    /**
     * Capitalized names such as Data, Msg and Status are kept exactly as written; a mapper that
     * matches keys to field names would look for these spellings, so renaming a field means the
     * value arrives under the old key and is lost.
     */
    private DataBean Data;
    private String Msg;
    /**
     * code is a primitive int, so an absent value reads as 0 rather than null, and a caller cannot
     * tell a missing code from an explicit 0.
     */
    private int code;
    private String errMsg;
    private String Status;

    public int getCode() {
        return code;
    }

    /**
     * Returns the nested object itself, not a copy; it is null until setData runs or a mapper
     * fills it, so callers must check before reading user fields.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * errMsg and Msg are independent strings; either, both or neither may be null, and nothing
     * here picks one over the other.
     */
    public String getErrMsg() {
        return errMsg;
    }

    public String getMsg() {
        return Msg;
    }

    /**
     * Status is a String kept apart from the int code; nothing in this class keeps the two
     * consistent, so a caller checking one learns nothing about the other.
     */
    public String getStatus() {
        return Status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * Plain holder of the user's figures; it has no constructor, so every int and double starts at
     * zero, every boolean at false and every reference at null until a setter or mapper changes
     * it.
     */
    public static class DataBean{

        private int BetScore;
        private int CashCoupons;
        /**
         * Fields typed Object (Certificate, IsSale, WinWeek and the three hx fields) accept any
         * value; a reader must check the runtime type before casting, since a mapper fills them
         * with whatever structure the data holds.
         */
        private Object Certificate;
        private int DailyGold;
        private int DfwAccount;
        private int DfwCount;
        private String DfwGrade;
        private String DfwPayGrade;
        private String Email;
        private int ExpertId;
        private int ExpertTjUserNo;
        private int Gold;
        private boolean HasReport;
        private String Icon;
        private boolean IsExpert;
        /**
         * IsNewUser is a String, not a boolean like IsExpert or IsQaEx, so tests against it have
         * to compare text and must allow for null.
         */
        private String IsNewUser;
        private boolean IsQaEx;
        private Object IsSale;
        private boolean IsUpdatedModel;
        private String JoinedActionId;
        private int LiveAuthorType;
        private String MemberId;
        private String MemberName;
        private String Mobile;
        private String NickName;
        /**
         * Overage, QaIncome and SportsAccount are doubles, while QaExIncome, DfwAccount and the
         * counts are ints, so a fractional amount can only be held in the double fields.
         */
        private double Overage;
        private String PushGroup;
        private int QaExCount;
        private int QaExIncome;
        private double QaIncome;
        private String RegTime;
        private double SportsAccount;
        private int SportsCount;
        private String SportsGrade;
        private String SportsPayGrade;
        private WebActionBean WebAction;
        private int WinCount;
        private int WinScore;
        private Object WinWeek;
        /**
         * hasPrize, the hx fields and score begin in lower case unlike the rest, and their exact
         * spelling is what a name-matching mapper looks for.
         */
        private boolean hasPrize;
        private Object hxBroadcast;
        private Object hxName;
        private Object hxPwd;
        private int score;

        public int getBetScore() {
            return BetScore;
        }

        public int getCashCoupons() {
            return CashCoupons;
        }

        public Object getCertificate() {
            return Certificate;
        }

        public int getDailyGold() {
            return DailyGold;
        }

        public int getDfwAccount() {
            return DfwAccount;
        }

        public int getDfwCount() {
            return DfwCount;
        }

        public String getDfwGrade() {
            return DfwGrade;
        }

        public String getDfwPayGrade() {
            return DfwPayGrade;
        }

        public String getEmail() {
            return Email;
        }

        public int getExpertId() {
            return ExpertId;
        }

        public int getExpertTjUserNo() {
            return ExpertTjUserNo;
        }

        public int getGold() {
            return Gold;
        }

        public Object getHxBroadcast() {
            return hxBroadcast;
        }

        public Object getHxName() {
            return hxName;
        }

        public Object getHxPwd() {
            return hxPwd;
        }

        public String getIcon() {
            return Icon;
        }

        public String getIsNewUser() {
            return IsNewUser;
        }

        public Object getIsSale() {
            return IsSale;
        }

        public String getJoinedActionId() {
            return JoinedActionId;
        }

        public int getLiveAuthorType() {
            return LiveAuthorType;
        }

        public String getMemberId() {
            return MemberId;
        }

        public String getMemberName() {
            return MemberName;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getNickName() {
            return NickName;
        }

        /**
         * Returns the raw double; rounding and formatting for display are left to the caller.
         */
        public double getOverage() {
            return Overage;
        }

        public String getPushGroup() {
            return PushGroup;
        }

        public int getQaExCount() {
            return QaExCount;
        }

        public int getQaExIncome() {
            return QaExIncome;
        }

        public double getQaIncome() {
            return QaIncome;
        }

        public String getRegTime() {
            return RegTime;
        }

        public int getScore() {
            return score;
        }

        public double getSportsAccount() {
            return SportsAccount;
        }

        public int getSportsCount() {
            return SportsCount;
        }

        public String getSportsGrade() {
            return SportsGrade;
        }

        public String getSportsPayGrade() {
            return SportsPayGrade;
        }

        public WebActionBean getWebAction() {
            return WebAction;
        }

        public int getWinCount() {
            return WinCount;
        }

        public int getWinScore() {
            return WinScore;
        }

        public Object getWinWeek() {
            return WinWeek;
        }

        /**
         * Boolean getters put is in front of the whole field name, giving isHasPrize and
         * isIsExpert, while the setters are named setHasPrize and setIsExpert.
         */
        public boolean isHasPrize() {
            return hasPrize;
        }

        public boolean isHasReport() {
            return HasReport;
        }

        public boolean isIsExpert() {
            return IsExpert;
        }

        public boolean isIsQaEx() {
            return IsQaEx;
        }

        public boolean isIsUpdatedModel() {
            return IsUpdatedModel;
        }

        /**
         * Setters store the argument unchanged; no range or null check is made, so a negative
         * count or a null string is kept as given.
         */
        public void setBetScore(int BetScore) {
            this.BetScore = BetScore;
        }

        public void setCashCoupons(int CashCoupons) {
            this.CashCoupons = CashCoupons;
        }

        /**
         * Accepts any object, including null, and getCertificate returns exactly what was passed.
         */
        public void setCertificate(Object Certificate) {
            this.Certificate = Certificate;
        }

        public void setDailyGold(int DailyGold) {
            this.DailyGold = DailyGold;
        }

        public void setDfwAccount(int DfwAccount) {
            this.DfwAccount = DfwAccount;
        }

        public void setDfwCount(int DfwCount) {
            this.DfwCount = DfwCount;
        }

        public void setDfwGrade(String DfwGrade) {
            this.DfwGrade = DfwGrade;
        }

        public void setDfwPayGrade(String DfwPayGrade) {
            this.DfwPayGrade = DfwPayGrade;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setExpertId(int ExpertId) {
            this.ExpertId = ExpertId;
        }

        public void setExpertTjUserNo(int ExpertTjUserNo) {
            this.ExpertTjUserNo = ExpertTjUserNo;
        }

        public void setGold(int Gold) {
            this.Gold = Gold;
        }

        public void setHasPrize(boolean hasPrize) {
            this.hasPrize = hasPrize;
        }

        public void setHasReport(boolean HasReport) {
            this.HasReport = HasReport;
        }

        public void setHxBroadcast(Object hxBroadcast) {
            this.hxBroadcast = hxBroadcast;
        }

        public void setHxName(Object hxName) {
            this.hxName = hxName;
        }

        public void setHxPwd(Object hxPwd) {
            this.hxPwd = hxPwd;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public void setIsExpert(boolean IsExpert) {
            this.IsExpert = IsExpert;
        }

        public void setIsNewUser(String IsNewUser) {
            this.IsNewUser = IsNewUser;
        }

        public void setIsQaEx(boolean IsQaEx) {
            this.IsQaEx = IsQaEx;
        }

        public void setIsSale(Object IsSale) {
            this.IsSale = IsSale;
        }

        public void setIsUpdatedModel(boolean IsUpdatedModel) {
            this.IsUpdatedModel = IsUpdatedModel;
        }

        public void setJoinedActionId(String JoinedActionId) {
            this.JoinedActionId = JoinedActionId;
        }

        public void setLiveAuthorType(int LiveAuthorType) {
            this.LiveAuthorType = LiveAuthorType;
        }

        public void setMemberId(String MemberId) {
            this.MemberId = MemberId;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        /**
         * Stores any double, including negative, NaN or infinite values, without checking.
         */
        public void setOverage(double Overage) {
            this.Overage = Overage;
        }

        public void setPushGroup(String PushGroup) {
            this.PushGroup = PushGroup;
        }

        public void setQaExCount(int QaExCount) {
            this.QaExCount = QaExCount;
        }

        public void setQaExIncome(int QaExIncome) {
            this.QaExIncome = QaExIncome;
        }

        public void setQaIncome(double QaIncome) {
            this.QaIncome = QaIncome;
        }

        public void setRegTime(String RegTime) {
            this.RegTime = RegTime;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSportsAccount(double SportsAccount) {
            this.SportsAccount = SportsAccount;
        }

        public void setSportsCount(int SportsCount) {
            this.SportsCount = SportsCount;
        }

        public void setSportsGrade(String SportsGrade) {
            this.SportsGrade = SportsGrade;
        }

        public void setSportsPayGrade(String SportsPayGrade) {
            this.SportsPayGrade = SportsPayGrade;
        }

        /**
         * Stores the reference; because no copy is made, later changes to that WebActionBean show
         * through getWebAction.
         */
        public void setWebAction(WebActionBean WebAction) {
            this.WebAction = WebAction;
        }

        public void setWinCount(int WinCount) {
            this.WinCount = WinCount;
        }

        public void setWinScore(int WinScore) {
            this.WinScore = WinScore;
        }

        public void setWinWeek(Object WinWeek) {
            this.WinWeek = WinWeek;
        }

        /**
         * Nested holder with three ints, two booleans and six Object fields; like DataBean it has
         * no constructor, so the ints start at 0, the booleans at false and the Object fields at
         * null.
         */
        public static class WebActionBean {

            private int ActionId;
            private int Frequency;
            private boolean IsOpenLive;
            private boolean IsOpenQA;
            /**
             * The URL and image fields are typed Object, not String, so callers must check that a
             * value is a String before using it as text.
             */
            private Object LoginedUrl;
            private Object MallImgUrl;
            private Object NoLoginUrl;
            private int Region;
            private Object StartImg;
            private Object StartTitle;
            private Object StartUrl;

            public int getActionId() {
                return ActionId;
            }

            public int getFrequency() {
                return Frequency;
            }

            /**
             * Returns whatever was stored, possibly null; there is no fallback to NoLoginUrl or
             * any other field.
             */
            public Object getLoginedUrl() {
                return LoginedUrl;
            }

            public Object getMallImgUrl() {
                return MallImgUrl;
            }

            public Object getNoLoginUrl() {
                return NoLoginUrl;
            }

            public int getRegion() {
                return Region;
            }

            public Object getStartImg() {
                return StartImg;
            }

            public Object getStartTitle() {
                return StartTitle;
            }

            public Object getStartUrl() {
                return StartUrl;
            }

            /**
             * Reads the flag directly; until setIsOpenLive runs or a mapper fills it, the result
             * is false.
             */
            public boolean isIsOpenLive() {
                return IsOpenLive;
            }

            public boolean isIsOpenQA() {
                return IsOpenQA;
            }

            public void setActionId(int ActionId) {
                this.ActionId = ActionId;
            }

            public void setFrequency(int Frequency) {
                this.Frequency = Frequency;
            }

            public void setIsOpenLive(boolean IsOpenLive) {
                this.IsOpenLive = IsOpenLive;
            }

            public void setIsOpenQA(boolean IsOpenQA) {
                this.IsOpenQA = IsOpenQA;
            }

            public void setLoginedUrl(Object LoginedUrl) {
                this.LoginedUrl = LoginedUrl;
            }

            public void setMallImgUrl(Object MallImgUrl) {
                this.MallImgUrl = MallImgUrl;
            }

            public void setNoLoginUrl(Object NoLoginUrl) {
                this.NoLoginUrl = NoLoginUrl;
            }

            /**
             * Stores any int; no set of allowed Region values is checked here.
             */
            public void setRegion(int Region) {
                this.Region = Region;
            }

            public void setStartImg(Object StartImg) {
                this.StartImg = StartImg;
            }

            public void setStartTitle(Object StartTitle) {
                this.StartTitle = StartTitle;
            }

            public void setStartUrl(Object StartUrl) {
                this.StartUrl = StartUrl;
            }
        }
    }
}
