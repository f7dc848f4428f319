/*
 * Holds one string, infoStr, read from JSON; nothing in the class sets it.
 */
package com.lansator.bst.model.login;

public class AlipayLoginInfo {
    private String infoStr;

    public String getInfoStr() {
        return infoStr;
    }
}
