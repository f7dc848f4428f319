package com.lansator.sportsapp.model.financial;

public class WeekHotProduct {
    private String productId;

    public String getProductId() {
        return productId;
    }
}
