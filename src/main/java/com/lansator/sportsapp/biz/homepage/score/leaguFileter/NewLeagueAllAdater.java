/*
 * Renders the league type tags of the filter screen as cells showing a name and a selected state.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.content.Context;

import com.lansator.bst.model.home.match.NewFilterLeague;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class NewLeagueAllAdater extends CommonRecyclerAdapter<NewFilterLeague.TagBean> {

    public NewLeagueAllAdater(Context context, int mLayoutId, List<NewFilterLeague.TagBean> mDatas) {
        super(context, mLayoutId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, NewFilterLeague.TagBean item) {
        // The selected flag drives the cell's highlighted look, so selectTag in the activity must
        // notify this adapter after it changes flags.
        holder
                .setSelected(R.id.name_league, item.isSelected())
                .setText(R.id.name_league, item.getName());
    }

}
