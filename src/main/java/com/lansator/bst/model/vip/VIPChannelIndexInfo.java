/*
 * Models the VIP area home page reply: three banners, a VIP flag, the user header, six content
 * modules, an empty-state tip and a recharge link. Each module is a ModuleEntity whose declared
 * type argument tells Gson which class to build for its items, so ai, run, product, good, dkl and
 * help each parse into their own item type. A module's isShow flag decides whether it is
 * displayed, and its list getter never returns null. The modules, banners and user may themselves
 * be null when the reply omits them.
 */
package com.lansator.bst.model.vip;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.vip.bowls.BowlsTjListItem;

import java.util.Collections;
import java.util.List;

/**
 * 类描述：VIP专区首页内容
 */

public class VIPChannelIndexInfo {

    /**
     * banner, user and the five module fields other than help have no annotation, so their JSON
     * keys are the field names as written.
     */
    private BannerEntity banner;

    @SerializedName("introduce_banner")
    private BannerEntity introduceBanner;

    /**
     * A primitive boolean, so it is false when is_vip is missing.
     */
    @SerializedName("is_vip")
    private boolean isVip;
    private UserEntity user;
    /**
     * Gson resolves T from this field's declared generic type, so each list item becomes an
     * AIListItem. A raw ModuleEntity here would leave the items as generic maps.
     */
    private ModuleEntity<AIListItem> ai;
    private ModuleEntity<BowlsTjListItem> run;
    private ModuleEntity<ProductListItem> product;
    private ModuleEntity<GoodEntity> good;
    private ModuleEntity<DklEntity> dkl;

    @SerializedName("no_tips")
    private String noTips;
    @SerializedName("vip_recharge_url")
    private String vipRechargeUrl; // vip充值专属合伙人入口的充值地址

    @SerializedName("privilege_banner")
    private BannerEntity privilegeBanner;


    @SerializedName("help")
    private ModuleEntity<HelpItem> help;// 使用帮助的模块信息；


    public BannerEntity getBanner() {
        return banner;
    }

    public boolean isVip() {
        return isVip;
    }

    public UserEntity getUser() {
        return user;
    }

    public ModuleEntity<AIListItem> getAi() {
        return ai;
    }

    public ModuleEntity<BowlsTjListItem> getRun() {
        return run;
    }

    public ModuleEntity<ProductListItem> getProduct() {
        return product;
    }

    public ModuleEntity<GoodEntity> getGood() {
        return good;
    }

    public ModuleEntity<DklEntity> getDkl() {
        return dkl;
    }

    public BannerEntity getPrivilegeBanner() {
        return privilegeBanner;
    }

    public BannerEntity getIntroduceBanner() {
        return introduceBanner;
    }

    public String getVipRechargeUrl() {
        return vipRechargeUrl;
    }


    public String getNoTips() {
        return noTips;
    }

    /**
     * Kept as the string "1"; compare it with equals, not ==, since parsed strings are separate
     * objects.
     */
    public static final String HELP_SERVICE = "1"; // help类型：客服；

    public static class HelpItem {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("img")
        private String img;
        @SerializedName("url")
        private String url;


        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    public ModuleEntity<HelpItem> getHelp() {
        return help;
    }

    /**
     * Banner image and link, the shape shared by banner, introduce_banner and privilege_banner.
     */
    public static class BannerEntity {

        private String img;
        private String url;


        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Generic module wrapper shared by all six modules: title, icon and desc describe the section,
     * and list holds its items of type T.
     */
    public static class ModuleEntity<T> {

        private String title;
        private String icon;
        private String desc;
        /**
         * Defaults to false when is_show is missing, so an omitted flag counts as not shown.
         */
        @SerializedName("is_show")
        private boolean isShow;// 是否显示该模块

        private List<T> list;


        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }


        /**
         * Returns the parsed list or an immutable empty list; Collections.<T>emptyList() keeps the
         * generic type without an unchecked cast.
         */
        public List<T> getList() {
            return list == null ? Collections.<T>emptyList() : list;
        }

        /**
         * Gson fills isShow by reading the field directly, not through this getter.
         */
        public boolean isShow() {
            return isShow;
        }

    }

    /**
     * User header. noVipTips comes from the key no_vip_tips, while icon and name are read by field
     * name.
     */
    public static class UserEntity {
        private String icon;
        private String name;
        @SerializedName("no_vip_tips")
        private String noVipTips; // 非vip用户提示，用于引导下一步行为；

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getNoVipTips() {
            return noVipTips;
        }


    }

    /**
     * One item of the good module. count, win_rate, price and ori_price all stay strings, with
     * separate count_str, price_str and ori_price_str text fields beside them.
     */
    public static class GoodEntity {

        @SerializedName("count")
        private String count;
        @SerializedName("win_rate")
        private String winRate;
        @SerializedName("id")
        private String id;
        @SerializedName("win_info")
        private String winInfo;
        @SerializedName("img")
        private String img;
        @SerializedName("name")
        private String name;
        /**
         * ori_price and price are raw strings, so any numeric comparison between them needs
         * parsing first.
         */
        @SerializedName("ori_price")
        private String oriPrice;
        @SerializedName("count_str")
        private String countStr;

        @SerializedName("price")
        private String price;
        @SerializedName("ori_price_str")
        private String oriPriceStr;
        @SerializedName("price_str")
        private String priceStr;

        public String getCount() {
            return count;
        }

        public String getWinRate() {
            return winRate;
        }

        public String getId() {
            return id;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getCountStr() {
            return countStr;
        }


        public String getPrice() {
            return price;
        }

        public String getOriPriceStr() {
            return oriPriceStr;
        }

        public String getPriceStr() {
            return priceStr;
        }
    }

    /**
     * One item of the dkl module. status is a raw string code kept beside status_str and
     * status_img, and count sits beside count_str; none of them are converted here.
     */
    public static class DklEntity {


        @SerializedName("status_img")
        private String statusImg;
        @SerializedName("status_str")
        private String statusStr;
        @SerializedName("id")
        private String id;
        @SerializedName("img")
        private String img;
        @SerializedName("count_str")
        private String countStr;
        @SerializedName("status")
        private String status;
        @SerializedName("host")
        private String host;
        @SerializedName("desc")
        private String desc;
        @SerializedName("count")
        private String count;
        @SerializedName("title")
        private String title;

        public String getStatusImg() {
            return statusImg;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getCountStr() {
            return countStr;
        }

        public String getStatus() {
            return status;
        }

        public String getHost() {
            return host;
        }

        public String getDesc() {
            return desc;
        }

        public String getCount() {
            return count;
        }

        public String getTitle() {
            return title;
        }
    }

}
