/*
 * Renders each OddsMatchItem as a row with league, kickoff time, team names, a favorite toggle, a
 * referral button and up to three odds blocks ("an", "ep", "ou"). The odds come from the match's
 * first company only. getView reuses rows through an OddsViewHolder kept in the view tag. On every
 * bind it hides all odds blocks, then shows only those present, so recycled rows never keep stale
 * blocks. Favorite clicks toggle the match in AttentionManager and send a local
 * "com.match.attention" broadcast. The referral button shares the constructor's listener and
 * carries the match item as its tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.database.AttentionManager;
import com.lansator.sportsapp.biz.jsbridge.MatchEventCache;
import com.lansator.sportsapp.biz.jsbridge.OddsFormatter;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.OddsCompany;
import com.lansator.sportsapp.model.OddsItem;
import com.lansator.sportsapp.model.OddsMatchItem;

import java.util.List;

public class MatchOddsAdapter extends ImageBaseAdapter {

    /**
     * Listener shared by the referral buttons of all rows; it may be null, and then those buttons
     * get no click handler.
     */
    private View.OnClickListener clickListener;

    /**
     * The list is stored by reference in the inherited items field, so later changes to it show
     * once the list is redrawn.
     */
    public MatchOddsAdapter(Context context, List<OddsMatchItem> items, View.OnClickListener clk) {
        super(context);
        this.items = items;
        this.clickListener = clk;
    }

    /**
     * Fills one odds block: home and away odds text, each with a background resolved through
     * Resources.getColor, so getHColor and getAColor must return color resource ids, not raw ARGB
     * values.
     */
    private void bindOdds(TextView homeTV, TextView awayTV, OddsItem oddsItem) {
        homeTV.setText(oddsItem.getHOdds());
        homeTV.setBackgroundColor(context.getResources().getColor(oddsItem.getHColor()));
        awayTV.setText(oddsItem.getAOdds());
        awayTV.setBackgroundColor(context.getResources().getColor(oddsItem.getAColor()));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the anonymous favorite listener below can capture the match for this
        // row.
        final OddsMatchItem matchItem = (OddsMatchItem) items.get(position);

        OddsViewHolder viewHolder;

        // First use of a row: inflate it, look up every child view once and store them in the tag,
        // so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_matchodds_item, null);

            viewHolder = new OddsViewHolder();

            viewHolder.leagueView = (TextView) convertView.findViewById(R.id.tv_league);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.homeNameView = (TextView) convertView.findViewById(R.id.tv_hname);
            viewHolder.awayNameView = (TextView) convertView.findViewById(R.id.tv_aname);
            viewHolder.anHomeOddsView = (TextView) convertView.findViewById(R.id.tv_an_hodds);
            viewHolder.anConcedeView = (TextView) convertView.findViewById(R.id.tv_an_concedeId);
            viewHolder.anAwayOddsView = (TextView) convertView.findViewById(R.id.tv_an_aodds);
            viewHolder.epHomeOddsView = (TextView) convertView.findViewById(R.id.tv_ep_hodds);
            viewHolder.epConcedeView = (TextView) convertView.findViewById(R.id.tv_ep_concedeId);
            viewHolder.epAwayOddsView = (TextView) convertView.findViewById(R.id.tv_ep_aodds);
            viewHolder.ouHomeOddsView = (TextView) convertView.findViewById(R.id.tv_ou_hodds);
            viewHolder.ouConcedeView = (TextView) convertView.findViewById(R.id.tv_ou_concedeId);
            viewHolder.ouAwayOddsView = (TextView) convertView.findViewById(R.id.tv_ou_aodds);

            viewHolder.referralButton = (Button) convertView.findViewById(R.id.ib_referral);

            viewHolder.anLayout = (LinearLayout) convertView.findViewById(R.id.ll_an);
            viewHolder.epLayout = (LinearLayout) convertView.findViewById(R.id.ll_ep);
            viewHolder.ouLayout = (LinearLayout) convertView.findViewById(R.id.ll_ou);

            viewHolder.favoriteButton = (ImageButton) convertView.findViewById(R.id.ib_fav);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OddsViewHolder) convertView.getTag();
        }

        //点击事件执行关注与取消关注
        viewHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: a match already in AttentionManager is removed by id; otherwise a record
                // built by AppHelper.toMatchScores is inserted. The button's selected state is not
                // changed here and only updates on the next bind.
                if (AttentionManager.getInstance(context).exists(matchItem.getMatchId())) {
                    AttentionManager.getInstance(context).deleteById((int) matchItem.getMatchId());
                } else {
                    AttentionManager.getInstance(context).insert(AppHelper.toMatchScores(matchItem));
                }

                // The broadcast carries no extras; receivers learn only that the attention set
                // changed.
                Intent intent = new Intent("com.match.attention");

                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });

        // Set on every bind because a recycled row would otherwise keep the previous match's
        // favorite state.
        viewHolder.favoriteButton.setSelected(AttentionManager.getInstance(context).exists(matchItem.getMatchId()));

        viewHolder.leagueView.setText("[" + matchItem.getLeagueName() + "]");
        // Color.parseColor throws IllegalArgumentException if the style string is not a valid
        // color such as "#RRGGBB".
        viewHolder.leagueView.setTextColor(Color.parseColor(matchItem.getStyle()));

        // Month-day and 24-hour hour:minute, with no year.
        String timeText = DateFormat.format("MM-dd HH:mm", matchItem.getMatchTime()).toString();
        viewHolder.timeView.setText(timeText);

        viewHolder.homeNameView.setText(matchItem.getTeamHName());
        viewHolder.awayNameView.setText(matchItem.getTeamAName());

        // Hide all three blocks first; each one is re-shown below only if the first company has
        // odds of that type.
        viewHolder.anLayout.setVisibility(View.GONE);
        viewHolder.epLayout.setVisibility(View.GONE);
        viewHolder.ouLayout.setVisibility(View.GONE);

        //默认取第一个公司的数据
        if (matchItem.getCompanys() != null && matchItem.getCompanys().size() > 0) {

            // Only the first company is used. A null or empty company list leaves all three blocks
            // hidden. Types other than "an", "ep" and "ou" are skipped, and if a type repeats, the
            // later entry overwrites the earlier one.
            OddsCompany oddsCompany = matchItem.getCompanys().get(0);
            for (OddsItem oddsItem : oddsCompany.getOddsList()) {
                if (oddsItem.getType().equals("an")) {
                    viewHolder.anLayout.setVisibility(View.VISIBLE);

                    // "-" is shown when the concede id is null or empty.
                    String concedeId = "-";
                    if (oddsItem.getConcedeId() != null && !oddsItem.getConcedeId().equals("")) {
                        // An id without "." is parsed as an int and formatted by
                        // OddsFormatter.formatHandicap together with the concede type as text. An
                        // id with "." is shown as-is. A non-numeric id without "." makes parseInt
                        // throw NumberFormatException.
                        if (!oddsItem.getConcedeId().contains(".")) {
                            concedeId = OddsFormatter.formatHandicap(Integer.parseInt(oddsItem.getConcedeId()), oddsItem.getConcedeType() + "");
                        } else {
                            concedeId = oddsItem.getConcedeId();
                        }
                    }
                    viewHolder.anConcedeView.setText(concedeId);
                    bindOdds(viewHolder.anHomeOddsView, viewHolder.anAwayOddsView, oddsItem);
                } else if (oddsItem.getType().equals("ep")) {
                    viewHolder.epLayout.setVisibility(View.VISIBLE);

                    // The "ep" concede id is shown unformatted, with no "-" fallback.
                    viewHolder.epConcedeView.setText(oddsItem.getConcedeId());
                    bindOdds(viewHolder.epHomeOddsView, viewHolder.epAwayOddsView, oddsItem);
                } else if (oddsItem.getType().equals("ou")) {
                    viewHolder.ouLayout.setVisibility(View.VISIBLE);

                    String concedeId = "-";
                    if (oddsItem.getConcedeId() != null && !oddsItem.getConcedeId().equals("")) {
                        // Same rule as the "an" block, but formatted with
                        // OddsFormatter.formatGoalLine and without the concede type.
                        if (!oddsItem.getConcedeId().contains(".")) {
                            concedeId = OddsFormatter.formatGoalLine(Integer.parseInt(oddsItem.getConcedeId()));
                        } else {
                            concedeId = oddsItem.getConcedeId();
                        }
                    }
                    viewHolder.ouConcedeView.setText(concedeId);
                    bindOdds(viewHolder.ouHomeOddsView, viewHolder.ouAwayOddsView, oddsItem);

                }
            }
        }

        //显示“荐”按钮
        if (MatchEventCache.hasStatus(matchItem.getMatchId(), matchItem.getMatchTime(), "未")) {
            // The referral button is shown only when MatchEventCache reports status "未" for this
            // match id and time.
            viewHolder.referralButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.referralButton.setVisibility(View.GONE);
        }

        if (clickListener != null)
            viewHolder.referralButton.setOnClickListener(clickListener);

        // Retagged on every bind so the shared listener always gets the match currently shown in a
        // recycled row.
        viewHolder.referralButton.setTag(matchItem);
        return convertView;
    }

    /**
     * Caches child views per row; being static, it holds no reference to the adapter.
     */
    private static class OddsViewHolder {
        TextView leagueView;
        TextView timeView;
        TextView homeNameView;
        TextView awayNameView;

        TextView anHomeOddsView;
        TextView anConcedeView;
        TextView anAwayOddsView;

        TextView epHomeOddsView;
        TextView epConcedeView;
        TextView epAwayOddsView;

        TextView ouHomeOddsView;
        TextView ouConcedeView;
        TextView ouAwayOddsView;

        Button referralButton;

        LinearLayout anLayout;
        LinearLayout epLayout;
        LinearLayout ouLayout;
        ImageButton favoriteButton;
    }
}
