package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import java.util.List;

public class FinancialListModel extends ABaseModel {
    private List<BstProductInfoItem> data;
    private int status;

    public List<BstProductInfoItem> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
