/*
 * Holds one gift value kept as a string, exposed read-only.
 */
package com.lansator.bst.model.dkactvity;

public class DkOnlineGiftInfo {
    private String gift;

    public String getGift() {
        return gift;
    }
}
