/*
 * Binds combination-prediction rows whose status picks the state text, colour and buy-button
 * label. Only status 0 makes the buy button active and wires the listener set by
 * setBuyClickListener. Any other status makes the whole row open a detail screen, using the source
 * values set through setSource.
 */
package com.lansator.sportsapp.adapter.product;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.promotionpage.activity.LinkRaidersInfoActivity;
import com.lansator.sportsapp.model.product.LinkRaidersModel;

import java.util.List;

public class LinkRaidersAdapter extends CommonRecyclerAdapter<LinkRaidersModel.DataBean.TjListBean> {

    /**
     * Must be set before rows are bound; it is attached only to buy buttons of status-0 items.
     */
    View.OnClickListener buyClickListener;

    public LinkRaidersAdapter(Context context, int layoutId, List<LinkRaidersModel.DataBean.TjListBean> list) {
        super(context, layoutId, list);
    }

    public void setBuyClickListener(View.OnClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    int sourceType;
    String sourceId;

    /**
     * Both values are passed unchanged to the detail activity when a row is opened.
     */
    public void setSource(int sourceType, String sourceId) {
        this.sourceType = sourceType;
        this.sourceId = sourceId;
    }

    @Override
    public void convert(ViewHolder holder, LinkRaidersModel.DataBean.TjListBean item) {
        // Defaults apply to statuses 0 and 1; status 2 turns the state text into the profit in
        // orange; any other status blanks the state text and leaves the buy label empty.
        String stateStr = "待开赛";
        String colorStr = "#39395A";
        boolean clickable = false;
        String buyStateText = "";
        switch (item.getStatus()) {
            case 0:
                buyStateText = item.getPrice() + "V";
                clickable = true;
                // Only status 0 attaches the listener; for other statuses the button is disabled
                // below, so taps on a recycled row do not reach a listener from an earlier bind.
                holder.setOnClickListener(R.id.item_link_buy_state_tv, buyClickListener);
                break;
            case 1:
                buyStateText = "进行中";
                break;
            case 2:
                buyStateText = "已结束";
                colorStr = "#f29c2d";
                stateStr = "" + item.getProfit();
                break;
            default:
                stateStr = "";
                break;
        }


        // Empty market strings hide their views. The later persons visibility call overrides the
        // earlier one, so that view shows only when persons is non-zero. The description view and
        // the enabled state follow clickable, and the item is tagged for the buy listener.
        holder.setText(R.id.item_linkraiders_title, item.getTitle()).setText(R.id.item_link_sbc_tv, item.getSbc())
                .setVisible(R.id.item_link_sbc_tv, !TextUtils.isEmpty(item.getSbc()))
                .setText(R.id.item_link_sfp_tv, item.getSfp())
                .setVisible(R.id.item_link_sfp_tv, !TextUtils.isEmpty(item.getSfp()))
                .setText(R.id.item_link_dxq_tv, item.getDxq())
                .setVisible(R.id.item_link_dxq_tv, !TextUtils.isEmpty(item.getDxq()))
                .setTextColor(R.id.item_link_match_state_tv, Color.parseColor(colorStr))
                .setText(R.id.item_link_match_state_tv, stateStr)
                .setVisible(R.id.item_link_persons_tv, sourceType != 2).setVisible(R.id.item_link_persons_tv, item.getPersons() != 0)
                .setText(R.id.item_link_persons_tv, item.getPersons() + "人参与")
                .setEnabled(R.id.item_link_buy_state_tv, clickable)
                .setVisible(R.id.item_link_dsc_tv, clickable)
                .setTag(R.id.item_link_buy_state_tv, item)
                .setText(R.id.item_link_buy_state_tv, buyStateText)
                .setOnClickListener(R.id.link_viwe, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows still open for purchase do not open details; every other status
                        // opens LinkRaidersInfoActivity with the stored source and this item's
                        // tjIds.
                        if (item.getStatus() != 0) {
                            context.startActivity(LinkRaidersInfoActivity.createIntent(context, sourceType, sourceId, item.getTjIds()));
                        }
                    }
                });
    }
}
