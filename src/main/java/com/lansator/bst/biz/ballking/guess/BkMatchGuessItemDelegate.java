/*
 * Adapter delegate that renders one non-major match as a list row with its league, teams, deadline
 * and up to two odds rows, and turns taps into bets or a detail screen. onBindViewHolder fills the
 * MatchHolder's views, tags the four odds views with MatchOddsItem objects and hands the holder
 * the current listener and entity. MatchHolder.onClick then reads those tags and fields, so
 * whatever was bound last decides what a tap does. setListener should be called before rows are
 * bound, because each holder copies the listener only at bind time.
 */
package com.lansator.bst.biz.ballking.guess;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.MatchOddsItem;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.GuessDetailActivity;
import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.List;

/**
 * 球王比赛竞猜Adapter代理类
 *
 */

public class BkMatchGuessItemDelegate extends AdapterDelegate<LaunchBstModel.MatchListEntity, BkMatchGuessItemDelegate.MatchHolder> {

    private BetListener listener;

    public void setListener(BetListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Claims only MatchListEntity items whose isMajor is false; major entries and every other
        // item type are not handled here.
        return o instanceof LaunchBstModel.MatchListEntity && !((LaunchBstModel.MatchListEntity) o).isMajor();
    }

    @Override
    public MatchHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int variableId) {
        View itemView = layoutInflater.inflate(R.layout.item_bk_match_guess, viewGroup, false);
        return new MatchHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, LaunchBstModel.MatchListEntity entity, RecyclerView.Adapter adapter, @NonNull MatchHolder holder, int position) {

        // Example: league L, home H and away A give "L H VS A".
        String matchInfo = String.format("%s %s VS %s", entity.getLeagueName(), entity.getTeamHName(), entity.getTeamAName());
        holder.mMatchInfoTv.setText(matchInfo);
        holder.mCrazyLabelIv.setVisibility(entity.hasGuess() ? View.VISIBLE : View.GONE);
        holder.mTimeTv.setText(String.format("%s截止", entity.getEndTime()));

        // Every odds text and tag is reset first because holders are reused; without this, a row
        // whose match lacks an odds type would still show, and bet on, a previous match's values.
        holder.mAnConcedeTv.setText("");
        holder.mAnOdds1Tv.setText("");
        holder.mAnOdds2Tv.setText("");
        holder.mSbConcedeTv.setText("");
        holder.mSbOdds1Tv.setText("");
        holder.mSbOdds2Tv.setText("");
        holder.mAnOdds1Tv.setTag(null);
        holder.mAnOdds2Tv.setTag(null);
        holder.mSbOdds1Tv.setTag(null);
        holder.mSbOdds2Tv.setTag(null);

        List<LaunchBstModel.CompanysData> companys = entity.getCompanys();
        // Only the first company's odds are shown; a match with no companies keeps the blank odds
        // rows.
        if (companys.size() > 0) {
            LaunchBstModel.CompanysData data = companys.get(0);
            // 最多显示两条赔率
            int handled = 0;
            for (LaunchBstModel.CompanysData.OddsListEntity oddsEntity : data.getOddsList()) {

                // Type "an" fills the An views and "ou" the Sb views; in both, the item built with
                // 1 is tagged to the first odds view and the one built with 2 to the second.
                if ("an".equals(oddsEntity.getType())) {
                    holder.mAnConcedeTv.setText(oddsEntity.getConcede());
                    String host = "主" + oddsEntity.getHOdds();
                    String client = "客" + oddsEntity.getAOdds();
                    holder.mAnOdds1Tv.setText(host);
                    holder.mAnOdds2Tv.setText(client);

                    MatchOddsItem hOddsItem = new MatchOddsItem(entity, data, oddsEntity, 1);
                    MatchOddsItem aOddsItem = new MatchOddsItem(entity, data, oddsEntity, 2);
                    hOddsItem.setLabel(host);
                    aOddsItem.setLabel(client);
                    hOddsItem.setTitle("6");
                    aOddsItem.setTitle("6");

                    // The tag carries the selection to onClick. Tags are cleared on rebind, so
                    // a recycled cell with no odds holds no item.
                    holder.mAnOdds1Tv.setTag(hOddsItem);
                    holder.mAnOdds2Tv.setTag(aOddsItem);
                } else if ("ou".equals(oddsEntity.getType())) {
                    holder.mSbConcedeTv.setText(oddsEntity.getConcede());

                    String big = "大" + oddsEntity.getHOdds();
                    String small = "小" + oddsEntity.getAOdds();
                    holder.mSbOdds1Tv.setText(big);
                    holder.mSbOdds2Tv.setText(small);

                    MatchOddsItem hOddsItem = new MatchOddsItem(entity, data, oddsEntity, 1);
                    MatchOddsItem aOddsItem = new MatchOddsItem(entity, data, oddsEntity, 2);
                    hOddsItem.setTitle("5");
                    aOddsItem.setTitle("5");
                    hOddsItem.setLabel(big);
                    aOddsItem.setLabel(small);

                    holder.mSbOdds1Tv.setTag(hOddsItem);
                    holder.mSbOdds2Tv.setTag(aOddsItem);
                } else {
                    // Entries of any other type are skipped without counting toward the limit of
                    // two.
                    continue;
                }
                // The loop stops after two matched entries, so for types an, ou, an the third is
                // never read; two "an" entries would both write the An views, the later one
                // winning, and end the loop before any "ou".
                handled++;
                if (handled >= 2) {
                    break;
                }
            }
        }

        // Refreshed on every bind so onClick acts on this row's current match and listener, not
        // those the recycled holder showed before.
        holder.listener = this.listener;
        holder.entity = entity;
    }

    static class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.match_info_tv)
        TextView mMatchInfoTv;
        @BindView(R.id.crazy_label_iv)
        ImageView mCrazyLabelIv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.an_concede_tv)
        TextView mAnConcedeTv;
        @BindView(R.id.an_odds1_tv)
        TextView mAnOdds1Tv;
        @BindView(R.id.an_odds2_tv)
        TextView mAnOdds2Tv;
        @BindView(R.id.sb_concede_tv)
        TextView mSbConcedeTv;
        @BindView(R.id.sb_odds1_tv)
        TextView mSbOdds1Tv;
        @BindView(R.id.sb_odds2_tv)
        TextView mSbOdds2Tv;

        private BetListener listener;
        private LaunchBstModel.MatchListEntity entity;

        /**
         * One holder is the click listener for the whole row and its four odds views; onClick
         * tells them apart by view id.
         */
        public MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            mAnOdds1Tv.setOnClickListener(this);
            mAnOdds2Tv.setOnClickListener(this);
            mSbOdds1Tv.setOnClickListener(this);
            mSbOdds2Tv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            int id = v.getId();
            // A tap on an odds view bets only when its tag holds a MatchOddsItem, which is null
            // for a column with no odds, and only when a listener was set.
            if (id == R.id.an_odds1_tv || id == R.id.an_odds2_tv || id == R.id.sb_odds1_tv || id == R.id.sb_odds2_tv) {
                if (v.getTag() != null && v.getTag() instanceof MatchOddsItem) {
                    if (listener != null) {
                        listener.onBet((MatchOddsItem) v.getTag());
                    }
                }
            } else if (id == R.id.container_cv) {
                // Reached for a click whose view id is container_cv, which among the views wired
                // in the constructor can only be itemView; the match id is passed on as text.
                if (entity != null) {
                    context.startActivity(GuessDetailActivity.newIntent(context, entity.getTeamHName(), entity.getTeamAName(), String.valueOf(entity.getMatchId())));
                }
            }
        }
    }

    /**
     * Receives the MatchOddsItem chosen by tapping an odds view.
     */
    public interface BetListener {
        void onBet(MatchOddsItem item);
    }
}
