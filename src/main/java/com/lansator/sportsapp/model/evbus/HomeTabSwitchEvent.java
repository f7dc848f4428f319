/*
 * Carries one public int tab index; no range check is applied.
 */
package com.lansator.sportsapp.model.evbus;

public class HomeTabSwitchEvent {
    public int currentTabIndex;

    public HomeTabSwitchEvent(int currentTabIndex) {
        this.currentTabIndex = currentTabIndex;
    }
}
