package com.lansator.sportsapp.model;

/**
 * Holds an id and a name plus a selected flag; selected is the only field with a setter, so it is
 * the one state callers change.
 */
public class OddsItemNew {
    private int id;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
