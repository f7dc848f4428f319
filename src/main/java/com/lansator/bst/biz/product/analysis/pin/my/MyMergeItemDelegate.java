/*
 * Extends the analysis list row with a section for the item's first merge entry, using its own
 * layout and a holder subclass that also finds the merge views. The base class binds the shared
 * fields first; then the merge section is hidden, or filled from entry 0 with heads, time and a
 * status or price.
 */
package com.lansator.bst.biz.product.analysis.pin.my;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.widget.groupBuy.GroupBuyHeadContainer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.TjMergeInfo;

import java.util.List;

/**
 * 我的拼单Item
 */

public class MyMergeItemDelegate extends AnalysisListItemDelegate {

    /**
     * Returns MergeHolder, so the cast in onBindViewHolder holds for every row this delegate
     * creates.
     */
    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_group_buy_my_merge, parent, false);
        return new MergeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, TjListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        // Binds the fields handled by the base delegate before the merge section is filled.
        super.onBindViewHolder(items, item, adapter, holder, position);

        MergeHolder mergeHolder = (MergeHolder) holder;

        List<TjMergeInfo> mergeInfos = item.getMerge();

        // No merge entries hides the whole section; otherwise only the first entry is shown, even
        // when the list holds more.
        if (mergeInfos.isEmpty()) {
            mergeHolder.mergeLayout.setVisibility(View.GONE);
        } else {
            TjMergeInfo mergeInfo = mergeInfos.get(0);

            mergeHolder.mergeLayout.setVisibility(View.VISIBLE);

            mergeHolder.headContainer.setHead(mergeInfo.getHead());
            mergeHolder.timeTv.setText(mergeInfo.getDateStr());


            // Statuses "1" and "3" show text in statusTv and hide the price, with the selected
            // state telling them apart; "2" shows the price instead, e.g. a price of 18 displays
            // as ¥18. Any other status leaves both views as the recycled row last set them.
            switch (mergeInfo.getStatus()) {
                case "1":
                    // 进行中
                    mergeHolder.statusTv.setVisibility(View.VISIBLE);
                    mergeHolder.priceTv.setVisibility(View.GONE);
                    mergeHolder.statusTv.setText("进行中...");
                    mergeHolder.statusTv.setSelected(false);
                    break;
                case "2":
                    mergeHolder.statusTv.setVisibility(View.GONE);
                    mergeHolder.priceTv.setVisibility(View.VISIBLE);
                    mergeHolder.priceTv.setText(String.format("¥%s",mergeInfo.getPrice()));
                    break;
                case "3":
                    // 拼单失败
                    mergeHolder.statusTv.setVisibility(View.VISIBLE);
                    mergeHolder.priceTv.setVisibility(View.GONE);
                    mergeHolder.statusTv.setText("拼单失败");
                    mergeHolder.statusTv.setSelected(true);
                    break;
            }
        }
    }

    /**
     * Adds the merge section's views to those the base holder already finds.
     */
    static class MergeHolder extends AnalysisHolder {

        private LinearLayout mergeLayout;
        private GroupBuyHeadContainer headContainer;
        private TextView timeTv, statusTv, priceTv;

        public MergeHolder(View itemView) {
            super(itemView);

            mergeLayout = (LinearLayout) itemView.findViewById(R.id.merge_ll);
            headContainer = (GroupBuyHeadContainer) itemView.findViewById(R.id.head_container);
            timeTv = (TextView) itemView.findViewById(R.id.merge_time_tv);
            statusTv = (TextView) itemView.findViewById(R.id.merge_status_tv);
            priceTv = (TextView) itemView.findViewById(R.id.merge_price_tv);
        }
    }
}
