/*
 * Renders the home page crazy guess row: a title bar with text and an icon, above a horizontal,
 * looping pager of guess cards with a circle indicator. The binder sets the title, sizes the pager
 * frame and hands the list to CrazyGuessVH.setData, which swaps the adapter's items only when the
 * list differs and then jumps to a middle position. SimplePagerAdapter reports Integer.MAX_VALUE
 * items and maps each position back with modulo, so the cards repeat. Tapping the title bar or a
 * card navigates to the same sub tab; a card tap also records a statistics entry.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class CrazyGuessViewBinder extends ItemViewBinder<HomePageData.CrazyGuessWrapper, CrazyGuessViewBinder.CrazyGuessVH> {
    private int itemHeight;
    private Context context;

    /**
     * The frame height is the card cover height plus 32 dp. For a 1080 px screen at density 3, the
     * width is 1080 - 72 = 1008, and 1008 / 3.169643 rounds to 318. Adding 96 gives 414.
     */
    public CrazyGuessViewBinder(Context context) {
        this.context = context;
        int screenWidth = ViewSizeUtil.getAppScreenWidth(context);
        int itemWidth = Math.round(screenWidth - ViewSizeUtil.dipToPx(context, 24));
        itemHeight = Math.round(itemWidth / 3.169643f)
                + Math.round(ViewSizeUtil.dipToPx(context, 32));
    }

    @Override
    @NonNull
    public CrazyGuessVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_page_crazy_guess, parent, false);
        CrazyGuessVH holder = new CrazyGuessVH(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CrazyGuessVH holder, @NonNull HomePageData.CrazyGuessWrapper item) {
        HomePageData.HomePageTitle title = item.getTitle();
        holder.titleTv.setText(title.getName());
        // Images load with the context kept from the constructor, not the holder's. The title is
        // used without a null check.
        Glide.with(context).load(title.getIcon()).into(holder.titleIv);

        // The height is reapplied on every bind, unlike the banner row, which sets its height once
        // at creation.
        holder.viewPagerFl.getLayoutParams().height = itemHeight;

        holder.setData(item.getList());
    }

    @Override
    public boolean areContentsTheSame(@NonNull HomePageData.CrazyGuessWrapper oldItem, @NonNull HomePageData.CrazyGuessWrapper newItem) {
        // Only the card lists are compared, so a change to the title alone counts as unchanged
        // content.
        return ListUtils.listsEqual(oldItem.getList(), newItem.getList());
    }

    @Override
    public int getViewType() {
        return 6;
    }

    /**
     * Owns the pager, its reused adapter and the indicator, and handles taps on the title bar.
     */
    static class CrazyGuessVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;
        @BindView(R.id.crazy_recycler_view)
        LooperPageRecyclerView recyclerView;
        @BindView(R.id.circle_indicator)
        RecyclerViewCircleIndicator circleIndicator;
        @BindView(R.id.view_pager_fl)
        FrameLayout viewPagerFl;
        private SimplePagerAdapter adapter;
        private Context context;

        public CrazyGuessVH(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            adapter = new SimplePagerAdapter(context);
            recyclerView.setAdapter(adapter);
            circleIndicator.attachToRecyclerView(0, recyclerView);

            // The holder listens on the title bar only. Card taps are handled by each card's own
            // holder.
            titleRl.setOnClickListener(this);
        }

        public void setData(List<HomePageData.CrazyGuessBean> list) {
            // A null list keeps the previous cards.
            if (list == null) return;

            // An equal list skips the reset, so refreshing with the same cards keeps the current
            // page.
            if (!ListUtils.listsEqual(list, adapter.getItems())) {
                circleIndicator.setCount(list.size());
                // With 3 cards the jump lands on 1500, and 1500 % 3 = 0 shows the first card.
                adapter.replaceItems(list);
                // start far from the edges so the pager can loop in both directions
                recyclerView.scrollToPosition(list.size() * 500);
            }
        }

        @Override
        public void onClick(View v) {
            // The title bar navigates with no extra argument and records no statistics.
            PageNavigator.getInstance().navigateTo(PageNavigator.WORLD_CUP_SUB_TAB_1, null);
        }
    }

    /**
     * The itemWidth field holds the cover height: the screen width minus 24 dp, divided by
     * 3.169643. This is the outer frame height without the extra 32 dp.
     */
    static class SimplePagerAdapter extends SimpleRecyclerAdapter<SimplePagerAdapter.CrazyVH, HomePageData.CrazyGuessBean> {

        private int itemWidth;

        public SimplePagerAdapter(Context context) {
            super(context);
            int screenWidth = ViewSizeUtil.getAppScreenWidth(context);
            int itemWidth = Math.round(screenWidth - ViewSizeUtil.dipToPx(context, 24));
            this.itemWidth = Math.round(itemWidth / 3.169643f);
        }

        @Override
        public int getItemCount() {
            // An empty list reports 0, which keeps bindItem's modulo from dividing by zero.
            return getItems().size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public void bindItem(CrazyVH holder, int position, View.OnClickListener onClickListener) {
            // The virtual position maps to a real card by modulo, so position 1501 with 3 cards
            // gives index 1.
            HomePageData.CrazyGuessBean bean = getItem(position % getItems().size());

            // The cover image and its container both take the same computed height, so they stay
            // aligned.
            holder.coverIcon.getLayoutParams().height = itemWidth;
            holder.coverLl.getLayoutParams().height = itemWidth;

            holder.titleTv.setText(bean.getTitle());
            holder.summaryTv.setText(bean.getSummary());
            loadCover(holder.coverIcon, bean.getImg());
            // The card root is given the holder as its click listener. The bean stored next is
            // what the tap reads.
            holder.verticalTypeRootFl.setOnClickListener(holder);
            holder.setGuess(bean);
        }

        @Override
        public CrazyVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = inflater.inflate(R.layout.item_home_page_crazy_guess_child, parent, false);
            CrazyVH holder = new CrazyVH(root);
            return holder;
        }

        /**
         * Loads a center-cropped cover with the gray placeholder. Unlike the banner pages, no
         * decode size is set.
         */
        private void loadCover(ImageView coverIv, String url) {
            Glide.with(coverIv.getContext()).load(url)
                    .centerCrop().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray)
                    .into(coverIv);
        }

        /**
         * Card holder that stores the bound bean and handles taps on the card root.
         */
        class CrazyVH extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.cover_icon)
            RoundedImageView coverIcon;
            @BindView(R.id.title_tv)
            TextView titleTv;
            @BindView(R.id.summary_tv)
            TextView summaryTv;
            @BindView(R.id.cover_ll)
            RelativeLayout coverLl;
            @BindView(R.id.vertical_type_root_fl)
            FrameLayout verticalTypeRootFl;
            private HomePageData.CrazyGuessBean guessBean;

            public CrazyVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void setGuess(HomePageData.CrazyGuessBean guessBean) {
                this.guessBean = guessBean;
            }

            @Override
            public void onClick(View v) {
                // A tap before any bean has been bound does nothing.
                if (guessBean == null) {
                    return;
                }
                // Every card opens the same sub tab whatever its content. The bean only supplies
                // the statistics type and description saved afterwards.
                PageNavigator.getInstance().navigateTo(PageNavigator.WORLD_CUP_SUB_TAB_1, null);
                HomePageDataStore.getInstance().save(v.getContext(), guessBean.getStatisticsType(), guessBean.getStatisticsDesc());
            }
        }
    }
}
