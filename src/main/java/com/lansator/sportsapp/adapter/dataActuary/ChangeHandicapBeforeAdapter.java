/*
 * Fills the before-match odds rows for one company; ChangeHandicapCompareAdapter uses it as its
 * horizontal inner list. bindItem takes the item at the holder's adapter position. Position 0 gets
 * the single-value layout with current odds and asc-based highlighting, while later rows show max
 * and min with plain cells. The name label's colour comes from a map filled in the constructor, so
 * names outside that map are drawn as plain text.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.support.v4.util.ArrayMap;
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

public class ChangeHandicapBeforeAdapter extends SimpleRecyclerAdapter<ChangeHandicapBeforeAdapter.BeforeVH, ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> {

    // background colors of the name label, keyed by the row name
    private ArrayMap<String, Integer> timeStatusColors = new ArrayMap<>();
    /**
     * Resolved colour values, read once in the constructor and reused for every row.
     */
    private int analysisGreenColor, redColor, transparentColor, primaryTextColor;

    public ChangeHandicapBeforeAdapter(Context context) {
        super(context);
        analysisGreenColor = context.getResources().getColor(R.color.data_analysis_green);
        redColor = context.getResources().getColor(R.color.red);
        transparentColor = context.getResources().getColor(R.color.transparent);
        primaryTextColor = context.getResources().getColor(R.color.primary_text_color);

        // Exactly three row names get a coloured label, and the lookup in bindItem is an exact
        // string match.
        timeStatusColors.put("早", context.getResources().getColor(R.color.red));
        timeStatusColors.put("未", context.getResources().getColor(R.color.data_analysis_blue));
        timeStatusColors.put("即时", context.getResources().getColor(R.color.main_color));
    }

    @Override
    public void bindItem(BeforeVH holder, int position, View.OnClickListener onClickListener) {
        if (holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        int index = holder.getAdapterPosition();
        ChangeHandicapOdds.DataBeanX.DataBean.PanListBean panListBean = getItem(index);
        if (null == panListBean) return;
        // True only for adapter position 0. That row shows current odds without the max cells.
        boolean isLast = (index == 0);

        holder.hOddsDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.hMaxTv.setVisibility(isLast ? View.GONE : View.VISIBLE);

        holder.aOddsDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.aMaxTv.setVisibility(isLast ? View.GONE : View.VISIBLE);

        // INVISIBLE keeps the type block's space, so row 0 keeps the same width as the other rows.
        holder.typeLl.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);

        // A mapped name gets white text on its colour; for example, the "即时" row is drawn on the
        // main colour. Any other name gets primary text on transparent, which also resets a
        // recycled holder.
        Integer color = timeStatusColors.get(panListBean.getName());
        holder.nameTv.setTextColor(color == null ? primaryTextColor : 0xffffffff);
        holder.nameTv.setBackgroundColor(color == null ? transparentColor : timeStatusColors.get(panListBean.getName()));

        holder.dateTv.setText(panListBean.getDate());
        holder.timeTv.setText(panListBean.getNowTime());
        holder.nameTv.setText(panListBean.getName());
        holder.panTv.setText(panListBean.getPan());
        holder.hMaxTv.setText(panListBean.getHMax());
        holder.aMaxTv.setText(panListBean.getAMax());
        // Row 0 shows HNow/ANow in the min cells, and other rows show HMin/AMin.
        holder.hMinTv.setText(isLast ? panListBean.getHNow() : panListBean.getHMin());
        holder.aMinTv.setText(isLast ? panListBean.getANow() : panListBean.getAMin());
        bindOddsColor(isLast, holder.hMinTv, panListBean.getHasc());
        bindOddsColor(isLast, holder.aMinTv, panListBean.getAasc());
    }

    @Override
    public BeforeVH onCreateViewHolder(ViewGroup parent, int position) {
        // The second argument is not used, because every row inflates the same layout.
        // attachToRoot is false because the RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_change_handicap_match_before_child, parent, false);
        return new BeforeVH(view);
    }

    /**
     * With the flag set, asc selects the cell colours: 0 gives primary text on transparent, 1
     * white on red, and any other value white on green. With the flag clear, the cell is reset to
     * primary text on transparent.
     */
    private void bindOddsColor(boolean isLast, TextView textView, String asc) {
        int color = NumberUtils.toInt(asc);
        if (isLast) {
            textView.setBackgroundColor(color == 0 ? transparentColor : color == 1 ? redColor : analysisGreenColor);
            textView.setTextColor(color == 0 ? primaryTextColor : 0xffffffff);
        } else {
            textView.setBackgroundColor(transparentColor);
            textView.setTextColor(primaryTextColor);
        }
    }

    static class BeforeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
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

        public BeforeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
