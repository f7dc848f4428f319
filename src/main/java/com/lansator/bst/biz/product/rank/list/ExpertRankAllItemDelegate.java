/*
 * Adapter delegate that renders ExpertRankExpertItem entries. onCreateViewHolder inflates the
 * shared rank row, and onBindViewHolder copies the expert's head image, name, hit text, summary,
 * follow state and strengths into it. The holder keeps the bound item and the listener. Its
 * onClick then either opens the expert detail screen for a row tap, or reports a follow tap with
 * the adapter position. The host, such as ExpertRankAllListFragment, changes the data and
 * refreshes the row.
 */
package com.lansator.bst.biz.product.rank.list;

import android.content.Context;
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
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class ExpertRankAllItemDelegate extends AdapterDelegate<ExpertRankExpertItem, ExpertRankAllItemDelegate.ExpertHolder> {

    /**
     * Copied into each holder at bind time, so a listener set after rows are bound reaches them
     * only when they are rebound.
     */
    private OnAttentionClickListener listener;

    public void setListener(OnAttentionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutID) {
        View view = ExpertRankItemHolder.createView(inflater, parent);
        return new ExpertHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ExpertRankExpertItem data, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        // Holder fields are overwritten on every bind, so a recycled holder acts on the item it
        // currently shows.
        holder.expertItem = data;
        holder.listener = listener;
        ImageLoader.displayCircle(data.getHead(), holder.mHeadIv);
        holder.mNameTv.setText(data.getExpertName());

        // Both branches set visibility because a recycled holder keeps the state of its previous
        // item. An empty or null hit hides the view.
        if (TextUtils.isEmpty(data.getHit())) {
            holder.mHitTv.setVisibility(View.GONE);
        } else {
            holder.mHitTv.setVisibility(View.VISIBLE);
            holder.mHitTv.setText(data.getHit());
        }

        holder.mInfoTv.setText(data.getSummary());

        // The selected state and the label switch together, so any state-based styling on the
        // button follows the follow flag.
        if (data.isIsAttention()) {
            holder.mAttentionTv.setSelected(true);
            holder.mAttentionTv.setText("已关注");
        } else {
            holder.mAttentionTv.setSelected(false);
            holder.mAttentionTv.setText("+ 关注");
        }

        // Empty strengths hide the whole strength row instead of leaving an empty line.
        CharSequence goodAt = data.getGoodAtSp(holder.itemView.getContext());
        if (TextUtils.isEmpty(goodAt)) {
            holder.mGoodAtLl.setVisibility(View.GONE);
        } else {
            holder.mGoodAtLl.setVisibility(View.VISIBLE);
            holder.mGoodAtTv.setText(goodAt);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ExpertRankExpertItem;
    }

    static class ExpertHolder extends ExpertRankItemHolder {
        private ExpertRankExpertItem expertItem;
        private OnAttentionClickListener listener;

        public ExpertHolder(@NonNull View itemView) {
            super(itemView);

            // This list never uses these sections of the shared layout. They are hidden once, when
            // the holder is created, rather than on each bind.
            mValueLl.setVisibility(View.GONE);
            mTjLl.setVisibility(View.GONE);
        }

        @OnClick({R.id.attention_fl, R.id.item_ll})
        public void onClick(View view) {
            // Ignores taps that arrive before the holder has been bound to an item.
            if (expertItem == null) return;
            Context context = itemView.getContext();

            switch (view.getId()) {
                case R.id.item_ll:
                    context.startActivity(ExpertDetailActivity.createIntent(context, expertItem.getExpertId()));
                    break;

                case R.id.attention_fl:
                    if (null != listener) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                        // being removed or the data changed without a new layout pass.
                        listener.onAttentionClick(expertItem, getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public interface OnAttentionClickListener {

        void onAttentionClick(ExpertRankExpertItem expertItem, int pos);
    }


}
