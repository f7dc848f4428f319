/*
 * Checkout data: an address, a balance and the payment options. Only the address can be replaced,
 * through setAddress.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class CartCashInfo {
    private Address address;
    /**
     * Kept as a double; zero when not set.
     */
    private double balance;
    private List<Payments> payments;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public double getBalance() {
        return balance;
    }

    public List<Payments> getPayments() {
        return payments;
    }
}
