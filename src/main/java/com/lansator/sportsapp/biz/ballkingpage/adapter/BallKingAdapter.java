/*
 * Multi-type adapter that shows BallKingHome.TopPlayerList items, with BallKingViewBinder
 * registered as the only binder, for that class, at construction.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;

import com.lansator.sportsapp.adapter.multiType.MultiTypeAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.BallKingViewBinder;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

public class BallKingAdapter extends MultiTypeAdapter {

    public BallKingAdapter(Context context) {
        register(BallKingHome.TopPlayerList.class,new BallKingViewBinder(context));
    }
}
