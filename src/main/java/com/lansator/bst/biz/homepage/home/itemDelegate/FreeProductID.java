/*
 * Adapter delegate for the home-page free-area banner. It accepts any FreeProductBean, inflates a
 * row with a logo and three texts, and fills them from the bean on bind. Tapping the row opens
 * FreeAreaActivity. The holder keeps the bound bean and acts as its own click listener, so the
 * click path needs only the tapped view, which supplies the context.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.freeball.FreeAreaActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

/**
 * 免费专区广告位
 */

public class FreeProductID extends AdapterDelegate<HomePageBean.FreeProductBean, FreeProductID.FreeProductVH> {
    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches on class alone, with no type-id check.
        return item instanceof HomePageBean.FreeProductBean;
    }

    @Override
    public FreeProductVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_home_page_free_product, parent, false);
        return new FreeProductVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.FreeProductBean data, RecyclerView.Adapter adapter, FreeProductVH holder, int position) {
        holder.title1Tv.setText(data.getTitle1());
        holder.title2Tv.setText(data.getTitle2());
        holder.summaryTv.setText(data.getSummary());
        // The logo is loaded through the ImageLoader singleton.
        ImageLoader.getInstance().display(data.getIcon(), holder.logoIv);
        // The bean must be stored before a tap can do anything, because onClick returns early
        // while data is null. The listener is the holder itself, so setting it on every bind just
        // sets the same object again.
        holder.setData(data);
        holder.itemView.setOnClickListener(holder);
    }

    static class FreeProductVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.free_product_logo_iv)
        CircularImageView logoIv;
        @BindView(R.id.title1_tv)
        TextView title1Tv;
        @BindView(R.id.title2_tv)
        TextView title2Tv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;

        private HomePageBean.FreeProductBean data;

        public FreeProductVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(HomePageBean.FreeProductBean data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            // A tap before the first bind does nothing. The bean is checked only for presence and
            // is not passed to the activity.
            if (data == null) return;
            Context context = v.getContext();

            Intent intent = new Intent(context, FreeAreaActivity.class);
            // NEW_TASK allows startActivity to work even when the view's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
