/*
 * Carries one integer event code, which is 0 when never set.
 */
package com.lansator.bst.model.common;

public class ApiTokenUpdateEvent {
    private int event;

    public int getEvent() {
        return event;
    }
}
