/*
 * Renders a section title row for String items and wires its expert_tv button to navigate based on
 * the exact title text. Two titles are recognized. The first opens BallKingActivity directly when
 * AppConfig.openBallKingDirectly is set; otherwise it sets a PageNavigator target and brings
 * HomeActivity forward. The second sets the EXPERT target and brings HomeActivity forward the same
 * way. Any other title leaves the button with no effect.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.core.AppConfig;

import java.util.List;

public class GoldTitleDelegate extends AdapterDelegate<String, ViewHolder> {

    Context context;

    public GoldTitleDelegate(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gold_title, parent, false);
        return new ViewHolder(context,view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final String title, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        holder.setText(R.id.gold_title_tv, title).setOnClickListener(R.id.expert_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch matches the title string exactly, so a title that differs even
                // slightly falls through with no action.
                switch (title){
                    case"球王预测":

                        if (AppConfig.openBallKingDirectly) {//球王
                            context.startActivity(new Intent(context, BallKingActivity.class));
                        }else {
                            // The navigation target is set before HomeActivity is started.
                            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                            // HomeActivity instead of stacking a new copy.
                            PageNavigator.getInstance().navigateTo(PageNavigator.WORLD_CUP_SUB_TAB_2, new Bundle());
                            Intent intent = new Intent(context, HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                        break;
                    case "名家推介":
                        // This branch passes null as the Bundle, while the other branch passes an
                        // empty Bundle.
                        PageNavigator.getInstance().navigateTo(PageNavigator.EXPERT, null);
                        Intent intent = new Intent(context, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every String item, so any string in the list renders as a title row.
        return item instanceof String;
    }
}
