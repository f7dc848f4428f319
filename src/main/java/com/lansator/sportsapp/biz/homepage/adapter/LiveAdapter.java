/*
 * Shows live chat rooms, smart-live entries, guesses and ball-king entries in one endlessly
 * repeating list. It registers a binder for each of the four bean classes and folds every position
 * back into the real item list.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;

import com.lansator.sportsapp.adapter.multiType.MultiTypeAdapter;
import com.lansator.sportsapp.biz.homepage.viewBinder.BallKingViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.GuessViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.LiveChildViewBinder;
import com.lansator.sportsapp.biz.homepage.viewBinder.SmartLiveViewBinder;
import com.lansator.sportsapp.model.home.HomePageData;

/**
 * 首页直播滚动
 */
public class LiveAdapter extends MultiTypeAdapter {


    public LiveAdapter(Context context){
        super();
        register(HomePageData.ChatRoomsBean.class,new LiveChildViewBinder(context));
        register(HomePageData.SmartLiveBean.class,new SmartLiveViewBinder(context));
        register(HomePageData.GuessBean.class,new GuessViewBinder(context));
        register(HomePageData.BallKingBean.class,new BallKingViewBinder(context));
    }

    @Override
    public Object getItem(int position) {
        // With 4 items, position 10 maps to item 10 % 4 = 2.
        return super.getItem(position % getItems().size());
    }

    @Override
    public int getItemCount() {
        // An empty list reports 0, so no row asks for an item while there is nothing to divide by.
        return getItems().size() == 0 ? 0 : Integer.MAX_VALUE;
    }

}
