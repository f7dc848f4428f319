package com.lansator.sportsapp.model.dataActuary;

/**
 * Selectable entry with a read-only id and name and a mutable mSelector flag, false until set.
 */
public class MorningContrastModel {
    private String id;
    private boolean mSelector;
    private String name;

    public String getId() {
        return id;
    }

    public boolean ismSelector() {
        return mSelector;
    }

    public void setmSelector(boolean mSelector) {
        this.mSelector = mSelector;
    }

    public String getName() {
        return name;
    }
}
