/*
 * Holds an int type and at most one payload: the one-argument constructor sets neither, the other
 * two set a BstProductInfoItem or a ProductGroupModel.DataBean and leave the other null. setType
 * changes only the type, so it can end up not matching the stored payload.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.BstProductInfoItem;

public class FinancialPackageModel {

    int Type;

    BstProductInfoItem mBstProductInfoItem;

    ProductGroupModel.DataBean dataBean;
    public FinancialPackageModel(int type) {
        Type = type;
    }

    public ProductGroupModel.DataBean getDataBean() {
        return dataBean;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public BstProductInfoItem getmBstProductInfoItem() {
        return mBstProductInfoItem;
    }

    public FinancialPackageModel(int type, BstProductInfoItem mBstProductInfoItem) {
        Type = type;
        this.mBstProductInfoItem = mBstProductInfoItem;
    }

    public FinancialPackageModel(int type, ProductGroupModel.DataBean dataBean) {
        Type = type;
        this.dataBean = dataBean;
    }
}
