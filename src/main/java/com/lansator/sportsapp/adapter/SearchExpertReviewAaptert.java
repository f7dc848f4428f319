/*
 * Load-more RecyclerView adapter for expert search results. Each row shows the head image through
 * the base class's imageLoader and headOptions, the nickname, and a follow button whose selected
 * state and label come from isIsAttention. A follow tap only reports the row position to
 * OnExpertFollowClickListener; the adapter neither changes the item nor redraws the row.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.model.ExpertSearchModle;

/**
 * 搜索页-专家结果：头像、昵称和关注按钮，关注点击交给 OnExpertFollowClickListener
 */
public class SearchExpertReviewAaptert extends BaseLoadMoreRecyclerAdapter<ExpertSearchModle.DataEntity.ListEntity, SearchExpertReviewAaptert.ExpertHolder> {

    /**
     * Fixed at construction. A null listener makes follow taps do nothing.
     */
    private final OnExpertFollowClickListener followClickListener;

    public SearchExpertReviewAaptert(Context context, OnExpertFollowClickListener followClickListener) {
        super(context);
        this.followClickListener = followClickListener;
    }

    @Override
    public ExpertHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ExpertHolder(inflater.inflate(R.layout.item_search_expert, parent, false));
    }

    @Override
    public void onBindItemViewHolder(ExpertHolder holder, final int position) {
        ExpertSearchModle.DataEntity.ListEntity item = getItem(position);
        imageLoader.displayImage(item.getHeadImg(), holder.headIv, headOptions);
        holder.nameTv.setText(item.getNickName());
        // Selected state and label are both set on every bind, so a recycled button does not keep
        // the previous expert's follow status.
        holder.attentionTv.setSelected(item.isIsAttention());
        holder.attentionTv.setText(item.isIsAttention() ? "已关注" : "关注");
        holder.attentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followClickListener != null) {
                    // This is the position captured when the row was bound, not one read at tap
                    // time.
                    followClickListener.onClick(position);
                }
            }
        });
    }

    static class ExpertHolder extends RecyclerView.ViewHolder {
        final ImageView headIv;
        final TextView nameTv;
        final TextView attentionTv;

        ExpertHolder(View view) {
            super(view);
            headIv = (ImageView) view.findViewById(R.id.iv_head);
            nameTv = (TextView) view.findViewById(R.id.tv_name);
            attentionTv = (TextView) view.findViewById(R.id.tv_attention);
        }
    }

    public interface OnExpertFollowClickListener {
        void onClick(int position);
    }
}
