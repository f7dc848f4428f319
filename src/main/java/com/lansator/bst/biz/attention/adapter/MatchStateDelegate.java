/*
 * Draws the section header rows between match groups. isForViewType accepts any String, so in an
 * adapter holding this delegate every String item is drawn as a header. onBindViewHolder maps the
 * three STATE_ constants to their header text and shows the "more" view only for the in-progress
 * section.
 */
package com.lansator.bst.biz.attention.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class MatchStateDelegate extends AdapterDelegate<String,ViewHolder> {

    /**
     * Only these three values give a header its text; callers put them into the item list as the
     * header items.
     */
    public static final String STATE_BEFORE = "match_before";

    public static final String STATE_START = "match_start";

    public static final String STATE_END = "match_end";

    Context context;

    public MatchStateDelegate(Context context){
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_match_state,parent,false);
        return new ViewHolder(context,itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, String data, RecyclerView.Adapter adapter, ViewHolder holder, int position) {

        // A switch on a null String throws NullPointerException. A String matching no constant
        // changes nothing, so a recycled holder keeps the text and visibility from its previous
        // bind.
        switch (data){

            case STATE_BEFORE:
                holder.setText(R.id.match_state_tv,"未开始的赛事")
                .setVisible(R.id.match_state_more,false);
                break;

            case STATE_START:
                holder.setText(R.id.match_state_tv,"进行中的赛事")
                        .setVisible(R.id.match_state_more,true);
                break;

            case STATE_END:
                holder.setText(R.id.match_state_tv,"已结束的赛事")
                        .setVisible(R.id.match_state_more,false);
                break;
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // This claims every String, so String items cannot be left for another delegate to draw.
        return item instanceof String;
    }
}
