/*
 * Splits HotExpertBean entries into basketball and football lists, alongside a list of scrolling
 * ScrollRecommendProductBean items and a showReview flag that defaults to false.
 */
package com.lansator.sportsapp.model.home;

import java.util.List;

public class HomeExpertListInfoBean {
    private List<HomePageBean.HotExpertBean> basketball;
    private List<HomePageBean.HotExpertBean> football;
    private List<HomePageBean.ScrollRecommendProductBean> rollNews;
    private boolean showReview;

    public List<HomePageBean.HotExpertBean> getBasketball() {
        return basketball;
    }

    public List<HomePageBean.HotExpertBean> getFootball() {
        return football;
    }

    public List<HomePageBean.ScrollRecommendProductBean> getRollNews() {
        return rollNews;
    }

    public boolean isShowReview() {
        return showReview;
    }
}
