/*
 * Renders the home-page section whose data bean has type id 3: a clickable header with icon, title
 * and match count above a horizontal pager of hot-match cards with a circle indicator. The outer
 * delegate fills the header and passes the match list to the holder. The holder builds the pager
 * once and wraps its adapter so that two or more matches report an effectively endless item count.
 * It updates the indicator and items only when a different list arrives. Tapping the header row
 * opens the full hot-match list.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.match.hotList.HotMatchListActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * 热门首页，热门比赛条目Delegate
 */

public class HotMatchItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.HotMatchBean>, HotMatchItemDelegate.HotMatchVH> {

    private Context context;

    public HotMatchItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public HotMatchVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.item_recommend_home_hot_match, parent, false);
        LogUtil.logMessage("TAG","HotMatchVH");
        // The parent is cast to RecyclerView so its recycled view pool can be shared with the
        // nested pager.
        return new HotMatchVH(contentView, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull HomePageBean.DataBean<HomePageBean.HotMatchBean> item, @NonNull RecyclerView.Adapter adapter,
                     @NonNull HotMatchVH holder, int position) {

        holder.totalMatchCountTv.setText(item.getNum());
        holder.titleTv.setText(item.getName());
        Glide.with(context).load(item.getIcon()).asBitmap().into(holder.titleIv);

        holder.bindMatches(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 3;
    }

    @Override
    public int getSpanSize(android.support.v7.widget.GridLayoutManager layoutManager) {
        return 1;
    }

    static class HotMatchVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.total_match_count_tv)
        TextView totalMatchCountTv;
        @BindView(R.id.recycler_view)
        LooperPageRecyclerView recyclerView;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;
        List<HomePageBean.HotMatchBean> matches;
        private LoadMoreDelegationAdapter adapter;

        HotMatchVH(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            Context context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapter = new LoadMoreDelegationAdapter(false, null) {
                @Override
                public int getItemCount() {
                    // Worked counts: 0 matches give 0 items, 1 match gives 1 so a single card does
                    // not loop, and 3 matches give Integer.MAX_VALUE.
                    int count = super.getItemCount();
                    // more than one match pages endlessly
                    if (count == 0) {
                        return 0;
                    } else if (count > 1) {
                        return Integer.MAX_VALUE;
                    } else {
                        return count;
                    }
                }
            };
            // Each HotMatchBean item in the pager is drawn by HotMatchChildItemDelegate,
            // registered here under key 1800.
            adapter.delegatesManager.addDelegate(1800, new HotMatchChildItemDelegate());
            recyclerView.setRecycledViewPool(pool);
            recyclerView.setAdapter(adapter);

            // This runs after setAdapter, so the indicator is attached to a list that already has
            // its adapter.
            circleIndicator.bindRecyclerView(0, recyclerView);

            titleRl.setOnClickListener(this);

        }


        void bindMatches(List<HomePageBean.HotMatchBean> matches) {
            // A null list, or one equal to the current list, leaves the pager and indicator
            // untouched, so rebinding the same section does not reset the pager.
            if (matches != null && !ListUtils.listsEqual(matches, this.matches)) {
                this.matches = matches;
                // The indicator gets the real match count, for example 3 for three matches, even
                // though the adapter then reports Integer.MAX_VALUE items.
                circleIndicator.setCount(matches.size());
                adapter.setItems(matches);
            }
        }

        @Override
        public void onClick(View v) {
            String title = "热门比赛";
            v.getContext().startActivity(HotMatchListActivity.start(v.getContext(),title));
        }
    }
}
