/*
 * Renders each expert row: head image, name, summary, win trend, weekly win rate, follow state,
 * and an optional latest-recommendation block with up to three prices. The adapter calls
 * onCreateViewHolder to inflate a row, onBindViewHolder to fill it, and isForViewType to send
 * ExpertEntity items here. Each bind stores the item and the current listener on the holder. The
 * holder's click handler passes them, with the adapter position, to ExpertClickListener.
 */
package com.lansator.bst.biz.homepage.newbie.expert;

import android.content.Context;
import android.graphics.Paint;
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

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 专家推荐列表
 */
public class MeetingExpertItemDelegate extends AdapterDelegate<MeetingExpertListInfo.ExpertEntity, MeetingExpertItemDelegate.ExpertHolder> {

    /**
     * Copied into each holder on bind, so it must be set before rows bind; while it is null, taps
     * on rows do nothing.
     */
    private ExpertClickListener listener;

    @Override
    public ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parentVg, int viewType) {
        View view = inflater.inflate(R.layout.item_meeting_expert_list, parentVg, false);
        return new ExpertHolder(view);
    }

    /**
     * Every optional view is set to either VISIBLE or GONE on each bind because holders are
     * recycled. Otherwise a row reused from an expert that had a price would keep showing it.
     */
    @Override
    public void onBindViewHolder(List<?> list, MeetingExpertListInfo.ExpertEntity item, RecyclerView.Adapter adapter, ExpertHolder vh, int position) {
        Context context = vh.itemView.getContext();

        ImageLoader.display(item.getHead(), vh.mHeadIv, R.drawable.bg_default_header);
        vh.mExpertNameTv.setText(item.getExpertName());
        vh.mSummaryTv.setText(item.getSummary());
        // The label hides when the trend list is empty, but the trend view receives the list
        // either way.
        if (item.getWinTrend().isEmpty()) {
            vh.mNear7Tv.setVisibility(View.GONE);
        } else {
            vh.mNear7Tv.setVisibility(View.VISIBLE);
        }
        vh.mWinTrendView.setWinTrend(item.getWinTrend());

        // The weekly win rate and its title hide together when the text is null or empty.
        if (TextUtils.isEmpty(item.getWinWeek())) {
            vh.mWinRateTv.setVisibility(View.GONE);
            vh.mWinRateTitle.setVisibility(View.GONE);
        } else {
            vh.mWinRateTitle.setVisibility(View.VISIBLE);
            vh.mWinRateTv.setVisibility(View.VISIBLE);
            vh.mWinRateTv.setText(item.getWinWeek());
        }

        // The selected state drives the follow icon. After a successful toggle the presenter flips
        // isAttention and the fragment rebinds the row.
        vh.mAttentionIv.setSelected(item.isAttention());

        // 最新推荐
        if (item.hasNew()) {
            vh.mNewTjLl.setVisibility(View.VISIBLE);
            vh.mTitleTv.setText(item.getNewMatch());
            // Each of the three prices hides on its own when empty; otherwise it is formatted
            // through global_price_unit with the price string as the argument.
            if (TextUtils.isEmpty(item.getNewPrice())) {
                vh.mPriceTv.setVisibility(View.GONE);
            } else {
                vh.mPriceTv.setVisibility(View.VISIBLE);
                vh.mPriceTv.setText(context.getString(R.string.global_price_unit, item.getNewPrice()));
            }

            if (TextUtils.isEmpty(item.getOriginalPrice())) {
                vh.mOriPriceTv.setVisibility(View.GONE);
            } else {
                vh.mOriPriceTv.setVisibility(View.VISIBLE);
                vh.mOriPriceTv.setText(context.getString(R.string.global_price_unit, item.getOriginalPrice()));
            }

            if (TextUtils.isEmpty(item.getVipPrice())) {
                vh.mVipPriceTv.setVisibility(View.GONE);
            } else {
                vh.mVipPriceTv.setVisibility(View.VISIBLE);
                vh.mVipPriceTv.setText(context.getString(R.string.global_price_unit, item.getVipPrice()));
            }
            vh.mDeadlineTv.setText(item.getNewOther());
        } else {
            vh.mNewTjLl.setVisibility(View.GONE);
        }

        // Assigned after all views are filled. onClick ignores taps until both expert and listener
        // are non-null.
        vh.expert = item;
        vh.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only ExpertEntity items are claimed here; other items, such as the spacer data, go to
        // other delegates.
        return item instanceof MeetingExpertListInfo.ExpertEntity;
    }

    public void setListener(ExpertClickListener listener) {
        this.listener = listener;
    }

    static class ExpertHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MeetingExpertListInfo.ExpertEntity expert;
        ExpertClickListener listener;

        @BindView(R.id.attention_iv)
        ImageView mAttentionIv;
        @BindView(R.id.head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.summary_tv)
        TextView mSummaryTv;
        @BindView(R.id.near_7_tv)
        TextView mNear7Tv;
        @BindView(R.id.win_trend_view)
        RecommendWinTrendView mWinTrendView;
        @BindView(R.id.win_rate_title)
        TextView mWinRateTitle;

        @BindView(R.id.new_tj_ll)
        LinearLayout mNewTjLl;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.ori_price_tv)
        TextView mOriPriceTv;
        @BindView(R.id.vip_price_tv)
        TextView mVipPriceTv;
        @BindView(R.id.deadline_tv)
        TextView mDeadlineTv;

        public ExpertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
            // original price is drawn crossed out.
            mOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            itemView.setOnClickListener(this);
            mAttentionIv.setOnClickListener(this);
        }

        /**
         * A tap on attention_iv reports a follow request with getAdapterPosition(). Any other
         * click, which is the row itself, opens the expert.
         */
        @Override
        public void onClick(View v) {
            if (expert != null && listener != null) {
                if (v.getId() == R.id.attention_iv) {
                    listener.onAttentionClicked(expert, getAdapterPosition());
                } else {
                    listener.onExpertClicked(expert);
                }
            }
        }
    }

    /**
     * The fragment implements this interface.
     */
    public interface ExpertClickListener {
        void onExpertClicked(MeetingExpertListInfo.ExpertEntity expertEntity);

        void onAttentionClicked(MeetingExpertListInfo.ExpertEntity expertEntity, int position);
    }
}
