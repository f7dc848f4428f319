/*
 * Wraps one private boolean isGlide. The constructor sets it, isGlide reads it, and setGlide
 * replaces it.
 */
package com.lansator.sportsapp.model.evbus;

public class viewPageTouch {
    private boolean isGlide;

    public viewPageTouch(boolean isGlide) {
        this.isGlide = isGlide;
    }

    public boolean isGlide() {
        return isGlide;
    }

    public void setGlide(boolean glide) {
        isGlide = glide;
    }
}
