/*
 * Holds a product list, a list of rule strings and a rule title read from rule_title. Both list
 * getters return an immutable empty list when the field is null. Callers can therefore iterate
 * without null checks, but they cannot add to that default.
 */
package com.lansator.bst.model.strategy.change;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.product.ProductListItem;

import java.util.Collections;
import java.util.List;

public class StrategyGroupProductList {
    private List<ProductListItem> list;
    private List<String> rule;
    @SerializedName("rule_title")
    private String ruleTitle;

    public List<ProductListItem> getList() {
        return list == null ? Collections.<ProductListItem>emptyList() : list;
    }

    public List<String> getRule() {
        return rule == null ? Collections.<String>emptyList() : rule;
    }

    public String getRuleTitle() {
        return ruleTitle;
    }
}
