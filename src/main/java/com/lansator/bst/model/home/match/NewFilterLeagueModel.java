/*
 * League filter entry with an int id, a name and a typeId string. selected is the only settable
 * field, so selection is toggled on the same object.
 */
package com.lansator.bst.model.home.match;

public class NewFilterLeagueModel {
    private int id;
    private String name;
    private boolean selected;
    private String typeId;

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

    public String getTypeId() {
        return typeId;
    }
}
