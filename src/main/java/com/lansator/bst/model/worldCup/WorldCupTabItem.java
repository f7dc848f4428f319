/*
 * Read-only holder of one tab: its title, a type string and a link.
 */
package com.lansator.bst.model.worldCup;

public class WorldCupTabItem {
    private String title;
    private String type;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
