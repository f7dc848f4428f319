/*
 * Response model adding a message string to ABaseModel; getMessage returns null when none was set.
 */
package com.lansator.sportsapp.model;

public class BindMobileCode extends ABaseModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
