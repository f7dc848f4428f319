/*
 * Feeds a RecyclerView of matches for the handicap-change table. It picks one of two row layouts
 * by whether the match is running. Each row shows a header bound through a HeaderVH, the company
 * name, and a horizontal nested RecyclerView of pan entries. Not-started rows use
 * ChangeHandicapBeforeAdapter and running rows use ChangeHandicapAfterAdapter. The adapter listens
 * to its own item clicks, and a tap on a row's title opens ChangeHandicapCompareActivity for that
 * match. getItemViewType, onCreateViewHolder and bindItem must agree on the type-to-holder
 * mapping, since bindItem picks its branch by the holder's class.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.actuarypage.changeindextab.ChangeHandicapCompareActivity;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapOdds;
import com.lansator.sportsapp.simplelistener.EmptyIVH;

import java.util.ArrayList;
import java.util.List;

public class ChangeHandicapAdapter
        extends SimpleRecyclerAdapter<IViewHolder, ChangeHandicapOdds.DataBeanX.DataBean>
        implements SimpleRecyclerAdapter.ItemClickListener<IViewHolder, ChangeHandicapOdds.DataBeanX.DataBean> {

    /**
     * View type for a match that is not running. It selects the before layout and holder.
     */
    private static final int TYPE_BEFORE = 1;
    /**
     * View type for a running match. It selects the after layout and holder.
     */
    private static final int TYPE_AFTER = 2;

    public ChangeHandicapAdapter(Context context) {
        super(context);

        setOnItemClickListener(this);
    }

    @Override
    public int getItemViewType(int position) {
        ChangeHandicapOdds.DataBeanX.DataBean item = getItem(position);

        // A null item gets type -1, which onCreateViewHolder turns into an EmptyIVH.
        if (item == null) return -1;

        return item.isRun() ? TYPE_AFTER : TYPE_BEFORE;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case TYPE_BEFORE:
                view = inflater.inflate(R.layout.item_change_handicap_match_before, parent, false);
                return new MatchBeforeVH(view);
            case TYPE_AFTER:
                view = inflater.inflate(R.layout.item_change_handicap_match_after, parent, false);
                return new MatchAfterVH(view);
            default:
                // Any other type, including -1, gets an EmptyIVH built from the context with no
                // inflated row. bindItem then skips it because it matches neither holder class.
                return new EmptyIVH(getContext());
        }
    }

    @Override
    public void bindItem(IViewHolder holder, int position, View.OnClickListener listener) {
        // The holder's adapter position, not the position argument, selects the item. -1 means the
        // holder has no valid position.
        if (holder == null || holder.getIAdapterPosition() == -1) return;

        int pos = holder.getIAdapterPosition();
        ChangeHandicapOdds.DataBeanX.DataBean item = getItem(pos);

        if (item == null) return;

        // Both branches bind the same fields. They differ only in the nested pan adapter type.
        if (holder instanceof MatchBeforeVH) {
            MatchBeforeVH holder2 = (MatchBeforeVH) holder;

            holder2.titleRl.setOnClickListener(listener);

            // replaceItems runs on every bind, so a recycled holder shows this row's pans rather
            // than the previous row's.
            holder2.bindPanList(item.getPanList());

            bindHeader(item, holder2.header);

            holder2.companyTv.setText(item.getCompany());

            // The bottom divider is hidden only for the final item. With 3 items, only position 2
            // hides it.
            boolean isLast = pos == getItems().size() - 1;
            holder2.bottomDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);

        } else if (holder instanceof MatchAfterVH) {
            MatchAfterVH holder2 = (MatchAfterVH) holder;

            holder2.titleRl.setOnClickListener(listener);

            holder2.bindPanList(item.getPanList());

            bindHeader(item, holder2.header);

            holder2.companyTv.setText(item.getCompany());

            boolean isLast = pos == getItems().size() - 1;
            holder2.bottomDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The header views are found by HeaderVH lookups. For after rows they come from inside
     * titleRl, for before rows from the whole row.
     */
    private void bindHeader(ChangeHandicapOdds.DataBeanX.DataBean item, HeaderVH holder) {
        // A null or badly formatted fstyle makes Color.parseColor throw. The exception is ignored,
        // the colors stay as they were, and binding continues below.
        try {
            holder.leftDivider.setBackgroundColor(Color.parseColor(item.getFstyle()));
            holder.leagueTv.setTextColor(Color.parseColor(item.getFstyle()));
        } catch (Exception ignored) {

        }

        holder.startTimeTv.setText(item.getFstartdateStr());

        holder.leagueTv.setText(item.getFleaguename());
        holder.homeTeamNameTv.setText(item.getFteamhname());
        holder.awayTeamNameTv.setText(item.getFteamaname());

        // TextUtils.equals compares the status null-safely. Only the status string "未" counts as
        // not finished, so any other status, including null, shows "hscore-ascore".
        boolean isFinish = !TextUtils.equals("未", item.getStatus());

        holder.titleScoreTv.setText(isFinish ? String.format("%s-%s", item.getHscore(), item.getAscore()) : "VS");
    }

    @Override
    public void onItemClick(View view, IViewHolder holder, SimpleRecyclerAdapter<IViewHolder, ChangeHandicapOdds.DataBeanX.DataBean> adapter) {
        // No click is handled for a holder without a valid adapter position.
        if (holder == null || holder.getIAdapterPosition() == -1) return;

        ChangeHandicapOdds.DataBeanX.DataBean item = getItem(holder.getIAdapterPosition());

        switch (view.getId()) {
            case R.id.title_rl:
                // The compare screen gets the match id, play type and push flag instead of the
                // whole item.
                Intent intent = ChangeHandicapCompareActivity.newIntent(getContext(), item.getFmatchrid(), item.getFplaytype(), item.isHasPush());

                // The flag lets startActivity work from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * Row for a running match. It owns a HeaderVH for the title area and a horizontal
     * ChangeHandicapAfterAdapter list that is reused across binds.
     */
    static class MatchAfterVH extends IViewHolder {
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.bottom_divider)
        View bottomDivider;
        @BindView(R.id.company_tv)
        TextView companyTv;

        private HeaderVH header;
        private ChangeHandicapAfterAdapter adapter;

        public MatchAfterVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The header is bound against titleRl. findViewById also matches the root itself, so
            // HeaderVH's own titleRl resolves to this same layout.
            header = new HeaderVH(titleRl);

            // With nested scrolling off, the inner horizontal list does not take part in nested
            // scrolling with the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new ChangeHandicapAfterAdapter(itemView.getContext());

            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            // When the row comes into view, the nested list prefetches up to 4 of its items during
            // the outer list's prefetch.
            manager.setInitialPrefetchItemCount(4);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);

            recyclerView.setLayoutManager(manager);

            recyclerView.setAdapter(adapter);
        }

        /**
         * Null or empty lists clear the nested list, so a recycled holder drops the previous row's
         * pans.
         */
        public void bindPanList(List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> panList) {
            if (panList == null)
                panList = new ArrayList<>();

            // The adapter is created in the constructor, so it is non-null here after
            // construction.
            if (adapter != null)
                adapter.replaceItems(panList);
        }
    }

    /**
     * Plain helper, not a RecyclerView holder. It collects a row's header views through
     * ButterKnife from whatever root view it is given.
     */
    static class HeaderVH {
        @BindView(R.id.left_divider)
        View leftDivider;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.home_team_name_tv)
        TextView homeTeamNameTv;
        @BindView(R.id.title_score_tv)
        TextView titleScoreTv;
        @BindView(R.id.away_team_name_tv)
        TextView awayTeamNameTv;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;

        public HeaderVH(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for a match that is not running. Same structure as MatchAfterVH, but its nested list
     * uses ChangeHandicapBeforeAdapter.
     */
    static class MatchBeforeVH extends IViewHolder {
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.bottom_divider)
        View bottomDivider;
        @BindView(R.id.company_tv)
        TextView companyTv;

        private HeaderVH header;
        private ChangeHandicapBeforeAdapter adapter;

        public MatchBeforeVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Unlike the after row, the header is bound against the whole item view, so the header
            // ids may sit anywhere in the before layout.
            header = new HeaderVH(itemView);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new ChangeHandicapBeforeAdapter(itemView.getContext());

            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            // No initial prefetch count is set here, so the layout manager's default applies.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);

            recyclerView.setLayoutManager(manager);

            recyclerView.setAdapter(adapter);
        }

        /**
         * Null or empty lists clear the nested list, so a recycled holder drops the pans from its
         * previous row.
         */
        public void bindPanList(List<ChangeHandicapOdds.DataBeanX.DataBean.PanListBean> panList) {
            if (panList == null)
                panList = new ArrayList<>();

            // The adapter is set in the constructor, so the null check only matters before
            // construction ends.
            if (adapter != null)
                adapter.replaceItems(panList);
        }
    }
}
