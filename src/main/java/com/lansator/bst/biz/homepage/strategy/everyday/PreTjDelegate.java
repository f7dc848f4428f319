/*
 * Keeps StrategyGroupDetailPreTjID's item matching and binding and only replaces the inflated
 * layout with the everyday strategy one. The new layout is wrapped in the parent's PrepareHolder,
 * so it must match what that holder expects.
 */
package com.lansator.bst.biz.homepage.strategy.everyday;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.biz.strategy.group.detail.item.StrategyGroupDetailPreTjID;
import com.lansator.bstapplib.R;

public class PreTjDelegate extends StrategyGroupDetailPreTjID {
    @Override
    public PrepareHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_everyday_strategy_pre_tj, parent, false);
        return new PrepareHolder(itemView);
    }
}
