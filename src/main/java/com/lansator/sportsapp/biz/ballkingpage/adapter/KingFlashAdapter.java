/*
 * Flash-news adapter that loops BallKingHome.DataBean.NewslistBean items endlessly. When the list
 * is non-empty it reports Integer.MAX_VALUE positions and reduces each position modulo the list
 * size.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;

import com.lansator.sportsapp.adapter.multiType.MultiTypeAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.KingFlashViewBinder;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

public class KingFlashAdapter extends MultiTypeAdapter {

    public KingFlashAdapter(Context context) {
        register(BallKingHome.DataBean.NewslistBean.class,new KingFlashViewBinder());
    }

    @Override
    public Object getItem(int position) {
        int size = getItems().size();
        // With 4 items, position 10 maps to 10 % 4 = 2. An empty list falls back to 0 and avoids a
        // modulo by zero.
        int realPosition = size==0?0:position%size;
        return super.getItem(realPosition);
    }

    @Override
    public int getItemCount() {
        // An empty list reports 0 rows, so getItem is never asked for a missing item.
        int count = getItems().size()==0?0:Integer.MAX_VALUE;
        return count;
    }
}
