/*
 * Renders WorldCupDataScheduleItem objects as rows showing kickoff date and time, both team names
 * and both team images, with alternating backgrounds. Each holder keeps the last item bound to it,
 * so a tap on the row opens MatchInfoActivity for that item's match id.
 */
package com.lansator.bst.biz.worldCup.data.schedule;

import android.content.Context;
import android.graphics.Color;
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
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class WorldCupDataScheduleID extends AdapterDelegate<WorldCupDataScheduleItem, WorldCupDataScheduleID.ScheduleHolder> {
    @Override
    public ScheduleHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_world_cup_data_schedule, viewGroup, false);
        return new ScheduleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, WorldCupDataScheduleItem item, RecyclerView.Adapter adapter, ScheduleHolder rawHolder, int i) {
        // The date and time strings are joined with a single space into one label.
        rawHolder.mTimeTv.setText(String.format("%s %s", item.getFstartdateShortDateStr(),item.getFstartdateShortStr()));

        rawHolder.mHostNameTv.setText(item.getFteamhname());
        ImageLoader.getInstance().display(item.getHTeamImg(), rawHolder.mHostImgIv);

        rawHolder.mAwayNameTv.setText(item.getFteamaname());
        ImageLoader.getInstance().display(item.getATeamImg(), rawHolder.mAwayImgIv);

        // Alternate row backgrounds: even rows white, odd rows transparent
        int color = Color.TRANSPARENT;
        // i is the adapter position, so rows 0, 2 and 4 are white whichever items they show.
        if (i % 2 == 0) {
            color = Color.WHITE;
        }
        rawHolder.itemView.setBackgroundColor(color);

        // Stored last so the click handler sees the item this holder currently displays; rebinding
        // a recycled holder replaces it.
        rawHolder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The delegate manager uses this check to route only schedule items to this delegate.
        return item instanceof WorldCupDataScheduleItem;
    }

    static class ScheduleHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.host_name_tv)
        TextView mHostNameTv;
        @BindView(R.id.host_img_iv)
        ImageView mHostImgIv;
        @BindView(R.id.away_img_iv)
        ImageView mAwayImgIv;
        @BindView(R.id.away_name_tv)
        TextView mAwayNameTv;

        private WorldCupDataScheduleItem item;

        ScheduleHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the view fields once per holder, before any bind
            // call reads them.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has not been bound yet has no item, so taps are ignored.
            if(item == null) {
                return;
            }

            Context context = v.getContext();
            context.startActivity(MatchInfoActivity.createIntent(context,item.getFmatchrid()));
        }
    }
}
