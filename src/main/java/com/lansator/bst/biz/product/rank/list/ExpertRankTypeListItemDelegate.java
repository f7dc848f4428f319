/*
 * Binds ExpertRankListItem rows into ExpertRankItemHolder views that carry hit and title lines, a
 * plain value text and a good-at block. onBindViewHolder copies the item and listener into the
 * holder, then fills each field and hides optional ones when they are empty. The generated
 * ViewBinding sends clicks to onClick: the row opens the expert detail screen, and the follow
 * container goes to the listener. Like the common delegate, it claims every ExpertRankListItem.
 */
package com.lansator.bst.biz.product.rank.list;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.product.rank.common.ExpertRankItemHolder;
import com.lansator.bst.model.product.expert.rank.ExpertRankListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;

import java.util.List;

public class ExpertRankTypeListItemDelegate extends AdapterDelegate<ExpertRankListItem, ExpertRankTypeListItemDelegate.ExpertHolder> {

    private ExpertRankListClickListener listener;

    private String type;

    public void setListener(ExpertRankListClickListener listener) {
        this.listener = listener;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int itemType) {
        View view = ExpertRankItemHolder.createView(inflater,viewGroup);
        return new ExpertHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, ExpertRankListItem item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        // Set on every bind so a recycled holder acts on its current item.
        holder.item = item;
        holder.listener = listener;

        ImageLoader.displayCircle(item.getHeadImg(), holder.mHeadIv);

        holder.mNameTv.setText(item.getName());

        // Hit and title lines are hidden when empty or null and made visible otherwise, so a
        // recycled row that had hidden them shows them again.
        if (TextUtils.isEmpty(item.getHit())) {
            holder.mHitTv.setVisibility(View.GONE);
        } else {
            holder.mHitTv.setVisibility(View.VISIBLE);
            holder.mHitTv.setText(item.getHit());
        }

        holder.mInfoTv.setText(item.getInfo());

        if (TextUtils.isEmpty(item.getTitle())) {
            holder.mTitleTv.setVisibility(View.GONE);
        } else {
            holder.mTitleTv.setVisibility(View.VISIBLE);
            holder.mTitleTv.setText(item.getTitle());
        }

        holder.mValueTv.setText(item.getValue());

        // The rank frame is hidden on every bind. Positions 0, 1 and 2 get medal images, and from
        // position 3 on no rank mark is shown.
        holder.mRankFl.setVisibility(View.GONE);

        switch (position) {
            case 0:
                holder.mRankIv.setVisibility(View.VISIBLE);
                holder.mRankIv.setImageResource(R.drawable.icon_expert_rank_1);
                break;
            case 1:
                holder.mRankIv.setVisibility(View.VISIBLE);
                holder.mRankIv.setImageResource(R.drawable.icon_expert_rank_2);
                break;
            case 2:
                holder.mRankIv.setVisibility(View.VISIBLE);
                holder.mRankIv.setImageResource(R.drawable.icon_expert_rank_3);
                break;
            default:
                holder.mRankIv.setVisibility(View.GONE);
                break;
        }

        // Selected state and label follow isIsAttention, so after the listener flips the flag and
        // the row is rebound, the new state shows.
        if (item.isIsAttention()) {
            holder.mAttentionTv.setSelected(true);
            holder.mAttentionTv.setText("已关注");
        } else {
            holder.mAttentionTv.setSelected(false);
            holder.mAttentionTv.setText("关注");
        }

        // Unlike the common delegate, this uses the full good-at text and hides the whole block
        // when it is empty.
        CharSequence good = item.getGoodAtSp(holder.itemView.getContext());

        if (TextUtils.isEmpty(good)) {
            holder.mGoodAtLl.setVisibility(View.GONE);
        } else {
            holder.mGoodAtLl.setVisibility(View.VISIBLE);
            holder.mGoodAtTv.setText(good);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ExpertRankListItem;
    }

    static class ExpertHolder extends ExpertRankItemHolder {

        private ExpertRankListItem item;
        private ExpertRankListClickListener listener;

        /**
         * These settings are made once per holder; binding never touches mValueLl or mTjLl.
         */
        public ExpertHolder(@NonNull View itemView) {
            super(itemView);

            mValueLl.setVisibility(View.VISIBLE);
            mTjLl.setVisibility(View.GONE);
        }


        /**
         * ButterKnife reads this annotation; the matching wiring is in
         * ExpertRankTypeListItemDelegate$ExpertHolder_ViewBinding.
         */
        @OnClick({R2.id.item_ll, R2.id.attention_fl})
        public void onClick(View view) {
            // Taps before the first bind have no item and do nothing.
            if (item == null) {
                return;
            }

            Context context = itemView.getContext();

            int id = view.getId();
            if (id == R.id.item_ll) { // item
                Intent intent = ExpertDetailActivity.createIntent(context,item.getExpertId());
                context.startActivity(intent);
            } else if (id == R.id.attention_fl) { // 关注
                if (listener != null) {
                    // The position is read at tap time, so the listener rebinds the row the holder
                    // currently shows.
                    listener.onItemClick(item, getAdapterPosition());
                }
            }
        }
    }
}
