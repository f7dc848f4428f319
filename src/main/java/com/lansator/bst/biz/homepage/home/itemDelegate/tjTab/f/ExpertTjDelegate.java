/*
 * Renders one expert card in a home-tab list: avatar, name, optional badge icons, a win-trend row,
 * a tinted background and top line, and a nested vertical list of that expert's recommendations.
 * Each view holder builds its own LoadMoreDelegationAdapter around a TjItemDelegate once, and each
 * bind only swaps that adapter's items. Row clicks in the nested list go from TjItemDelegate to
 * the holder, which forwards them to the listener copied from this delegate at bind time. The
 * "more" text opens the expert recommendation screen for the bound item's expert id. setListener
 * has to run before binding for holders to receive the listener.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjTab.f;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.home.expertTj.ExpertRecommendTjActivity;
import com.lansator.bst.model.home.expertTj.HomeExpertTjListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 推荐tab - 专家推荐列表
 */

public class ExpertTjDelegate extends AdapterDelegate<HomeExpertTjListItem, ExpertTjDelegate.ExpertTjViewHolder> {

    /**
     * Copied into each holder on bind. When null, taps on nested rows do nothing, because the
     * nested delegate's listener is always the holder, so rows never fall back to opening a detail
     * screen.
     */
    private TjItemDelegate.OnItemClickListener listener;


    /**
     * Only reaches holders bound after this call, since each holder takes its copy inside
     * onBindViewHolder.
     */
    public void setListener(TjItemDelegate.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ExpertTjViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_home_recommend_expert_list, parent, false);
        return new ExpertTjViewHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomeExpertTjListItem item,
                                    RecyclerView.Adapter adapter, ExpertTjViewHolder holder, int position) {
        ImageLoader.displayTransformed(item.getExpertHead(), holder.expertHeadView, 4, 0);
        holder.expertNameView.setText(item.getExpertName());

        //人气中图标
        if (TextUtils.isEmpty(item.getPopularityIcon())) {
            holder.popularityIconView.setVisibility(View.GONE);
        } else {
            holder.popularityIconView.setVisibility(View.VISIBLE);
            ImageLoader.display(item.getPopularityIcon(), holder.popularityIconView, 0);
        }

        //资深图标
        if (TextUtils.isEmpty(item.getSeniorIcon())) {
            holder.seniorIconView.setVisibility(View.GONE);
        } else {
            holder.seniorIconView.setVisibility(View.VISIBLE);
            ImageLoader.display(item.getSeniorIcon(), holder.seniorIconView, 0);
        }


        List<String> winTrend = item.getWinTrend();
        // The list is read without a null check, so getWinTrend must return a non-null list. An
        // empty list hides the whole trend row instead of drawing an empty trend view.
        if (winTrend.isEmpty()) {
            holder.trendLayout.setVisibility(View.GONE);
        } else {
            holder.trendLayout.setVisibility(View.VISIBLE);
            holder.winTrendView.setWinTrend(winTrend);
        }

        Context context = holder.itemView.getContext();
        // very_light_orange is passed to SpanUtil.parseColor as the fallback colour for both
        // tints. ImageView.setColorFilter(int) uses SRC_ATOP, and the top line uses SRC_ATOP
        // explicitly, so each keeps its shape but takes the item colour.
        holder.backgroundView.setColorFilter(SpanUtil.parseColor(item.getBgColor(), ContextCompat.getColor(context,R.color.very_light_orange)));
        holder.topLineView.getBackground().setColorFilter(SpanUtil.parseColor(item.getTopColor(), ContextCompat.getColor(context,R.color.very_light_orange)), PorterDuff.Mode.SRC_ATOP);

        // Reuses the adapter that was built once in the holder constructor; only its rows are
        // replaced.
        holder.adapter.setItems(item.getTjList());

        // Both are stored on the holder so its click handlers act on the item bound most recently,
        // not the one present when the holder was created.
        holder.listener = listener;
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only HomeExpertTjListItem entries are routed to this delegate by the delegates manager.
        return items instanceof HomeExpertTjListItem;
    }


    /**
     * The holder serves two roles: it handles clicks on the "more" view, and it is the nested
     * TjItemDelegate's row-click listener that relays clicks outward.
     */
    static class ExpertTjViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            TjItemDelegate.OnItemClickListener {


        private ImageView backgroundView;
        private ImageView expertHeadView;
        private ImageView seniorIconView;
        private ImageView popularityIconView;

        private TextView expertNameView;
        private TextView moreView;

        private RecommendWinTrendView winTrendView;
        private LinearLayout trendLayout;
        private RecyclerView listView;

        private TjItemDelegate.OnItemClickListener listener;
        private HomeExpertTjListItem item;

        /**
         * Created once per holder in the constructor and shared by every item later bound to that
         * holder.
         */
        private LoadMoreDelegationAdapter adapter;

        private View topLineView;

        public ExpertTjViewHolder(@NonNull View itemView) {
            super(itemView);

            bindViews(itemView);
            Context context = itemView.getContext();
            listView.setLayoutManager(new LinearLayoutManager(context));

            // Colour 0 is fully transparent ARGB, so this adds an 8dp blank gap between rows,
            // including one after the last row.
            HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(context)
                    .size(DensityUtil.dip2px(context, 8)).color(0).showLastDivider().build();
            listView.addItemDecoration(itemDecoration);
            adapter = new LoadMoreDelegationAdapter(false,null);
            // Passing false selects the plain, non-shadow row layout.
            TjItemDelegate delegate = new TjItemDelegate(false);
            delegate.setListener(this);
            adapter.delegatesManager.addDelegate(delegate);
            // The inner list does not take part in nested scrolling with the outer scrolling
            // parent.
            listView.setNestedScrollingEnabled(false);
            listView.setAdapter(adapter);

        }

        private void bindViews(View itemView) {
            backgroundView = itemView.findViewById(R.id.bg_iv);
            expertHeadView = itemView.findViewById(R.id.expert_head_iv);
            seniorIconView = itemView.findViewById(R.id.senior_icon_iv);
            popularityIconView = itemView.findViewById(R.id.popularity_icon_iv);
            expertNameView = itemView.findViewById(R.id.expert_name_tv);
            moreView = itemView.findViewById(R.id.more_tv);
            winTrendView = itemView.findViewById(R.id.trend_view);
            trendLayout = itemView.findViewById(R.id.trend_ll);
            listView = itemView.findViewById(R.id.list_rv);
            topLineView = itemView.findViewById(R.id.top_line_view);
            // Only more_tv is wired to this listener, so onClick only ever sees that id.
            moreView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {


            // A holder that has never been bound has no item, so a click is ignored.
            if (item == null) return;
            int i = v.getId();
            if (i == R.id.more_tv) {
                Context context = v.getContext();
                Intent intent = ExpertRecommendTjActivity.newIntent(context, item.getExpertId());
                context.startActivity(intent);
            }
        }

        @Override
        public void onItemClick(TjListItem item) {
            // Relays a nested row click outward; it is dropped when the outer delegate had no
            // listener at bind time.
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }

}
