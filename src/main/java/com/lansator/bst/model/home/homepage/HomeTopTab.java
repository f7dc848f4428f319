/*
 * Top tab with an int id that reads 0 when unset, a name, a url and an isDefault flag whose getter
 * shares the field's name.
 */
package com.lansator.bst.model.home.homepage;

public class HomeTopTab {
    private boolean isDefault;
    private int id;
    private String name;
    private String url;

    public boolean isDefault() {
        return isDefault;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
