/*
 * Extends ABaseModel with a DataEntity holding payType and tjIds as Strings. getData may return
 * null, and since no setters exist, the values arrive only through reflection.
 */
package com.lansator.bst.model.strategy.combo;

import com.lansator.sportsapp.model.ABaseModel;

public class StrategyComboPayResult extends ABaseModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private String payType;
        private String tjIds;

        public String getPayType() {
            return payType;
        }

        public String getTjIds() {
            return tjIds;
        }
    }
}
