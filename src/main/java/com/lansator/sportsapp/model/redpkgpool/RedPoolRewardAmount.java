package com.lansator.sportsapp.model.redpkgpool;

import com.lansator.sportsapp.model.ABaseModel;

public class RedPoolRewardAmount extends ABaseModel {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataEntity {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
