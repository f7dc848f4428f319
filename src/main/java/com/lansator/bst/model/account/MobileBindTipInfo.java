/*
 * Holds a tip string, an icon and a top and a bottom banner, each banner pairing an img and a url
 * string. Gson's SerializedName maps the JSON keys top_banner and bottom_banner onto the
 * camel-case fields, and every value is exposed through getters only.
 */
package com.lansator.bst.model.account;

import com.google.gson.annotations.SerializedName;

public class MobileBindTipInfo {

    private String tip;

    @SerializedName("top_banner")
    private BannerEntity topBanner;

    @SerializedName("bottom_banner")
    private BannerEntity bottomBanner;

    private String icon;

    public String getTip() {
        return tip;
    }

    public BannerEntity getTopBanner() {
        return topBanner;
    }

    public BannerEntity getBottomBanner() {
        return bottomBanner;
    }

    public String getIcon() {
        return icon;
    }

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
}
