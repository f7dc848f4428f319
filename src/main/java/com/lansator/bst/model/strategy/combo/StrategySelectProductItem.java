/*
 * Holds one product row that can be selected, with its ids, its name and a win-rate string.
 */
package com.lansator.bst.model.strategy.combo;

public class StrategySelectProductItem {
    private String id;
    private String productId;
    private String productName;
    /**
     * selected is the only field with a setter, so it is the one value code can change after the
     * object is filled.
     */
    private boolean selected;
    private String winRateStr;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getWinRateStr() {
        return winRateStr;
    }
}
