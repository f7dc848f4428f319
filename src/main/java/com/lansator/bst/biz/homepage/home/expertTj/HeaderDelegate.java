/*
 * Draws the expert profile header at the top of the recommendation list. The delegate claims
 * HomeExpertTjListItem rows, inflates the header layout and passes binding to the holder. The
 * holder fills the avatar and name, two optional badge icons, a win-trend strip, a win-rate block
 * and a description, and hides each optional part when its data is empty. It remembers the last
 * bound item and skips all work when given the same object again.
 */
package com.lansator.bst.biz.homepage.home.expertTj;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.expertTj.HomeExpertTjListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;

import java.util.List;

public class HeaderDelegate extends AdapterDelegate<HomeExpertTjListItem, HeaderDelegate.HeaderHolder> {

    @Override
    public HeaderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_recommend_tj_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> models, HomeExpertTjListItem item, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Chosen by class only. The expert fragment's list holds exactly one such item, the
        // header.
        return items instanceof HomeExpertTjListItem;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        private ImageView headIcon;
        private TextView nameText;
        private ImageView seniorIcon;
        private ImageView popularityIcon;

        private LinearLayout trendLayout;
        private RecommendWinTrendView trendView;

        private LinearLayout winRateLayout;
        private TextView winRateTitleText;
        private TextView winRateText;

        private TextView descText;

        /**
         * The item last bound; bind compares against it by reference.
         */
        private HomeExpertTjListItem item;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            headIcon = itemView.findViewById(R.id.head_iv);
            nameText = itemView.findViewById(R.id.name_tv);
            seniorIcon = itemView.findViewById(R.id.senior_icon_iv);
            popularityIcon = itemView.findViewById(R.id.popularity_icon_iv);

            trendLayout = itemView.findViewById(R.id.trend_ll);
            trendView = itemView.findViewById(R.id.trend_view);

            winRateLayout = itemView.findViewById(R.id.win_rate_ll);
            winRateText = itemView.findViewById(R.id.win_rate_tv);
            winRateTitleText = itemView.findViewById(R.id.win_rate_title_tv);

            descText = itemView.findViewById(R.id.desc_tv);
        }

        private void bind(HomeExpertTjListItem item) {
            // This is a reference check. A reload that delivers a different object rebinds, while
            // binding the same object again after a scroll or notify skips all image and text
            // work. Changes made to the fields of the same instance would not appear.
            if (item != this.item) {
                this.item = item;

                ImageLoader.displayTransformed(item.getExpertHead(), headIcon, 4, 0);
                nameText.setText(item.getExpertName());
                // Each optional part sets visibility in both branches, so a recycled holder never
                // shows another expert's badge, trend or text.
                if (TextUtils.isEmpty(item.getPopularityIcon())) {
                    popularityIcon.setVisibility(View.GONE);
                } else {
                    popularityIcon.setVisibility(View.VISIBLE);
                    ImageLoader.display(item.getPopularityIcon(), popularityIcon, 0);
                }
                if (TextUtils.isEmpty(item.getSeniorIcon())) {
                    seniorIcon.setVisibility(View.GONE);
                } else {
                    seniorIcon.setVisibility(View.VISIBLE);
                    ImageLoader.display(item.getSeniorIcon(), seniorIcon, 0);
                }

                // isEmpty is called on this list directly, so getWinTrend must not return null.
                List<String> trends = item.getWinTrend();
                if (trends.isEmpty()) {
                    trendLayout.setVisibility(View.GONE);
                } else {
                    trendLayout.setVisibility(View.VISIBLE);
                    trendView.setWinTrend(trends);
                }

                // The win-rate title shows only with a non-empty rate. An empty rate hides both,
                // whatever the title holds.
                if (TextUtils.isEmpty(item.getWinRate())) {
                    winRateLayout.setVisibility(View.GONE);
                } else {
                    winRateLayout.setVisibility(View.VISIBLE);
                    winRateTitleText.setText(item.getWinRateTitle());
                    winRateText.setText(item.getWinRate());
                }

                if (TextUtils.isEmpty(item.getDesc())) {
                    descText.setVisibility(View.GONE);
                } else {
                    descText.setVisibility(View.VISIBLE);
                    descText.setText(item.getDesc());
                }
            }
        }
    }
}
