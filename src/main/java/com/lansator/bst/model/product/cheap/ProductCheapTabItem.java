/*
 * Describes one tab by title and type code. TYPE_PRODUCT is the one type code defined here, kept
 * as a string.
 */
package com.lansator.bst.model.product.cheap;

public class ProductCheapTabItem {
    /**
     * A string, so compare it with equals against getType(), not with ==.
     */
    public static final String TYPE_PRODUCT = "3";
    /**
     * title
     */
    private String title;
    /**
     * type
     */
    private String type;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
