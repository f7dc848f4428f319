/*
 * Adapter delegate for the single header row of the talent rank list. The delegating adapter asks
 * isForViewType which delegate owns an item, then calls onCreateViewHolder to inflate
 * item_talent_rank_header and wrap it in a HeadHolder.
 */
package com.lansator.bst.biz.talent.rank;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.talent.rank.TalentRankHeader;
import com.lansator.bstapplib.R;

import java.util.List;

public class TalentRankHeaderItemDelegate extends AdapterDelegate<TalentRankHeader,TalentRankHeaderItemDelegate.HeadHolder>{
    /**
     * Claims an item only by its runtime type, so every TalentRankHeader in the adapter's list,
     * and nothing else, is routed here.
     */
    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof TalentRankHeader;
    }

    @Override
    public HeadHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View headerView = inflater.inflate(R.layout.item_talent_rank_header, parent, false);
        return new HeadHolder(headerView);
    }

    @Override
    public void onBindViewHolder(List<?> items, TalentRankHeader item, RecyclerView.Adapter adapter, HeadHolder holder, int position) {

    }

    public static class HeadHolder extends RecyclerView.ViewHolder{

        public HeadHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
