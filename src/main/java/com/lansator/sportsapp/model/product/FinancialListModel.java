/*
 * Adds a list of BstProductInfoItem entries and a status int to ABaseModel. getData returns null
 * if no list was filled.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import java.util.List;

public class FinancialListModel extends ABaseModel {
    private List<BstProductInfoItem> Data;
    private int status;

    public List<BstProductInfoItem> getData() {
        return Data;
    }

    public int getStatus() {
        return status;
    }
}
