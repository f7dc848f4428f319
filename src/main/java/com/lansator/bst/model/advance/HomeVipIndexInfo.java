/*
 * Groups a page's data into titled sections: recharge options, a custom block, tabs, free items,
 * good products, a service block, the user's own custom items and strategy groups. Gson fills it
 * from snake_case JSON keys. The list getters substitute an immutable empty list for a missing
 * array, while object getters such as getCustom and getMyService can return null. RechargeEntity,
 * PopupEntity and the nested HomeVipRechargeBuyInfo are Parcelable, each keeping writeToParcel and
 * its Parcel constructor in the same field order. CustomEntity is not Parcelable; instead it
 * builds and caches an icon-prefixed description.
 */
package com.lansator.bst.model.advance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.common.image.GlideSizeImageGetter;
import com.lansator.bst.common.span.DrawableCenterSpan;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.utils.DensityUtil;

import java.util.Collections;
import java.util.List;

/**
 * Description：首页VIP数据模型
 */
public class HomeVipIndexInfo {

    @SerializedName("recharge_title")
    private String rechargeTitle;

    /**
     * getRecharge replaces a missing array with an immutable empty list; the same holds for tabs,
     * free, good, myCustom and strategy.
     */
    @SerializedName("recharge")
    private List<RechargeEntity> recharge;
    @SerializedName("custom_title")
    private String customTitle;

    @SerializedName("custom_icon")
    private String customIcon;

    @SerializedName("custom")
    private CustomEntity custom;

    /**
     * The tab and service types are reused from AdvanceIndexTabInfo rather than defined here.
     */
    @SerializedName("tabs")
    private List<AdvanceIndexTabInfo.TabsEntity> tabs;

    @SerializedName("free_title")
    private String freeTitle;

    @SerializedName("free_icon")
    private String freeIcon;

    /**
     * free and myCustom share ColumnListInfo.ListEntity as their item type.
     */
    @SerializedName("free")
    private List<ColumnListInfo.ListEntity> free;

    @SerializedName("good_title")
    private String goodTitle;

    @SerializedName("good")
    private List<ProductListItem> good;

    @SerializedName("my_service")
    private AdvanceIndexTabInfo.MyServiceEntity myService;

    @SerializedName("my_custom_title")
    private String myCustomTitle;

    @SerializedName("my_custom_icon")
    private String myCustomIcon;

    @SerializedName("my_custom")
    private List<ColumnListInfo.ListEntity> myCustom;

    @SerializedName("strategy_title")
    private String strategyTitle;

    /**
     * Strategy items are AdvanceGroupItem, so their styled info and desc text comes from that
     * class's cached builders.
     */
    @SerializedName("strategy")
    private List<AdvanceGroupItem> strategy;

    /**
     * Unlike the list getters, this has no null guard, so it returns null when the JSON had no
     * custom object.
     */
    public CustomEntity getCustom() {
        return custom;
    }

    public String getCustomIcon() {
        return customIcon;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public List<ColumnListInfo.ListEntity> getFree() {
        if (free == null) return Collections.emptyList();
        return free;
    }

    public String getFreeIcon() {
        return freeIcon;
    }

    public String getFreeTitle() {
        return freeTitle;
    }

    public List<ProductListItem> getGood() {
        if (good == null) return Collections.emptyList();
        return good;
    }

    public String getGoodTitle() {
        return goodTitle;
    }

    public List<ColumnListInfo.ListEntity> getMyCustom() {
        if (myCustom == null) return Collections.emptyList();
        return myCustom;
    }

    public String getMyCustomIcon() {
        return myCustomIcon;
    }

    public String getMyCustomTitle() {
        return myCustomTitle;
    }

    /**
     * May return null when my_service was absent.
     */
    public AdvanceIndexTabInfo.MyServiceEntity getMyService() {
        return myService;
    }

    public List<RechargeEntity> getRecharge() {
        if (recharge == null) return Collections.emptyList();
        return recharge;
    }

    public String getRechargeTitle() {
        return rechargeTitle;
    }

    public List<AdvanceGroupItem> getStrategy() {
        if (strategy == null) return Collections.emptyList();
        return strategy;
    }

    public String getStrategyTitle() {
        return strategyTitle;
    }

    public List<AdvanceIndexTabInfo.TabsEntity> getTabs() {
        if (tabs == null) return Collections.emptyList();
        return tabs;
    }

    /**
     * One recharge option. Its Parcel form carries every field, with isMember stored as a byte and
     * buyInfo as a nested Parcelable.
     */
    public static class RechargeEntity implements Parcelable {

        @SerializedName("pay_id")
        private String payId;
        @SerializedName("money")
        private String money;
        @SerializedName("price")
        private String price;
        @SerializedName("price_str")
        private String priceStr;
        @SerializedName("coupon")
        private String coupon;
        /**
         * default is a Java keyword, so the field is named defaultX and SerializedName keeps the
         * JSON key.
         */
        @SerializedName("default")
        private String defaultX;
        @SerializedName("has_shirt")
        private String hasShirt;
        @SerializedName("icon")
        private String icon;
        @SerializedName("member_day")
        private String memberDay;
        @SerializedName("pay_type")
        private String payType;
        @SerializedName("tip")
        private String tip;
        @SerializedName("first")
        private String first;
        /**
         * Stays false when the key is absent, since the no-arg constructor leaves the primitive at
         * its default; the getter is named isIsMember after the field.
         */
        @SerializedName("is_member")
        private boolean isMember;
        @SerializedName("more")
        private String more;
        @SerializedName("ticket")
        private String ticket;
        @SerializedName("ticket_id")
        private String ticketId;
        @SerializedName("money_str")
        private String moneyStr;
        /**
         * Nested purchase details, parceled with writeParcelable rather than field by field.
         */
        @SerializedName("buy_info")
        private HomeVipRechargeBuyInfo buyInfo;

        public HomeVipRechargeBuyInfo getBuyInfo() {
            return buyInfo;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getDefaultX() {
            return defaultX;
        }

        public String getFirst() {
            return first;
        }

        public String getHasShirt() {
            return hasShirt;
        }

        public String getIcon() {
            return icon;
        }

        public String getMemberDay() {
            return memberDay;
        }

        public String getMoney() {
            return money;
        }

        public String getMoneyStr() {
            return moneyStr;
        }

        public String getMore() {
            return more;
        }

        public String getPayId() {
            return payId;
        }

        public String getPayType() {
            return payType;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public String getTicket() {
            return ticket;
        }

        public String getTicketId() {
            return ticketId;
        }

        public String getTip() {
            return tip;
        }

        public boolean isIsMember() {
            return isMember;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order differs from the declaration order, since priceStr and moneyStr come
            // after ticketId. The Parcel constructor must read in this exact order, or every later
            // field shifts.
            dest.writeString(this.payId);
            dest.writeString(this.money);
            dest.writeString(this.price);
            dest.writeString(this.coupon);
            dest.writeString(this.defaultX);
            dest.writeString(this.hasShirt);
            dest.writeString(this.icon);
            dest.writeString(this.memberDay);
            dest.writeString(this.payType);
            dest.writeString(this.tip);
            dest.writeString(this.first);
            // The boolean is sent as a byte: true becomes 1 and false 0, and the reader treats any
            // non-zero byte as true.
            dest.writeByte(this.isMember ? (byte) 1 : (byte) 0);
            dest.writeString(this.more);
            dest.writeString(this.ticket);
            dest.writeString(this.ticketId);
            dest.writeString(this.priceStr);
            dest.writeString(this.moneyStr);
            // Passes flags on to the nested writeToParcel; the reading side needs
            // HomeVipRechargeBuyInfo's CREATOR.
            dest.writeParcelable(this.buyInfo, flags);
        }

        public RechargeEntity() {
        }

        /**
         * Mirrors writeToParcel's order, including priceStr and moneyStr after ticketId and the
         * byte for isMember.
         */
        protected RechargeEntity(Parcel in) {
            this.payId = in.readString();
            this.money = in.readString();
            this.price = in.readString();
            this.coupon = in.readString();
            this.defaultX = in.readString();
            this.hasShirt = in.readString();
            this.icon = in.readString();
            this.memberDay = in.readString();
            this.payType = in.readString();
            this.tip = in.readString();
            this.first = in.readString();
            this.isMember = in.readByte() != 0;
            this.more = in.readString();
            this.ticket = in.readString();
            this.ticketId = in.readString();
            this.priceStr = in.readString();
            this.moneyStr = in.readString();
            // The class loader of HomeVipRechargeBuyInfo lets readParcelable resolve the nested
            // type's CREATOR.
            this.buyInfo = in.readParcelable(HomeVipRechargeBuyInfo.class.getClassLoader());
        }

        public static final Creator<RechargeEntity> CREATOR = new Creator<RechargeEntity>() {
            @Override
            public RechargeEntity createFromParcel(Parcel source) {
                return new RechargeEntity(source);
            }

            @Override
            public RechargeEntity[] newArray(int size) {
                return new RechargeEntity[size];
            }
        };
    }

    /**
     * The custom section. It is not Parcelable, though its popup is, and it keeps a cached
     * description span.
     */
    public static class CustomEntity {

        @SerializedName("desc_icon")
        private String descIcon;
        @SerializedName("desc")
        private String desc;
        @SerializedName("content")
        private String content;
        @SerializedName("button")
        private String button;
        private String url;
        @SerializedName("popup")
        private PopupEntity popup;

        /**
         * Cache for getDescSp, built on the first call and never reset.
         */
        private CharSequence mDescSp;

        public String getButton() {
            return button;
        }

        public String getContent() {
            return content;
        }

        public String getDesc() {
            return desc;
        }

        public String getDescIcon() {
            return descIcon;
        }

        /**
         * Builds once and caches, so the context and tv from the first call are the ones used.
         * When descIcon is non-empty, its text is appended as a placeholder, and a
         * DrawableCenterSpan covering all of it shows the drawable that GlideSizeImageGetter
         * returns for that string, sized with 14dp in pixels; desc follows. For a descIcon of 20
         * characters, the span covers 0 to 20 and desc starts at index 20.
         */
        public CharSequence getDescSp(Context context, TextView tv) {
            if (mDescSp == null) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // A null or empty descIcon skips the icon, leaving only desc, or an empty builder
                // if desc is also null.
                if (!TextUtils.isEmpty(descIcon)) {
                    builder.append(descIcon);
                    int d = DensityUtil.dip2px(context, 14.0F);
                    GlideSizeImageGetter getter = new GlideSizeImageGetter(context, tv, 0, d, 0);
                    Drawable icon = getter.getDrawable(descIcon);
                    builder.setSpan(new DrawableCenterSpan(icon), 0, descIcon.length(), Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // A null desc is skipped, so only the icon is shown.
                if (desc != null) builder.append(desc);
                mDescSp = builder;
            }
            return mDescSp;
        }

        public PopupEntity getPopup() {
            return popup;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Popup content with title, QRImg and desc strings. Unlike most models here it has setters,
     * and it parcels title, QRImg and desc in that order.
     */
    public static class PopupEntity implements Parcelable {

        @SerializedName("title")
        private String title;
        /**
         * Maps the JSON key QR_img onto QRImg.
         */
        @SerializedName("QR_img")
        private String QRImg;
        @SerializedName("desc")
        private String desc;

        public String getDesc() {
            return desc;
        }

        public String getQRImg() {
            return QRImg;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setQRImg(String QRImg) {
            this.QRImg = QRImg;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.QRImg);
            dest.writeString(this.desc);
        }

        public PopupEntity() {
        }

        /**
         * Reads title, QRImg and desc in the order writeToParcel writes them.
         */
        protected PopupEntity(Parcel in) {
            this.title = in.readString();
            this.QRImg = in.readString();
            this.desc = in.readString();
        }

        public static final Creator<PopupEntity> CREATOR = new Creator<PopupEntity>() {
            @Override
            public PopupEntity createFromParcel(Parcel source) {
                return new PopupEntity(source);
            }

            @Override
            public PopupEntity[] newArray(int size) {
                return new PopupEntity[size];
            }
        };
    }
}
