/*
 * Shows each TjListItem as a row with the expert's avatar, name, title and price, and opens the
 * analysis detail screen for that item when the row is tapped. Bind fills the views and stores the
 * item in the holder. The holder's own click listener, attached once in its constructor, reads
 * that stored item at tap time and starts AnalysisDetailActivity with the item's id.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * 聊天室推荐内容项
 */

public class ChatAnalysisListItemDelegate extends AdapterDelegate<TjListItem,ChatAnalysisListItemDelegate.AnalysisHolder> {
    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_chat_analysis_list, viewGroup, false);
        return new AnalysisHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, TjListItem tjListItem, RecyclerView.Adapter adapter, AnalysisHolder analysisHolder, int i) {
        // The context is taken from the item view, so the delegate needs no context field of its
        // own.
        Context context = analysisHolder.itemView.getContext();
        ImageLoader.display2(tjListItem.getHeadImg(),analysisHolder.mHeadIv);
        analysisHolder.mExpertNameTv.setText(tjListItem.getExpertName());
        // The price is passed as the format argument of the global_price_unit string resource.
        analysisHolder.mPriceTv.setText(context.getString(R.string.global_price_unit,tjListItem.getPrice()));
        analysisHolder.mTitleTv.setText(tjListItem.getTitle());
        // The item is stored after the views are filled; until the first bind it stays null and
        // taps are ignored.
        analysisHolder.item = tjListItem;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TjListItem;
    }

    static class AnalysisHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.head_iv)
        ImageView mHeadIv;
        @BindView(R.id.expert_name_tv)
        TextView mExpertNameTv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        private TjListItem item;

        public AnalysisHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The field is null until the first bind, so taps on a row that was never bound do
            // nothing.
            if (item != null) {
                Context context = view.getContext();
                context.startActivity(AnalysisDetailActivity.createIntent(context, item.getId()));
            }
        }
    }
}
