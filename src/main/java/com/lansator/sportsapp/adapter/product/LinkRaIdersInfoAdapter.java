/*
 * Binds one predicted entry per row: its result code picks an icon and the profit colour, and its
 * match list fills a nested ListView. The display mode set by the caller hides the buy action and
 * the entry number when it is 2.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.widget.ListView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.MatchListAdapter;
import com.lansator.sportsapp.model.BstProductInfoItem;

import java.util.List;

public class LinkRaIdersInfoAdapter extends CommonRecyclerAdapter<BstProductInfoItem> {

    /**
     * Defaults to 0; only the value 2 changes the layout, by hiding the buy area and the entry
     * number.
     */
    int displayMode;

    public LinkRaIdersInfoAdapter(Context context, int itemLayoutId, List<BstProductInfoItem> dataList) {
        super(context, itemLayoutId, dataList);
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public void convert(ViewHolder holder, BstProductInfoItem item) {
        // Result "1" gives the win icon and a red profit; "0" gives the lose icon and keeps the
        // default green; any other code leaves the icon invisible but still taking up its space.
        // The switch on the string requires a non-null result.
        boolean drawableVisible = false;
        int draawableRes = R.drawable.raiders_icon_win;
        String colorStr = "#33e940";
        switch (item.getResult()) {
            case "1":
                draawableRes = R.drawable.raiders_icon_win;
                drawableVisible = true;
                colorStr = "#E92900";
                break;
            case "0":
                draawableRes = R.drawable.raiders_icon_lose;
                drawableVisible = true;
                break;
        }

        //获取赛事信息
        String match = item.getMatchTime();
        // Profit is built as HTML so that only the number takes the chosen colour.
        String profitScoreStr = "盈利<font color='" + colorStr + "'>" + item.getProfitScore() + "</font>分";

        // The entry number is the position plus one, for example data position 0 shows "第1单".
        holder.setText(R.id.tv_title_date, match).setImageResource(R.id.raiders_image, draawableRes).setVisibleOrInvisible(R.id.raiders_image, drawableVisible)
                .setText(R.id.tv_content, item.getContent() + " 仅供参考")
                .setText(R.id.item_number_tv, "第" + (holder.getDataPosition() + 1) + "单")
                .setHtmlText(R.id.item_profitscore_tv, profitScoreStr).setText(R.id.imte_link_score_tv, "投入" + item.getBetScore() + "分")
                .setVisible(R.id.re_action_buy, displayMode != 2)
                .setVisible(R.id.item_number_tv, displayMode != 2);

        List<BstProductInfoItem.MatchListModel> matchList = item.getMatchList();
        // Without matches the nested list's adapter is cleared, since rows are recycled.
        if (matchList != null && matchList.size() > 0) {
            // A new MatchListAdapter is created on every bind, so a recycled row never shows
            // another item's matches.
            MatchListAdapter matchListAdapter = new MatchListAdapter(context, matchList);
            ListView listView = (ListView) holder.getView(R.id.listview);
            listView.setAdapter(matchListAdapter);
        } else {
            ((ListView) holder.getView(R.id.listview)).setAdapter(null);
        }
    }

}
