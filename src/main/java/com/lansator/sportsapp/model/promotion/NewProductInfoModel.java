/*
 * Row item for a promotion product list. Each instance carries an int type from the constants
 * below and at most one payload, either a product detail or an info item. The constructor used
 * decides which payload is set, and the other payload stays null.
 */
package com.lansator.sportsapp.model.promotion;

import com.lansator.sportsapp.model.BstProductDetail;
import com.lansator.sportsapp.model.BstProductInfoItem;

public class NewProductInfoModel {

    BstProductDetail bstProductDetail;
    BstProductInfoItem bstProductInfoItem;
    /**
     * This is public and not final, so it can change after construction. The constructors do not
     * check the range, so any int is accepted, not only the constants below.
     */
    public int type;

    public static final int TOP = 0;
    public static final int CENTRINT = 1;
    public static final int BUT = 2;
    public static final int TOPTIP = 3;
    public static final int OLDTIP = 4;
    public static final int BUY = 5;

    public BstProductDetail getBstProductDetail() {
        return bstProductDetail;
    }

    public BstProductInfoItem getBstProductInfoItem() {
        return bstProductInfoItem;
    }

    public NewProductInfoModel(int type){
        this.type=type;
    }

    public NewProductInfoModel(int type, BstProductDetail bstProductDetail) {
        this.type = type;
        this.bstProductDetail = bstProductDetail;
    }

    public NewProductInfoModel(int type, BstProductInfoItem bstProductInfoItem) {
        this.type = type;
        this.bstProductInfoItem = bstProductInfoItem;
    }
}
