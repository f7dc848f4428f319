/*
 * Wraps the outcome of a purchase as a single DataActuaryVipInfo, stored in Data and exposed
 * through getData and setData.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

public class DataActuaryBuyResult extends ABaseModel {

    private DataActuaryVipInfo Data;

    public DataActuaryVipInfo getData() {
        return Data;
    }

    public void setData(DataActuaryVipInfo data) {
        Data = data;
    }
}
