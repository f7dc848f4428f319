/*
 * Holds one public, mutable boolean OpenState, set by the constructor.
 */
package com.lansator.sportsapp.model.evbus;

public class DrawerState {
    public boolean OpenState;

    public DrawerState(boolean openState) {
        OpenState = openState;
    }

}
