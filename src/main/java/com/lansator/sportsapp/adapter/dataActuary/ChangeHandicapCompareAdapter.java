/*
 * Shows one row per company: a company name above a horizontal list of that company's odds rows.
 * bindItem passes the company's pan list to the holder. The holder's own
 * ChangeHandicapBeforeAdapter, created once with the holder, renders the inner rows, and recycled
 * holders keep that inner adapter and only hand it new data.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;

import java.util.List;

public class ChangeHandicapCompareAdapter extends SimpleRecyclerAdapter<ChangeHandicapCompareAdapter.MatchBeforeVH, ChangeHandicapOdds.DataBeanX.DataBean> {

    public ChangeHandicapCompareAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(MatchBeforeVH holder, int position, View.OnClickListener onClickListener) {
        if (holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // Uses the holder's current adapter position rather than the passed position.
        ChangeHandicapOdds.DataBeanX.DataBean dataBean = getItem(holder.getAdapterPosition());
        if (null == dataBean) return;
        holder.setPanList(dataBean.getPanList());
        holder.companyTv.setText(dataBean.getCompany());
    }

    @Override
    public MatchBeforeVH onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_change_handicap_match_compare, parent, false);
        return new MatchBeforeVH(view);
    }

    static class MatchBeforeVH extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.company_tv)
        TextView companyTv;

        private ChangeHandicapBeforeAdapter beforeAdapter;

        public MatchBeforeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Nested scrolling is disabled so the inner horizontal list takes no part in the outer
            // list's scrolling. The list is also made non-focusable so it does not take focus.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            beforeAdapter = new ChangeHandicapBeforeAdapter(itemView.getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            // When the outer list prefetches this row, the inner layout manager also prefetches
            // the first three inner items.
            layoutManager.setInitialPrefetchItemCount(3);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(beforeAdapter);
        }

        public void setPanList(List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> panList) {
            if (null != beforeAdapter) {
                // Hands the list to the inner adapter's replaceItems on every bind.
                beforeAdapter.replaceItems(panList);
            }
        }
    }
}
