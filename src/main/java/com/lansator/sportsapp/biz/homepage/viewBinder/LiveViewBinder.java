/*
 * Binds a home-page chat-room wrapper to a card that has a title row and a horizontally paged,
 * looping carousel. The outer binder works out one carousel height from the screen width when it
 * is constructed and applies it to every holder it inflates. Each bind fills the title row, hands
 * the list to the holder, and stores the title for the click handler. LiveVH owns the carousel's
 * adapter and circle indicator and rebuilds them only when the list changes. On a title-row tap it
 * navigates to a fixed page and records statistics.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.homepage.adapter.LiveAdapter;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * 直播列表
 */
public class LiveViewBinder extends ItemViewBinder<HomePageData.ChatRoomWrapper, LiveViewBinder.LiveVH> {

    /**
     * Used only for Glide image loads in onBindViewHolder.
     */
    private Context context;

    private int viewPagerHeight;

    public LiveViewBinder(Context context) {
        this.context = context;

        int itemHeigh = Math.round(ViewSizeUtil.getAppScreenWidth(context) - ViewSizeUtil.dipToPx(context, 24));

        int padding = Math.round(ViewSizeUtil.dipToPx(context, 22));

        // Height is the item width divided by 3.17, plus the padding. For example, a width term of
        // 1008 px gives 1008 / 3.17 ≈ 318, and adding 66 px of padding gives 384 px.
        viewPagerHeight = Math.round(itemHeigh / 3.17f) + padding;
    }

    @Override
    public int getViewType() {
        // ModulesViewBinder in this document returns 3 for its rows.
        return 6;
    }

    @NonNull
    @Override
    public LiveVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_home_live, parent, false);

        LiveVH holder = new LiveVH(root);

        // Set on the layout params before the holder is attached, so the container is laid out at
        // the computed height from the start.
        holder.viewPagerFl.getLayoutParams().height = viewPagerHeight;

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LiveVH holder, @NonNull HomePageData.ChatRoomWrapper item) {

        HomePageData.HomePageTitle title = item.getTitle();
        // With a null title, the title texts and icon are left as they were.
        if (title != null) {
            holder.titleTv.setText(title.getName());
            holder.totalMatchCountTv.setText(title.getNum());
            Glide.with(context).load(title.getIcon()).asBitmap().into(holder.titleIv);
        }

        holder.bindList(item.getList());
        // Registered on every bind. The holder reads the title stored just below at click time, so
        // a null title makes taps do nothing.
        holder.titleRl.setOnClickListener(holder);
        holder.setTitle(title);
    }

    @Override
    public boolean areContentsTheSame(@NonNull HomePageData.ChatRoomWrapper oldItem, @NonNull HomePageData.ChatRoomWrapper newItem) {
        // Only the carousel lists are compared, so a change confined to the title counts as
        // unchanged content.
        return ListUtils.listsEqual(oldItem.getList(), newItem.getList());
    }

    static class LiveVH extends RecyclerView.ViewHolder implements View.OnClickListener {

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
        @BindView(R.id.view_pager_fl)
        LinearLayout viewPagerFl;

        private Context context;

        /**
         * Created once per holder and reused across binds; bindList swaps its items.
         */
        private LiveAdapter adapter;

        private HomePageData.HomePageTitle title;

        public LiveVH(View view) {
            super(view);

            context = view.getContext();
            ButterKnife.bind(this, view);

            recyclerView.setFocusable(false);
            // Disabling nested scrolling keeps this horizontal list out of the parent's vertical
            // nested scroll.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapter = new LiveAdapter(context);

            recyclerView.setAdapter(adapter);

            circleIndicator.bindRecyclerView(0, recyclerView);
        }

        public void bindList(List<Object> list) {

            // A null list is ignored and an equal list skips the update. This way, rebinding the
            // same data does not reset the scroll position to the middle.
            if (list != null && !ListUtils.listsEqual(list, adapter.getItems())) {
                // The indicator gets the real item count. The start position below is that count
                // times 500, so it is always a multiple of the size: 4 items start at 2000, and an
                // empty list gives count 0 and position 0.
                circleIndicator.setCount(list.size());
                adapter.setItems(list);
                // 从中间位置开始，便于左右循环滚动
                recyclerView.scrollToPosition(list.size() * 500);
            }
        }

        @Override
        public void onClick(View v) {

            // Taps before the first bind, or after binding an item without a title, are ignored.
            if (title == null) return;

            // Page id 41000 is fixed; the title contributes only the statistics values saved
            // afterwards.
            PageNavigator.getInstance().navigateTo(41000, null);
            HomePageDataStore.getInstance().save(v.getContext(), title.getStatisticsType(), title.getStatisticsDesc());
        }

        public void setTitle(HomePageData.HomePageTitle title) {
            this.title = title;
        }
    }
}
