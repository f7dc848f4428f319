/*
 * Passes the context, layout id and items to CommonRecyclerAdapter.
 */
package com.lansator.sportsapp.adapter.virtualbet;

import android.content.Context;

import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class RankListHeadeAdapter extends CommonRecyclerAdapter<String> {

    public RankListHeadeAdapter(Context context, int layoutResId, List<String> items) {
        super(context, layoutResId, items);
    }

    @Override
    public void convert(ViewHolder holder, String item) {

    }
}
