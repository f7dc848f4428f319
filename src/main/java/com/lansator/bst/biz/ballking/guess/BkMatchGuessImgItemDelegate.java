/*
 * Renders a card for each match entity flagged as major, with league, end time, both teams' images
 * and names, and two odds rows. The rows come from the first company's odds entries of type "an"
 * and "ou". Each odds view gets a MatchOddsItem tag. MatchHolder sends taps on a tagged odds view
 * to the BetListener through onBet, and taps on container_cv open GuessDetailActivity.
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
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.MatchOddsItem;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.GuessDetailActivity;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class BkMatchGuessImgItemDelegate extends AdapterDelegate<LaunchBstModel.MatchListEntity, BkMatchGuessImgItemDelegate.MatchHolder> {

    /**
     * Null until setListener runs. It is copied into each holder on bind so that the holder's
     * clicks reach it.
     */
    private BkMatchGuessItemDelegate.BetListener listener;

    public void setListener(BkMatchGuessItemDelegate.BetListener listener) {
        this.listener = listener;
    }

    /**
     * Only major match entities use this card. Other objects and non-major matches are left to
     * other delegates.
     */
    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof LaunchBstModel.MatchListEntity && ((LaunchBstModel.MatchListEntity) o).isMajor();
    }

    @Override
    public MatchHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View itemView = layoutInflater.inflate(R.layout.item_bk_match_guess_img, viewGroup, false);
        return new MatchHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> list, LaunchBstModel.MatchListEntity data, RecyclerView.Adapter adapter, MatchHolder holder, int position) {
        holder.mMatchInfoTv.setText(data.getLeagueName());
        holder.mCrazyLabelIv.setVisibility(data.hasGuess() ? View.VISIBLE : View.GONE);
        holder.mTimeTv.setText(String.format("%s截止", data.getEndTime()));
        holder.mHostNameTv.setText(data.getTeamHName());
        ImageLoader.displayCircle(data.gethTeamImg(), holder.mHostImgIv, R.drawable.bg_default_header_small);
        holder.mAwayNameTv.setText(data.getTeamAName());
        ImageLoader.displayCircle(data.getaTeamImg(),holder.mAwayImgIv,R.drawable.bg_default_header_small);

        // Views are recycled, so odds texts and tags are cleared before a new match is bound.
        holder.mAnConcedeTv.setText("");
        holder.mAnOdds1Tv.setText("");
        holder.mAnOdds2Tv.setText("");
        holder.mAnOdds1Tv.setTag(null);
        holder.mAnOdds2Tv.setTag(null);

        holder.mSbConcedeTv.setText("");
        holder.mSbOdds1Tv.setText("");
        holder.mSbOdds2Tv.setText("");
        holder.mSbOdds1Tv.setTag(null);
        holder.mSbOdds2Tv.setTag(null);

        // Only the first company is read. With no companies, both rows stay blank and their tags
        // stay null, so taps on them do nothing.
        final List<LaunchBstModel.CompanysData> companys = data.getCompanys();

        // stops after the second "an" or "ou" entry
        boolean findOdds = false;
        if (companys.size() > 0) {
            LaunchBstModel.CompanysData companysData = companys.get(0);
            List<LaunchBstModel.CompanysData.OddsListEntity> oddsList = companysData.getOddsList();
            // Example: types [an, eu, ou, an] fill the an row, skip eu, fill the ou row and then
            // break, so the last an is ignored. Types [an, an] let the second entry overwrite the
            // an row before breaking.
            for (LaunchBstModel.CompanysData.OddsListEntity oddsListEntity : oddsList) {
                if ("an".equals(oddsListEntity.getType())) {
                    holder.mAnConcedeTv.setText(oddsListEntity.getConcede());
                    String odds1 = "主" + oddsListEntity.getHOdds();
                    String odds2 = "客" + oddsListEntity.getAOdds();

                    holder.mAnOdds1Tv.setText(odds1);
                    holder.mAnOdds2Tv.setText(odds2);

                    // Index 1 is the first option and 2 the second; the fragment maps 1 to the
                    // home odds. The label is the shown text with its prefix and becomes the bet
                    // label in the dialog.
                    MatchOddsItem board = new MatchOddsItem(data, companysData, oddsListEntity, 1);
                    MatchOddsItem board2 = new MatchOddsItem(data, companysData, oddsListEntity, 2);
                    board.setLabel(odds1);
                    board2.setLabel(odds2);
                    // The fragment parses this title into MatchDataInfo's matchId.
                    board.setTitle("6");
                    board2.setTitle("6");

                    holder.mAnOdds1Tv.setTag(board);
                    holder.mAnOdds2Tv.setTag(board2);
                } else if ("ou".equals(oddsListEntity.getType())) {
                    holder.mSbConcedeTv.setText(oddsListEntity.getConcede());
                    String odds1 = "大" + oddsListEntity.getHOdds();
                    String odds2 = "小" + oddsListEntity.getAOdds();

                    holder.mSbOdds1Tv.setText(odds1);
                    holder.mSbOdds2Tv.setText(odds2);
                    MatchOddsItem board = new MatchOddsItem(data, companysData, oddsListEntity, 1);
                    MatchOddsItem board2 = new MatchOddsItem(data, companysData, oddsListEntity, 2);
                    board.setTitle("5");
                    board2.setTitle("5");
                    board.setLabel(odds1);
                    board2.setLabel(odds2);

                    holder.mSbOdds1Tv.setTag(board);
                    holder.mSbOdds2Tv.setTag(board2);
                } else {
                    // continue skips the findOdds check, so entries of other types do not count
                    // toward the two allowed.
                    continue;
                }

                if (findOdds) {
                    break;
                }
                findOdds = true;
            }
        }

        // Set on every bind because holders are reused for other matches.
        holder.listener = listener;
        holder.entity = data;
    }

    /**
     * One click listener serves the whole card and the four odds views, and dispatches on the view
     * id.
     */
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
        @BindView(R.id.host_img_iv)
        CircleImageView mHostImgIv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.away_img_iv)
        CircleImageView mAwayImgIv;
        @BindView(R.id.away_name_tv)
        TextView mAwayNameTv;

        private LaunchBstModel.MatchListEntity entity;
        private BkMatchGuessItemDelegate.BetListener listener;

        public MatchHolder(View itemView) {
            super(itemView);
            // Binding must come before the listener calls below, since the view fields are null
            // until then.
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
            switch (v.getId()){
                case R.id.an_odds1_tv:
                case R.id.an_odds2_tv:
                case R.id.sb_odds1_tv:
                case R.id.sb_odds2_tv:
                    // A null tag means no matching odds entry was bound for that row, so the tap
                    // is ignored.
                    if (v.getTag() != null && v.getTag() instanceof MatchOddsItem) {
                        if (listener != null) {
                            listener.onBet((MatchOddsItem) v.getTag());
                        }
                    }
                    break;
                // Opens the detail screen with the team names and the match id as a string.
                // Nothing happens if no entity has been bound yet.
                case R.id.container_cv:
                    if (entity != null) {
                        context.startActivity(
                                GuessDetailActivity.newIntent(context,
                                        entity.getTeamHName(),
                                        entity.getTeamAName(),
                                        String.valueOf(entity.getMatchId())));
                    }
                    break;
            }
        }
    }
}
