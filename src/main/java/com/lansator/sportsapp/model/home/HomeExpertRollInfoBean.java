/*
 * Like HomeExpertListInfoBean, but with a single experts list instead of separate sport lists,
 * plus rolling items and a showReview flag.
 */
package com.lansator.sportsapp.model.home;

import java.util.List;

public class HomeExpertRollInfoBean {
    private List<HomePageBean.HotExpertBean> experts;
    private List<HomePageBean.ScrollRecommendProductBean> rollNews;
    private boolean showReview;

    public List<HomePageBean.HotExpertBean> getExperts() {
        return experts;
    }

    public List<HomePageBean.ScrollRecommendProductBean> getRollNews() {
        return rollNews;
    }

    public boolean isShowReview() {
        return showReview;
    }
}
