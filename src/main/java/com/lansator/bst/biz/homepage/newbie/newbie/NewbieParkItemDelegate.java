/*
 * Draws list rows for NewbieParkItem objects in a delegation adapter. onCreateViewHolder inflates
 * the row, and onBindViewHolder copies the item's text and image into the holder's views. The
 * optional win lines are hidden when their text is empty. Each bind also stores the item and the
 * delegate's current listener in the holder, and the holder's own click handler uses them to
 * report a tap.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.newbie.NewbieParkItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class NewbieParkItemDelegate extends AdapterDelegate<NewbieParkItem, NewbieParkItemDelegate.ItemHolder> {
    /**
     * Read at bind time, so a listener set later only reaches rows bound after that.
     */
    private ItemClickListener listener;

    interface ItemClickListener {
        void onItemClick(NewbieParkItem item);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_newbie_park_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> payloads, NewbieParkItem item, RecyclerView.Adapter adapter, ItemHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ImageLoader.display2(item.getHeadImg(), holder.mImgIv);
        holder.mExpertNameTv.setText(item.getExpertName());
        holder.mDescTv.setText(item.getExpertDesc());
        // The win-week title goes to mWinInfoTv and the win info to mWinStreakTv. Each is hidden
        // when its text is empty and made visible again otherwise, because a recycled holder may
        // have been hidden for an earlier item.
        if (TextUtils.isEmpty(item.getWinWeekTitle())) holder.mWinInfoTv.setVisibility(View.GONE);
        else {
            holder.mWinInfoTv.setVisibility(View.VISIBLE);
            holder.mWinInfoTv.setText(item.getWinWeekTitle());
        }
        if (TextUtils.isEmpty(item.getWinInfo())) holder.mWinStreakTv.setVisibility(View.GONE);
        else {
            holder.mWinStreakTv.setVisibility(View.VISIBLE);
            holder.mWinStreakTv.setText(item.getWinInfo());
        }
        holder.mWinRateTv.setText(item.getWinWeek());
        holder.mTitleTv.setText(item.getTitle());
        // The price is inserted into the global_price_unit format string rather than shown raw.
        holder.mPriceTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));
        holder.mTimeTv.setText(item.getOtherInfo());

        // Rebinds the holder to its current item so a tap on a recycled row reports the right
        // item.
        holder.item = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewbieParkItem;
    }

    /**
     * Acts as the click listener for its whole row view; the item and listener fields stay null
     * until the first bind.
     */
    static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_iv)
        CircleImageView mImgIv;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.win_streak_tv)
        TextView mWinStreakTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;

        NewbieParkItem item;
        ItemClickListener listener;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Does nothing unless both a listener and a bound item are present.
            if (listener != null && item != null) listener.onItemClick(item);
        }
    }
}
