/*
 * Pairs each kind of home-page section model with the binder that draws it, so one list can mix
 * banners, match rows, live rooms, news, titles, gold and king rankings and spacers. The
 * constructor registers one binder per model class. updateData asks the HomePageData for its flat
 * item list, passing the showHeader flag, and hands that list to the base adapter.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;

import com.lansator.sportsapp.adapter.multiType.MultiTypeAdapter;
import com.lansator.sportsapp.biz.homepage.viewBinder.BannerViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.CrazyGuessViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.GoldKingTitleViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.GoldPicThreeColumnViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.GoldThreeColumnViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.GoldTwoColumnViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.HomeTitleViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.HotMatchViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.KingHorizontalViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.KingVerticalViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.LiveViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.MoreExpertViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.NewModulesViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.NewsViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.ScrollTJViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.SpaceViewBinder;
import com.lansator.sportsapp.model.home.HomePageData;

/**
 * 首页列表页面adapter
 */
public class HomePageAdapter extends MultiTypeAdapter {

    /**
     * Passed to HomePageData.getList on every update. It defaults to true, so the header part is
     * asked for unless setShowHeader(false) is called first.
     */
    private boolean showHeader = true;

    public HomePageAdapter(Context context) {
        super();

        // Each section model class is mapped to exactly one binder, and the context is passed to
        // the binders that take one. A new section model needs its own register line here.
        register(HomePageData.BannerWrapper.class, new BannerViewBinder(context));
        register(HomePageData.Space.class, new SpaceViewBinder());
        register(HomePageData.MatchesWrapper.class, new HotMatchViewBinder(context));
        register(HomePageData.ChatRoomWrapper.class, new LiveViewBinder(context));
        register(HomePageData.ScrollTJWrapper.class, new ScrollTJViewBinder());
        register(HomePageData.ModulesWrapper.class, new NewModulesViewBinder());
        register(HomePageData.NewsBean.class,new NewsViewBinder(context));
        register(HomePageData.HomePageTitle.class,new HomeTitleViewBinder(context));
        register(HomePageData.CrazyGuessWrapper.class,new CrazyGuessViewBinder(context));
        register(HomePageData.TwoColumnGolds.class,new GoldTwoColumnViewBinder(context));
        register(HomePageData.ThreeColumnGolds.class,new GoldThreeColumnViewBinder(context));
        register(HomePageData.VerticalKing.class,new KingVerticalViewBinder(context));
        register(HomePageData.HorizontalKing.class,new KingHorizontalViewBinder(context));
        register(HomePageData.MoreExpert.class,new MoreExpertViewBinder());
        register(HomePageData.GoldKingWrapper.class,new GoldKingTitleViewBinder(context));
        register(HomePageData.PicThreeColumnGolds.class,new GoldPicThreeColumnViewBinder(context));
    }


    /**
     * Does not refresh the list by itself; the new value only takes effect on the next updateData
     * call.
     */
    public void setShowHeader(boolean isShow){
        this.showHeader = isShow;
    }

    public boolean isShowHeader(){
        return showHeader;
    }

    /**
     * A null data object is ignored, and the current items stay on screen.
     */
    public void updateData(HomePageData data){
        if(data != null){
            updateItems(data.getList(showHeader));
        }
    }

}
