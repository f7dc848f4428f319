/*
 * Holds one order: the recipient's name, phone, region and address, the creation time, the buyer's
 * note, the order number, the total paid, the payment name and type, and the order's line items.
 * It is Serializable, so instances can travel as serialized objects. Line items come through
 * getOrderItems, which never returns null.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单
 */

public class Orders implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes data serialized before the change
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2235460893576470669L;
    private String FADDRESS; // 收货人地址
    private Date FCREATEDATE;// 下单时间
    private String FMEMBERREMARK;// 买家留言
    private String FMOBILE;// 收货人手机号
    private String FNAME;// 收货人姓名
    private String FORDERNO;// 订单编号
    /**
     * Stored as set; nothing here sums OrderItems to check or derive this total.
     */
    private double FPAYTOTAL;// 支付总金额
    private String FSHIPPINGPAYNAME;// 支付方式
    private int FSHIPPINGPAYTYPE;// 交易方式
    private String FSHIPPINGREGION;// 所在地区
    private long Id;
    /**
     * Holds OrdersItem entries, which are Serializable as well, so the whole order, items
     * included, can be serialized.
     */
    private List<OrdersItem> OrderItems;

    public Orders() {
    }

    public String getFADDRESS() {
        return FADDRESS;
    }

    public Date getFCREATEDATE() {
        return FCREATEDATE;
    }

    public String getFMEMBERREMARK() {
        return FMEMBERREMARK;
    }

    public String getFMOBILE() {
        return FMOBILE;
    }

    public String getFNAME() {
        return FNAME;
    }

    public String getFORDERNO() {
        return FORDERNO;
    }

    public double getFPAYTOTAL() {
        return FPAYTOTAL;
    }

    public String getFSHIPPINGPAYNAME() {
        return FSHIPPINGPAYNAME;
    }

    public int getFSHIPPINGPAYTYPE() {
        return FSHIPPINGPAYTYPE;
    }

    public String getFSHIPPINGREGION() {
        return FSHIPPINGREGION;
    }

    public long getId() {
        return Id;
    }

    public List<OrdersItem> getOrderItems() {
        // Creates and keeps an empty list the first time it is read, so callers can append items
        // without calling setOrderItems first.
        if (OrderItems == null) {
            OrderItems = new ArrayList<>();
        }
        return OrderItems;
    }

    public void setFADDRESS(String fADDRESS) {
        FADDRESS = fADDRESS;
    }

    public void setFCREATEDATE(Date fCREATEDATE) {
        FCREATEDATE = fCREATEDATE;
    }

    public void setFMEMBERREMARK(String fMEMBERREMARK) {
        FMEMBERREMARK = fMEMBERREMARK;
    }

    public void setFMOBILE(String fMOBILE) {
        FMOBILE = fMOBILE;
    }

    public void setFNAME(String fNAME) {
        FNAME = fNAME;
    }

    public void setFORDERNO(String fORDERNO) {
        FORDERNO = fORDERNO;
    }

    public void setFPAYTOTAL(double fPAYTOTAL) {
        FPAYTOTAL = fPAYTOTAL;
    }

    public void setFSHIPPINGPAYNAME(String fSHIPPINGPAYNAME) {
        FSHIPPINGPAYNAME = fSHIPPINGPAYNAME;
    }

    public void setFSHIPPINGPAYTYPE(int fSHIPPINGPAYTYPE) {
        FSHIPPINGPAYTYPE = fSHIPPINGPAYTYPE;
    }

    public void setFSHIPPINGREGION(String fSHIPPINGREGION) {
        FSHIPPINGREGION = fSHIPPINGREGION;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setOrderItems(List<OrdersItem> orderItems) {
        OrderItems = orderItems;
    }

}
