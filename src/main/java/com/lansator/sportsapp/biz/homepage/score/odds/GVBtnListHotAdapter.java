/*
 * Binds each odds company item to one button in the hot-companies grid. The item's id becomes the
 * button tag, its selected flag the button's selected state, and its name, passed through
 * AppHelper.pickSegmentByIndex, the label; clicks go to one shared listener.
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

public class GVBtnListHotAdapter extends CommonRecyclerAdapter<OddsItemNew> {
    /**
     * Read by convert at bind time, so a listener set after rows are bound only reaches rows bound
     * afterwards.
     */
    View.OnClickListener clickListener;

    public GVBtnListHotAdapter(Context context, int layoutId, List<OddsItemNew> catalogList) {
        super(context, layoutId, catalogList);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder holder, OddsItemNew oiMode) {
        holder.setTag(R.id.btn_hot_item, oiMode.getId())
                .setSelected(R.id.btn_hot_item, oiMode.isSelected() ? true : false)
                .setOnClickListener(R.id.btn_hot_item, clickListener)
                .setText(R.id.btn_hot_item, AppHelper.pickSegmentByIndex(oiMode.getName()))
        ;

    }
}
