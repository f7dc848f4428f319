/*
 * Holds one line of an order: the product name, quantity, sale price and an attributes string. It
 * is Serializable so it can travel inside Orders.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

/**
 * 订单项对象
 */

public class OrdersItem implements Serializable {

    /**
     * Fixed serialization id; changing it breaks reading instances serialized before the change.
     */
    private static final long serialVersionUID = -8109933243851846560L;

    /**
     * The accessors for this field are named getFATTRIBUTEVALUES and setFATTRIBUTEVALUES, not
     * after the field itself.
     */
    private String FATTRIBUTES; // 商品属性值
    private String FPRODUCTNAME; // 商品名称
    private int FQUANTITY; // 商品数量
    private double FSALEPRICE; // 商品价格

    public OrdersItem() {
    }

    public String getFATTRIBUTEVALUES() {
        return FATTRIBUTES;
    }

    public String getFPRODUCTNAME() {
        return FPRODUCTNAME;
    }

    public int getFQUANTITY() {
        return FQUANTITY;
    }

    public double getFSALEPRICE() {
        return FSALEPRICE;
    }

    public void setFATTRIBUTEVALUES(String fATTRIBUTEVALUES) {
        FATTRIBUTES = fATTRIBUTEVALUES;
    }

    public void setFPRODUCTNAME(String fPRODUCTNAME) {
        FPRODUCTNAME = fPRODUCTNAME;
    }

    public void setFQUANTITY(int fQUANTITY) {
        FQUANTITY = fQUANTITY;
    }

    public void setFSALEPRICE(double fSALEPRICE) {
        FSALEPRICE = fSALEPRICE;
    }
}
