/*
 * Fills a popup list row, built from the layout id passed in, with the expert name and avatar of
 * each ExpertLiveDetailItem.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;

import java.util.List;

public class ExpertPopupAdapter extends BaseListAdapter<ExpertLiveDetailItem> {

    public ExpertPopupAdapter(Context context, int layoutId, List<ExpertLiveDetailItem> datas) {
        super(context, layoutId, datas);
    }



    @Override
    public void convert(ViewHolder holder, ExpertLiveDetailItem item) {
        // The row layout must contain tv_popu and iv_expert_icon. R.drawable.icon is passed to
        // setImageUrl along with the author's head image URL.
        holder.setText(R.id.tv_popu,item.getAuthor().getExpertName())
                .setImageUrl(R.id.iv_expert_icon,item.getAuthor().getHeadImg(), R.drawable.icon);
    }


}
