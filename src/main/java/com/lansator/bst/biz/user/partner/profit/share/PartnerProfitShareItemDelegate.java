/*
 * Binds one profit-share income entry in the list, reusing the analysis-entry delegate for the
 * shared fields and adding a row of avatar heads and an income amount. The base delegate binds
 * first. The extra views are then set, and the fragment's click listener is handed to the holder,
 * which calls it when the income area is tapped.
 */
package com.lansator.bst.biz.user.partner.profit.share;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.widget.groupBuy.GroupBuyHeadContainer;
import com.lansator.bst.widget.groupBuy.GroupBuyHeadItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:分成列表
 */
public class PartnerProfitShareItemDelegate extends AnalysisListItemDelegate{

    /**
     * Set by the fragment before the delegate is added; copied into each holder on bind.
     */
    private IncomeClickListener listener2;

    public void setListener(IncomeClickListener listener) {
        this.listener2 = listener;
    }

    @Override
    public AnalysisListItemDelegate.AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partner_profit_share, parent, false);
        return new PartnerProfitShareHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> dataSet, TjListItem item, RecyclerView.Adapter adapter, AnalysisListItemDelegate.AnalysisHolder holder, int position) {
        super.onBindViewHolder(dataSet, item, adapter, holder, position);

        // The cast holds because onCreateViewHolder always returns this holder type.
        PartnerProfitShareHolder partnerProfitShareHolder = (PartnerProfitShareHolder) holder;

        // With no icons the whole income area is hidden, including the amount, whatever getIncome
        // returns.
        if (item.getIcons().isEmpty()) {
            partnerProfitShareHolder.incomeLayout.setVisibility(View.GONE);
        } else {
            partnerProfitShareHolder.incomeLayout.setVisibility(View.VISIBLE);

            List<String> icons = item.getIcons();
            List<GroupBuyHeadItem> headItems = createHeadItems(icons);
            ((PartnerProfitShareHolder) holder).headContainer.setHead(headItems);

            // An empty income hides both title and amount but keeps the heads; otherwise the
            // amount gets a 元 suffix, so "12.5" shows as "12.5元".
            if (TextUtils.isEmpty(item.getIncome())) {
                partnerProfitShareHolder.incomeTitle.setVisibility(View.GONE);
                partnerProfitShareHolder.incomeText.setVisibility(View.GONE);
            } else {
                partnerProfitShareHolder.incomeTitle.setVisibility(View.VISIBLE);
                partnerProfitShareHolder.incomeText.setVisibility(View.VISIBLE);
                partnerProfitShareHolder.incomeText.setText(String.format("%s元", item.getIncome()));
            }
        }
        // Assigned on every bind, since a recycled holder may be reused for another entry.
        partnerProfitShareHolder.listener3 = listener2;
    }

    /**
     * Wraps each icon string, in order, as a head item with 0 as its default resource.
     */
    private List<GroupBuyHeadItem> createHeadItems(List<String> res) {
        List<GroupBuyHeadItem> headItems = new ArrayList<>();

        for (int i = 0; i < res.size(); i++) {
            String head = res.get(i);
            headItems.add(new GroupBuyHeadItem() {
                @Override
                public String getHead() {
                    return head;
                }

                @Override
                public int getDefaultRes() {
                    return 0;
                }
            });
        }
        return headItems;
    }

    static class PartnerProfitShareHolder extends AnalysisListItemDelegate.AnalysisHolder {

        private GroupBuyHeadContainer headContainer;
        private TextView incomeTitle, incomeText;
        private LinearLayout incomeLayout;

        IncomeClickListener listener3;

        public PartnerProfitShareHolder(View itemView) {
            super(itemView);
            headContainer = itemView.findViewById(R.id.head_container);
            incomeTitle = itemView.findViewById(R.id.income_title_tv);
            incomeText = itemView.findViewById(R.id.income_tv);

            incomeLayout = itemView.findViewById(R.id.income_ll);

            // The holder itself handles taps on the income area; see onClick.
            incomeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.income_ll) {
                // Both the listener and the bound item must be present, so a tap before binding or
                // without a listener does nothing.
                if (listener3 != null && item != null) {
                    listener3.onIncomeClick(item);
                }
            } else {
                // Taps on any other view fall back to the base holder's handling.
                super.onClick(v);
            }
        }
    }

    public interface IncomeClickListener {
        void onIncomeClick(TjListItem item);
    }

}
