/*
 * Read-only product entry of id, image and name strings. Nothing here assigns them, so unset
 * values read as null.
 */
package com.lansator.sportsapp.model.financial;

public class WeekHotProduct {
    private String productId;
    private String productImg;
    private String productName;

    public String getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }
}
