/*
 * Holds a set of purchase offers, each of them a DataActuaryBuyInfo, inside one DataEntity. The
 * five offer fields have getters but no setters or constructor, so code outside this class can
 * only read them. Any offer left unset is null.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

public class DataActuaryPriceInfo extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private DataActuaryBuyInfo buy138;
        private DataActuaryBuyInfo updateBuy;
        private DataActuaryBuyInfo nowBuy;
        private DataActuaryBuyInfo addBuy;
        private DataActuaryBuyInfo buy58;

        public DataActuaryBuyInfo getBuy138() {
            return buy138;
        }

        public DataActuaryBuyInfo getUpdateBuy() {
            return updateBuy;
        }

        public DataActuaryBuyInfo getNowBuy() {
            return nowBuy;
        }

        public DataActuaryBuyInfo getAddBuy() {
            return addBuy;
        }

        public DataActuaryBuyInfo getBuy58() {
            return buy58;
        }
    }
}
