/*
 * Shows a rank-section title row. The holder finds its TextView by id without ButterKnife, and
 * binding sets the title text. Every title row is tagged false, the same tag that
 * GuessQuestionChildID gives the last answer row, while question rows are tagged true.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.guess.BKGuessRankTitle;
import com.lansator.bstapplib.R;

import java.util.List;

public class GuessRankTitleViewBinder extends AdapterDelegate<BKGuessRankTitle, GuessRankTitleViewBinder.GuessRankTitleVH> {

    @Override
    public GuessRankTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View itemView = inflater.inflate(R.layout.item_guess_content_title, parent, false);
        return new GuessRankTitleVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, BKGuessRankTitle item, RecyclerView.Adapter adapter, GuessRankTitleVH holder, int position) {
        holder.titleTv.setText(item.getTitle());
        holder.itemView.setTag(false);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof BKGuessRankTitle;
    }

    static class GuessRankTitleVH extends RecyclerView.ViewHolder {
        TextView titleTv;

        public GuessRankTitleVH(View itemView) {
            super(itemView);
            // findViewById returns null if the layout has no title_tv, and that failure surfaces
            // only when setText runs during binding.
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }
}
