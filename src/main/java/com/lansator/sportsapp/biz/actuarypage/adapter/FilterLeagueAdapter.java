/*
 * Shows leagues as tappable labels, where each row toggles its own selection independently of the
 * others; the adapter also offers select-all, invert-all and a list of the chosen leagues.
 * Selection is kept on the model objects themselves, so it travels with the items the adapter
 * holds. A tap flips one item's flag and posts that item as a change payload, so only that row's
 * text, selected state and background are redrawn. The bulk operations change every flag and
 * redraw all rows.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;

import java.util.ArrayList;
import java.util.List;

public class FilterLeagueAdapter extends SimpleRecyclerAdapter<FilterLeagueAdapter.FilterOddsVH, OddsLeague.DataBean.LeagueBean> implements SimpleRecyclerAdapter.ItemClickListener<FilterLeagueAdapter.FilterOddsVH, OddsLeague.DataBean.LeagueBean> {

    public FilterLeagueAdapter(Context context) {
        super(context);
        // Registers this adapter as the receiver of item clicks, which are handled in onItemClick.
        setOnItemClickListener(this);
    }

    private void toggleItem(int index) {
        OddsLeague.DataBean.LeagueBean bean = getItem(index);
        boolean select = bean.isSelect();
        bean.setSelect(!select);
        // The bean is the payload, so bindItemWithPayloads redraws only this row and does not
        // rebind its click listener.
        notifyItemChanged(index, bean);
    }

    public List<OddsLeague.DataBean.LeagueBean> getSelected() {
        List<OddsLeague.DataBean.LeagueBean> result = new ArrayList<>();

        // Returns a new list in adapter order; it is empty when nothing is selected or the adapter
        // has no items.
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            OddsLeague.DataBean.LeagueBean leagueBean = getItem(i);
            if (leagueBean.isSelect())
                result.add(leagueBean);
        }

        return result;
    }

    public void toggleAll() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            OddsLeague.DataBean.LeagueBean leagueBean = getItem(i);
            // Inverts each flag on its own, so with A selected and B not, the result is B selected
            // and A not; it is not an all-on or all-off switch.
            leagueBean.setSelect(!leagueBean.isSelect());
        }

        notifyDataSetChanged();
    }

    public void selectAll() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            OddsLeague.DataBean.LeagueBean leagueBean = getItem(i);
            leagueBean.setSelect(true);
        }

        notifyDataSetChanged();
    }

    @Override
    public FilterOddsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_filter_odds, parent, false);
        return new FilterOddsVH(view);
    }

    @Override
    public void bindItem(FilterOddsVH holder, int position, View.OnClickListener onClickListener) {
        OddsLeague.DataBean.LeagueBean bean = getItem(position);
        bindItem(holder, bean);
        holder.leagueTv.setOnClickListener(onClickListener);
    }

    private void bindItem(FilterOddsVH holder, OddsLeague.DataBean.LeagueBean bean) {
        holder.leagueTv.setText(bean.getName());
        holder.leagueTv.setSelected(bean.isSelect());
        if (bean.isSelect()) {
            try {
                holder.leagueTv.setBackgroundColor(Color.parseColor(bean.getColor()));
            } catch (Exception e) {
                // invalid color string: keep the current background
            }
        } else {
            holder.leagueTv.setBackgroundResource(R.drawable.selector_solid_white_orange_stroke_gray);
        }
    }

    @Override
    public void bindItemWithPayloads(FilterOddsVH holder, int position, View.OnClickListener onClickListener, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            super.bindItemWithPayloads(holder, position, onClickListener, payloads);
        } else {
            // The payload is the item object itself, not a copy of its flag, so reading it at bind
            // time gives its latest state even when several toggles were merged into one update. A
            // payload of any other type leaves the row untouched.
            Object o = payloads.get(0);
            if (o != null && o instanceof OddsLeague.DataBean.LeagueBean) {
                bindItem(holder, (OddsLeague.DataBean.LeagueBean) o);
            }
        }

    }

    @Override
    public void onItemClick(View view, FilterOddsVH holder, SimpleRecyclerAdapter<FilterOddsVH, OddsLeague.DataBean.LeagueBean> adapter) {
        if (view.getId() == R.id.league_tv) {
            toggleItem(holder.getAdapterPosition());
        }
    }

    static class FilterOddsVH extends RecyclerView.ViewHolder {
        @BindView(R.id.league_tv)
        TextView leagueTv;

        public FilterOddsVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
