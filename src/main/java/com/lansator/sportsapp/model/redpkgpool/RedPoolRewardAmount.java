/*
 * Holds a list of reward choices, each with a String id and an int money that reads 0 when the key
 * is missing.
 */
package com.lansator.sportsapp.model.redpkgpool;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class RedPoolRewardAmount extends ABaseModel {
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {
        private String id;
        private int money;

        public String getId() {
            return id;
        }

        public int getMoney() {
            return money;
        }
    }
}
