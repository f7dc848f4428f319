/*
 * Supplies each group-buy avatar's image URL and fallback drawable resource.
 */
package com.lansator.bst.widget.groupBuy;

public interface GroupBuyHeadItem {
    String getHead();
    int getDefaultRes();
}
