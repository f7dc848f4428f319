/*
 * Carries feature switches and a few settings: theme, picture box, lottery tickets URL, persons
 * and default channel. The switches are independent booleans, and no method combines them or
 * derives one from another. IsShow is the only switch with setters. IsShowActivity is kept as text
 * and turned into a boolean by isShowActivity.
 */
package com.lansator.sportsapp.model;

public class IsShowData {
    private String theme;
    /**
     * One field is read by both isShow and isIsShow and written by both setShow and setIsShow, so
     * either pair may be used and they return the same value.
     */
    private boolean IsShow;
    private String IsShowActivity;
    private String pictureBox;
    private String lotteryTicketsUrl;
    private int persons;
    private int defaultChannel;

    /**
     * From here through isShowMine, the switches have getters but no setters in this class, and
     * each starts as false unless the field is populated directly.
     */
    private boolean isShowFlashLogin;// 显示一键登录
    private boolean isShowKing;// 显示龙虎争霸赛
    private boolean isShowExpert;// 显示专家分析中的 达人专家、价格定价、包装方案
    private boolean isShowFree;// 显示专家分析中的 免费分析、每日推荐、包装方案
    private boolean isShowJoint;// 显示专家分析中的 联赛球队、联赛赔率、联赛分析
    private boolean isShowWorldCup;// 世界杯单独页面
    private boolean isShowDiscover;// 推荐我们 分享 和 搜索有奖
    private boolean isShowStrategy;// 专家分析中的推荐红黑 和 竞彩攻略
    private boolean isShowDkGroup;// 正道社圈开关
    private boolean isShowGroupchat;// 聊天室开关
    private boolean isShowShoppingCart;// 购物车入口
    private boolean isShowChat;// 聊专家开关
    private boolean isShowMessage;// 消息开关
    private boolean isBargin;// 比价开关
    private boolean isShowMine;
    /**
     * Set to false explicitly, which matches the Java default; it has a getter but no setter here.
     */
    private boolean isSensitive = false;

    public boolean isBargin() {
        return isBargin;
    }

    public boolean isShowGroupchat() {
        return isShowGroupchat;
    }

    public boolean isShowDkGroup() {
        return isShowDkGroup;
    }

    public boolean isShowShoppingCart() {
        return isShowShoppingCart;
    }

    public boolean isShowChat() {
        return isShowChat;
    }

    public boolean isShowMessage() {
        return isShowMessage;
    }

    public boolean isShowMine() {
        return isShowMine;
    }

    public boolean isShowJoint() {
        return isShowJoint;
    }

    public boolean isShowStrategy() {
        return isShowStrategy;
    }

    public boolean isShowDiscover() {
        return isShowDiscover;
    }

    public boolean isShowWorldCup() {
        return isShowWorldCup;
    }

    public boolean isShowExpert() {
        return isShowExpert;
    }

    public boolean isShowFree() {
        return isShowFree;
    }

    public boolean isShowKing() {
        return isShowKing;
    }

    public boolean isShowFlashLogin() {
        return isShowFlashLogin;
    }

    public boolean isShow() {
        return IsShow;
    }

    public void setShow(boolean show) {
        this.IsShow = show;
    }

    public String getIsShowActivity() {
        return IsShowActivity;
    }

    public void setIsShowActivity(String isShowActivity) {
        this.IsShowActivity = isShowActivity;
    }

    public String getPictureBox() {
        return pictureBox;
    }

    public void setPictureBox(String PictureBox) {
        this.pictureBox = PictureBox;
    }

    public String getLotteryTicketsUrl() {
        return lotteryTicketsUrl;
    }

    public void setLotteryTicketsUrl(String LotteryTicketsUrl) {
        this.lotteryTicketsUrl = LotteryTicketsUrl;
    }

    public int getPersons() {
        return persons;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setPersons(int Persons) {
        this.persons = Persons;
    }

    public int getDefaultChannel() {
        return defaultChannel;
    }

    public void setDefaultChannel(int DefaultChannel) {
        this.defaultChannel = DefaultChannel;
    }

    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean IsShow) {
        this.IsShow = IsShow;
    }

    /**
     * The literal is on the left, so a null IsShowActivity gives false instead of throwing. The
     * match is exact and case-sensitive: only "true" yields true, while "True" or "1" yield false.
     */
    public boolean isShowActivity() {
        return "true".equals(IsShowActivity);
    }

    public boolean isSensitive() {
        return isSensitive;
    }

}
