/*
 * Renders one match as a betting row with the teams, closing time, participant count, handicap and
 * two odds buttons. Binding uses only the first company and its first odds entry. It fills the
 * labels and attaches a MatchOddsItem for each side as that button's tag. The click listener given
 * to the constructor is shared by both buttons of every row, so it can tell the choice apart by
 * the clicked view's tag.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballKing.MatchOddsItem;
import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.List;

public class CompeteGuessBallKingAdapter extends AdapterDelegate<LaunchBstModel.MatchListEntity, CompeteGuessBallKingAdapter.ViewDataHolder> {

    /**
     * The listener is supplied by the owner and set on both odds views in every bind.
     */
    View.OnClickListener clickListener;
    public CompeteGuessBallKingAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_compete_guess_ballking, parent, false);
        return new ViewDataHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, LaunchBstModel.MatchListEntity item, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {

        // Names are joined with no spaces, A name first. For example, "X" and "Y" give "XVSY".
        holder.team_tv.setText(item.getTeamAName()+"VS"+item.getTeamHName());
        // The text keeps everything from the first space to the end, space included. A value "D T"
        // becomes " T", shown as "截止时间： T".
        holder.time_tv.setText("截止时间："+item.getSaleCloseTimeStr().substring(item.getSaleCloseTimeStr().indexOf(" "),item.getSaleCloseTimeStr().length()));

        // Only index 0 of the companies and of that company's odds list is read for the whole row.
        LaunchBstModel.CompanysData data = item.getCompanys().get(0);
        LaunchBstModel.CompanysData.OddsListEntity oddsListEntity = data.getOddsList().get(0);

        // guess_a_tv shows 主队 with the H odds and guess_h_tv shows 客队 with the A odds; the tags
        // below follow the same pairing.
        holder.guess_a_tv.setText("主队\t"+oddsListEntity.getHOdds());
        holder.guess_h_tv.setText("客队\t"+oddsListEntity.getAOdds());

        holder.tj_count_tv.setText(item.getTjCount()+"人参与");
        holder.compete_guess_odds_tv.setText(oddsListEntity.getConcede());

        // The final argument is 1 for the item tagged onto the 主 view and 2 for the one tagged
        // onto the 客 view.
        MatchOddsItem homeItem = new MatchOddsItem(item, data, oddsListEntity, 1);
        MatchOddsItem awayItem = new MatchOddsItem(item, data, oddsListEntity, 2);

        homeItem.setLabel("主"+oddsListEntity.getHOdds());
        awayItem.setLabel("客"+oddsListEntity.getAOdds());

        homeItem.setTitle("6");
        awayItem.setTitle("6");
        // Tags and listeners are reset on each bind, so a recycled view carries the current
        // match's items, not a previous row's.
        holder.guess_a_tv.setTag(homeItem);
        holder.guess_h_tv.setTag(awayItem);
        holder.guess_a_tv.setOnClickListener(clickListener);
        holder.guess_h_tv.setOnClickListener(clickListener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LaunchBstModel.MatchListEntity;
    }

    /**
     * This is an inner, non-static class. ButterKnife.bind fills these fields from the layout
     * through the matching binding class.
     */
    public class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.guess_h_tv)
        TextView guess_h_tv;
        @BindView(R.id.guess_a_tv)
        TextView guess_a_tv;
        @BindView(R.id.team_tv)
        TextView team_tv;
        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.tj_count_tv)
        TextView tj_count_tv;
        @BindView(R.id.compete_guess_odds_tv)
        TextView compete_guess_odds_tv;

        public ViewDataHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
