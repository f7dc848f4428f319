/*
 * Holds only a mutable int type tag, set in the constructor and changed through setType.
 */
package com.lansator.sportsapp.model.promotion;

public class PublishPromotionModel {

    private int Type;
    public PublishPromotionModel(int Type) {
        this.Type=Type;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
