/*
 * Shows a product's matches as rows in one of two layouts chosen by summaryMode. Summary mode
 * hides the start time and always fills the info line, while full mode shows the start time and
 * hides the info block when there is no info. Info that starts with '<' is rendered as HTML;
 * otherwise summary mode wraps it in a colored font tag and full mode shows it as plain text.
 * Callers set summaryMode and canViewDetails before the list is drawn, because getView reads them
 * on each bind.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.util.List;

/**
 * 赛事列表适配器
 */
public class MatchListAdapter extends ImageBaseAdapter {

    /**
     * A field reassigned on every getView call, so it only refers to the row being bound during
     * that call.
     */
    private MatchHolder holder;
    boolean summaryMode;
    /**
     * Matters only in summary mode when info is empty: it decides whether the purchase hint text
     * shows or the line is left blank.
     */
    boolean canViewDetails;

    public MatchListAdapter(Context context, List<BstProductInfoItem.MatchListModel> items) {
        super(context);
        this.items = items;
    }

    public void setCanViewDetails(boolean canViewDetails) {
        this.canViewDetails = canViewDetails;
    }

    public void setSummaryMode(boolean summaryMode) {
        this.summaryMode = summaryMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.activity_bst_product_match_listitem,
                    null);
            holder = new MatchHolder();
            holder.matchVsText = (TextView) convertView
                    .findViewById(R.id.tv_matchvs);
            holder.startTimeText = (TextView) convertView
                    .findViewById(R.id.tv_starttime);
            holder.timeView = (LinearLayout) convertView.findViewById(R.id.time_view);
            holder.infoText = (TextView) convertView
                    .findViewById(R.id.tv_info);

            holder.infoItem = (LinearLayout) convertView.findViewById(R.id.mach_info_item);
            convertView.setTag(holder);

        } else {
            holder = (MatchHolder) convertView.getTag();
        }
        BstProductInfoItem.MatchListModel info = (BstProductInfoItem.MatchListModel) items.get(position);

        // The wrapped string is built for every row but used only in summary mode for info that
        // does not start with '<'.
        String infoStr = "<font color='#AC2E5E'>" + info.getInfo() + "</font>";

        if (summaryMode) {

            holder.matchVsText.setText(info.getMatchVs());

            holder.timeView.setVisibility(View.GONE);
            if (!TextUtil.isEmpty(info.getInfo())) {
                if (info.getInfo().startsWith("<")) {
                    holder.infoText.setText(Html.fromHtml(info.getInfo()));
                } else {
                    holder.infoText.setText(Html.fromHtml(infoStr));
                }
            } else {
                // With empty info the text is still set, to "" unless canViewDetails is on, so a
                // recycled row does not keep an earlier match's info.
                String text = "";
                if (canViewDetails) {
                    text = "购买可查看";
                }
                holder.infoText.setText(text);
            }
        } else {
            holder.matchVsText.setText(info.getMatchVs());
            holder.timeView.setVisibility(View.VISIBLE);
            holder.startTimeText.setText(info.getStartTime());

            // The info block is made visible again whenever info is present, because a reused row
            // may have had it hidden.
            if (!TextUtil.isEmpty(info.getInfo())) {
                holder.infoItem.setVisibility(View.VISIBLE);
                if (info.getInfo().startsWith("<")) {
                    holder.infoText.setText(Html.fromHtml(info.getInfo()));
                } else {
                    holder.infoText.setText(info.getInfo());
                }
            } else {
                holder.infoItem.setVisibility(View.GONE);
            }
        }

        return convertView;

    }

    private class MatchHolder {
        private TextView matchVsText;
        private TextView startTimeText;
        private TextView infoText;
        LinearLayout timeView;
        LinearLayout infoItem;

    }
}
