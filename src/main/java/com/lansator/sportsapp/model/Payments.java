/*
 * Holds one payment method: a name, an id, a charge value, a selection flag, and a locally kept
 * pay amount stored as text. It is Serializable.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class Payments implements Serializable {

    /**
     * Fixed serialization id; changing it breaks reading instances serialized before the change.
     */
    private static final long serialVersionUID = 759039245020633028L;
    private double FCHARGE;
    private String FPAYMENTNAME;
    private int Id;

    /**
     * Selection state that only setIsSelected changes; it defaults to false.
     */
    private boolean isSelected;
    /**
     * 支付金额
     */
    private String localPayAmount;

    public Payments() {
    }

    public double getFCHARGE() {
        return FCHARGE;
    }

    public String getFPAYMENTNAME() {
        return FPAYMENTNAME;
    }

    public int getId() {
        return Id;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public String getLocalPayAmount() {
        return localPayAmount;
    }

    public void setFCHARGE(double fCHARGE) {
        FCHARGE = fCHARGE;
    }

    public void setFPAYMENTNAME(String fPAYMENTNAME) {
        FPAYMENTNAME = fPAYMENTNAME;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setLocalPayAmount(String localPayAmount) {
        this.localPayAmount = localPayAmount;
    }

}
