/*
 * Read-only holder for the money, truename and account values, all kept as strings.
 */
package com.lansator.bst.model.account;

public class RefundInfo {

    private String money;
    private String truename;
    private String account;

    public String getMoney() {
        return money;
    }

    public String getTruename() {
        return truename;
    }

    public String getAccount() {
        return account;
    }
}
