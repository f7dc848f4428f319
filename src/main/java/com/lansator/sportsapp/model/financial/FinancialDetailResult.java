/*
 * Holds one FinancialDetail. Unlike its sibling result classes, it has no @SerializedName and does
 * not implement Parcelable.
 */
package com.lansator.sportsapp.model.financial;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * Fetch detail in a full match
 */
public class FinancialDetailResult extends ABaseModel {

    private FinancialDetail Data;

    public FinancialDetail getData() {
        return Data;
    }

    public void setData(FinancialDetail dataBeanX) {
        Data = dataBeanX;
    }
}
