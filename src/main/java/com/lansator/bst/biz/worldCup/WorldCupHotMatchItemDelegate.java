/*
 * Draws the hot-match card in a list: a header with a match count, an optional name and an
 * optional icon, plus a horizontal strip of match cards with a dot indicator. The delegate accepts
 * HomePageBean.DataBean items whose typeId is 3, binds their header fields, then hands the match
 * list to the holder. Each holder owns an inner adapter and shares the outer RecyclerView's view
 * pool, and its title row opens the data module on the schedule tab.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.home.itemDelegate.HotMatchListChildItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.HotMatchListChildNoTjItemDelegate;
import com.lansator.bst.biz.worldCup.data.WorldCupDataFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * <p>
 * 热门赛事列表
 */
public class WorldCupHotMatchItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.HotMatchBean>, WorldCupHotMatchItemDelegate.HotMatchVH> {
    /**
     * Used only for the Glide image load in onBindViewHolder.
     */
    private Context context;

    public WorldCupHotMatchItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public HotMatchVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_world_cup_hot_match, parent, false);
        LogUtil.logMessage("TAG", "HotMatchVH");
        // The parent is cast to RecyclerView so the inner strip can reuse the outer list's
        // recycled view pool; this delegate only works under a RecyclerView parent.
        return new HotMatchVH(v, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomePageBean.HotMatchBean> dataBean, RecyclerView.Adapter adapter, HotMatchVH holder, int position) {
        holder.totalMatchCountTv.setText(dataBean.getNum());
        // An empty name keeps whatever title text the layout or an earlier binding left in place.
        if (!TextUtils.isEmpty(dataBean.getName()))
            holder.titleTv.setText(dataBean.getName());
        // With no icon URL the image is hidden, so a recycled holder does not show a previous
        // card's icon.
        if (TextUtils.isEmpty(dataBean.getIcon())) {
            holder.titleIv.setVisibility(View.GONE);
        } else {
            holder.titleIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(dataBean.getIcon()).asBitmap().into(holder.titleIv);
        }
        holder.bindMatches(dataBean.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) items).getTypeId() == 3;
    }

    @Override
    public int getSpanSize(android.support.v7.widget.GridLayoutManager layoutManager) {
        return 1;
    }

    static class HotMatchVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.total_match_count_tv)
        TextView totalMatchCountTv;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.recycler_view)
        LooperPageRecyclerView recyclerView;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;

        private LoadMoreDelegationAdapter adapter;
        List<HomePageBean.HotMatchBean> matches;

        HotMatchVH(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            Context context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // more than one item loops endlessly
            adapter = new LoadMoreDelegationAdapter(false, null){
                @Override
                public int getItemCount() {
                    int count = super.getItemCount();
                    // Example: 0 matches gives 0, 1 gives 1 so a single card does not scroll, and
                    // 3 gives Integer.MAX_VALUE.
                    return count == 0 ? 0 : (count > 1 ? Integer.MAX_VALUE : count) ;
                }
            };
            // Fixed view-type ids are given because the pool is shared with the outer list and
            // holds holders by view type; distinct ids keep inner and outer holders from being
            // swapped.
            adapter.delegatesManager.addDelegate(1800, new HotMatchListChildNoTjItemDelegate());
            adapter.delegatesManager.addDelegate(1900, new HotMatchListChildItemDelegate());
            recyclerView.setRecycledViewPool(pool);

            recyclerView.setAdapter(adapter);

            circleIndicator.attach(0, recyclerView);

            titleRl.setOnClickListener(this);
        }

        void bindMatches(List<HomePageBean.HotMatchBean> matches) {
            // A null list leaves the previous matches and dot count showing.
            if (matches == null)
                return;
            // Only a list that differs by ListUtils.listsEqual resets the dot count and inner
            // items, so rebinding the same data does not reset the inner adapter.
            if (!ListUtils.listsEqual(matches, this.matches)) {
                this.matches = matches;
                circleIndicator.setCount(matches.size());
                adapter.setItems(matches);
            }
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            Bundle bundle = new Bundle();
            // The tab key travels as an intent extra; WorldCupModuleActivity passes all extras on
            // as the data fragment's arguments.
            bundle.putInt(WorldCupDataFragment.TAB_KEY,WorldCupDataFragment.TAB_SCHEDULE);
            context.startActivity(WorldCupModuleActivity.createIntent(context, WorldCupModuleActivity.MODULE_DATA,bundle));
        }
    }
}
