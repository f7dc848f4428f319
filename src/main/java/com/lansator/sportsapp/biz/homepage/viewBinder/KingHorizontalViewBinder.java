/*
 * Shows one horizontal king entry in the home page list. onCreateViewHolder inflates the row, and
 * KingVH wires up its views. onBindViewHolder fills the name, description, new-count badge and
 * icon, then stores the item in the holder. The holder is its own click listener: a tap opens the
 * entry's user center and records the entry's statistics type and description in
 * HomePageDataStore. The user center is flagged as the user's own when the member ids match.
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

import pl.droidsonroids.gif.GifImageView;

public class KingHorizontalViewBinder extends ItemViewBinder<HomePageData.HorizontalKing, KingHorizontalViewBinder.KingVH> {
    /**
     * Used only for Glide loads in onBindViewHolder; clicks use the tapped view's context instead.
     */
    private Context context;

    public KingHorizontalViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public KingVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_home_page_king_horizontal, parent, false);
        return new KingVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull KingVH holder, @NonNull HomePageData.HorizontalKing item) {
        holder.descTv.setText(item.getDesc());
        holder.nameTv.setText(item.getName());

        // The count arrives as a string, and the parsed number only drives the cap and the
        // visibility. For example, "150" shows "99+", "5" shows "5", and "0" hides the badge.
        double newCount = NumberUtils.parseDouble(item.getNewCount());
        boolean visible = newCount > 0;

        holder.newTv.setText(newCount > 99 ? "99+" : item.getNewCount());
        // INVISIBLE keeps the badge's space, so the row's layout does not shift when there is no
        // count.
        holder.newLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        // The gray shape stands in while loading and on failure, so a recycled row does not keep
        // showing the previous entry's icon.
        Glide.with(context).load(item.getIcon()).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(holder.imgIv);

        holder.itemView.setOnClickListener(holder);
        // Needed on every bind, because holders are recycled and onClick acts on whatever item was
        // stored last.
        holder.setKing(item);
    }

    @Override
    public boolean areItemsTheSame(@NonNull HomePageData.HorizontalKing newItem, @NonNull HomePageData.HorizontalKing oldItem) {
        return newItem.equals(oldItem);
    }

    @Override
    public int getSpanSize() {
        return 2;
    }

    static class KingVH extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.new_iv)
        GifImageView newIv;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;

        private HomePageData.HorizontalKing king;

        public KingVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void setKing(HomePageData.HorizontalKing king) {
            this.king = king;
        }

        @Override
        public void onClick(View v) {
            if (king == null) return;

            // TextUtils.equals treats two nulls as equal. So an entry with no member id counts as
            // the user's own when the session has no member id either.
            boolean isMine = TextUtils.equals(king.getMemberId(), UserSession.getMemberId());
            IntentUtils.openUserCenter(v.getContext(), isMine, king.getMemberId());

            HomePageDataStore.getInstance().save(v.getContext(), king.getStatisticsType(), king.getStatisticsDesc());
        }
    }
}
