/*
 * Shows a list of bet options, one row per BetOption, using the row layout given by layoutId.
 */
package com.lansator.sportsapp.adapter.h2;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ballkingpage.other.BetOptionGroup;

import java.util.List;

public class BallKingAdapter2 extends BaseListAdapter<BetOptionGroup.BetOption> {

    public BallKingAdapter2(Context context, int layoutId, List<BetOptionGroup.BetOption> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, BetOptionGroup.BetOption item) {
        // Writes the option's name into tv_center and its value into tv_content. setText returns
        // an object that accepts the second, chained setText call.
        holder.setText(R.id.tv_center, item.getName()).setText(R.id.tv_content, item.getValue());
    }
}
