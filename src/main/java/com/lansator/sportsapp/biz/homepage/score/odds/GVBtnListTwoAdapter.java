/*
 * Does the same binding as the hot grid, but for the full company grid and its btn_item button:
 * the id as tag, the selected flag as selected state, the name via AppHelper.pickSegmentByIndex as
 * text, and the shared click listener.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.OddsItemNew;

import java.util.List;

public class GVBtnListTwoAdapter extends CommonRecyclerAdapter<OddsItemNew> {
    /**
     * Attached by convert as each row binds, so it should be set before the list is first shown.
     */
    View.OnClickListener clickListener;

    public GVBtnListTwoAdapter(Context context, int layoutId, List<OddsItemNew> catalogList) {
        super(context, layoutId, catalogList);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder holder, OddsItemNew oiMode) {
        // The tag holds the item id, which the click handler reads back as an int to find the
        // matching item in both lists.
        holder.setTag(R.id.btn_item, oiMode.getId())
                .setSelected(R.id.btn_item, oiMode.isSelected() ? true : false)
                .setText(R.id.btn_item, AppHelper.pickSegmentByIndex(oiMode.getName()))
                .setOnClickListener(R.id.btn_item, clickListener);
    }
}
