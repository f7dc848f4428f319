/*
 * Binds each bet record from a BstNiuProductItem list into a row through BaseListAdapter's convert
 * callback, which receives a ViewHolder and the entry. Each row shows the bet score, a win marker,
 * the match time and a nested MyListView that a MatchListAdapter fills from the entry's match
 * list.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.BstNiuProductItem;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.widget.MyListView;

import java.util.List;

/**
 * 投注记录列表适配器
 */
public class BetRecordAdapter extends BaseListAdapter<BstNiuProductItem.DataEntity.WebserviceListEntity> {

    private View.OnClickListener clickListener;


    public BetRecordAdapter(Context context, int layoutId, List<BstNiuProductItem.DataEntity.WebserviceListEntity> items) {
        super(context, layoutId, items);

    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Called once per row bind with a holder that may be recycled, so the win marker, title and
     * nested list are set on every path rather than only when a condition holds.
     */
    @Override
    public void convert(ViewHolder holder, BstNiuProductItem.DataEntity.WebserviceListEntity item) {
        BstNiuProductItem.DataEntity.WebserviceListEntity info = item;
        holder.setText(R.id.tv_content, info.getBetScore());
        if (info.getMessageStatus() == 1) {
            info.getPrice();
        }

        // The marker shows for any isWin above zero: 1 shows it, while 0 or a negative value hides
        // it.
        if (info.getIsWin() > 0) {
            holder.setVisible(R.id.iv_win, true);
        } else {
            holder.setVisible(R.id.iv_win, false);
        }

        double score_win = info.getProfitScore();

        // Positive and negative profit both pass the match time through Html.fromHtml, and exactly
        // zero sets it as plain text; a profit of -2.5 takes the last branch.
        if (score_win > 0) {

            holder.setSpannedText(R.id.tv_title_date, Html.fromHtml(info.getMatchTime()));

        } else if (score_win == 0) {
            holder.setText(R.id.tv_title_date, info.getMatchTime());
        } else {
            holder.setSpannedText(R.id.tv_title_date, Html.fromHtml(info.getMatchTime()));
        }
        List<BstProductInfoItem.MatchListModel> matchList = info.getMatchList();
        // With a null or empty match list the nested list's adapter is cleared, since rows are
        // recycled.
        if (matchList != null && matchList.size() > 0) {
            // A new MatchListAdapter is built on every bind, so the nested list shows this entry's
            // matches even when the row view is reused.
            MatchListAdapter adapter = new MatchListAdapter(context, matchList);
            MyListView listView = (MyListView) holder.getView(R.id.listview);
            listView.setAdapter(adapter);

        } else {
            ((MyListView) holder.getView(R.id.listview)).setAdapter(null);
        }

    }
}
