/*
 * A tab entry holding name, gid and type strings from JSON; TYPE_GOLDEN_WEEK gives one type code
 * as the string "10".
 */
package com.lansator.bst.model.product.star;

public class ProductStarTab {

    public static final String TYPE_GOLDEN_WEEK = "10";

    private String name;
    private String gid;
    private String type;

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
