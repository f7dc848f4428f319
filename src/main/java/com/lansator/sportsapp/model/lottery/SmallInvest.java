package com.lansator.sportsapp.model.lottery;

import com.lansator.sportsapp.model.ABaseModel;

public class SmallInvest extends ABaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
