/*
 * Shows the ball-king home-page card for a LaunchBstModel. It displays the first match in the
 * model's list with league, start time, live flag, team names and badges, plus the first company's
 * over/under and Asian handicap lines. onBindViewHolder first clears the recycled row, then fills
 * in only what the data supplies, returning early wherever a needed list is null or empty. Only a
 * row that reaches the odds stage gets the click listener, which opens a world-cup sub-tab and
 * saves a code and label built from the row's adapter position. Glide loads the badges through the
 * Context kept by the delegate.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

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

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;
import java.util.Locale;

/**
 * 首页-球王争霸-代理
 */

public class BallKingItemDelegate extends AdapterDelegate<LaunchBstModel, BallKingItemDelegate.BallKingVH> {

    /**
     * Passed in at construction and used by loadImage as the Glide context.
     */
    private Context context;

    public BallKingItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public BallKingVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int itemViewType) {
        View view = inflater.inflate(R.layout.item_home_page_ball_king, parent, false);
        LogUtil.logMessage("TAG","BallKingVH");
        return new BallKingVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull LaunchBstModel item, RecyclerView.Adapter adapter, @NonNull BallKingVH holder, int position) {

        List<LaunchBstModel.MatchListEntity> matchList = item.getMatchList();

        // Clearing first means a recycled holder never shows an earlier match's text, badges or
        // click listener when this item lacks that data.
        clearRow(holder);

        // With no match the row stays empty.
        if (matchList == null || matchList.isEmpty()) {
            return;
        }

        // Only the first match is shown; any later matches are ignored.
        LaunchBstModel.MatchListEntity matchListEntity = matchList.get(0);

        // 绑定赛事信息
        holder.liveTv.setVisibility(matchListEntity.isHasLiv() ? View.VISIBLE : View.GONE);
        holder.timeTv.setText(matchListEntity.getStartDateStr());
        holder.leagueTv.setText(matchListEntity.getLeagueName());
        holder.hostTeamTv.setText(matchListEntity.getTeamHName());
        holder.againstTeamTv.setText(matchListEntity.getTeamAName());
        loadImage(holder.hostTeamIv, matchListEntity.gethTeamImg());
        loadImage(holder.againstTeamIv, matchListEntity.getaTeamImg());

        List<LaunchBstModel.CompanysData> companys = matchListEntity.getCompanys();
        // Without a company or odds list, the odds views stay empty and no click listener
        // is set.
        if (companys == null || companys.isEmpty()) {
            return;
        }

        // Odds are read from the first company only.
        List<LaunchBstModel.CompanysData.OddsListEntity> oddsList = companys.get(0).getOddsList();
        if (oddsList == null || oddsList.isEmpty()) {
            return;
        }

        LaunchBstModel.CompanysData.OddsListEntity overUnderEntity = null;
        LaunchBstModel.CompanysData.OddsListEntity asianEntity = null;

        // A later entry of the same type overwrites an earlier one, so the last "ou" entry and the
        // last "an" entry are used. Entries of other types are skipped.
        for (LaunchBstModel.CompanysData.OddsListEntity entity : oddsList) {
            switch (entity.getType()) {
                case OVER_UNDER_TYPE:
                    overUnderEntity = entity;
                    break;
                case ASIAN_HANDICAP_TYPE:
                    asianEntity = entity;
                    break;
            }
        }

        if (overUnderEntity != null) {
            // 大小盘
            holder.bsConcedeTv.setText(overUnderEntity.getConcedeVal());
            // The characters 大 (big) and 小 (small) are put before the home and away odds of the
            // over/under line.
            holder.bsBigOddsTv.setText("大" + overUnderEntity.getHOdds());
            holder.bsSmallOddsTv.setText("小" + overUnderEntity.getAOdds());
        }

        if (asianEntity != null) {
            // 让球盘
            holder.asiaConcedeTv.setText(asianEntity.getConcedeVal());
            holder.asiaHostOddsTv.setText(asianEntity.getHOdds());
            holder.asiaAgainstOddsTv.setText(asianEntity.getAOdds());
        }

        // This line is reached only when the first company has a non-empty odds list. Rows that
        // return earlier keep the null listener set by clearRow, so tapping them does nothing.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LaunchBstModel;
    }

    /**
     * Type codes compared with OddsListEntity.getType() in onBindViewHolder.
     */
    private static final String OVER_UNDER_TYPE = "ou";
    private static final String ASIAN_HANDICAP_TYPE = "an";

    static class BallKingVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.match_guess_match_league_tv)
        TextView leagueTv;
        @BindView(R.id.match_guess_match_time_tv)
        TextView timeTv;
        @BindView(R.id.match_guess_match_live_tv)
        TextView liveTv;
        // 盘口
        @BindView(R.id.match_guess_asia_concede_tv)
        TextView asiaConcedeTv;
        @BindView(R.id.match_guess_bs_concede_tv)
        TextView bsConcedeTv;
        // 主客队
        @BindView(R.id.match_guess_host_team_iv)
        CircleImageView hostTeamIv;
        @BindView(R.id.match_guess_host_team_tv)
        TextView hostTeamTv;
        @BindView(R.id.match_guess_against_team_iv)
        CircleImageView againstTeamIv;
        @BindView(R.id.match_guess_against_team_tv)
        TextView againstTeamTv;
        @BindView(R.id.match_guess_asia_host_odds_tv)
        TextView asiaHostOddsTv;
        @BindView(R.id.match_guess_bs_big_odds_tv)
        TextView bsBigOddsTv;
        @BindView(R.id.match_guess_asia_against_odds_tv)
        TextView asiaAgainstOddsTv;
        @BindView(R.id.match_guess_bs_small_odds_tv)
        TextView bsSmallOddsTv;


        public BallKingVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            PageNavigator.getInstance().navigateTo(PageNavigator.WORLD_CUP_SUB_TAB_1, null);
            // The pattern "%d00%2d" gives 6, then "00", then the position padded to two
            // characters. For example, position 3 gives "600 3" and position 12 gives "60012".
            String code = String.format(Locale.CHINESE, "%d00%2d", 6, getAdapterPosition());
            String text = String.format(Locale.CHINESE, "首页-球王争霸-%d", getAdapterPosition());
            // Saves the code and label under the tapped view's context after the navigation is
            // requested.
            HomePageDataStore.getInstance().save(v.getContext(), code, text);
        }
    }

    /**
     * Resets every bound field and removes the click listener, so the bind that follows starts
     * from an empty row.
     */
    private void clearRow(BallKingVH holder) {
        holder.itemView.setOnClickListener(null);
        holder.liveTv.setVisibility(View.GONE);
        holder.timeTv.setText(null);
        holder.leagueTv.setText(null);
        holder.hostTeamTv.setText(null);
        holder.againstTeamTv.setText(null);
        // Glide.clear cancels any pending load into the badge, so a slow earlier request cannot
        // land on the reused view.
        Glide.clear(holder.hostTeamIv);
        Glide.clear(holder.againstTeamIv);
        holder.bsConcedeTv.setText(null);
        holder.bsBigOddsTv.setText(null);
        holder.bsSmallOddsTv.setText(null);
        holder.asiaConcedeTv.setText(null);
        holder.asiaHostOddsTv.setText(null);
        holder.asiaAgainstOddsTv.setText(null);
    }

    /**
     * Decodes as a still bitmap, with no placeholder or error image.
     */
    private void loadImage(ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(imageView);
    }


    /**
     * A span of 1 makes this card take a single column in a grid layout.
     */
    @Override
    public int getSpanSize(android.support.v7.widget.GridLayoutManager layoutManager) {
        return 1;
    }

}
