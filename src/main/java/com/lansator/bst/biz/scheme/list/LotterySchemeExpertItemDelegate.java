/*
 * Shows SchemeExpert items as rows with a round avatar and a name inside a delegating RecyclerView
 * adapter. isForViewType tells the adapter which items this delegate handles. onCreateViewHolder
 * inflates a row and onBindViewHolder fills it. Tapping a row opens the expert detail screen for
 * the expert last bound to that holder.
 */
package com.lansator.bst.biz.scheme.list;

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
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.model.scheme.SchemeExpert;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 彩票方案-大神类型
 */
public class LotterySchemeExpertItemDelegate extends AdapterDelegate<SchemeExpert, LotterySchemeExpertItemDelegate.ExpertHolder> {
    @Override
    public LotterySchemeExpertItemDelegate.ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_lottery_scheme_expert, parent, false);
        return new ExpertHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, SchemeExpert item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        ImageLoader.displayCircle(item.getHead(),holder.mImgIv);
        holder.mNameTv.setText(item.getName());
        // Holders are recycled across items, so the current expert is stored at bind time; onClick
        // reads it to choose which id to open.
        holder.expert = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any SchemeExpert instance is claimed by this delegate, whatever its contents.
        return item instanceof SchemeExpert;
    }

    static class ExpertHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        SchemeExpert expert;

        public ExpertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, and this holder handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has not been bound yet has no expert, so a click on it does nothing.
            if (expert == null) {
                return;
            }
            v.getContext()
                    .startActivity(ExpertDetailActivity.createIntent(v.getContext(), expert.getId()));
        }
    }
}
