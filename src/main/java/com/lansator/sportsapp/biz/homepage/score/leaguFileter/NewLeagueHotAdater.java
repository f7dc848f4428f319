/*
 * Renders the hot league grid of the filter screen, showing each league's name and highlighting it
 * when its selected flag is set.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.content.Context;

import com.lansator.bst.model.home.match.NewFilterLeagueModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class NewLeagueHotAdater extends CommonRecyclerAdapter<NewFilterLeagueModel> {

    public NewLeagueHotAdater(Context context, int mLayoutId, List<NewFilterLeagueModel> mDatas) {
        super(context, mLayoutId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, NewFilterLeagueModel item) {
        // The hot item click handler toggles the model's flag and then notifies this adapter,
        // which rebinds the cell from that flag.
        holder
                .setSelected(R.id.name_league, item.isSelected())
                .setText(R.id.name_league, item.getName());

    }
}
