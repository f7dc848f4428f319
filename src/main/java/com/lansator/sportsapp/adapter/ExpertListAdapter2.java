/*
 * Binds each ExpertListData item into one row of the layout passed in: the icon is loaded from the
 * item's image URL, and the product name, description and source are set as texts through chained
 * ViewHolder setters.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.ExpertListData;

import java.util.List;

public class ExpertListAdapter2 extends BaseListAdapter<ExpertListData> {
    public ExpertListAdapter2(Context context, int layoutId, List<ExpertListData> items) {
        super(context, layoutId, items);
    }

    @Override
    public void convert(ViewHolder holder, ExpertListData item) {
        holder.setImageUrl(R.id.itemsIcon, item.getImgUrl())
                .setText(R.id.tv_title, item.getProductName())
                .setText(R.id.itemsText, item.getDescribe())
                .setText(R.id.tv_source, item.getSource());
    }
}
