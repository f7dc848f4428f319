/*
 * Shows a titled block of rule text as one list row. A RuleItem carries a title and a list of rule
 * strings, and the bind joins those strings into a single TextView text.
 */
package com.lansator.bst.biz.strategy.change;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description : 产品修改规则
 */

public class ProductRuleDelegate extends AdapterDelegate<ProductRuleDelegate.RuleItem, ProductRuleDelegate.RuleViewHolder> {
    /**
     * Inflates the rule row layout without attaching it, so the RecyclerView can add it itself.
     */
    @Override
    public RuleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_strategy_change_product_rule, parent, false);
        return new RuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, RuleItem item, RecyclerView.Adapter adapter, RuleViewHolder holder, int position) {
        holder.titleTv.setText(item.getTitle());
        // The rule list must be non-null: the for-each loop would throw on null, while an empty
        // list just gives empty text.
        List<String> rules = item.getRules();
        StringBuilder sb = new StringBuilder();
        // Each rule is followed by two newlines, which leaves a blank line between rules; for
        // rules A and B the text is "A\n\nB\n\n", trailing break included.
        for(String rule:rules){
            sb.append(rule);
            sb.append("\n");
            sb.append("\n");
        }
        holder.ruleTv.setText(sb.toString());
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof RuleItem;
    }

    static class RuleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView ruleTv;

        public RuleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            ruleTv = itemView.findViewById(R.id.rule_tv);
        }
    }

    /**
     * Plain holder for the title and rules; the list is kept by reference, not copied.
     */
    public static class RuleItem {
        private String title;
        private List<String> rules;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getRules() {
            return rules;
        }

        public void setRules(List<String> rules) {
            this.rules = rules;
        }
    }
}
