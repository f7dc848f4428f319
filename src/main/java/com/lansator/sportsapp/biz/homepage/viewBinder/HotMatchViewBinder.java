/*
 * Draws the home-page hot-match block: a tappable header with icon, name and total count above a
 * horizontal pager that cycles through the matches without end. onBindViewHolder copies the
 * MatchesWrapper title into the header and hands its match list to HotMatchVH, which replaces the
 * pager's items only when the list has changed. SimplePagerAdapter reports an effectively endless
 * count and maps each position back into the list with a modulo, so paging wraps from the last
 * match to the first. A header tap opens a fixed page and a match tap opens its match screen; both
 * record statistics.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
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

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * <p>
 * 首页热门赛事ViewBinder
 * </p>
 *
 */
public class HotMatchViewBinder extends ItemViewBinder<HomePageData.MatchesWrapper, HotMatchViewBinder.HotMatchVH> {

    private Context context;

    public HotMatchViewBinder(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public HotMatchVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View v = inflater.inflate(R.layout.item_recommend_home_hot_match, root, false);
        return new HotMatchVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HotMatchVH viewHolder, @NonNull HomePageData.MatchesWrapper item) {
        HomePageData.HomePageTitle title = item.getTitle();
        // Without a title the header views are left untouched, but the match list below is still
        // applied.
        if(title != null){
            viewHolder.totalMatchCountTv.setText(title.getNum());
            viewHolder.titleTv.setText(title.getName());
            Glide.with(context).load(title.getIcon()).asBitmap().into(viewHolder.titleIv);
        }

        // setMatches ignores a null list, and also a list equal to what the pager already holds,
        // so rebinding with the same data keeps the current page.
        viewHolder.setMatches(item.getList());

        viewHolder.setTitle(title);
    }

    /**
     * Only the match lists are compared, so two wrappers with equal matches but different titles
     * are reported as having the same content.
     */
    @Override
    public boolean areContentsTheSame(@NonNull HomePageData.MatchesWrapper oldItem, @NonNull HomePageData.MatchesWrapper newItem) {
        return ListUtils.listsEqual(oldItem.getList(), newItem.getList());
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

        Context context;

        /**
         * The adapter is created once per holder and reused across binds; setMatches compares new
         * data against its items to skip redundant reloads.
         */
        private SimplePagerAdapter adapter;
        private HomePageData.HomePageTitle title;

        public HotMatchVH(View itemView) {
            super(itemView);

            context = itemView.getContext();

            ButterKnife.bind(this, itemView);

            // Focus and nested scrolling are turned off, so the horizontal pager does not take
            // focus or join the outer list's nested scroll.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            adapter = new SimplePagerAdapter(context);
            recyclerView.setAdapter(adapter);

            // From here on the indicator follows this pager; its dot count is set later in
            // setMatches.
            circleIndicator.setupWithRecyclerView(0, recyclerView);

            titleRl.setOnClickListener(this);
        }

        public void setMatches(List<HomePageData.MatchesBean> matches) {
            // The order matters: the indicator gets the real list size, the adapter then swaps its
            // items, and only then does the pager jump. With 3 matches the pager starts at
            // position 1500, and 1500 % 3 = 0, so the first match shows first with 1500 pages to
            // its left.
            if (matches != null && !ListUtils.listsEqual(matches, adapter.getItems())) {
                circleIndicator.setCount(matches.size());
                adapter.replaceItems(matches);
                // start far into the looping list so it can be scrolled both ways
                recyclerView.scrollToPosition(matches.size() * 500);
            }
        }

        public void setTitle(HomePageData.HomePageTitle title) {
            this.title = title;
        }

        @Override
        public void onClick(View v) {
            // Navigation happens even when no title was bound; only the statistics save below
            // needs the title.
            PageNavigator.getInstance().navigateTo(14000, null);

            if (title == null) {
                return;
            }
            HomePageDataStore.getInstance().save(v.getContext(), title.getStatisticsType(), title.getStatisticsDesc());
        }
    }

    static class SimplePagerAdapter extends SimpleRecyclerAdapter<SimplePagerAdapter.HotMatchVH, HomePageData.MatchesBean> {

        public SimplePagerAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            // Any non-empty list reports Integer.MAX_VALUE items, so the pager never reaches an
            // end. An empty list reports 0, which also keeps bindItem's modulo from dividing by
            // zero.
            return getItems().size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public void bindItem(HotMatchVH holder, int position, View.OnClickListener itemClickListener) {
            // Folds the virtual position back into the list: with 3 matches, position 1501 shows
            // index 1.
            HomePageData.MatchesBean data = getItem(position % getItems().size());

            holder.leagueTimeTv.setText(String.format("%s  %s", data.getLeagueName(), data.getMatchTime()));
            holder.isHotTv.setVisibility(data.isIsTodayFocus() ? View.VISIBLE : View.GONE);

            holder.homeTeamTv.setText(data.getTeamHomeName());
            holder.homeOddsTv.setText(data.getHomeOdd());
            holder.concedeTv.setText(data.getConcede());
            holder.awayOddsTv.setText(data.getAwayOdd());

            // The label is hidden only when the count is exactly the string "0". A null count
            // stays visible and is formatted as the text null.
            holder.productCountTv.setText(String.format("%s位名家推介", data.getProductCount()));
            holder.productCountTv.setVisibility(TextUtils.equals("0", data.getProductCount()) ? View.GONE : View.VISIBLE);

            holder.awayTeamTv.setText(data.getTeamAwayName());

            loadImage(holder.homeTeamIv, data.getTeamHomeIcon());
            loadImage(holder.awayTeamIv, data.getTeamAwayIcon());

            // The holder listens to its own view and keeps the bean, since one holder is rebound
            // to many virtual positions.
            holder.itemView.setOnClickListener(holder);
            holder.setItem(data);
        }

        private void loadImage(ImageView imageView, String img) {
            Glide.with(imageView.getContext()).load(img).asBitmap().into(imageView);
        }

        @Override
        public HotMatchVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.item_hot_match_page, parent, false);
            return new HotMatchVH(v);
        }

        static class HotMatchVH extends RecyclerView.ViewHolder implements View.OnClickListener{
            @BindView(R.id.league_time_tv)
            TextView leagueTimeTv;
            @BindView(R.id.is_hot_tv)
            TextView isHotTv;
            @BindView(R.id.home_team_iv)
            ImageView homeTeamIv;
            @BindView(R.id.home_team_tv)
            TextView homeTeamTv;
            @BindView(R.id.home_odds_tv)
            TextView homeOddsTv;
            @BindView(R.id.concede_tv)
            TextView concedeTv;
            @BindView(R.id.away_odds_tv)
            TextView awayOddsTv;
            @BindView(R.id.product_count)
            TextView productCountTv;
            @BindView(R.id.away_team_iv)
            ImageView awayTeamIv;
            @BindView(R.id.away_team_tv)
            TextView awayTeamTv;

            private HomePageData.MatchesBean item;

            public HotMatchVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void setItem(HomePageData.MatchesBean item) {
                this.item = item;
            }

            @Override
            public void onClick(View v) {
                if(item == null){
                    return;
                }

                Intent intent = MatchInfoActivity.createIntent(v.getContext(), ""+ item.getMatchId(), "5");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the view's context is not
                // an Activity, which Android otherwise rejects.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);

                HomePageDataStore.getInstance().save(v.getContext(), item.getStatisticsType(), item.getStatisticsDesc());
            }
        }
    }

    @Override
    public int getSpanSize() {
        // This is the same span size as the title header.
        return 6;
    }
}
