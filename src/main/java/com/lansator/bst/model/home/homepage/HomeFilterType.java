/*
 * Filter option of three strings, id, name and color, with color kept as raw text.
 */
package com.lansator.bst.model.home.homepage;

public class HomeFilterType {
    private String color;
    private String id;
    private String name;

    public String getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
