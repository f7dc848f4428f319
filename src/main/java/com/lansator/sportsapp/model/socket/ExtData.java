/*
 * Holds the extra data attached to a chat or push message: sender identity, display settings,
 * media and link fields, and nested payloads such as news, product, package, discount, red packet
 * and auto message. showType and kind are ints that go with the SHOW_TYPE_ and KIND_ constants,
 * sign goes with the SIGN_ constants, and bgcolor is a string that goes with the BG_COLOR_
 * constants. The field initializers set defaults: showType -1, sign 0, num 1, kind 0 and left_time
 * 0. getBgcolor is the only getter with a fallback, and toString prints just part of the fields.
 */
package com.lansator.sportsapp.model.socket;

import android.text.TextUtils;

import com.lansator.bst.model.message.ChatNewsInfo;
import com.lansator.bst.model.message.ChatPayDiscountInfo;
import com.lansator.bst.model.message.ChatRedPacketInfo;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;

import java.io.Serializable;

/**
 * 附加数据
 */
public class ExtData implements Serializable {

    /**
     * The colour codes are strings, matching the String type of bgcolor, so compare them with
     * equals.
     */
    public static final String BG_COLOR_WHITE = "0";
    public static final String BG_COLOR_BLUE = "1";
    public static final String BG_COLOR_GREEN = "2";
    public static final String BG_COLOR_RED = "3";
    public static final String BG_COLOR_YELLOW = "4";

    /**
     * The show types run from 0 to 14 with no gaps. showType defaults to -1, so a message that
     * never sets it matches none of them.
     */
    public static final int SHOW_TYPE_TEXT = 0;
    public static final int SHOW_TYPE_IMG = 1;
    public static final int SHOW_TYPE_AUDIO = 2;
    public static final int SHOW_TYPE_PRODUCT = 3;
    public static final int SHOW_TYPE_VIDEO = 4;
    //自动文
    public static final int SHOW_TYPE_AUTO = 5;
    //专家interview
    public static final int SHOW_TYPE_EXPERT = 6;

    //问道
    public static final int SHOW_TYPE_WIKI = 7;

    //串串推荐
    public static final int SHOW_TYPE_TJ = 8;

    //套餐
    public static final int SHOW_TYPE_PKG = 9;
    //充值
    public static final int SHOW_TYPE_RECHARGE = 10;
    //资讯
    public static final int SHOW_TYPE_NEWS = 11;
    //系统
    public static final int SHOW_TYPE_SYSTEM = 12;
    //推介13
    public static final int SHOW_TYPE_TJ_13 = 13;
    //直播间的红包
    public static final int SHOW_TYPE_RED_PKG = 14;

    /**
     * These KIND_ values and the ones from KIND_NEW_TJ on share the single kind field, using 1 to
     * 5 and 7 to 14. A new kind needs a value outside that set, and the default of 0 matches none
     * of them.
     */
    public static final int KIND_RED_PACKET = 1;
    //比分
    public static final int KIND_MATCH_SCORE = 2;
    // 红包个数
    public static final int KIND_RED_COUNT = 3;
    // 推荐红人
    public static final int KIND_RECOMMEND_RED = 4;
    // 推荐红人已推荐个数
    public static final int KIND_RECOMMEND_RED_COUNT = 5;
    // 猜题
    public static final int KIND_GUESS_QUESTION = 7;
    // 跑马灯
    public static final int KIND_MARQUEE = 8;

    // 道具
    public static final int KIND_PROP = 9;

    //用户进入  离开消息
    public static final int KIND_USER_JOIN = 10;

    /**
     * The SIGN_ codes 50, 51 and 52 share the sign field with SIGN_NORMAL_TEXT, which is 0.
     */
    public static final int SIGN_DK_MAIN_ROOM = 50;

    public static final int SIGN_DK_CHAT_ROOM = 51;

    public static final int SIGN_DK_PUSH = 52;

    public static final int SIGN_NORMAL_TEXT = 0;

    public static final int KIND_NEW_TJ = 11;

    public static final int KIND_LOVE = 12;

    public static final int KIND_EXPERT_ONLINE = 13;

    public static final int KIND_EXPERT_OFFLINE = 14;

    //普通用户
    public final static int ROLE_NORMAL = 0;
    //专家
    public final static int ROLE_EXPERT = 1;


    /**
     * Starts at 0, which equals SIGN_NORMAL_TEXT, so a message with no sign set reads as normal
     * text.
     */
    private int sign = 0;

    private String uid;
    private String level;
    private String nickname;
    private String chatLevel;
    private String avatar;
    private String signid;
    private String msg;
    private MessageDataFastReply fastReply;
    // 用户
    private String fuid;
    // 新用户昵称
    private String fnickname;
    // 头像
    private String favatar;
    /**
     * Has a getter but no setter here, so it is only filled when the object is built from data.
     */
    private PushVisitorUser user;
    private String teamIndex;
    private String type;
    /**
     * -1 lies outside the SHOW_TYPE_ range of 0 to 14, so an unset show type can be told apart
     * from SHOW_TYPE_TEXT, which is 0.
     */
    private int showType = -1;
    private String imgUrl;
    private String headImgUrl;
    private String content;
    private String number;

    private String redid;
    /**
     * With left_time at 0, num at 1 and kind at 0, a reader that leaves missing keys alone gets
     * these values instead of Java's plain zero for num.
     */
    private int left_time = 0;
    private int num = 1;
    private int kind = 0;
    //图片链接
    private String imgLink;
    private String title;
    //文本链接
    private String textLink;
    /**
     * textUrl is kept apart from textLink, and each has its own getter and setter.
     */
    private String textUrl;

    private String otherbox;
    private String videoUrl;
    private String mediaName;
    //在讲模式
    private String models;
    //新判断级别 0 普通  1 专家
    private int privilege;
    private int role;
    private int sex;
    private ChatNewsInfo news;
    /**
     * redDesc1 to redDesc4 have getters but no setters, so Java code can read them but not fill
     * them.
     */
    private String redDesc1;

    private String redDesc2;

    private String redDesc3;

    private String redDesc4;

    private String boxid;

    /**
     * tj, pkg, payDiscount and product are nested objects from other packages. Their getters have
     * no fallback, so each is null when a message does not carry that payload.
     */
    private TjListItem tj;

    private QuickWinListInfo.GroupItem pkg;

    private ChatPayDiscountInfo payDiscount;

    private PushNewProduct product;
    //真人秀问题解析
    private QuestionData question;

    private String activityUrl;
    // 跑马灯音频地址
    private String audioUrl;

    /*红包*/
    private ChatRedPacketInfo redPacket;
    /*magic*/
    // 魔法图片
    private String magicPic;
    // 魔法描述
    private String magicDes;
    //魔法名称
    private String magicName;
    /**
     * Its getters for the lists inside it never return null, but obj itself is null when absent
     * and must be checked first.
     */
    private AutoMsgObject obj;
    private String teamname;
    private String total;
    //主队
    private String hteam;
    //客队
    private String ateam;
    //比分
    private String score;
    /*猜题类型的等级颜色*/
    private String bgcolor;

    /**
     * The explicit no-arg constructor lets a reflective reader build an instance with the field
     * initializers applied, so defaults like showType -1 and num 1 survive unless the data
     * overrides them.
     */
    public ExtData() {
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getAteam() {
        return ateam;
    }

    public String getHteam() {
        return hteam;
    }

    public String getContent() {
        return content;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public String getScore() {
        return score;
    }

    public String getTeamname() {
        return teamname;
    }

    public String getTotal() {
        return total;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMsg() {
        return msg;
    }

    public MessageDataFastReply getFastReply() {
        return fastReply;
    }

    public AutoMsgObject getObj() {
        return obj;
    }

    public String getFavatar() {
        return favatar;
    }

    public String getFnickname() {
        return fnickname;
    }

    public String getFuid() {
        return fuid;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getChatLevel() {
        return chatLevel;
    }

    public int getShowType() {
        return showType;
    }

    public String getUid() {
        return uid;
    }

    public String getTeamIndex() {
        return teamIndex;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getSignid() {
        return signid;
    }

    public int getSign() {
        return sign;
    }

    public String getRedid() {
        return redid;
    }

    public int getLeft_time() {
        return left_time;
    }

    public int getNum() {
        return num;
    }

    public String getImgLink() {
        return imgLink;
    }

    public String getTitle() {
        return title;
    }

    public String getTextLink() {
        return textLink;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getOtherbox() {
        return otherbox;
    }

    public String getModels() {
        return models;
    }

    public int getPrivilege() {
        return privilege;
    }

    public int getRole() {
        return role;
    }

    public int getSex() {
        return sex;
    }

    public String getRedDesc1() {
        return redDesc1;
    }

    public String getRedDesc2() {
        return redDesc2;
    }

    public String getRedDesc3() {
        return redDesc3;
    }

    public ChatNewsInfo getNews() {
        return news;
    }

    public String getBoxid() {
        return boxid;
    }

    public String getRedDesc4() {
        return redDesc4;
    }

    public ChatPayDiscountInfo getPayDiscount() {
        return payDiscount;
    }

    public PushNewProduct getProduct() {
        return product;
    }

    public TjListItem getTj() {
        return tj;
    }

    public QuestionData getQuestion() {
        return question;
    }

    public QuickWinListInfo.GroupItem getPkg() {
        return pkg;
    }

    public ChatRedPacketInfo getRedPacket() {
        return redPacket;
    }

    public String getMagicPic() {
        return magicPic;
    }

    public String getMagicDes() {
        return magicDes;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getMagicName() {
        return magicName;
    }

    public int getKind() {
        // Returns 0 when no kind was given, and 0 matches none of the KIND_ constants.
        return kind;
    }

    public String getBgcolor() {
        // Only null or an empty string turns into "0", the value of BG_COLOR_WHITE. For example,
        // null gives "0" and "3" stays "3", which is BG_COLOR_RED. Any other non-empty string is
        // returned unchanged, even if it matches no constant.
        return TextUtils.isEmpty(bgcolor) ? "0" : bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }

    public void setFnickname(String fnickname) {
        this.fnickname = fnickname;
    }

    public void setFavatar(String favatar) {
        this.favatar = favatar;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setTextUrl(String textUrl) {
        this.textUrl = textUrl;
    }

    public String getTextUrl() {
        return textUrl;
    }

    public void setTextLink(String textLink) {
        this.textLink = textLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setOtherbox(String otherbox) {
        this.otherbox = otherbox;
    }

    public void setModels(String models) {
        this.models = models;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setProduct(PushNewProduct product) {
        this.product = product;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setNews(ChatNewsInfo news) {
        this.news = news;
    }

    public void setLeft_time(int left_time) {
        this.left_time = left_time;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setChatLevel(String chatLevel) {
        this.chatLevel = chatLevel;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBoxid(String boxid) {
        this.boxid = boxid;
    }

    public void setTj(TjListItem tj) {
        this.tj = tj;
    }

    /**
     * Returns the field unchanged, so it is null unless the data supplied a user.
     */
    public PushVisitorUser getUser() {
        return user;
    }

    public void setPkg(QuickWinListInfo.GroupItem pkg) {
        this.pkg = pkg;
    }

    public void setPayDiscount(ChatPayDiscountInfo payDiscount) {
        this.payDiscount = payDiscount;
    }

    public void setSignid(String signid) {
        this.signid = signid;
    }

    public void setMagicPic(String magicPic) {
        this.magicPic = magicPic;
    }

    public void setMagicDes(String magicDes) {
        this.magicDes = magicDes;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setMagicName(String magicName) {
        this.magicName = magicName;
    }

    public void setTeamIndex(String teamIndex) {
        this.teamIndex = teamIndex;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFastReply(MessageDataFastReply fastReply) {
        this.fastReply = fastReply;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Only part of the fields are printed. Nested payloads, kind, the links and the red-packet
        // fields are left out, so a logged ExtData will not show them.
        return "ExtData{" +
                "sign=" + sign +
                ", uid='" + uid + '\'' +
                ", level='" + level + '\'' +
                ", nickname='" + nickname + '\'' +
                ", teamIndex='" + teamIndex + '\'' +
                ", type='" + type + '\'' +
                ", avatar='" + avatar + '\'' +
                ", signid='" + signid + '\'' +
                ", msg='" + msg + '\'' +
                ", fuid='" + fuid + '\'' +
                ", fnickname='" + fnickname + '\'' +
                ", favatar='" + favatar + '\'' +
                ", showType=" + showType +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", mediaName='" + mediaName + '\'' +
                ", num=" + num +
                ", models='" + models + '\'' +
                ", privilege=" + privilege +
                ", sex=" + sex +
                ", magicPic='" + magicPic + '\'' +
                ", magicDes='" + magicDes + '\'' +
                ", magicName='" + magicName + '\'' +
                '}';
    }
}
