/*
 * Binds match-result rows: each MatchListModel fills one row of the given layout with its match
 * title, and the tv_wdmsg view is hidden.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.BstProductInfoItem;

import java.util.List;

/**
 * Description :比赛结果列表数据
 */
public class ProductMatchListAdapter extends BaseListAdapter<BstProductInfoItem.MatchListModel> {
    /**
     * Only the four-argument constructor sets this; it stays null when the three-argument one is
     * used.
     */
    String matchType;

    public ProductMatchListAdapter(Context context, String matchType, int layoutResId, List<BstProductInfoItem.MatchListModel> data) {
        super(context, layoutResId, data);
        this.matchType = matchType;
    }

    public ProductMatchListAdapter(Context context, int layoutResId, List<BstProductInfoItem.MatchListModel> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(ViewHolder holder, BstProductInfoItem.MatchListModel item) {
        // Whether matchType is "3", any other text or null, the row ends up the same: the title
        // goes into tv_wdmsg_area and tv_wdmsg is hidden.
        if ("3".equals(matchType)) {


            holder.setText(R.id.tv_wdmsg_area, item.getMatchTitle())
                    .setVisible(R.id.tv_wdmsg, false);

        } else {
            holder.setText(R.id.tv_wdmsg_area, item.getMatchTitle())
                    .setVisible(R.id.tv_wdmsg, false);
        }
    }
}
