/*
 * Renders HomePageData.BallKingBean rows in the home page list: it inflates the item layout, fills
 * title, summary and image, and makes the whole row clickable. The holder keeps the bean it was
 * last bound to. On a click it asks PageNavigator for destination 61100 and records the bean's
 * statistics through HomePageDataStore.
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
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.model.home.HomePageData;

public class BallKingViewBinder
        extends ItemViewBinder<HomePageData.BallKingBean, BallKingViewBinder.BallKingVH> {
    private Context context;

    public BallKingViewBinder(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public BallKingVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View convertView = inflater.inflate(R.layout.item_home_page_king_guess, parent, false);
        return new BallKingVH(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull BallKingVH holder, @NonNull HomePageData.BallKingBean item) {
        // The title block hides only when both texts are empty; if either is present it stays,
        // with the other left blank.
        boolean titleEmpty = TextUtils.isEmpty(item.getTitle()) &&
                TextUtils.isEmpty(item.getSummary());
        holder.titleSummaryLl.setVisibility(titleEmpty ? View.GONE : View.VISIBLE);
        holder.titleTv.setText(item.getTitle());
        holder.contentTv.setText(item.getSummary());
        // The gray shape shows while the image loads and if it fails; the image is loaded as a
        // bitmap.
        Glide.with(context).load(item.getImg()).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(holder.logoIv);
        // The holder is its own click listener; setBean runs on every bind so a recycled holder
        // acts on its current item.
        holder.rootFl.setOnClickListener(holder);
        holder.setBean(item);
    }

    static class BallKingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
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


        private HomePageData.BallKingBean bean;

        public BallKingVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setBean(HomePageData.BallKingBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // A click before any bind does nothing.
            if (bean == null) return;
            PageNavigator.getInstance().navigateTo(61100, null);
            // Statistics are saved with the clicked view's context after navigation has been
            // requested.
            HomePageDataStore.getInstance().save(v.getContext(), bean.getStatisticsType(), bean.getStatisticsDesc());
        }
    }
}
