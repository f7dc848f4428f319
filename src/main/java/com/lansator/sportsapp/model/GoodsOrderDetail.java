/*
 * Holds a full order: an Address object, a Payments PayType, No and StatusName strings, a Date, Id
 * and PayTotal as longs, CanCancel and CanPay flags, and its GoodsAllOrdersItems list. It repeats
 * most of the fields of GoodsAllOrdersListItem, but here Address and PayType are objects instead
 * of strings and CanPay is a primitive boolean. getOrderItems creates and keeps an empty list when
 * none was set.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单详情
 */
public class GoodsOrderDetail implements Serializable {

    /**
     * Fixed serialization version id. Serializing an instance also writes its Address, Payments,
     * Date and every OrderItems element, so each of those values must be Serializable, or
     * writeObject throws NotSerializableException; GoodsAllOrdersItems already is.
     */
    private static final long serialVersionUID = 5847345985226528805L;
    /**
     * The field named Address shadows the Address type. That is why the accessors spell out
     * com.lansator.sportsapp.model.Address.
     */
    private Address Address;
    private boolean CanCancel;
    /**
     * Both flags are primitive, so an unset CanPay reads false here, unlike the nullable Boolean
     * CanPay in GoodsAllOrdersListItem.
     */
    private boolean CanPay;
    private Date Date;
    private long Id;
    private String No;
    private List<GoodsAllOrdersItems> OrderItems;
    private long PayTotal;
    /**
     * PayType is an object reference, so getPayType returns null until setPayType is called, and
     * callers should check it before reading from it.
     */
    private Payments PayType;
    private String StatusName;

    public com.lansator.sportsapp.model.Address getAddress() {
        return Address;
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

    public Payments getPayType() {
        return PayType;
    }

    public String getStatusName() {
        return StatusName;
    }

    public boolean isCanCancel() {
        return CanCancel;
    }

    public boolean isCanPay() {
        return CanPay;
    }

    public void setAddress(com.lansator.sportsapp.model.Address Address) {
        this.Address = Address;
    }

    public void setCanCancel(boolean CanCancel) {
        this.CanCancel = CanCancel;
    }

    public void setCanPay(boolean CanPay) {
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

    public void setPayType(Payments PayType) {
        this.PayType = PayType;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

}
