/*
 * Binds ExpertRankListItem rows into views built by ExpertRankCommonHolder, for an adapter that
 * picks a delegate per item. onCreateViewHolder inflates the shared layout. onBindViewHolder first
 * copies the item and the click listener into the holder, then fills the avatar, texts, rank mark,
 * follow state and the optional good-at and value lines. The holder handles clicks on the row and
 * on the follow text: the row opens the expert detail screen, and the follow text is passed with
 * the adapter position to the listener that was copied in at bind time.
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

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.product.rank.common.ExpertRankCommonHolder;
import com.lansator.bst.model.product.expert.rank.ExpertRankListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.utils.WinInfoUtils;

import java.util.List;

public class ExpertRankCommonItemDelegate extends AdapterDelegate<ExpertRankListItem, ExpertRankCommonItemDelegate.ExpertCommonHolder> {
    /**
     * Copied into each holder on bind; when it is null, follow taps on this delegate's rows do
     * nothing.
     */
    private ExpertRankListClickListener listener;

    private String type;

    public void setListener(ExpertRankListClickListener listener) {
        this.listener = listener;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public ExpertCommonHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        View holdView = ExpertRankCommonHolder.createView(inflater, viewGroup);
        return new ExpertCommonHolder(holdView);
    }

    @Override
    public void onBindViewHolder(List<?> list, ExpertRankListItem item, RecyclerView.Adapter adapter, ExpertCommonHolder holder, int position) {
        // The holder keeps the bound item and listener so its onClick acts on whatever row it
        // currently shows; a recycled holder has both overwritten here.
        holder.item = item;
        holder.listener = listener;

        ImageLoader.displayCircle(item.getHeadImg(), holder.headImage, R.drawable.bg_default_header_small);
        holder.nameText.setText(item.getName());
        holder.infoText.setText(item.getInfo());
        WinInfoUtils.setText(holder.winInfoText, item.getTotalWinInfo());

        // The rank mark depends on adapter position, not on any item field: positions 0 to 2 get
        // medal images, and later ones show the 1-based number, so position 7 shows "8". Each
        // branch sets both views' visibility because a recycled holder may carry the other state.
        switch (position) {
            case 0:
                holder.rankImage.setVisibility(View.VISIBLE);
                holder.rankText.setVisibility(View.GONE);
                holder.rankImage.setImageResource(R.drawable.icon_expert_rank_no1);
                break;
            case 1:
                holder.rankImage.setVisibility(View.VISIBLE);
                holder.rankText.setVisibility(View.GONE);
                holder.rankImage.setImageResource(R.drawable.icon_expert_rank_no2);
                break;
            case 2:
                holder.rankImage.setVisibility(View.VISIBLE);
                holder.rankText.setVisibility(View.GONE);
                holder.rankImage.setImageResource(R.drawable.icon_expert_rank_no3);
                break;
            default:
                holder.rankImage.setVisibility(View.GONE);
                holder.rankText.setVisibility(View.VISIBLE);
                holder.rankText.setText(String.valueOf(position + 1));
                break;
        }

        // Selected state and label both follow isIsAttention, so a row rebound after the flag
        // flips shows the matching style.
        if (item.isIsAttention()) {
            holder.attentionText.setSelected(true);
            holder.attentionText.setText("已关注");
        } else {
            holder.attentionText.setSelected(false);
            holder.attentionText.setText("+ 关注");
        }

        // The good-at container starts hidden and is shown if either the good-at text or the value
        // text is non-empty; with an empty good-at but a value, it shows only valueText.
        holder.goodAtLayout.setVisibility(View.GONE);
        CharSequence good = item.getGoodAtSimpleSp(holder.itemView.getContext());

        if (TextUtils.isEmpty(good)) {
            holder.goodAtText.setVisibility(View.GONE);
        } else {
            holder.goodAtLayout.setVisibility(View.VISIBLE);
            holder.goodAtText.setVisibility(View.VISIBLE);
            holder.goodAtText.setText(good);
        }

        CharSequence value = item.getValueSp(holder.valueText.getContext());

        if (TextUtils.isEmpty(value)) {
            holder.valueText.setVisibility(View.GONE);
        } else {
            holder.goodAtLayout.setVisibility(View.VISIBLE);
            holder.valueText.setVisibility(View.VISIBLE);
            holder.valueText.setText(value);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every ExpertRankListItem, whatever its content or position.
        return item instanceof ExpertRankListItem;
    }

    /**
     * Holder that fixes some layout parts once at construction and turns row and follow clicks
     * into actions.
     */
    static class ExpertCommonHolder extends ExpertRankCommonHolder implements View.OnClickListener {

        private ExpertRankListItem item;
        private ExpertRankListClickListener listener;

        public ExpertCommonHolder(@NonNull View itemView) {
            super(itemView);

            // These settings are made once per holder; onBindViewHolder never touches tjLayout or
            // rankFrame, so they keep these states across binds.
            valueText.setVisibility(View.VISIBLE);
            tjLayout.setVisibility(View.GONE);

            rankFrame.setVisibility(View.VISIBLE);

            itemView.setOnClickListener(this);
            attentionText.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click that arrives before the first bind has no item and is dropped.
            if (item == null) {
                return;
            }

            Context context = itemView.getContext();

            int id = view.getId();
            // The row and the follow text both route here, and the view id picks the action; any
            // other id does nothing.
            if (id == R.id.item_ll) {
                Intent intent = ExpertDetailActivity.createIntent(context, item.getExpertId());
                context.startActivity(intent);
            } else if (id == R.id.attention_tv) {
                if (listener != null) {
                    // getAdapterPosition is read at tap time, and the listener uses it to refresh
                    // that row after the request.
                    listener.onItemClick(item, getAdapterPosition());
                }
            }
        }
    }
}
