/*
 * Shows one vertical king entry in the home page list. onBindViewHolder writes the description,
 * win rate, name, specialty, price, new-count badge and icon into the views that KingVH wires up,
 * then stores the item in the holder. On a tap, the holder opens the entry's user center and
 * records the entry's statistics in HomePageDataStore. The user center is marked as the user's own
 * when the member ids match.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;

public class KingVerticalViewBinder extends ItemViewBinder<HomePageData.VerticalKing, KingVerticalViewBinder.KingVH> {
    private Context context;

    public KingVerticalViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public KingVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_home_page_king_vertical, parent, false);
        return new KingVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull KingVH holder, @NonNull HomePageData.VerticalKing item) {
        // The description, not a count, fills winCountTv.
        holder.winCountTv.setText(item.getDesc());
        holder.winRateTv.setText(item.getWinRate());
        holder.nameTv.setText(item.getName());
        // String.format prints a null specialty as "null" after the fixed label.
        holder.goodAtTv.setText(String.format("擅长：%s", item.getSpecialty()));

        // Appends a V to the price as given; for example, "30" becomes "30V".
        holder.priceTv.setText(String.format("%sV", item.getPrice()));

        double newCount = NumberUtils.parseDouble(item.getNewCount());
        boolean visible = newCount > 0;

        // Unlike the horizontal row, this shows the raw count string with no 99+ cap; for example,
        // "150" stays "150".
        holder.newTv.setText(item.getNewCount());
        // GONE removes the badge from the layout, so neighbouring views take its space when the
        // parsed count is not positive.
        holder.newLayout.setVisibility(visible ? View.VISIBLE : View.GONE);

        // The gray placeholder and error image keep a recycled row from showing the previous
        // entry's icon.
        Glide.with(context).load(item.getIcon()).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(holder.imgIv);

        holder.itemView.setOnClickListener(holder);
        // Holders are recycled, so the item must be replaced on every bind for onClick to act on
        // the row being shown.
        holder.setKing(item);
    }

    @Override
    public boolean areItemsTheSame(@NonNull HomePageData.VerticalKing newItem, @NonNull HomePageData.VerticalKing oldItem) {
        return newItem.equals(oldItem);
    }

    @Override
    public int getSpanSize() {
        // This row takes 6 span units in the grid, against 2 for a horizontal king entry.
        return 6;
    }

    static class KingVH extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.win_count_tv)
        TextView winCountTv;
        @BindView(R.id.win_rate_tv)
        TextView winRateTv;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.good_at_tv)
        TextView goodAtTv;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;
        @BindView(R.id.price_tv)
        TextView priceTv;

        private HomePageData.VerticalKing king;

        public KingVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setKing(HomePageData.VerticalKing king) {
            this.king = king;
        }

        @Override
        public void onClick(View v) {
            if (king == null) return;

            // TextUtils.equals treats null member ids on both sides as equal, so that case also
            // counts as the user's own.
            boolean isMine = TextUtils.equals(king.getMemberId(), UserSession.getMemberId());
            IntentUtils.openUserCenter(v.getContext(), isMine, king.getMemberId());

            HomePageDataStore.getInstance().save(v.getContext(), king.getStatisticsType(), king.getStatisticsDesc());
        }
    }
}
