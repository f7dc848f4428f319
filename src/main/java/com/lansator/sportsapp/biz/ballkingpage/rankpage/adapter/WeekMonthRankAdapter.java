/*
 * Fills one week or month leaderboard row from a RankBean through the shared ViewHolder setters.
 * It writes the win rate with a percent sign, name, counts, level image and win info. The top
 * three positions get a medal image and a coloured score background; every other row shows its
 * number on a yellow background. The rank is taken from the adapter position, not from the data,
 * so list order decides it.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.product.WeekMonthRankModel;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

public class WeekMonthRankAdapter extends CommonRecyclerAdapter<WeekMonthRankModel.DataBean.RankBean> {
    public WeekMonthRankAdapter(Context context, int layoutId, List<WeekMonthRankModel.DataBean.RankBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final WeekMonthRankModel.DataBean.RankBean rankBean) {
        // The new-recommendation block is shown only when tjCount is not zero; a count of 0 hides
        // it.
        boolean isVisible = rankBean.getTjCount() != 0;
        // Rank comes from position. The row at position 0 shows medal 1 with its number text
        // hidden, and position 4 shows the text "5" with the medal hidden. The listener always
        // passes false, so even the user's own row opens the user center as another member's page.
        holder.setText(R.id.rank_income_score_tv, rankBean.getWinRate() + "%")
                .setText(R.id.rank_income_name_tv, rankBean.getName())
                .setText(R.id.winOnly_tv, "" + rankBean.getWinOnly())
                .setText(R.id.new_tv, "" + rankBean.getTjCount())
                .setVisible(R.id.new_layout, isVisible)
                .setText(R.id.winInfo_tv, rankBean.getWinInfo())
                .setImageUrl(R.id.lv_image, rankBean.getLvImg())
                .setVisible(R.id.rank_item_image, holder.getItemPosition() < 3)
                .setText(R.id.rank_income_no_tv, String.valueOf(holder.getItemPosition() + 1))
                .setVisible(R.id.rank_income_no_tv, holder.getItemPosition() >= 3)
                .setOnClickListener(R.id.week_view_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.openUserCenter(context, false, rankBean.getMemberId());
                    }
                });
        // The position is read again to pick styling. Position 1 gets bg_bk_rank_list_no2 and icon
        // no2, and any position from 3 on gets the yellow shape only.
        switch (holder.getItemPosition()) {
            case 0:
                holder.setBackgroundRes(R.id.rank_income_score_layout, R.drawable.bg_bk_rank_list_no1)
                        .setImageResource(R.id.rank_item_image, R.drawable.icon_bk_rank_list_no1).setVisible(R.id.rank_item_image, true);
                break;
            case 1:
                holder.setBackgroundRes(R.id.rank_income_score_layout, R.drawable.bg_bk_rank_list_no2)
                        .setImageResource(R.id.rank_item_image, R.drawable.icon_bk_rank_list_no2).setVisible(R.id.rank_item_image, true);
                break;
            case 2:
                holder.setBackgroundRes(R.id.rank_income_score_layout, R.drawable.bg_bk_rank_list_no3)
                        .setImageResource(R.id.rank_item_image, R.drawable.icon_bk_rank_list_no3).setVisible(R.id.rank_item_image, true);
                break;
            default:
                holder.setBackgroundRes(R.id.rank_income_score_layout, R.drawable.shape_solid_yellow_r2);
        }
    }
}
