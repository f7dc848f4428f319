/*
 * Holds one icon string for a prize marker.
 */
package com.lansator.bst.model.product;

/**
 * 领奖标识
 */

public class PrizeIconInfo {

    String icon;

    public String getIcon() {
        return icon;
    }

    public PrizeIconInfo() {
    }
}
