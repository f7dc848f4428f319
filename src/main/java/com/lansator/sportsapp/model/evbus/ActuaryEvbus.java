/*
 * Carries one int size, fixed at construction and exposed read-only.
 */
package com.lansator.sportsapp.model.evbus;

public class ActuaryEvbus {
   int size;

    public ActuaryEvbus(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
