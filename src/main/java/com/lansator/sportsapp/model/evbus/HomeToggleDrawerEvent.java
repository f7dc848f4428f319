/*
 * Stateless: an instance conveys only which class was created.
 */
package com.lansator.sportsapp.model.evbus;

public class HomeToggleDrawerEvent {
    public HomeToggleDrawerEvent() {
    }
}
