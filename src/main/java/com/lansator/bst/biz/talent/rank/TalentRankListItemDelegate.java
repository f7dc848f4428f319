/*
 * Adapter delegate for the rank rows of the talent rank list. The delegating adapter routes each
 * item whose isForViewType check passes to it, and onCreateViewHolder inflates
 * item_talent_rank_list without attaching it to the parent, leaving the RecyclerView to attach the
 * row.
 */
package com.lansator.bst.biz.talent.rank;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.talent.rank.TalentRankListItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class TalentRankListItemDelegate extends AdapterDelegate<TalentRankListItem,TalentRankListItemDelegate.RankHolder>{
    /**
     * Matching is by instanceof alone, so subclasses of TalentRankListItem are routed here too.
     */
    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof TalentRankListItem;
    }

    @Override
    public RankHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_talent_rank_list, parent, false);
        return new RankHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, TalentRankListItem item, RecyclerView.Adapter adapter, RankHolder holder, int position) {

    }

    public static class RankHolder extends RecyclerView.ViewHolder{

        public RankHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
