/*
 * Renders ExpertRankAttentionItem rows in the shared ExpertRankCommonHolder layout, with its rank,
 * value and tj parts hidden. Each row shows the head image, name, summary, an optional good-at
 * line, win info and a follow toggle. onBindViewHolder copies the item and this delegate's
 * listener into the holder. The holder's onClick then opens expert detail for a row click, or
 * forwards a toggle click with its adapter position to AttentionClickListener.
 */
package com.lansator.bst.biz.product.rank.attention;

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
import com.lansator.bst.model.product.expert.rank.ExpertRankAttentionItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.utils.WinInfoUtils;

import java.util.List;

public class ExpertRankAttentionDelegate extends AdapterDelegate<ExpertRankAttentionItem, ExpertRankAttentionDelegate.AttentionHolder> {

    /**
     * Copied into each holder at bind time, so a listener set after rows are bound reaches them
     * only once they are bound again.
     */
    private AttentionClickListener clickListener;

    public void setClickListener(AttentionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public AttentionHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = ExpertRankCommonHolder.createView(inflater, parent);
        return new AttentionHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ExpertRankAttentionItem item, RecyclerView.Adapter adapter, AttentionHolder holder, int position) {
        // Stored for onClick, which ignores clicks until a bind has set it.
        holder.item = item;
        holder.clickListener = clickListener;
        ImageLoader.displayCircle(item.getHead(), holder.headImage, 0);
        holder.nameText.setText(item.getExpertName());
        holder.infoText.setText(item.getSummary());
        // Both the selected state and the label are set in each branch, so a recycled holder never
        // keeps the previous row's follow state.
        if (item.isIsAttention()) {
            holder.attentionText.setSelected(true);
            holder.attentionText.setText("已关注");
        } else {
            holder.attentionText.setSelected(false);
            holder.attentionText.setText("+ 关注");
        }
        holder.goodAtLayout.setVisibility(View.GONE);

        // A null or empty tip hides the good-at block; any other tip shows the block with that
        // text.
        CharSequence goodAtTip = item.getGoodAtSimpleSp(holder.itemView.getContext());
        if (TextUtils.isEmpty(goodAtTip)) {
            holder.goodAtLayout.setVisibility(View.GONE);
        } else {
            holder.goodAtLayout.setVisibility(View.VISIBLE);
            holder.goodAtText.setText(goodAtTip);
        }
        WinInfoUtils.setText(holder.winInfoText, item.getTotalWinInfo());
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof ExpertRankAttentionItem;
    }

    static class AttentionHolder extends ExpertRankCommonHolder implements View.OnClickListener {
        private AttentionClickListener clickListener;
        private ExpertRankAttentionItem item;

        public AttentionHolder(@NonNull View itemView) {
            super(itemView);
            // These parts of the common layout are hidden once per holder, and binding never shows
            // them again.
            rankFrame.setVisibility(View.GONE);
            valueText.setVisibility(View.GONE);
            tjLayout.setVisibility(View.GONE);

            itemView.setOnClickListener(this);
            attentionText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null == item) {
                return;
            }
            Context context = itemView.getContext();
            // The holder listens to both the row and the follow label, so the clicked view's id
            // picks the action; any other id does nothing.
            int id = v.getId();
            if (id == R.id.item_ll) {
                context.startActivity(ExpertDetailActivity.createIntent(context, item.getExpertId()));
            } else if (id == R.id.attention_tv) {
                if (null != clickListener) {
                    // The adapter position is taken at click time, and the listener uses it to
                    // refresh that one row.
                    clickListener.onAttentionClick(item, getAdapterPosition());
                }
            }
        }
    }

    public interface AttentionClickListener {
        void onAttentionClick(ExpertRankAttentionItem item, int position);
    }
}
