/*
 * Draws one odds row of the detail list. isForViewType claims BowlsTjDetailListItem objects, and
 * onCreateViewHolder inflates the row layout into a ListItemViewHolder. onBindViewHolder copies
 * the odds entity's headings, time, score, pan and both odds into the holder, marks the selected
 * side and sets the content text. An item without odds hides the whole row view.
 */
package com.lansator.bst.biz.vip.bowls.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vip.bowls.BowlsTjDetailListItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class BowlsTjListDelegate extends AdapterDelegate<BowlsTjDetailListItem, BowlsTjListDelegate.ListItemViewHolder> {

    @Override
    public ListItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_bowls_tj_detail_list, parent, false);
        return new ListItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, BowlsTjDetailListItem item, RecyclerView.Adapter adapter, ListItemViewHolder holder, int position) {
        BowlsTjDetailListItem.OddsEntity odds = item.getOdds();
        if(odds != null){
            // Visibility is set back to VISIBLE because holders are reused, and an earlier item
            // without odds may have left this one GONE.
            holder.itemView.setVisibility(View.VISIBLE);
            List<String> title = odds.getTitle();
            // Headings are written only when at least four titles arrive, in the order time,
            // score, pan, match. With fewer, the heading views keep whatever text they already
            // had.
            if(!title.isEmpty() && title.size() >= 4){
                holder.timeTitleTv.setText(title.get(0));
                holder.scoreTitleTv.setText(title.get(1));
                holder.panTitleTv.setText(title.get(2));
                holder.matchTv.setText(title.get(3));
            }

            holder.timeTv.setText(odds.getTime());
            holder.scoreTv.setText(odds.getScore());
            holder.panTv.setText(odds.getPan());
            holder.hostTv.setText(odds.getHOdds());
            holder.awayTv.setText(odds.getAOdds());

            // "0" highlights the host side, anything else the away side
            if("0".equals(odds.getSelect())){
                holder.hostFl.setBackgroundColor(0xffffcd78);
                holder.hostSelectTv.setVisibility(View.VISIBLE);
                holder.awayFl.setBackgroundColor(0);
                holder.awaySelectTv.setVisibility(View.GONE);
            } else {
                holder.hostFl.setBackgroundColor(0);
                holder.hostSelectTv.setVisibility(View.GONE);
                holder.awayFl.setBackgroundColor(0xffffcd78);
                holder.awaySelectTv.setVisibility(View.VISIBLE);
            }
        } else {
            // The content text below is still set for a hidden row.
            holder.itemView.setVisibility(View.GONE);
        }

        holder.contentTv.setText(item.getContent());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof BowlsTjDetailListItem;
    }

    /**
     * Caches every view of the row once, so rebinding a reused holder only sets text, colors and
     * visibility.
     */
    static class ListItemViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTitleTv;
        private TextView scoreTitleTv;
        private TextView panTitleTv;
        private TextView matchTv;
        private TextView timeTv;
        private TextView scoreTv;
        private TextView panTv;
        private FrameLayout hostFl;
        private TextView hostTv;
        private TextView hostSelectTv;
        private FrameLayout awayFl;
        private TextView awayTv;
        private TextView awaySelectTv;
        private TextView contentTv;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);

            timeTitleTv = (TextView) itemView.findViewById(R.id.time_title_tv);
            scoreTitleTv = (TextView) itemView.findViewById(R.id.score_title_tv);
            panTitleTv = (TextView) itemView.findViewById(R.id.pan_title_tv);
            matchTv = (TextView) itemView.findViewById(R.id.match_TV);
            timeTv = (TextView) itemView.findViewById(R.id.time_tv);
            scoreTv = (TextView) itemView.findViewById(R.id.score_tv);
            panTv = (TextView) itemView.findViewById(R.id.pan_tv);
            hostFl = (FrameLayout) itemView.findViewById(R.id.host_fl);
            hostTv = (TextView) itemView.findViewById(R.id.host_tv);
            hostSelectTv = (TextView) itemView.findViewById(R.id.host_select_tv);
            awayFl = (FrameLayout) itemView.findViewById(R.id.away_fl);
            awayTv = (TextView) itemView.findViewById(R.id.away_tv);
            awaySelectTv = (TextView) itemView.findViewById(R.id.away_select_tv);
            contentTv = (TextView) itemView.findViewById(R.id.content_tv);
        }
    }
}
