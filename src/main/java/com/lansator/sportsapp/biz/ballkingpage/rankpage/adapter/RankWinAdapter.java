/*
 * Shows the net-win leaderboard as a paged RecyclerView list. Each row comes from item_rank_income
 * and is bound from a RankIncome.ListEntity. onCreateItemViewHolder inflates the row and wraps it
 * in a ContentHolder whose views are filled by ButterKnife. onBindItemViewHolder then writes the
 * texts and sets the row click. It picks a medal image and score background from the parsed rank,
 * and it shows the extra label only when the entity carries one. Reused holders are fully
 * rewritten on each bind, so no state carries over between rows.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ballKing.RankIncome;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;

/**
 * 净胜场次排行榜
 */
public class RankWinAdapter extends BaseLoadMoreRecyclerAdapter<RankIncome.ListEntity, RecyclerView.ViewHolder> {

    public RankWinAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        ContentHolder contentHolder = (ContentHolder) holder;
        final RankIncome.ListEntity item = getItem(i);

        // The rank string goes into noTv as it is; the same string is parsed to an int below to
        // choose the styling.
        contentHolder.noTv.setText(item.getRank());
        contentHolder.scoreTv.setText(item.getWinCount());
        contentHolder.descTv.setText("净胜场次");
        contentHolder.nameTv.setText(item.getName());
        contentHolder.historyTv.setText(item.getWinInfo());
        // countTv belongs to the shared income layout and is hidden here; countTvtwo further down
        // carries this list's win log instead.
        contentHolder.countTv.setVisibility(View.GONE);

        // The listener is replaced on every bind because holders are reused. It captures the item
        // at this position, so a recycled row never opens the previous row's member.
        contentHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String memberId = item.getMemberId();
                // The second argument is true when the row's member id equals the logged-in member
                // id. TextUtils.equals treats two nulls as equal and one null as unequal.
                IntentUtils.openUserCenter(mContext, TextUtils.equals(memberId, UserSession.getMemberId()), memberId);
            }
        });

        // Example: a rank of "2" parses to 2, takes case 2 (second medal, blue gradient), and the
        // check below shows the image and hides noTv. A rank of "5" takes the default yellow
        // background and shows noTv.
        int no = NumberUtils.toInt(item.getRank());
        switch (no) {
            case 1:
                contentHolder.rank_image.setImageResource(R.drawable.icon_bk_rank_list_no1);

                contentHolder.scoreLayout.setBackgroundResource(R.drawable.shape_solid_orange_gradient_r2);
                break;
            case 2:
                contentHolder.rank_image.setImageResource(R.drawable.icon_bk_rank_list_no2);

                contentHolder.scoreLayout.setBackgroundResource(R.drawable.shape_solid_blue_gradient_r2);

                break;
            case 3:
                contentHolder.rank_image.setImageResource(R.drawable.icon_bk_rank_list_no3);

                contentHolder.scoreLayout.setBackgroundResource(R.drawable.shape_solid_cyan_gradient_r2);
                break;
            default:
                // No image is set in the default branch, because the visibility check below hides
                // rank_image for ranks above 3.
                contentHolder.scoreLayout.setBackgroundResource(R.drawable.shape_solid_yellow_r2);
        }
        if (no <= 3)
        { contentHolder.rank_image.setVisibility(View.VISIBLE);
          contentHolder.noTv.setVisibility(View.GONE);
        }else
        { contentHolder.rank_image.setVisibility(View.GONE);
          contentHolder.noTv.setVisibility(View.VISIBLE);
        }


        // The win log is parsed as HTML, so any markup it carries is rendered as styled text
        // rather than shown literally.
        contentHolder.countTvtwo.setText(Html.fromHtml(item.getWinLog()));


        // An empty or null value hides the label with INVISIBLE, not GONE, so it still takes its
        // space and the row layout stays the same either way.
        if (TextUtils.isEmpty(item.getLs())) {
            contentHolder.tank_win_tv.setVisibility(View.INVISIBLE);
        } else {
            contentHolder.tank_win_tv.setVisibility(View.VISIBLE);
            contentHolder.tank_win_tv.setText(item.getLs());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the row's layout params resolve against it.
        View view = mInflater.inflate(R.layout.item_rank_income, parent, false);
        return new ContentHolder(view);
    }

    static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rank_income_score_layout)
        LinearLayout scoreLayout;
        @BindView(R.id.rank_income_no_tv)
        TextView noTv;
        @BindView(R.id.rank_income_score_tv)
        TextView scoreTv;
        @BindView(R.id.rank_income_name_tv)
        TextView nameTv;
        @BindView(R.id.rank_income_history_tv)
        TextView historyTv;
        @BindView(R.id.rank_income_count_tv)
        TextView countTv;
        @BindView(R.id.rank_income_counttwo_tv)
        TextView countTvtwo;
        @BindView(R.id.rank_income_desc_tv)
        TextView descTv;

        @BindView(R.id.rank_item_image)
        ImageView rank_image;
        @BindView(R.id.tank_win_tv)
        TextView tank_win_tv;

        /**
         * Holds the whole row, so a tap anywhere on the item opens the user center.
         */
        View rootView;

        public ContentHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ContentHolder binding; the returned
            // unbinder is not kept, so these views are never cleared.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }
}
