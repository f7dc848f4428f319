/*
 * Holds a text label with a mutable state flag and a menuIndex.
 */
package com.lansator.sportsapp.model.usercenter;

public class NewUserCenterPopModel {
    private int menuIndex;
    private boolean state;
    private String text;

    public NewUserCenterPopModel(String text, boolean state) {
        this.text = text;
        this.state = state;
    }

    public int getMenuIndex() {
        return menuIndex;
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getText() {
        return text;
    }

    /**
     * Leaves state false and menuIndex 0, just as the other constructor leaves menuIndex 0, and
     * only the setters change them afterwards.
     */
    public NewUserCenterPopModel(String text) {
        this.text = text;
    }
}
