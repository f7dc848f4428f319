/*
 * Wraps a DataActuaryVipInfo payload in an ABaseModel subclass; getData returns null until setData
 * or something else fills the field.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

public class BuyMatchVipInfo extends ABaseModel{


    /**
     * Data : {"isBuy":true,"memberYue":"0.0","price":"100"}
     */

    private DataActuaryVipInfo Data;

    public DataActuaryVipInfo getData() {
        return Data;
    }

    public void setData(DataActuaryVipInfo Data) {
        this.Data = Data;
    }
}
