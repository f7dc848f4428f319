/*
 * Renders product plan rows in two states, chosen by whether the item's message is empty. With no
 * message, the row shows the match time, a match line only when the power type is 3, and a buy
 * button whose label includes requiredPoints when that value is positive. With a message, it shows
 * the content, a win marker, a match-time title styled by displayMode and a nested match list. The
 * buy button carries its BstProductInfoItem as tag and uses the caller's click listener.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.widget.MyListView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 方案详情列表适配器
 */
public class ProductInfoAdapter2 extends ImageBaseAdapter {

    private View.OnClickListener clickListener;
    /**
     * Reassigned on every getView call, so it only refers to the row currently being bound.
     */
    private ProductInfoHolder holder;

    public void setDisplayMode(String displayMode) {
        this.displayMode = displayMode;
    }

    public String getDisplayMode() {
        return displayMode;
    }

    public double getRequiredPoints() {
        return requiredPoints;
    }

    /**
     * Only the value "3" changes how the title is rendered; the constructor sets "1".
     */
    private String displayMode;

    /**
     * Zero or a negative value gives a buy label without a point count.
     */
    private double requiredPoints = 0.0f;

    public ProductInfoAdapter2(Context context,
                               List<BstProductInfoItem> items, View.OnClickListener clickListener) {
        super(context);

        this.items = items;
        this.clickListener = clickListener;
        displayMode = "1";
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every view of both states is looked up once per inflated row, because a reused row may
        // be bound to either state.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.activity_bst_product_info_listitem,
                    null);
            holder = new ProductInfoHolder();
            holder.ydMsgLayout = (LinearLayout) convertView
                    .findViewById(R.id.rl_ydmsg);
            holder.contentText = (TextView) convertView
                    .findViewById(R.id.tv_content);
            holder.winImage = (ImageView) convertView
                    .findViewById(R.id.iv_win);
            holder.titleDateText = (TextView) convertView
                    .findViewById(R.id.tv_title_date);
            holder.matchListView = (MyListView) convertView
                    .findViewById(R.id.listview);

            holder.wdMsgLayout = (RelativeLayout) convertView
                    .findViewById(R.id.rl_wdmsg);
            holder.wdMsgText = (TextView) convertView
                    .findViewById(R.id.tv_wdmsg);
            holder.wdMsgIngText = (TextView) convertView
                    .findViewById(R.id.tv_wdmsg_ing);
            holder.wdMsgAreaText = (TextView) convertView
                    .findViewById(R.id.tv_wdmsg_area);

            holder.buyButton = (TextView) convertView
                    .findViewById(R.id.btn_fbz);

            holder.infoLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_info);
            convertView.setTag(holder);

        } else {
            holder = (ProductInfoHolder) convertView.getTag();
        }

        BstProductInfoItem info = (BstProductInfoItem) items.get(position);
        if (AbStrUtil.isEmpty(info.getMessage())) {
            holder.ydMsgLayout.setVisibility(View.GONE);
            holder.wdMsgLayout.setVisibility(View.VISIBLE);
            String powerType = info.getPowerType();


            AbStrUtil.parseEmpty(info.getMatchList() != null && info.getMatchList().size() > 0 ? info.getMatchList().get(0).getCpNo() : "");
            holder.wdMsgText.setText(info.getMatchTime());
            holder.wdMsgIngText.setVisibility(View.VISIBLE);


            // Takes the first match's matchVs, or an empty string when the list is null or empty,
            // and passes it through parseEmpty.
            String areaMsg = AbStrUtil.parseEmpty(info.getMatchList() != null && info.getMatchList().size() > 0 ? info.getMatchList().get(0).getMatchVs() : "");
            // powerType must be a decimal integer string; Integer.parseInt throws
            // NumberFormatException otherwise, including on null.
            if (Integer.parseInt(powerType) == 3) {
                holder.infoLayout.setVisibility(View.VISIBLE);
                holder.wdMsgAreaText.setText(areaMsg);
            } else {
                holder.infoLayout.setVisibility(View.GONE);

            }
            if (getRequiredPoints() > 0) {
                // A requiredPoints of 5.0 gives the label 购买(需5.0V), since a double is
                // concatenated with its decimal point.
                holder.buyButton.setText("购买(需" + getRequiredPoints() + "V)");
            } else {
                holder.buyButton.setText("购买");
            }

            // The tag lets the shared click listener tell which item's buy button was pressed.
            holder.buyButton.setTag(info);
            holder.buyButton.setOnClickListener(clickListener);
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {

            holder.ydMsgLayout.setVisibility(View.VISIBLE);
            holder.wdMsgLayout.setVisibility(View.GONE);

            holder.contentText.setText(info.getContent() + " 仅供参考");


            // The marker shows for both win and flat results. getResult must be non-null, because
            // equals is called on it.
            if (info.getResult().equals(BstProductInfoItem.RESULT_WIN) || info.getResult().equals(BstProductInfoItem.RESULT_FLAT)) {
                holder.winImage.setVisibility(View.VISIBLE);
            } else {
                holder.winImage.setVisibility(View.GONE);
            }

            if ("3".equals(getDisplayMode())) {
                double score_win = info.getProfitScore();

                // A positive profit appends a red '+' and the value from AppHelper.formatNumber
                // after five &nbsp spacers. Zero shows the time alone, and a negative value
                // appends it in white without a '+'.
                if (score_win > 0) {
                    holder.titleDateText.setText(Html.fromHtml(info
                            .getMatchTime()
                            + "&nbsp&nbsp&nbsp&nbsp&nbsp<font color='#FF0000'>+"
                            + AppHelper.formatNumber(score_win) + "分</font>"));

                } else if (score_win == 0) {
                    holder.titleDateText.setText(info.getMatchTime());
                } else {
                    holder.titleDateText.setText(Html.fromHtml(info
                            .getMatchTime()
                            + "&nbsp&nbsp&nbsp&nbsp&nbsp<font color='#ffffff'>"
                            + AppHelper.formatNumber(score_win) + "分</font>"));
                }

            } else {
                holder.titleDateText.setText(info.getMatchTime());
            }

            List<BstProductInfoItem.MatchListModel> matchList = info.getMatchList();
            // When the list is empty, the recycled row's match adapter is cleared.
            if (matchList != null && matchList.size() > 0) {
                // A new adapter is built for each bind, so the nested list always shows this
                // item's matches.
                MatchListAdapter adapter = new MatchListAdapter(context, matchList);
                holder.matchListView.setAdapter(adapter);
            } else {
                holder.matchListView.setAdapter(null);
            }


        }


        return convertView;

    }

    /**
     * Read through getRequiredPoints on each bind, so a new value shows only in rows bound after
     * it is set.
     */
    public void setRequiredPoints(double requiredPoints) {
        this.requiredPoints = requiredPoints;
    }

    private class ProductInfoHolder {
        LinearLayout ydMsgLayout;
        LinearLayout infoLayout;
        TextView contentText;
        TextView titleDateText;
        ImageView winImage;
        MyListView matchListView;

        GifImageView gifImage;

        RelativeLayout wdMsgLayout;
        TextView wdMsgText;
        TextView wdMsgIngText;
        TextView wdMsgAreaText;
        TextView buyButton;

    }
}
