/*
 * Describes one home-page tab or list entry that is read from JSON and passed between Android
 * components as a Parcelable. The TAB_ constants are string codes, so any comparison with them
 * must use equals rather than ==. writeToParcel and the Parcel constructor copy all nine fields in
 * one fixed order, and CREATOR rebuilds the object through that constructor, so the two must stay
 * aligned.
 */
package com.lansator.bst.model.home.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HomeTabItem implements Parcelable {
    /**
     * 推荐
     */
    public static final String TAB_RECOMMEND = "20";
    /**
     * 热单
     */
    public static final String TAB_HOT = "21";
    /**
     * 比分
     */
    public static final String TAB_BALL = "22";
    /**
     * 精算
     */
    public static final String TAB_ACTUARY = "23";
    /**
     * 积分
     */
    public static final String TAB_SCORE = "24";
    /**
     * 赔率
     */
    public static final String TAB_ODDS = "25";
    /**
     * 数据
     */
    public static final String TAB_DATA = "26";
    public static final String TAB_STORE = "27";
    /**
     * 免费
     */
    public static final String TAB_FREE = "28";
    public static final String TAB_TJ_ESSENCE = "29";
    public static final String TAB_TJ_CORE = "30";
    /**
     * 推广单
     */
    public static final String TAB_HOT_SALE = "31";
    /**
     * 大咖
     */
    public static final String TAB_DK = "32";
    /**
     * 百科
     */
    public static final String TAB_BK = "33";
    /**
     * 合买
     */
    public static final String TAB_CLUB = "34";
    /**
     * 我的关注
     */
    public static final String TAB_ATTENTION = "35";
    /**
     * AI推荐
     */
    public static final String TAB_AI_TJ = "36";
    /**
     * 足球
     */
    public static final String TAB_FOOTBALL = "44";
    /**
     * 篮球
     */
    public static final String TAB_BASKETBALL = "45";
    /**
     * 热销推荐
     */
    public static final String TAB_HOT_PRODUCT = "46";
    /**
     * 视频列表
     */
    public static final String TAB_VIDEO_LIST = "49";

    /**
     * 限时拼单
     */
    public static final String TAB_LIMIT_GROUP_BUY = "52";
    /**
     * 热门赛事推荐
     */
    public static final String TAB_HOT_MATCH = "54";
    /**
     * 精品单串
     */
    public static final String TAB_PRODUCT_RECOMMEND = "48";
    /**
     * 老司机赛事组合
     */
    public static final String TAB_SPORT_COMPOSITE = "74";
    /**
     * 竞彩
     */
    public static final String TAB_JC = "66";
    /**
     * 连串
     */
    public static final String TAB_LC = "65";
    /**
     * 每日必发
     */
    public static final String TAB_EVERYDAY = "67";
    /**
     * 升级推荐
     */
    public static final String TAB_ADVANCE = "68";
    /**
     * 划算推荐
     */
    public static final String TAB_CHEAPER = "69";

    /**
     * 列表id
     */
    private String id;
    /**
     * 列表标题
     */
    private String title;
    /**
     * 列表图标
     */
    private String icon;
    /**
     * 列表url
     */
    private String url;
    /**
     * 列表顺序
     */
    private String seq;
    /**
     * 列表是否需要登录
     */
    private boolean login;
    private String type;
    private String sports;
    /**
     * 广告类型
     */
    @SerializedName("ad_type")
    private String adType;

    public String getAdType() {
        return adType;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getSeq() {
        return seq;
    }

    public String getSports() {
        return sports;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLogin() {
        return login;
    }

    /**
     * The public no-argument constructor leaves every String null and login false; values come
     * from deserialization or from the Parcel constructor.
     */
    public HomeTabItem() {

    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no file descriptors; it holds only strings and one
        // byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the Parcel constructor reads the same nine values in
        // the same sequence. Adding or moving a field here without the matching change there
        // shifts every later value into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.url);
        dest.writeString(this.seq);
        // login travels as one byte: a tab that needs login writes 1, which reads back as true,
        // and otherwise 0 is written.
        dest.writeByte(this.login ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeString(this.sports);
        dest.writeString(this.adType);
    }

    protected HomeTabItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.url = in.readString();
        this.seq = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        this.login = in.readByte() != 0;
        this.type = in.readString();
        this.sports = in.readString();
        this.adType = in.readString();
    }

    /**
     * Android needs this public static CREATOR to rebuild HomeTabItem from a Parcel;
     * createFromParcel defers to the protected constructor, and newArray only allocates an array
     * of the given size.
     */
    public static final Parcelable.Creator<HomeTabItem> CREATOR = new Parcelable.Creator<HomeTabItem>() {
        @Override
        public HomeTabItem createFromParcel(Parcel source) {
            return new HomeTabItem(source);
        }

        @Override
        public HomeTabItem[] newArray(int size) {
            return new HomeTabItem[size];
        }
    };
}
