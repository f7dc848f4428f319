/*
 * Renders the main league grid of the filter screen, showing each league's name and highlighting
 * it when its selected flag is set.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.content.Context;

import com.lansator.bst.model.home.match.NewFilterLeagueModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class NewLeagueFileterAdater extends CommonRecyclerAdapter<NewFilterLeagueModel> {
    /**
     * Holds the list given at construction; in the activity this is the same visibleLeagues
     * instance the base adapter receives.
     */
    List<NewFilterLeagueModel> items;
    public NewLeagueFileterAdater(Context context, int mLayoutId, List<NewFilterLeagueModel> mDatas) {
        super(context, mLayoutId, mDatas);
        this.items = mDatas;
    }

    /**
     * Replaces the items reference and then asks for a full rebind of every visible cell.
     */
    public void updateItems(List<NewFilterLeagueModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, NewFilterLeagueModel item) {
        // Cells read the model's flag directly, so toggling a league only needs a notify call
        // afterwards.
        holder
                .setSelected(R.id.name_league, item.isSelected())
                .setText(R.id.name_league, item.getName());
    }

}
