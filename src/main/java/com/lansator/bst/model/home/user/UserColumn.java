/*
 * Describes one column entry, filled from JSON by Gson and passed between Android components as a
 * Parcelable. The int constants are known column ids, while the id field itself is a String, so a
 * comparison needs a conversion. equals and hashCode use the same five fields, so a column can
 * serve as a key in hash sets and maps. Parcel writing and reading follow one fixed field order,
 * and the nested WxMPConfig is parcelled inside the column.
 */
package com.lansator.bst.model.home.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.util.NumberUtils;

/**
 * The id constants run 0 to 16 and then jump to scattered values between 37 and 57, so they do not
 * form a dense range and cannot index an array directly.
 */
public class UserColumn implements Parcelable {

    /**
     * 后台服务
     */
    public static final int COLUMN_BACKSTAGE_SERVICE = 0;
    /**
     * 优质产品
     */
    public static final int COLUMN_PRODUCT = 1;
    /**
     * 打赏
     */
    public static final int COLUMN_DK = 2;
    /**
     * 钻石
     */
    public static final int COLUMN_BK = 3;
    /**
     * 精算师
     */
    public static final int COLUMN_ACTUARY = 4;
    /**
     * 模拟充值
     */
    public static final int COLUMN_RECHARGE = 5;
    /**
     * 消息
     */
    public static final int COLUMN_MESSAGE = 6;
    /**
     * 客服
     */
    public static final int COLUMN_CUSTOM_SERVICE = 7;
    /**
     * 关注
     */
    public static final int COLUMN_ATTENTION = 8;
    /**
     * 购买历史
     */
    public static final int COLUMN_PURCHASE_HISTORY = 9;
    /**
     * 合作伙伴入口
     */
    public static final int COLUMN_PARTNER = 10;
    /**
     * 浏览历史
     */
    public static final int COLUMN_BROWSER_HISTORY = 11;
    /**
     * 球队排名
     */
    public static final int COLUMN_TEAM_RANK = 12;
    /**
     * 爆料商城
     */
    public static final int COLUMN_STORE = 13;
    /**
     * 盘赔趋势
     */
    public static final int COLUMN_ODDS_TREND = 14;
    /**
     * 免费产品
     */
    public static final int COLUMN_FREE_PRODUCT = 15;

    /**
     * 赛事早知道-新闻
     */
    public static final int COLUMN_NEWS = 16;

    /**
     * 经理人设置
     */
    public static final int COLUMN_MANAGE_CLUB = 38;

    /**
     * 金头脑
     */
    public static final int COLUMN_GOLDEN_TOP = 51;

    /**
     * 智能质检
     */
    public static final int COLUMN_TJ_AI = 37;
    /**
     * 旺仔捷报---我要赚钱
     */
    public static final int COLUMN_QUICK_WIN = 40;
    /**
     * 旺仔捷报-充值记录
     */
    public static final int COLUMN_RECHARGE_RECORD = 41;
    /**
     * 旺仔捷报-我的悬赏
     */
    public static final int COLUMN_USER_REWARD = 42;
    /**
     * 跳到微信小程序
     */
    public static final int COLUMN_TO_WXMP = 55;
    /**
     * 推介紧跟合并记录
     */
    public static final int COLUMN_MERGE_RECORD = 53;

    /**
     * 福利活动
     */
    public static final int COLUMN_WELFARE_ACTIVITY = 47;
    /**
     * 赠送体验
     */
    public static final int COLUMN_GIVE_EXPERIENCE = 57;

    //我的群组
    public static final int COLUMN_MY_GROUP  = 56;

    /**
     * 栏目id
     */
    private String id;

    /**
     * 标题
     */
    private String title;

    /**
     * 图标url
     */
    private String icon;

    /**
     * 链接
     */
    private String url;

    /**
     * 显示数量
     */
    private String count;

    /**
     * 是否需要登录
     */
    private boolean login;

    private String seq;

    /**
     * 描述
     */
    private String desc;

    /**
     * Gson reads this field from the JSON key desc_color; the other fields use their own names as
     * keys.
     */
    @SerializedName("desc_color")
    private String descColor;

    /**
     * 微信小程序的相关配置
     */
    private WxMPConfig wxMPConfig;


    /**
     * Needed because declaring the Parcel constructor removes the default no-argument constructor.
     */
    public UserColumn() {
    }

    /**
     * Only id, title, icon, url and count decide equality; login, seq, desc, descColor and
     * wxMPConfig are ignored, so two columns that differ only in those compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals a UserColumn, which keeps equals symmetric.
        if (obj == null || obj.getClass() != UserColumn.class) {
            return false;
        }

        UserColumn userColumn = (UserColumn) obj;

        if (!id.equals(userColumn.id)) {
            return false;
        }

        if (!title.equals(userColumn.title)) {
            return false;
        }

        if (!icon.equals(userColumn.icon)) {
            return false;
        }

        // url and count may be null on either side; two nulls count as equal, while a null against
        // a value does not.
        if (url != null ? !url.equals(userColumn.url) : userColumn.url != null) {
            return false;
        }

        return count != null ? count.equals(userColumn.count) : userColumn.count == null;
    }

    /**
     * Mixes the same five fields as equals with the multiplier 31, so equal columns get equal
     * hashes. A null url or count adds 0, so with both null the result is (((h(id)*31 +
     * h(title))*31 + h(icon))*31)*31.
     */
    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + icon.hashCode();
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        return result;
    }

    public String getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescColor() {
        return descColor;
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

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public WxMPConfig getWxMPConfig() {
        return wxMPConfig;
    }

    /**
     * True only when NumberUtils.toInt(count) yields a value greater than zero.
     */
    public boolean hasNew() {
        return NumberUtils.toInt(count) > 0;
    }

    /**
     * isLogin and needLogin return the same login flag and can be used interchangeably.
     */
    public boolean isLogin() {
        return login;
    }

    /**
     * 是否需要登录
     *
     * @return true 表示需要登录； false 表示不需要登录
     */
    public boolean needLogin() {
        return login;
    }

    /**
     * Android rebuilds instances through this public static CREATOR field; createFromParcel passes
     * the parcel to the protected constructor.
     */
    public static final Creator<UserColumn> CREATOR = new Creator<UserColumn>() {
        @Override
        public UserColumn createFromParcel(Parcel source) {
            return new UserColumn(source);
        }

        @Override
        public UserColumn[] newArray(int size) {
            return new UserColumn[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in a fixed order. Adding, removing or reordering a field here needs the
     * same change in the Parcel constructor, or later fields are read into the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.url);
        dest.writeString(this.count);
        // login is stored as a byte, 1 for true and 0 for false; the constructor turns any nonzero
        // byte back into true.
        dest.writeByte(this.login ? (byte) 1 : (byte) 0);
        dest.writeString(this.seq);
        dest.writeString(this.desc);
        dest.writeString(this.descColor);
        // writeParcelable stores the class name before the data, and a null wxMPConfig is written
        // as null and read back as null.
        dest.writeParcelable(this.wxMPConfig, flags);
    }

    protected UserColumn(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.url = in.readString();
        this.count = in.readString();
        this.login = in.readByte() != 0;
        this.seq = in.readString();
        this.desc = in.readString();
        this.descColor = in.readString();
        // Passing the WxMPConfig class loader lets the nested object's class be found when the
        // parcel is read in another component.
        this.wxMPConfig = in.readParcelable(WxMPConfig.class.getClassLoader());
    }

    /**
     * 微信小程序的相关配置信息
     */
    public static class WxMPConfig implements Parcelable {
        /**
         * 接入小程序的用户名
         */
        private String userName;

        /**
         * 小程序的页面地址，例如 /pages/index/index
         */
        private String path;

        public WxMPConfig() {
        }

        public String getPath() {
            return path;
        }

        public String getUserName() {
            return userName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes userName and then path; the Parcel constructor below reads them in the same
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userName);
            dest.writeString(this.path);
        }

        protected WxMPConfig(Parcel in) {
            this.userName = in.readString();
            this.path = in.readString();
        }

        /**
         * Found by readParcelable in the UserColumn Parcel constructor when a nested config is
         * read back.
         */
        public static final Creator<WxMPConfig> CREATOR = new Creator<WxMPConfig>() {
            @Override
            public WxMPConfig createFromParcel(Parcel source) {
                return new WxMPConfig(source);
            }

            @Override
            public WxMPConfig[] newArray(int size) {
                return new WxMPConfig[size];
            }
        };
    }
}
