/*
 * Share result model with actualMsg and a plain String data payload.
 */
package com.lansator.sportsapp.model.bookask;

import com.lansator.sportsapp.model.ABaseModel;

public class QuestionShareResult extends ABaseModel {
    private String actualMsg;
    private String data;

    public String getActualMsg() {
        return actualMsg;
    }

    public String getData() {
        return data;
    }
}
