/*
 * Banner adapter that shows AdvertiseItem entries as an endless loop. Whenever items exist it
 * reports Integer.MAX_VALUE positions and maps each position back onto the real list by modulo.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;

import com.lansator.sportsapp.adapter.multiType.MultiTypeAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder.BannerViewBinder;
import com.lansator.sportsapp.model.AdvertiseItem;

public class BannerAdapter extends MultiTypeAdapter {
    public BannerAdapter(Context context) {
        register(AdvertiseItem.class,new BannerViewBinder(context));
    }

    @Override
    public Object getItem(int position) {
        int size = getItems().size();
        // With 3 items, position 7 maps to 7 % 3 = 1. An empty list uses 0 so the modulo never
        // divides by zero.
        int realPosition = size==0?0:position%size;
        return super.getItem(realPosition);
    }

    @Override
    public int getItemCount() {
        int count = getItems().size()==0?0:Integer.MAX_VALUE;
        return count;
    }
}
