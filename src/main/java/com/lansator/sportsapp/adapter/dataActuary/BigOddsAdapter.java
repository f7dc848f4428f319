/*
 * Feeds a RecyclerView with one row per match for the big-odds table. Each row shows a header
 * (league color, start time, teams, and either the score or "VS"), the company name, a grid of pan
 * entries drawn by BigOddsAdapter2, and home/away range values colored by their sign. The adapter
 * registers itself as its own item click listener, so a tap on a row's title opens
 * BigOddsCompareActivity with that item and the current compareIndex. maxPanCount is computed from
 * all items on the first bind and then reused, so every row's grid gets the same minimum child
 * count.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.BigOddsCompareActivity;
import com.lansator.sportsapp.model.dataActuary.BigOdds;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：大小指数列表适配器
 */
public class BigOddsAdapter
        extends SimpleRecyclerAdapter<BigOddsAdapter.BigOddsVH, BigOdds.DataBeanX.DataBean>
        implements SimpleRecyclerAdapter.ItemClickListener<BigOddsAdapter.BigOddsVH, BigOdds.DataBeanX.DataBean> {
    /**
     * Index handed unchanged to BigOddsCompareActivity when a title is tapped. It stays 0 until
     * setCompareIndex is called.
     */
    private int compareIndex;
    /**
     * Largest pan list size over all items. A value of 0 means it has not been computed yet, so
     * the next bind computes it.
     */
    private int maxPanCount;

    public BigOddsAdapter(Context context) {
        super(context);

        // The adapter listens to its own clicks. bindItem attaches the listener it is given to
        // titleRl, and taps then reach onItemClick.
        setOnItemClickListener(this);
    }

    private int resolveColor(int resId) {
        return getContext().getResources().getColor(resId);
    }

    public void setCompareIndex(int compareIndex) {
        this.compareIndex = compareIndex;
    }

    @Override
    public BigOddsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_big_odds, parent, false);

        return new BigOddsVH(view);
    }

    /**
     * Parses the value with NumberUtils and picks a color by sign: exactly 0 gives the primary
     * text color, above 0 gives red, below 0 gives green. For example, "0.25" is red and "-0.5" is
     * green.
     */
    private int getRangeColor(String value) {
        double val = NumberUtils.parseDouble(value);

        if (val == 0) {
            return resolveColor(R.color.primary_text_color);
        } else {
            return val > 0 ? resolveColor(R.color.red) : resolveColor(R.color.data_analysis_green);
        }
    }

    @Override
    public void bindItem(final BigOddsVH holder, int position, View.OnClickListener listener) {
        // A position of -1 means the holder has no valid adapter position, so nothing is bound.
        if (holder == null || holder.getIAdapterPosition() == -1) return;

        // The item comes from the holder's own adapter position, not from the position argument.
        int pos = holder.getIAdapterPosition();
        BigOdds.DataBeanX.DataBean item = getItem(pos);

        if (item == null) return;

        bindHeader(item, holder);

        holder.companyTv.setText(item.getCompany());

        holder.titleRl.setOnClickListener(listener);

        //更新最大盘口，可在刷新时更新
        updateMaxPanCount(false);

        // Every row's grid gets the same minimum child count: the largest pan list size among the
        // items.
        holder.gridLayout.setMinChildCount(maxPanCount);

        List<BigOdds.DataBeanX.DataBean.PanListBean> panList = item.getPanList();
        // Each bind creates a new inner adapter. A null pan list becomes an empty list, so the
        // grid is still given an adapter.
        BigOddsAdapter2 adapter2 = new BigOddsAdapter2(getContext(),
                panList == null ? new ArrayList<BigOdds.DataBeanX.DataBean.PanListBean>() : panList);

        holder.gridLayout.setAdapter(adapter2);

        holder.handicapTv.setText("幅度");

        holder.homeOddsTv.setText(item.getHRange());
        holder.homeOddsTv.setTextColor(getRangeColor(item.getHRange()));

        holder.concedePointTv.setText(item.getCasc());

        holder.awayOddsTv.setText(item.getARange());
        holder.awayOddsTv.setTextColor(getRangeColor(item.getARange()));

        holder.timeTv.setText(item.getFstartdateStr());

        // The bottom divider is hidden only on the last row. For 5 items, position 4 hides it and
        // positions 0–3 show it.
        boolean isLast = pos == getItems().size() - 1;

        holder.bottomDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }

    /**
     * Scans every item and keeps the largest pan list size, counting a null list as 0. For lists
     * of sizes 3, null and 5, maxPanCount becomes 5. An empty or null item list returns early and
     * leaves the old value.
     */
    public void updateMaxPanCount(boolean force) {
        if (maxPanCount == 0 || force) {
            List<BigOdds.DataBeanX.DataBean> list = getItems();

            if (list == null || list.isEmpty()) {
                return;
            }

            int maxCount = 0;
            for (BigOdds.DataBeanX.DataBean bean : list) {
                List<BigOdds.DataBeanX.DataBean.PanListBean> pans = bean.getPanList();

                int temp = pans == null ? 0 : pans.size();

                if (maxCount < temp) {
                    maxCount = temp;
                }
            }

            maxPanCount = maxCount;
        }
    }

    /**
     * Color.parseColor throws for a null or badly formatted fstyle. The exception is swallowed,
     * the divider and league text keep their current colors, and the text fields below are still
     * set.
     */
    private void bindHeader(BigOdds.DataBeanX.DataBean item, BigOddsVH holder) {
        try {
            holder.leftDivider.setBackgroundColor(Color.parseColor(item.getFstyle()));
            holder.leagueTv.setTextColor(Color.parseColor(item.getFstyle()));
        } catch (Exception ignored) {

        }

        holder.startTimeTv.setText(item.getFstartdateStr());

        holder.leagueTv.setText(item.getFleaguename());
        holder.homeTeamNameTv.setText(item.getFteamhname());
        holder.awayTeamNameTv.setText(item.getFteamaname());

        // A running match shows home-away score, for example hscore 2 and ascore 1 give "2-1". Any
        // other match shows "VS".
        holder.titleScoreTv.setText(item.isIsRun() ? String.format("%s-%s", item.getHscore(), item.getAscore()) : "VS");
    }

    @Override
    public void onItemClick(View view, BigOddsVH holder, SimpleRecyclerAdapter<BigOddsVH, BigOdds.DataBeanX.DataBean> adapter) {
        // Only taps on the title layout are handled. Other view ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.title_rl:
                BigOdds.DataBeanX.DataBean item = getItem(holder.getIAdapterPosition());

                if (item == null) return;

                Intent intent = BigOddsCompareActivity.newIntent(getContext(), item, compareIndex);

                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * Row holder. ButterKnife fills its fields in the constructor through
     * BigOddsAdapter$BigOddsVH_ViewBinding, so they are non-null after construction.
     */
    static class BigOddsVH extends IViewHolder {
        @BindView(R.id.left_divider)
        View leftDivider;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.time_league_ll)
        LinearLayout timeLeagueLl;
        @BindView(R.id.home_team_name_tv)
        TextView homeTeamNameTv;
        @BindView(R.id.title_score_tv)
        TextView titleScoreTv;
        @BindView(R.id.away_team_name_tv)
        TextView awayTeamNameTv;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.grid_layout)
        GridLayout gridLayout;
        @BindView(R.id.company_tv)
        TextView companyTv;
        @BindView(R.id.handicap_tv)
        TextView handicapTv;
        @BindView(R.id.home_odds_tv)
        TextView homeOddsTv;
        @BindView(R.id.concede_point_tv)
        TextView concedePointTv;
        @BindView(R.id.away_odds_tv)
        TextView awayOddsTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.bottom_divider)
        View bottomDivider;

        public BigOddsVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
