/*
 * Read-only holder for a single money value, kept as a string.
 */
package com.lansator.bst.model.account;

public class RefundResult {

    private String money;

    public String getMoney() {
        return money;
    }
}
