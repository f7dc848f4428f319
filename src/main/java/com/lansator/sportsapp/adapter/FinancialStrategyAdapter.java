/*
 * Lists strategy detail items. Each row shows a product name, a count, a pay value, a saving
 * value, and an upgrade price labelled with the next level's name. The constructor maps level
 * codes 1 to 5 to text from the app resources. onBindViewHolder reads the adapter-wide level to
 * choose the label, so every row uses the same one.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.financial.RaidersTacticsDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FinancialStrategyAdapter extends RecyclerView.Adapter<FinancialStrategyAdapter.FinancialStrategyVH> {
    private List<RaidersTacticsDetail> items;
    private String level;

    /**
     * Keys are level codes as strings; a row's label is looked up with the code one above the
     * current level.
     */
    private HashMap<String, String> levelNames;

    public FinancialStrategyAdapter(Context context, List<RaidersTacticsDetail> items, String level) {
        this.items = items;
        this.level = level;
        levelNames = new HashMap<>();
        levelNames.put("1", context.getString(R.string.learn_str));
        levelNames.put("2", context.getString(R.string.vip_str));
        levelNames.put("3", context.getString(R.string.vip_eg_str));
        levelNames.put("4", context.getString(R.string.vip_eg_str));
        levelNames.put("5", context.getString(R.string.white_gold_str));
    }

    @Override
    public void onBindViewHolder(FinancialStrategyVH holder, int position) {
        RaidersTacticsDetail item = items.get(position);

        holder.nameTv.setText(item.getProductName());
        holder.countTv.setText(String.valueOf(item.getCount()));
        // Amounts are shown as the value followed by a V, as in "120V" for 120.
        holder.payTv.setText(String.format(Locale.CHINESE, "%sV", item.getPay()));
        holder.savingTv.setText(String.format(Locale.CHINESE, "%sV", item.getSaving()));

        // 升级名称
        String upName = Integer.parseInt(level) < 5 ? levelNames.get(String.valueOf(Integer.parseInt(level) + 1)) : "";
        // The label is the next level's name when level is below 5, and empty otherwise; a colon
        // follows it except for levels 3 and 5. For example, level "2" gives the name stored under
        // "3" plus a colon, then the upgrade pay, as in "name:80V", while level "5" gives just
        // "80V". A level that is not a whole number makes parseInt throw.
        if (!"3".equals(level) && !"5".equals(level)) {
            upName += ":";
        }

        holder.upgradePayTv.setText(String.format(Locale.CHINESE, "%s%sV", upName, item.getUpgradePay()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FinancialStrategyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_financial_strategy, parent, false);
        return new FinancialStrategyVH(view);
    }

    public static class FinancialStrategyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.pay_tv)
        TextView payTv;
        @BindView(R.id.upgrade_pay_tv)
        TextView upgradePayTv;
        @BindView(R.id.saving_tv)
        TextView savingTv;

        public FinancialStrategyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
