/*
 * Renders each HomeCompositeIndexInfo.ExpertListEntity as a card with an avatar, a name and a
 * summary, and reports taps to one ExpertClickListener. isForViewType claims any item of that
 * type. onCreateViewHolder inflates the card and binds its views. onBindViewHolder fills the views
 * and gives the holder the current listener and entity, so the holder's own click handler can
 * report which expert was tapped.
 */
package com.lansator.bst.biz.homepage.home.composite;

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
import com.lansator.bst.model.home.composite.HomeCompositeIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class HomeCompositeExpertItemDelegate extends AdapterDelegate<HomeCompositeIndexInfo.ExpertListEntity,
        HomeCompositeExpertItemDelegate.ExpertHolder> {
    /**
     * Copied into each holder at bind time, so a listener set later reaches only holders bound
     * after that point.
     */
    private ExpertClickListener listener;

    public void setListener(ExpertClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_analysis_expert, parent, false);
        return new ExpertHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomeCompositeIndexInfo.ExpertListEntity entity, RecyclerView.Adapter adapter,
                                    ExpertHolder holder, int position) {
        ImageLoader.display(entity.getHead(), holder.mHeadIv, R.drawable.shape_solid_gray);
        holder.mNameTv.setText(entity.getExpertName());
        holder.mSummaryTv.setText(entity.getSummary());
        // Holders are recycled, so the listener and entity are rewritten on every bind. This keeps
        // a tap tied to the row currently shown.
        holder.listener = listener;
        holder.expert=entity;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeCompositeIndexInfo.ExpertListEntity;
    }

    public interface ExpertClickListener {
        void onExpertClick(HomeCompositeIndexInfo.ExpertListEntity expert);
    }

    static class ExpertHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.head_iv)
        ImageView mHeadIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.summary_tv)
        TextView mSummaryTv;

        HomeCompositeIndexInfo.ExpertListEntity expert;

        ExpertClickListener listener;

        public ExpertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder; onClick reads the listener and expert fields at the
            // moment of the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before the first bind, or with no listener set, is ignored.
            if(listener!=null&&expert!=null){
                listener.onExpertClick(expert);
            }
        }
    }
}
