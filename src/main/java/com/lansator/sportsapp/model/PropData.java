package com.lansator.sportsapp.model;

/**
 * Holds one item's desc, int id, img and price; price is kept as a string and must be parsed
 * before any arithmetic.
 */
public class PropData {
    private String desc;
    private int id;
    private String img;
    private String price;

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }
}
