package com.lansator.sportsapp.model.dklive;

/**
 * Immutable title row whose name, icon and img are fixed by the constructor. Note that the
 * constructor takes name first.
 */
public class DkOnlineTitle {
    private String icon;
    private String img;
    private String name;

    public DkOnlineTitle(String name, String icon, String img) {
        this.name = name;
        this.icon = icon;
        this.img = img;
    }

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
