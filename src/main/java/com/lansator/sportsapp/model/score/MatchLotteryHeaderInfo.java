/*
 * Wraps one DataEntity that pairs purchase details and two flags with an OddsTrendTableData
 * payload and a price string, all held in ABaseModel's Data.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.OddsTrendTableData;

/**
 * 赛事开奖信息
 */
public class MatchLotteryHeaderInfo extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Every field here is a plain reference or boolean. The flags read false and the references
     * null until they are filled.
     */
    public static class DataEntity {
        /**
         * 购买信息
         */
        private DataActuaryBuyInfo buyInfo;
        /**
         * 是否购买
         */
        private boolean isBuy;

        /**
         * 是否有数据
         */
        private boolean hasData;

        /**
         * Has a getter but no setter, so this class offers no way to assign it.
         */
        private OddsTrendTableData data;

        /**
         * 价格
         */
        private String price;

        public DataActuaryBuyInfo getBuyInfo() {
            return buyInfo;
        }

        public void setBuyInfo(DataActuaryBuyInfo buyInfo) {
            this.buyInfo = buyInfo;
        }

        /**
         * The accessors are named isBuy/setIsBuy and hasData/setHasData instead of get/set pairs,
         * so code that relies on bean naming will not find them.
         */
        public boolean isBuy() {
            return isBuy;
        }

        public void setIsBuy(boolean isBuy) {
            this.isBuy = isBuy;
        }

        public boolean hasData() {
            return hasData;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public OddsTrendTableData getData() {
            return data;
        }
    }
}
