/*
 * Fills one odds row per PanListBean for the after-match list. bindItem reads the item at the
 * holder's current adapter position. It treats position 0 as the current-odds row and every later
 * row as a history row, then colours the two min-odds cells from their asc flags through
 * bindOddsColor. Colours are read from resources once in the constructor and shared by all rows,
 * and AfterVH holds the row's views.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.util.NumberUtils;

public class ChangeHandicapAfterAdapter extends SimpleRecyclerAdapter<ChangeHandicapAfterAdapter.AfterVH, ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> {

    /**
     * These hold resolved colour values, not resource ids, so they can be passed straight to
     * setBackgroundColor and setTextColor.
     */
    private int mainColor, transparentColor, primaryTextColor, analysisGreenColor, redColor;

    public ChangeHandicapAfterAdapter(Context context) {
        super(context);

        mainColor = context.getResources().getColor(R.color.main_color);
        transparentColor = context.getResources().getColor(R.color.transparent);
        primaryTextColor = context.getResources().getColor(R.color.primary_text_color);
        analysisGreenColor = context.getResources().getColor(R.color.data_analysis_green);
        redColor = context.getResources().getColor(R.color.red);
    }

    @Override
    public void bindItem(AfterVH holder, int position, View.OnClickListener onClickListener) {
        // The passed position is ignored. A holder with no adapter position is skipped before
        // getItem is called.
        if (holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        int index = holder.getAdapterPosition();
        ChangeHandicapOdds.DataBeanX.DataBean.PanListBean panListBean = getItem(index);
        if (null == panListBean) return;
        // the first row shows the current odds without the max column
        boolean isFirst = (index == 0);

        // Row 0 hides both max cells and their dividers, so each side shows a single value. Every
        // other row shows max and min side by side.
        holder.hOddsDivider.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        holder.hMaxTv.setVisibility(isFirst ? View.GONE : View.VISIBLE);

        holder.aOddsDivider.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        holder.aMaxTv.setVisibility(isFirst ? View.GONE : View.VISIBLE);

        // Holders are recycled, so each property is set in both branches. Without that, a former
        // row 0 would keep its highlighted name when reused for a later row.
        holder.nameTv.setBackgroundColor(isFirst ? mainColor : transparentColor);
        holder.nameTv.setTextColor(isFirst ? 0xffffffff : primaryTextColor);

        // INVISIBLE rather than GONE keeps the type block's space, so row 0 stays aligned with the
        // other rows.
        holder.typeLl.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);

        // Shows the home score, then the away score. For example, Hscore 2 and Ascore 1 give "2 -
        // 1".
        holder.scoreTv.setText(String.format("%s - %s", panListBean.getHscore(), panListBean.getAscore()));
        holder.nameTv.setText(panListBean.getName());
        holder.panTv.setText(panListBean.getPan());
        holder.hMaxTv.setText(panListBean.getHMax());
        holder.aMaxTv.setText(panListBean.getAMax());
        // Row 0 puts the current odds (HNow/ANow) in the min cell. Other rows put the min odds
        // there.
        holder.hMinTv.setText(isFirst ? panListBean.getHNow() : panListBean.getHMin());
        holder.aMinTv.setText(isFirst ? panListBean.getANow() : panListBean.getAMin());
        bindOddsColor(isFirst, holder.hMinTv, panListBean.getHasc());
        bindOddsColor(isFirst, holder.aMinTv, panListBean.getAasc());
    }

    @Override
    public AfterVH onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_change_handicap_match_after_child, parent, false);
        return new AfterVH(view);
    }

    /**
     * Only when the flag is true does asc pick a highlight. A value of 0 leaves the cell
     * transparent with primary text, 1 gives a red background, and any other value gives a green
     * one, both with white text. When the flag is false the cell is reset to plain, which history
     * rows need because the view may be recycled from row 0.
     */
    private void bindOddsColor(boolean isLast, TextView textView, String asc) {
        int color = NumberUtils.toInt(asc);
        if (isLast) {
            textView.setBackgroundColor(color == 0 ? transparentColor : (color == 1 ? redColor : analysisGreenColor));
            textView.setTextColor(color == 0 ? primaryTextColor : 0xffffffff);
        } else {
            textView.setBackgroundColor(transparentColor);
            textView.setTextColor(primaryTextColor);
        }
    }

    static class AfterVH extends RecyclerView.ViewHolder {
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.pan_tv)
        TextView panTv;
        @BindView(R.id.h_max_tv)
        TextView hMaxTv;
        @BindView(R.id.h_odds_divider)
        View hOddsDivider;
        @BindView(R.id.h_min_tv)
        TextView hMinTv;
        @BindView(R.id.a_max_tv)
        TextView aMaxTv;
        @BindView(R.id.a_odds_divider)
        View aOddsDivider;
        @BindView(R.id.a_min_tv)
        TextView aMinTv;
        @BindView(R.id.type_ll)
        LinearLayout typeLl;

        public AfterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
