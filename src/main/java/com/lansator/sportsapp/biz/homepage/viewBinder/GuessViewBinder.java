/*
 * Shows a home-page guess card in a multi-type list and opens a fixed page when the card is
 * tapped. onCreateViewHolder inflates the card layout into a GuessVH whose views ButterKnife
 * binds. onBindViewHolder fills the title, summary and image from a GuessBean and hands the bean
 * to the holder. The holder is its own click listener, so a tap reads the last bound bean,
 * navigates, then saves that bean's statistics type and description.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageData;

/**
 * <p>
 * 首页竞猜ViewBinder
 * </p>
 *
 */
public class GuessViewBinder extends ItemViewBinder<HomePageData.GuessBean, GuessViewBinder.GuessVH> {
    private Context context;

    public GuessViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GuessVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View v = inflater.inflate(R.layout.item_home_page_king_guess, root, false);
        return new GuessVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GuessVH viewHolder, @NonNull HomePageData.GuessBean item) {
        // TextUtils.isEmpty treats null as empty, so the text block is hidden only when both title
        // and summary are null or empty; a title of "" with a summary of "x" keeps it visible.
        boolean isEmpty = TextUtils.isEmpty(item.getTitle()) && TextUtils.isEmpty(item.getSummary());
        viewHolder.titleSummaryLl.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        viewHolder.titleTv.setText(item.getTitle());
        viewHolder.contentTv.setText(item.getSummary());

        // The same gray shape shows while loading and on failure, so a missing or failing image
        // leaves a gray box in the logo view.
        Glide.with(context).load(item.getImg()).asBitmap()
                .placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray)
                .into(viewHolder.logoIv);
        viewHolder.rootFl.setOnClickListener(viewHolder);
        // The bean is stored at every bind so that onClick acts on the item this recycled holder
        // currently shows.
        viewHolder.setGuess(item);
    }

    static class GuessVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.title_summary_ll)
        LinearLayout titleSummaryLl;
        @BindView(R.id.root_fl)
        FrameLayout rootFl;

        private HomePageData.GuessBean guess;

        public GuessVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setGuess(HomePageData.GuessBean guess) {
            this.guess = guess;
        }

        @Override
        public void onClick(View v) {
            // A tap before any bind has no bean, so it neither navigates nor records statistics.
            if (guess == null) {
                return;
            }

            PageNavigator.getInstance().navigateTo(62000, null);

            HomePageDataStore.getInstance().save(v.getContext(), guess.getStatisticsType(), guess.getStatisticsDesc());
        }
    }
}
