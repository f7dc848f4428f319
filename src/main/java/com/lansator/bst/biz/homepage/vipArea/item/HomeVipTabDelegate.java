/*
 * Shows a header row with up to three tabs, each switching between card views stacked in one
 * FrameLayout. The delegate creates a HeaderTabViewHolder per row and passes each HeaderTabs model
 * to bindTabs. bindTabs builds a VipStrategyCard, VipProductCard or VipRechargeCard only for
 * groups that have items, adds the card's view to the frame and stores the card as its tab's tag.
 * onClick then uses that tag: it hides every card in fragmentViews, shows the tagged one and marks
 * only the clicked tab as selected. fragmentViews and tabViews stay in the same order (strategy,
 * product, recharge), with empty groups left out.
 */
package com.lansator.bst.biz.homepage.vipArea.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.vipArea.item.g.VipCardView;
import com.lansator.bst.biz.homepage.vipArea.item.g.VipProductCard;
import com.lansator.bst.biz.homepage.vipArea.item.g.VipRechargeCard;
import com.lansator.bst.biz.homepage.vipArea.item.g.VipStrategyCard;
import com.lansator.bst.model.advance.AdvanceGroupItem;
import com.lansator.bst.model.advance.HomeVipIndexInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Header with strategy / product / recharge tabs; each tab toggles a card view in a shared frame.
 */
public class HomeVipTabDelegate extends AdapterDelegate<HomeVipTabDelegate.HeaderTabs, HomeVipTabDelegate.HeaderTabViewHolder> {
    @Override
    public HeaderTabViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        View rootView = inflater.inflate(R.layout.item_home_vip_list_header_tab, parent, false);
        return new HeaderTabViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(List<?> items, HeaderTabs model, RecyclerView.Adapter adapter, HeaderTabViewHolder holder, int position) {
        holder.bindTabs(model);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HeaderTabs;
    }

    /**
     * Title plus items for one tab. getItems never returns null, so callers can test isEmpty
     * directly; this delegate never reads the title.
     */
    public static class HeaderTabGroup<T> {
        private String title;
        private List<T> items;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setItems(List<T> items) {
            this.items = items;
        }

        public List<T> getItems() {
            // A group whose items were never set, or were set to null, reads as an empty list,
            // which bindTabs treats as having no items and hides that tab.
            return items == null ? Collections.emptyList() : items;
        }
    }

    /**
     * Holds the three groups in fixed slots. bindTabs calls getItems on each one, so none of the
     * groups may be null.
     */
    public static class HeaderTabs {
        private HeaderTabGroup<AdvanceGroupItem> strategyGroup;
        private HeaderTabGroup<ProductListItem> productGroup;
        private HeaderTabGroup<HomeVipIndexInfo.RechargeEntity> rechargeGroup;

        public HeaderTabs(HeaderTabGroup<AdvanceGroupItem> strategyGroup, HeaderTabGroup<ProductListItem> productGroup, HeaderTabGroup<HomeVipIndexInfo.RechargeEntity> rechargeGroup) {
            this.strategyGroup = strategyGroup;
            this.productGroup = productGroup;
            this.rechargeGroup = rechargeGroup;
        }

        public HeaderTabGroup<ProductListItem> getProductGroup() {
            return productGroup;
        }

        public HeaderTabGroup<HomeVipIndexInfo.RechargeEntity> getRechargeGroup() {
            return rechargeGroup;
        }

        public HeaderTabGroup<AdvanceGroupItem> getStrategyGroup() {
            return strategyGroup;
        }
    }

    static class HeaderTabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView strategyTv;
        private TextView productTv;
        private TextView rechargeTv;

        private FrameLayout contentFrame;

        /**
         * Cards built for the current HeaderTabs, in tab order; onClick hides all of them before
         * showing one.
         */
        private List<VipCardView> fragmentViews = new ArrayList<>();
        /**
         * Tabs that have a card, kept parallel to fragmentViews; used to clear the selection and
         * to pick the first tab after binding.
         */
        private List<TextView> tabViews = new ArrayList<>();

        /**
         * Last bound model, compared by reference in bindTabs.
         */
        private HeaderTabs tabs;

        public HeaderTabViewHolder(@NonNull View itemView) {
            super(itemView);

            bindViews(itemView);
        }

        @Override
        public void onClick(View v) {
            // Tabs whose group was empty keep a null tag, so clicks on them change nothing. The
            // same holds for the call bindTabs makes when no tab has a card: it passes strategyTv,
            // whose tag is then null.
            if (v.getTag() instanceof VipCardView) {
                for (VipCardView cardView : fragmentViews) {
                    cardView.hide();
                }
                ((VipCardView) v.getTag()).show();


                for (TextView textView : tabViews) {
                    textView.setSelected(false);
                }
                // Selection is exclusive: every tab with a card is deselected first, so only the
                // clicked tab ends up selected.
                v.setSelected(true);
            }
        }

        private void bindViews(View rootView) {
            strategyTv = rootView.findViewById(R.id.strategy_tv);
            productTv = rootView.findViewById(R.id.product_tv);
            rechargeTv = rootView.findViewById(R.id.recharge_tv);

            contentFrame = rootView.findViewById(R.id.content_fl);

            strategyTv.setOnClickListener(this);
            productTv.setOnClickListener(this);
            rechargeTv.setOnClickListener(this);
        }


        private void bindTabs(HeaderTabs tabs) {
            // Rebinds only for a new HeaderTabs object. Cards, tab entries and tags from the
            // previous object are cleared before the new set is added to the frame.
            if (this.tabs != tabs) {
                this.tabs = tabs;
                contentFrame.removeAllViews();
                fragmentViews.clear();
                tabViews.clear();
                strategyTv.setTag(null);
                productTv.setTag(null);
                rechargeTv.setTag(null);
                Context context = itemView.getContext();

                HeaderTabGroup<AdvanceGroupItem> strategyGroup = tabs.getStrategyGroup();
                if (!strategyGroup.getItems().isEmpty()) {
                    strategyTv.setVisibility(View.VISIBLE);

                    VipStrategyCard strategyCard = new VipStrategyCard(context, strategyGroup.getItems());
                    // The card's view joins the same frame as the other cards; which one shows is
                    // decided by the hide and show calls in onClick.
                    contentFrame.addView(strategyCard.createView(LayoutInflater.from(context), contentFrame));
                    tabViews.add(strategyTv);
                    fragmentViews.add(strategyCard);
                    // The tag links this tab to its card for onClick. It is cleared at the start
                    // of each rebind, so a tab whose group is now empty cannot show a card left
                    // over from the previous model.
                    strategyTv.setTag(strategyCard);
                } else {
                    // An empty group hides its tab and adds no card. For example, a model with
                    // only product and recharge items shows two tabs and starts on product.
                    strategyTv.setVisibility(View.GONE);
                }


                HeaderTabGroup<ProductListItem> productGroup = tabs.getProductGroup();
                if (!productGroup.getItems().isEmpty()) {
                    productTv.setVisibility(View.VISIBLE);

                    VipProductCard productCard = new VipProductCard(context, productGroup.getItems());
                    contentFrame.addView(productCard.createView(LayoutInflater.from(context), contentFrame));
                    tabViews.add(productTv);
                    fragmentViews.add(productCard);
                    // The product tag is set only in this branch, after the card has been added to
                    // fragmentViews, so clicking the tab finds its card in the list that onClick
                    // hides.
                    productTv.setTag(productCard);
                } else {
                    productTv.setVisibility(View.GONE);
                }


                HeaderTabGroup<HomeVipIndexInfo.RechargeEntity> rechargeGroup = tabs.getRechargeGroup();
                if (!rechargeGroup.getItems().isEmpty()) {
                    rechargeTv.setVisibility(View.VISIBLE);

                    VipRechargeCard rechargeCard = new VipRechargeCard(context, rechargeGroup.getItems());
                    contentFrame.addView(rechargeCard.createView(LayoutInflater.from(context), contentFrame));
                    tabViews.add(rechargeTv);
                    fragmentViews.add(rechargeCard);
                    // Recharge is always added last, so when all three groups have items it sits
                    // at index 2 in both tabViews and fragmentViews.
                    rechargeTv.setTag(rechargeCard);
                } else {
                    rechargeTv.setVisibility(View.GONE);
                }

                // select the first tab that has a card
                onClick(tabViews.isEmpty() ? strategyTv : tabViews.get(0));
            }
        }
    }
}
