/*
 * Text label with its colour string, one entry of a good_at_new list.
 */
package com.lansator.bst.model.product.expert.rank;

public class ExpertGoodAtItem {
    private String color;
    private String text;

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }
}
