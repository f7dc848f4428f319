/*
 * Wraps one list entry as an int type plus one of two payloads, a BstProductDetail or a
 * BstProductInfoItem, chosen by which constructor is called. The payload not passed stays null,
 * and the fields are package-private with no setters, so readers should check for null before
 * using the matching getter.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.BstProductDetail;
import com.lansator.sportsapp.model.BstProductInfoItem;

public class BstProductModel {
    int type;

    BstProductDetail bstProductDetail;

    BstProductInfoItem mBstProductInfoItem;

    public BstProductModel(int type, BstProductDetail bstProductDetail) {
        this.type = type;
        this.bstProductDetail = bstProductDetail;
    }

    public BstProductDetail getBstProductDetail() {
        return bstProductDetail;
    }

    public int getType() {
        return type;
    }

    public BstProductInfoItem getmBstProductInfoItem() {
        return mBstProductInfoItem;
    }

    public BstProductModel(int type, BstProductInfoItem mBstProductInfoItem) {
        this.type = type;
        this.mBstProductInfoItem = mBstProductInfoItem;
    }

}
