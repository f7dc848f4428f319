/*
 * Purchase-state holder with isBuy, price and url readable, and type writable only through
 * setType.
 */
package com.lansator.sportsapp.model.dataActuary;

public class DataActuaryVipInfo {
    private boolean isBuy;
    private String price;
    private String type;
    private String url;

    public boolean isIsBuy() {
        return isBuy;
    }

    public String getPrice() {
        return price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }
}
