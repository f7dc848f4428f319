/*
 * Maps an experience screen's response: a list of TjListItem entries, a list of CouponListItem
 * gifts, and a NoData block with desc, icon, btn and url strings. Both list getters return an
 * empty list when their key is missing, but getNodata returns null in that case.
 */
package com.lansator.bst.model.user;

import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class UserExperienceInfo {

    private List<TjListItem> experience;
    private List<CouponListItem> give;
    private NoData nodata;

    public List<TjListItem> getExperience() {
        return experience == null ? Collections.emptyList() : experience;
    }

    public List<CouponListItem> getGive() {
        return give == null ? Collections.emptyList() : give;
    }

    public NoData getNodata() {
        return nodata;
    }

    public static class NoData {

        /**
         * desc : 一键领取，跟着达人玩
         * btn : 礼包领取
         */

        private String desc;
        private String icon;
        private String btn;
        private String url;

        public String getBtn() {
            return btn;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

    }
}
