/*
 * Wraps an ABaseModel response with one nested DataModel holding an integer prize; getData returns
 * null until setData is called, and prize stays 0 if never set.
 */
package com.lansator.bst.model.share;

import com.lansator.sportsapp.model.ABaseModel;

public class CodeVerifyModel extends ABaseModel {

    private DataModel Data;

    public DataModel getData() {
        return Data;
    }

    public void setData(DataModel Data) {
        this.Data = Data;
    }


    public static class DataModel {

        /**
         * 赠送金额
         */
        int prize;

        public int getPrize() {
            return prize;
        }

        public void setPrize(int prize) {
            this.prize = prize;
        }
    }
}
