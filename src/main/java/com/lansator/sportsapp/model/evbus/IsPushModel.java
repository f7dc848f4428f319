/*
 * Wraps one boolean push flag that is set once and read through isPush.
 */
package com.lansator.sportsapp.model.evbus;

public class IsPushModel {
    boolean push;

    public IsPushModel(boolean push) {
        this.push = push;
    }

    public boolean isPush() {
        return push;
    }
}
