/*
 * Wraps one boolean that is set once in the constructor and read through isSwitchSTate.
 */
package com.lansator.sportsapp.model.evbus;

public class HomeSwitch {
    boolean switchSTate;

    public HomeSwitch(boolean switchSTate) {
        this.switchSTate = switchSTate;
    }

    public boolean isSwitchSTate() {
        return switchSTate;
    }
}
