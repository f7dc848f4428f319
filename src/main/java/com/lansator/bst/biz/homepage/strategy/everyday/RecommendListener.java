/*
 * Called when the set control on a recommend row is tapped; it receives no item.
 */
package com.lansator.bst.biz.homepage.strategy.everyday;

public interface RecommendListener {
    void onSetClick();
}
