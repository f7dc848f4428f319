/*
 * Holds one order summary: Address, No, PayType and StatusName as strings, a Date, Id and PayTotal
 * as longs, two flags, and its list of GoodsAllOrdersItems. getOrderItems creates and keeps an
 * empty list when none was set, so looping over it never meets null.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 全部订单列表 item
 */
public class GoodsAllOrdersListItem {
    private String Address;
    private boolean CanCancel;
    /**
     * CanPay is a boxed Boolean while CanCancel is a primitive, so CanPay stays null when never
     * set; unboxing getCanPay() in an if statement or a boolean assignment then throws
     * NullPointerException, so test for null or compare with Boolean.TRUE.
     */
    private Boolean CanPay;
    /**
     * The field is named Date, the same as its type; Java resolves the name by context, so getDate
     * still returns a java.util.Date.
     */
    private Date Date;
    private long Id;
    private String No;
    private List<GoodsAllOrdersItems> OrderItems;
    private long PayTotal;
    private String PayType;
    private String StatusName;

    public String getAddress() {
        return Address;
    }

    public Boolean getCanPay() {
        return CanPay;
    }

    public Date getDate() {
        return Date;
    }

    public long getId() {
        return Id;
    }

    public String getNo() {
        return No;
    }

    public List<GoodsAllOrdersItems> getOrderItems() {
        if (OrderItems == null) {
            OrderItems = new ArrayList<GoodsAllOrdersItems>();
        }
        return OrderItems;
    }

    public long getPayTotal() {
        return PayTotal;
    }

    public String getPayType() {
        return PayType;
    }

    public String getStatusName() {
        return StatusName;
    }

    /**
     * CanCancel defaults to false when never set, so an absent value reads as not cancellable.
     */
    public boolean isCanCancel() {
        return CanCancel;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setCanCancel(boolean CanCancel) {
        this.CanCancel = CanCancel;
    }

    public void setCanPay(Boolean CanPay) {
        this.CanPay = CanPay;
    }

    public void setDate(Date Date) {
        this.Date = Date;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setNo(String No) {
        this.No = No;
    }

    public void setOrderItems(List<GoodsAllOrdersItems> OrderItems) {
        this.OrderItems = OrderItems;
    }

    public void setPayTotal(long PayTotal) {
        this.PayTotal = PayTotal;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

}
