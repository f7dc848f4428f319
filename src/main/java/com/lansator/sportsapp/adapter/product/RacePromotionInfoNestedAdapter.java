/*
 * Binds the rows inside a race promotion card; the only thing that changes per row is whether
 * v_raletive_view is visible.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.product.RacePromotionInfoNestedModel;

import java.util.List;

/**
 * Description :赛事推荐嵌套
 */
public class RacePromotionInfoNestedAdapter extends CommonRecyclerAdapter<RacePromotionInfoNestedModel> {
    public RacePromotionInfoNestedAdapter(Context context, int layoutResId, List<RacePromotionInfoNestedModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(ViewHolder holder, RacePromotionInfoNestedModel item) {
        // Visibility follows isNestedState(): true shows the view and false hides it. With the
        // parent's data, that shows it on every second row.
        holder.setVisible(R.id.v_raletive_view,item.isNestedState());



    }
}
