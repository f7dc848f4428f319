/*
 * Carries only the numeric result code of a profile update, which is 0 when never set.
 */
package com.lansator.bst.model.account;

public class UpdateUserInfoResult {
    private int code;

    public int getCode() {
        return code;
    }
}
