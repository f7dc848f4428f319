/*
 * Wraps a small Data object on the ABaseModel base holding an int count and two boolean flags, as
 * the sample payload comment shows. Fields that never arrive keep Java defaults, 0 for concerns
 * and false for the flags, so a missing key reads the same as an explicit false.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;

public class GoldNoSetModel extends ABaseModel{

    /**
     * Data : {"concerns":1,"isConcern":false,"isReceive":false}
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * concerns : 1
         * isConcern : false
         * isReceive : false
         */

        private int concerns;
        private boolean isConcern;
        private boolean isReceive;

        public int getConcerns() {
            return concerns;
        }

        public boolean isIsConcern() {
            return isConcern;
        }

        public boolean isIsReceive() {
            return isReceive;
        }

        public void setConcerns(int concerns) {
            this.concerns = concerns;
        }

        public void setIsConcern(boolean isConcern) {
            this.isConcern = isConcern;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }
    }
}
