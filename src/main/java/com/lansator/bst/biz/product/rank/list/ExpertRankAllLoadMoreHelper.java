/*
 * Binds expert rows in the full expert ranking list, reusing the shared rank row layout and holder
 * but hiding its rank, value and tj parts. isForViewType claims every ExpertRankExpertItem.
 * onBindViewHolder fills the head image, name, summary, attention state, good-at text and win
 * info. Each bind also stores the item and the attention listener in the holder. The holder's
 * click handler then either opens the expert detail screen or passes the attention click to the
 * listener with the row's adapter position.
 */
package com.lansator.bst.biz.product.rank.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.product.rank.common.ExpertRankCommonHolder;
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.utils.WinInfoUtils;

import java.util.List;

/**
 * 达人排行榜所有
 */

public class ExpertRankAllLoadMoreHelper extends AdapterDelegate<ExpertRankExpertItem, ExpertRankAllLoadMoreHelper.ExpertRankExpertHolder> {
    /**
     * Set on the helper and copied into each holder at bind time. A listener set after rows are
     * bound reaches those rows only when they are bound again.
     */
    private OnRetryListener attentionListener;

    public void setAttentionListener(OnRetryListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    @Override
    public ExpertRankExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = ExpertRankCommonHolder.createView(inflater, parent);
        return new ExpertRankExpertHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ExpertRankExpertItem;
    }

    @Override
    public void onBindViewHolder(List<?> items, ExpertRankExpertItem item, RecyclerView.Adapter adapter, ExpertRankExpertHolder holder, int position) {
        // Holders are recycled, so the item and listener are overwritten on every bind. This keeps
        // clicks acting on the row's current data.
        holder.item = item;
        holder.attentionListener = attentionListener;

        ImageLoader.displayCircle(item.getHead(), holder.headImage, 0);
        //姓名
        holder.nameText.setText(item.getExpertName());
        // 达人信息
        holder.infoText.setText(item.getSummary());
        // The attention view's selected state carries followed versus not followed, so its
        // appearance can depend on the selected state.
        if (item.isIsAttention()) {
            holder.attentionText.setSelected(true);
            holder.attentionText.setText("");
        } else {
            holder.attentionText.setSelected(false);
            holder.attentionText.setText("");
        }

        holder.goodAtLayout.setVisibility(View.GONE);
        // 擅长
        CharSequence goodSp = item.getGoodAtSimpleSp(holder.itemView.getContext());
        // TextUtils.isEmpty treats both null and a zero-length sequence as empty, so either one
        // hides the good-at row.
        if (TextUtils.isEmpty(goodSp)) {
            holder.goodAtLayout.setVisibility(View.GONE);
        } else {
            holder.goodAtLayout.setVisibility(View.VISIBLE);
            holder.goodAtText.setText(goodSp);
        }

        WinInfoUtils.setText(holder.winInfoText, item.getTotalWinInfo());
    }

    public interface OnRetryListener {

        /**
         * position is the holder's adapter position at click time; RecyclerView gives NO_POSITION
         * (-1) if the row is no longer in the adapter.
         */
        void onAttentionClick(ExpertRankExpertItem item, int position);

    }

    static class ExpertRankExpertHolder extends ExpertRankCommonHolder implements View.OnClickListener {
        private ExpertRankExpertItem item;
        private OnRetryListener attentionListener;

        public ExpertRankExpertHolder(@NonNull View itemView) {
            super(itemView);

            // These parts of the shared layout are hidden once per holder, and no bind turns them
            // back on.
            rankFrame.setVisibility(View.GONE);
            valueText.setVisibility(View.GONE);
            tjLayout.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
            attentionText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks before the first bind are ignored, because item is still null.
            if (item == null) return;
            Context context = itemView.getContext();
            switch (v.getId()) {
                // Only views whose id matches one of these two cases react; other ids fall through
                // the switch and do nothing.
                case R.id.item_ll:
                    context.startActivity(ExpertDetailActivity.createIntent(context, item.getExpertId()));
                    break;
                case R.id.attention_tv:
                    if (attentionListener != null)
                        attentionListener.onAttentionClick(item, getAdapterPosition());
                    break;
            }
        }
    }
}
