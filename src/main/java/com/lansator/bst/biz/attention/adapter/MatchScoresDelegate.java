/*
 * Renders one match row in the attention list. It shows the league, a status label, the start
 * time, both teams with their logos, and a summary line built from three of the item's fields.
 * Taps on the league and match areas go to the caller's shared listener with the item in the
 * view's tag. A tap on the attention_match_view area opens the match information screen.
 */
package com.lansator.bst.biz.attention.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;

public class MatchScoresDelegate extends AdapterDelegate<MatchScoresItem,ViewHolder> {

    Context context;
    View.OnClickListener clickListener;

    public MatchScoresDelegate(Context context, View.OnClickListener clickListener){
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_match_list, parent, false);
        return new ViewHolder(context,v);
    }

    @Override
    public void onBindViewHolder(List<?> items, MatchScoresItem item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {

        // Status "未" gives "未开赛" (not started) and "完" gives "已完赛" (finished). Every other value,
        // null included, gives "进行中" (in progress), because "未".equals(null) is false.
        String str;
        if ("未".equals(item.getStatus())) {
            str = "未开赛";
        } else if ("完".equals(item.getStatus())) {
            str = "已完赛";
        } else {
            str = "进行中";
        }

        // The star drawable reflects isAttentionLeague: btn_banner_shoucang_2 when true,
        // btn_banner_shoucang_1 otherwise.
        holder.setImageResource(R.id.search_view, item.isAttentionLeague() ? R.drawable.btn_banner_shoucang_2 : R.drawable.btn_banner_shoucang_1)
                .setText(R.id.fleaguename_tv, item.getLeagueName())
                .setText(R.id.match_state_tv, str)
                .setText(R.id.fstartdate_tv, item.getFstartdateShortStr())
                .setText(R.id.fteamhname_tv, item.getTeamHName())
                .setText(R.id.fteamaname_tv, item.getTeamAName())
                .setText(R.id.ball_tv, item.getFhp() + "  " + item.getFconcededRemark() + "  " + item.getFap())
                .setImageUrl(R.id.image_left, item.getFhlogo())
                .setImageUrl(R.id.image_right, item.getFalogo())
                .setTag(R.id.match_view,item)
                .setTag(R.id.league_view,item)
                .setOnClickListener(R.id.league_view,clickListener)
                .setOnClickListener(R.id.match_view,clickListener)
                .setOnClickListener(R.id.attention_match_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The info screen is asked to open on the TAB_TJ_TYPE tab only when
                        // isHasTJ is true; otherwise an empty string is passed.
                        context.startActivity(MatchInfoActivity.createIntent(context,item.getMatchId()+""
                                ,item.isHasTJ()?MatchInfoActivity.TAB_TJ_TYPE:""));
                    }
                });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MatchScoresItem;
    }
}
