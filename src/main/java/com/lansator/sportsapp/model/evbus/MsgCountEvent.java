/*
 * Carries one public int count; zero and negative values are accepted as given.
 */
package com.lansator.sportsapp.model.evbus;

public class MsgCountEvent {
    public int count;

    public MsgCountEvent(int count) {
        this.count = count;
    }
}
