/*
 * Mutable pair of int number and int price, set by the constructor and changeable through setters;
 * nothing here derives one value from the other.
 */
package com.lansator.bst.model.product;

public class BuyTogetherNumber {
    private int number;
    private int price;

    public BuyTogetherNumber(int number, int price) {
        this.number = number;
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
